/*
 * Tells a GridLayoutManager how many spans each position of an AnimatedPanel takes, reading the
 * item type from the adapter's items list each time layout asks.
 */
package app.ui;

import android.support.v7.widget.GridLayoutManager;

final class AnimatedPanelSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    private AnimatedPanel adapter;

    AnimatedPanelSpanSizeLookup(AnimatedPanel adapter) {
        this.adapter = adapter;
    }

    @Override
    public final int getSpanSize(int position) {
        // A null list or a position past the end gives one span, so layout never indexes out of
        // range here.
        if (adapter.items == null || !(adapter.items.size() > position)) {
            return 1;
        }

        TypedListItem item = (TypedListItem) adapter.items.get(position);
        // Items of type 1 take a single span, everything else fills the row
        if (item.getItemType() == 1) {
            return 1;
        } else {
            return 5;
        }
    }
}
