/*
 * Opens PromotionDetailFragment for a tapped promotion rule. The detail goes into a Bundle under
 * the key that PromotionDetailFragment reads back, and ContentRedirectBuilder navigates from the
 * owner's activity with the content-redirect action, a slide-in enter and a hold exit animation.
 */
package app.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.torlanix.data.model.promotion.PromotionDetail;

final class PromotionRuleClickListener implements PromotionViewHolder2.OnRuleClickListener {
    private PromotionReachQtyFragment owner;

    PromotionRuleClickListener(PromotionReachQtyFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onRuleClick(PromotionDetail promotion) {
        FragmentActivity activity = owner.getActivity();
        Bundle bundle = new Bundle();
        bundle.putParcelable("com.torlanix.shoppingcart.reachqty.promote.rule", promotion);
        ContentRedirectBuilder navigator2 = new ContentRedirectBuilder();
        navigator2.targetClass = PromotionDetailFragment.class;
        navigator2.action = "com.torlanix.CONTENT_REDIRECT";
        navigator2.enterAnim = R.anim.slide_in_right;
        navigator2.exitAnim = R.anim.hold;
        navigator2.arguments = bundle;
        navigator2.navigate(activity);
    }
}
