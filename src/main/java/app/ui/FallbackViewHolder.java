package app.ui;

import android.widget.TextView;

/**
 * Holder that PromotionItemAdapter builds for rows of unrecognised type, backed by a bare TextView
 * that bind leaves untouched.
 */
final class FallbackViewHolder extends BaseViewHolder {
    private PromotionItemAdapter adapter;

    FallbackViewHolder(PromotionItemAdapter adapter, TextView view) {
        super(view);
        this.adapter = adapter;
    }

    @Override
    public final void bind(Object item) {
    }
}
