package app.ui;

import android.view.View;

/**
 * The row under the newest history entries that shows, or hides again, the older ones.
 */
public final class ShowMoreViewHolder extends ItemViewHolder implements View.OnClickListener {
    private HistoryCallbacks callbacks;

    public ShowMoreViewHolder(View itemView, HistoryCallbacks callbacks) {
        super(itemView);
        this.callbacks = callbacks;
        itemView.setOnClickListener(this);
    }

    /**
     * Nothing to bind: the row shows nothing that depends on position, and taps go straight to the
     * callbacks.
     */
    @Override
    public final void bind(Item item, int position) {
    }

    @Override
    public final void onClick(View v) {
        callbacks.onShowMoreClick();
    }
}
