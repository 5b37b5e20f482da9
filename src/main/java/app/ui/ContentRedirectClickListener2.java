/*
 * Handles a click by first sending an analytics event built from three string resources (promotion
 * category, click action, ga_promotion_myCoupon label), then using a ContentRedirectBuilder to
 * navigate from the host listener's activity to RewardPointListFragment. The navigation uses a
 * slide-in-right enter animation, a hold exit animation and an empty argument bundle.
 */
package app.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

final class ContentRedirectClickListener2 implements View.OnClickListener {
    ContentRedirectClickListener2(ContentHost.ContentHostListener contentHostListener){
        this.fragmentHolder = contentHostListener;
    }
    /**
     * The host's activity supplies both the string resources and the navigation context; the field
     * is assigned only in the constructor.
     */
    private ContentHost.ContentHostListener fragmentHolder;

    @Override
    public final void onClick(View v) {
        Analytics.sendEvent(this.fragmentHolder.activity.getString(R.string.ga_category_prometion),
                this.fragmentHolder.activity.getString(R.string.ga_action_click),
                this.fragmentHolder.activity.getString(R.string.ga_promotion_myCoupon));
        FragmentActivity activity = this.fragmentHolder.activity;
        Bundle bundle = new Bundle();
        ContentRedirectBuilder redirect = new ContentRedirectBuilder();
        redirect.targetClass = RewardPointListFragment.class;
        redirect.action = "com.torlanix.CONTENT_REDIRECT";
        redirect.enterAnim = R.anim.activity_slide_in_right;
        redirect.exitAnim = R.anim.activity_hold;
        redirect.arguments = bundle;
        redirect.navigate(activity);
    }
}
