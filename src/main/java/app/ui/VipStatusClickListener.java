/*
 * Click listener that, once the holder's view is hidden and a VIP info response exists, logs an
 * analytics event labelled by the member's VIP status. It then opens MemberzoneSettingFragment
 * with a slide-in animation.
 */
package app.ui;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.torlanix.data.model.memberzone.VipMemberData;

final class VipStatusClickListener implements View.OnClickListener {

    private ContentHost.ContentHostListener holder;

    VipStatusClickListener(ContentHost.ContentHostListener holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        boolean loadingVisible;
        // 0 is View.VISIBLE, so clicks are ignored while the holder's view is shown.
        if (holder.view.getVisibility() != 0) {
            loadingVisible = true;
        } else {
            loadingVisible = false;
        }
        // Clicks that arrive before the VIP info response is set are ignored as well.
        if (loadingVisible && this.holder.response != null) {
            VipMemberData response = this.holder.response.getDatum();
            boolean isVipUser = ContentHost.ContentHostListener.isVipStatus(response.getVipMember().getStatusTypeDef());
            // Category and action are the same in both branches; only the label differs,
            // vip_center for VIP members and vip_other for everyone else.
            if (isVipUser) {
                Analytics.sendEvent(this.holder.activity.getString(R.string.ga_category_vip_center), this.holder.activity.getString(R.string.ga_action_vip_center_btn), this.holder.activity.getString(R.string.ga_label_memberzone_vip_center));
            } else {
                Analytics.sendEvent(this.holder.activity.getString(R.string.ga_category_vip_center), this.holder.activity.getString(R.string.ga_action_vip_center_btn), this.holder.activity.getString(R.string.ga_label_memberzone_vip_other));
            }
            FragmentActivity activity = this.holder.activity;
            // No arguments are set, so the setting screen receives none from this click.
            ContentRedirectBuilder redirectBuilder = new ContentRedirectBuilder();
            redirectBuilder.targetClass = MemberzoneSettingFragment.class;
            redirectBuilder.action = "com.torlanix.CONTENT_REDIRECT";
            redirectBuilder.enterAnim = R.anim.activity_slide_in_right;
            redirectBuilder.exitAnim = R.anim.activity_hold;
            redirectBuilder.navigate(activity);
        }
    }
}
