/*
 * Item listener for PromotionReachQtyFragment's sale page rows. A sale page tap opens
 * SalePageActivity with arguments built from its id, -1 and the Shop page source, sliding in from
 * the right; retry reloads the shopping cart through the owner.
 */
package app.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.torlanix.data.model.salepage.SalePageShort;

final class SalePageClickListener implements SalePageItemViewHolder.SalePageItemListener {

    private PromotionReachQtyFragment owner;

    SalePageClickListener(PromotionReachQtyFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onSalePageClick(SalePageShort item) {
        FragmentActivity activity = owner.getActivity();
        Bundle bundle = SalePageActivity.createArguments(item.SalePageId, -1, PageSource.Shop);
        ActivityNavigator activityNavigator = new ActivityNavigator();
        activityNavigator.enterAnim = R.anim.slide_in_right;
        activityNavigator.exitAnim = R.anim.hold;
        activityNavigator.activityClass = SalePageActivity.class;
        activityNavigator.extras = bundle;
        activityNavigator.navigate(activity);
    }

    @Override
    public final void retry() {
        owner.reloadShoppingCart();
    }
}
