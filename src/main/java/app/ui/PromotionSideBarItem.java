/*
 * A side-bar divider entry whose icon is always the promotion drawable; title, target and bundle
 * pass through unchanged.
 */
package app.ui;

import android.os.Bundle;

public final class PromotionSideBarItem extends SideBarDividerItem {
    public PromotionSideBarItem(String sideBarTitle, int drawable, String navigateName, Bundle bundle) {
        super(sideBarTitle, R.drawable.sidebar_icon_promotion, navigateName, bundle);
    }
}
