/*
 * Switches the sale-page list between three layouts when a radio banner option is picked, and
 * separately maps a shop id to a package name. For each choice it detaches the fragment's current
 * item decoration and logs an analytics event. It then installs a new decoration built from the
 * fragment's header and scroll state, and sets the view span, adapter view type and list mode.
 * Finally it closes the sort dropdown and rebinds the list.
 */
package app.ui;

import android.util.TypedValue;

public class RadioBannerClickListener implements RadioBannerGroup.OnRadioBannerClickListener {

    private SalePageListFragment fragment;

    RadioBannerClickListener(SalePageListFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onRadioBannerClick(int radioId) {
        // Removing the old decoration first keeps a single decoration attached; the new one is
        // stored back in fragment.itemDecoration so the next switch can remove it.
        fragment.recyclerView.removeItemDecoration(fragment.itemDecoration);
        fragment.recyclerView.invalidateItemDecorations();

        // Card mode is 0 (span 1, view type 0, 0dp spacing). Grid mode is 1 (span 2, view type 1,
        // 8dp spacing). Any other id gives list mode with a divider decoration (span 1, view type
        // 2).
        if (radioId == 0) {
            Analytics.sendEvent(fragment.getString(R.string.appinfo_gaevent_category_activity),
                    fragment.getString(R.string.appinfo_gaevent_list_mode_category),
                    fragment.getString(R.string.category_card_label));

            fragment.itemDecoration = new SpacingItemDecoration();
            // Edge spacing is applied only when a header picture is present, the same rule
            // addHeaderPictures applies if the header arrives after the switch.
            if (fragment.recyclerView.hasHeaderPicture) {
                ((SpacingItemDecoration) fragment.itemDecoration).includeEdge = true;
            }
            ((SpacingItemDecoration) fragment.itemDecoration).spanCount = radioId;
            ((SpacingItemDecoration) fragment.itemDecoration).spacing = Math.round(TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 0, AppContext.getAppResources().getDisplayMetrics()));
            ((SpacingItemDecoration) fragment.itemDecoration).topOffset = fragment.loadMoreController.getScrollRange();
            fragment.recyclerView.addItemDecoration(fragment.itemDecoration);
            fragment.recyclerView.setViewSpan(1);
            fragment.adapter.defaultViewType = 0;
            fragment.listMode = ListMode.b;
        } else if (radioId == 1) {
            Analytics.sendEvent(fragment.getString(R.string.appinfo_gaevent_category_activity),
                    fragment.getString(R.string.appinfo_gaevent_list_mode_category),
                    fragment.getString(R.string.category_grid_label));

            fragment.itemDecoration = new SpacingItemDecoration();
            if (fragment.recyclerView.hasHeaderPicture) {
                ((SpacingItemDecoration) fragment.itemDecoration).includeEdge = true;
            }
            ((SpacingItemDecoration) fragment.itemDecoration).spanCount = radioId;
            ((SpacingItemDecoration) fragment.itemDecoration).spacing = Math.round(TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 8, AppContext.getAppResources().getDisplayMetrics()));
            ((SpacingItemDecoration) fragment.itemDecoration).topOffset = fragment.loadMoreController.getScrollRange();
            fragment.recyclerView.addItemDecoration(fragment.itemDecoration);
            fragment.recyclerView.setViewSpan(2);
            fragment.adapter.defaultViewType = 1;
            fragment.listMode = ListMode.s;
        } else {
            Analytics.sendEvent(fragment.getString(R.string.appinfo_gaevent_category_activity),
                    fragment.getString(R.string.appinfo_gaevent_list_mode_category),
                    fragment.getString(R.string.category_list_label));

            // The divider height is taken from the header controller's scroll range, the same
            // value the spacing decorations use as their top offset.
            fragment.itemDecoration = new DividerItemDecoration(fragment.getActivity());
            ((DividerItemDecoration) fragment.itemDecoration).dividerHeight = fragment.loadMoreController.getScrollRange();
            fragment.recyclerView.addItemDecoration(fragment.itemDecoration);
            fragment.recyclerView.setViewSpan(1);
            fragment.adapter.defaultViewType = 2;
            fragment.listMode = ListMode.l;
        }

        // The dropdown is closed, and every item is rebound so the new defaultViewType takes
        // effect on rows already on screen.
        fragment.searchOrderView.dismiss(null);
        fragment.adapter.notifyDataSetChanged();

    }

    /**
     * With this constructor the fragment field stays null, so onRadioBannerClick only works on
     * instances made with the one-argument constructor.
     */
    public RadioBannerClickListener() {
    }

    // 商城與各店家使用不同的套件名稱
    public static String getAppPackageName(int shopId) {
        // Mall shops share one package name. Other shops get a six-digit zero-padded id, for
        // example 42 gives "com.torlanix.shop.s000042".
        if (new DialogUtils(shopId).isSimpleMode()) {
            return "com.torlanix.mall";
        }
        // The %06d format only pads, so ids longer than six digits keep all their digits; for
        // example 1234567 gives "com.torlanix.shop.s1234567".
        return "com.torlanix.shop.s" + String.format("%06d", Integer.valueOf(shopId));
    }
}
