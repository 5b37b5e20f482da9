/*
 * Base decorator holding a wrapped text source; by default it returns that source's text
 * unchanged.
 */
package app.ui;

public abstract class DecoratedText implements TextSource
{
    protected String text;
    protected TextSource wrapped;

    public DecoratedText(TextSource wrapped)
    {
        this.wrapped = wrapped;
    }

    @Override
    public CharSequence getText()
    {
        return wrapped.getText();
    }

}
