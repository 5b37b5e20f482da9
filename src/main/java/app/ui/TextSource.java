package app.ui;

/**
 * A piece of display text; decorators wrap one another and each adds its span in getText.
 */
public interface TextSource
{
    /**
     * Returns the text with the spans of every wrapped layer applied.
     */
    CharSequence getText();
}
