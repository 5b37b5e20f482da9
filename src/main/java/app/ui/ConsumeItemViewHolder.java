package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * One line of the member's consumption: an icon for its kind and the text.
 */
final class ConsumeItemViewHolder extends RecyclerView.ViewHolder {
    IconTextView consumeView;

    ConsumeItemViewHolder(View view) {
        super(view);
        // The layout's consume_info_item must be an IconTextView or this cast fails.
        this.consumeView = (IconTextView) view.findViewById(R.id.consume_info_item);
    }
}
