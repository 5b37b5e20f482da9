/*
 * Appends the icon after the wrapped text as an ImageSpan on a single trailing space, drawn
 * aligned to the text baseline.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;

public final class ImagePrefix extends DecoratedText
{
    private Drawable icon;

    public ImagePrefix(Drawable icon, TextSource text)
    {
        super(text);
        this.icon = icon;
    }

    @Override
    public final CharSequence getText()
    {
        // The space is the one character the ImageSpan replaces when drawn.
        SpannableStringBuilder builder = new SpannableStringBuilder(" ");
        builder.setSpan(new ImageSpan(icon, ImageSpan.ALIGN_BASELINE), 0, builder.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return TextUtils.concat(wrapped.getText(), builder);
    }
}
