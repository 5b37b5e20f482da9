/*
 * Member card click listener for the accumulated consumption figure. It sends a location_member
 * analytics event, packs the two member lists into a Bundle and opens MemberConsumeRecordFragment
 * through a ContentRedirectBuilder. The redirect uses a slide-in enter animation and a hold exit
 * animation.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;

final class MemberRecordClickListener implements View.OnClickListener {

    private VipMemberCardView host;
    private ArrayList          customMemberList;
    private ArrayList          otherMemberList;

    MemberRecordClickListener(VipMemberCardView dashboard, ArrayList customMemberList, ArrayList otherMemberList) {
        this.host = dashboard;
        this.customMemberList = customMemberList;
        this.otherMemberList = otherMemberList;
    }

    @Override
    public final void onClick(View view) {
        host.getContext();
        host.getContext();
        host.getContext();
        Analytics.sendEvent(
            "ui_action",
            "location_member",
            "\u7d2f\u8a08\u6d88\u8cbb\u91d1\u984d"
        );

        Context context = host.getContext();
        Bundle bundle = new Bundle();
        // The raw lists go in as parcelable lists, so every element must implement Parcelable, or
        // parceling the bundle fails.
        bundle.putParcelableArrayList("memberzone.cosumerecord.custommember.data", customMemberList);
        bundle.putParcelableArrayList("memberzone.cosumerecord.othermember.data", otherMemberList);
        ContentRedirectBuilder launcher = new ContentRedirectBuilder();
        launcher.targetClass = MemberConsumeRecordFragment.class;
        launcher.action = "com.torlanix.CONTENT_REDIRECT";
        launcher.enterAnim = R.anim.activity_slide_in_right;
        launcher.exitAnim = R.anim.activity_hold;
        launcher.arguments = bundle;
        launcher.navigate(context);
    }
}
