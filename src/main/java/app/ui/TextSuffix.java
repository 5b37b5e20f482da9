package app.ui;

import android.text.SpannableString;
import android.text.TextUtils;

/**
 * Adds a plain suffix after the wrapped text; TextUtils.concat keeps the wrapped text's spans.
 */
public final class TextSuffix extends DecoratedText
{
    public TextSuffix(String suffix, DecoratedText text)
    {
        super(text);
        this.text = suffix;
    }

    @Override
    public final CharSequence getText()
    {
        // The suffix goes after the wrapped text and carries no spans of its own.
        return TextUtils.concat(wrapped.getText(), new SpannableString(text));
    }
}
