/*
 * Wraps another text source and renders all of its text at one fixed absolute size, rebuilt on
 * each getText call.
 */
package app.ui;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

public final class AbsoluteSizeText extends DecoratedText
{

    private int textSize;

    public AbsoluteSizeText(TextSource text, int px)
    {
        super(text);
        this.textSize = px;
    }

    @Override
    public final CharSequence getText()
    {
        SpannableString decoratedText = new SpannableString(wrapped.getText());
        // Passing true makes AbsoluteSizeSpan read textSize as dp, not raw pixels.
        decoratedText.setSpan(new AbsoluteSizeSpan(textSize, true), 0, decoratedText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return decoratedText;
    }

}
