/*
 * A fixed row whose label is set once; a tap calls HistoryCallbacks.onClearClick, which clears the
 * adapter's history.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

/**
 * The row under the search history that clears it.
 */
public final class HistoryViewHolder extends ItemViewHolder implements View.OnClickListener {
    private HistoryCallbacks callbacks;

    public HistoryViewHolder(View itemView, HistoryCallbacks callbacks) {
        super(itemView);
        this.callbacks = callbacks;
        ((TextView) itemView.findViewById(R.id.title)).setText(R.string.search_clear_history);
        itemView.setOnClickListener(this);
    }

    /**
     * Nothing to bind: the row shows the same text for every item.
     */
    @Override
    public final void bind(Item item, int position) {
    }

    @Override
    public final void onClick(View v) {
        callbacks.onClearClick();
    }
}
