/*
 * Holder using a TextView as its whole row; bind leaves the text unchanged.
 */
package app.ui;

import android.widget.TextView;

public final class TextViewHolder extends BaseViewHolder {
    private TextView textView;

    @Override
    public final void bind(Object object) {
    }

    public TextViewHolder(TextView item) {
        super(item);
        textView = item;
    }
}
