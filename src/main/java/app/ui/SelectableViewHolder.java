/*
 * Holder for one clickable title row. The constructor registers the holder as the row's click
 * listener, and bind stores the item and position. A click forwards both to the listener when one
 * was given.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

public final class SelectableViewHolder extends ItemViewHolder implements View.OnClickListener {

    private SubtitleItem item;
    private TextView titleView;
    private SearchHistoryAdapter.ItemClickListener listener;
    private int position;

    public SelectableViewHolder(View itemView, SearchHistoryAdapter.ItemClickListener listener) {
        super(itemView);
        titleView = (TextView) itemView.findViewById(R.id.title);
        this.listener = listener;
        itemView.setOnClickListener(this);
    }

    @Override
    public final void bind(Item item, int position) {
        // Only a SubtitleItem can be bound here; any other Item type throws ClassCastException at
        // this cast.
        this.item = (SubtitleItem) item;
        this.position = position;
        titleView.setText(this.item.value);
    }

    @Override
    public final void onClick(View v) {
        if (listener != null) {
            listener.onItemClick(item, position);
        }
    }
}
