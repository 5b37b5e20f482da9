/*
 * Wraps a TextSource and returns its text as a new SpannableString carrying one
 * ForegroundColorSpan over its full length; build returns the same result as getText.
 */
package app.ui;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Colours the whole of the wrapped text.
 */
public final class ColorSpanBuilder extends DecoratedText
{
    private int color;

    public ColorSpanBuilder(TextSource text, int color)
    {
        super(text);
        this.color = color;
    }

    @Override
    public final CharSequence getText()
    {
        // The wrapped text is read again on each call, so any later change to it shows up in the
        // next result.
        SpannableString decoratedText = new SpannableString(wrapped.getText());
        decoratedText.setSpan(new ForegroundColorSpan(color), 0, decoratedText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return decoratedText;
    }

    public final CharSequence build()
    {
        return getText();
    }
}
