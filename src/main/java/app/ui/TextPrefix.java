/*
 * Places a fixed string before the wrapped text; TextUtils.concat keeps any spans the wrapped text
 * carries.
 */
package app.ui;

import android.text.SpannableString;
import android.text.TextUtils;

public final class TextPrefix extends DecoratedText
{
    public TextPrefix(String prefix, TextSource text)
    {
        super(text);
        this.text = prefix;
    }

    @Override
    public final CharSequence getText()
    {
        return TextUtils.concat(new SpannableString(text), wrapped.getText());
    }
}
