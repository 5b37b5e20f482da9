/*
 * Wraps a TextSource and returns its text with one bold span over all of it; build just returns
 * getText.
 */
package app.ui;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;

/**
 * Sets the whole of the wrapped text in bold.
 */
public final class SpanBuilder extends DecoratedText
{
    public SpanBuilder(TextSource text)
    {
        super(text);
    }

    @Override
    public final CharSequence getText()
    {
        SpannableString decoratedText = new SpannableString(wrapped.getText());
        // The span runs from 0 to the length, so an empty text gets an empty span, and the
        // exclusive ends leave any text inserted later at either edge not bold.
        decoratedText.setSpan(new StyleSpan(Typeface.BOLD), 0, decoratedText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return decoratedText;
    }

    public final CharSequence build()
    {
        return getText();
    }
}
