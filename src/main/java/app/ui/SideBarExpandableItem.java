/*
 * A side-bar group entry whose child list is filled once in the constructor. Its title, icon,
 * target and bundle all depend on isAllCouponItems. When every child is a coupon entry, including
 * when there are none, the group itself opens ECouponListFragment3 with the load-home-button flag.
 * Otherwise it has no target or bundle and shows the promotion icon. Its expansion state and badge
 * are stored and can be changed.
 */
package app.ui;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Expandable item. Coupon children are added only when DomainSettings.hasSeptenaryKey() is true.
 */
public final class SideBarExpandableItem implements SideBarItem {
    /**
     * getNextList returns this same list object, so callers see and can change the live list.
     */
    private ArrayList<SideBarItem> items = new ArrayList<>();
    private String badge;
    private boolean expanded;

    public SideBarExpandableItem() {
        if (DomainSettings.hasSeptenaryKey()) {
            AppContext.getInstance();
            String coupon = CouponRequestFragment.CouponRequestDialog.class.getName();
            Bundle bundle = new Bundle();
            items.add(new CouponSideBarItem("\u8f38\u5165\u6298\u50f9\u5238\u865f", R.drawable.sidebar_icon_coupon, coupon, bundle));

            AppContext.getInstance();
            String clip = ECouponListFragment3.class.getName();
            Bundle clip_bundle = new Bundle();
            items.add(new CouponSideBarItem("\u6298\u50f9\u5238\u5c08\u5340", R.drawable.sidebar_icon_coupon, clip, clip_bundle));
        }
    }

    @Override
    public final String getSideBarTitle() {
        if (isAllCouponItems()) {
            AppContext.getInstance();
            return "\u6298\u50f9\u5238 / \u8f38\u5165\u5377\u865f";
        } else {
            AppContext.getInstance();
            return "\u6298\u50f9\u5238 / \u9650\u6642\u6298\u6263\u6d3b\u52d5";
        }
    }

    @Override
    public final List<SideBarItem> getNextList() {
        return items;
    }

    @Override
    public final String getBadge() {
        return this.badge;
    }

    @Override
    public final void setBadge(String str) {
        this.badge = str;
    }

    @Override
    public final int getDrawable() {
        if (isAllCouponItems()) {
            return R.drawable.sidebar_icon_coupon;
        }
        return R.drawable.sidebar_icon_promotion;
    }

    @Override
    public final String getNavigateName() {
        if (isAllCouponItems()) {
            return ECouponListFragment3.class.getName();
        }
        // Without all-coupon children there is no navigation target.
        return null;
    }

    @Override
    public final Bundle getBundle() {
        if (isAllCouponItems()) {
            // A new Bundle on each call, with the load-home-button flag set to true.
            Bundle bundle = new Bundle();
            bundle.putBoolean("com.torlanix.extra.loadHomeBtn", true);
            return bundle;
        }
        return null;
    }

    @Override
    public final void setExpend(boolean z) {
        this.expanded = z;
    }

    @Override
    public final boolean getExpend() {
        return this.expanded;
    }

    /**
     * True for an empty or null list, and false as soon as one child is not a CouponSideBarItem.
     * The constructor adds only coupon entries, so this stays true unless the list is changed
     * through getNextList.
     */
    public final boolean isAllCouponItems() {
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                if (!(items.get(i) instanceof CouponSideBarItem)) {
                    return false;
                }
            }
        }
        return true;
    }
}
