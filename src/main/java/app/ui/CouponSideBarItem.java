/*
 * A side-bar divider entry whose icon is always the coupon drawable; title, target and bundle pass
 * through unchanged.
 */
package app.ui;

import android.os.Bundle;

public final class CouponSideBarItem extends SideBarDividerItem {
    public CouponSideBarItem(String sideBarTitle, int drawable, String navigateName, Bundle bundle) {
        super(sideBarTitle, R.drawable.sidebar_icon_coupon, navigateName, bundle);
    }
}
