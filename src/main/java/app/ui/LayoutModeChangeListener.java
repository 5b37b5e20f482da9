/*
 * Switches RecentBrowseFragment's list between three layouts when a layout-mode radio banner is
 * clicked. It works directly on the fragment's recyclerView, itemDecoration, adapter and listMode
 * fields. The old decoration is removed before the new one is added, and the adapter redraws at
 * the end.
 */
package app.ui;

import android.util.TypedValue;

public class LayoutModeChangeListener implements RadioBannerGroup.OnRadioBannerClickListener {

    private RecentBrowseFragment owner;

    LayoutModeChangeListener(RecentBrowseFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onRadioBannerClick(int index) {

        // Removing first keeps decorations from piling up across clicks.
        this.owner.recyclerView.removeItemDecoration(this.owner.itemDecoration);
        this.owner.recyclerView.invalidateItemDecorations();

        // Index 0 gives no spacing, one per row, view type 0, mode b. Index 1 gives 8 dp spacing,
        // two per row, view type 1, mode s. Any other index gives a divider, one per row, view
        // type 2, mode l.
        if (index == 0) {
            this.owner.itemDecoration = new SpacingItemDecoration();
            ((SpacingItemDecoration) this.owner.itemDecoration).setSpanCount(index);
            ((SpacingItemDecoration) this.owner.itemDecoration).setSpacing(Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, AppContext.getAppResources().getDisplayMetrics())));
            this.owner.recyclerView.addItemDecoration(this.owner.itemDecoration);
            this.owner.recyclerView.setViewSpan(1);
            this.owner.adapter.setDefaultViewType(0);
            this.owner.listMode = ListMode.b;
        } else if (index == 1) {
            this.owner.itemDecoration = new SpacingItemDecoration();
            ((SpacingItemDecoration) this.owner.itemDecoration).setSpanCount(index);
            ((SpacingItemDecoration) this.owner.itemDecoration).setSpacing(Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, AppContext.getAppResources().getDisplayMetrics())));
            this.owner.recyclerView.addItemDecoration(this.owner.itemDecoration);
            this.owner.recyclerView.setViewSpan(2);
            this.owner.adapter.setDefaultViewType(1);

            this.owner.listMode = ListMode.s;
        } else {
            this.owner.itemDecoration = new DividerItemDecoration(this.owner.getActivity());
            this.owner.recyclerView.addItemDecoration(this.owner.itemDecoration);
            this.owner.recyclerView.setViewSpan(1);
            this.owner.adapter.setDefaultViewType(2);

            this.owner.listMode = ListMode.l;
        }

        // Every row is bound again under the new default view type.
        this.owner.adapter.notifyDataSetChanged();
    }

    public LayoutModeChangeListener() {}
}
