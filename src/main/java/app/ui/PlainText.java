package app.ui;

/**
 * The undecorated text at the bottom of a chain of decorators.
 */
public final class PlainText implements TextSource
{
    private String text;

    public PlainText(String text)
    {
        this.text = text;
    }

    @Override
    public final CharSequence getText()
    {
        // The text is returned as given, so a null text stays null.
        return text;
    }
}
