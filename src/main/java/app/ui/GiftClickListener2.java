/*
 * Turns a gift tap in GiftListLayout into an ActivityNavigator launch, using the context of the
 * header holder passed in at construction.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;

/**
 * Opens FreeGiftSaleActivity for the tapped gift, passing only its sale page id.
 */
final class GiftClickListener2 implements GiftListLayout.OnGiftClickListener {
    private SalePageHeaderHolder holder;

    GiftClickListener2(SalePageHeaderHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onGiftClick(int giftSalePageId) {
        Context context = holder.context;
        Bundle bundle = new Bundle();
        // The id goes in under this fixed string key, so whatever reads it must use the identical
        // key.
        bundle.putInt("com.torlanix.promote.freeGiftSalePageId", giftSalePageId);
        ActivityNavigator navigator = new ActivityNavigator();
        navigator.enterAnim = R.anim.activity_slide_in_right;
        navigator.exitAnim = R.anim.activity_hold;
        navigator.activityClass = FreeGiftSaleActivity.class;
        navigator.extras = bundle;
        navigator.navigate(context);
    }
}
