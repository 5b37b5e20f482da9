/*
 * Opens the reward activity detail screen. run logs an analytics event built from string
 * resources, copies the fragment's activity detail and its valid and exchange periods into a
 * Bundle, and navigates there through a content redirect with slide-in and slide-out animations.
 */
package app.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.torlanix.data.model.reward.RewardPointStoreList;

import java.util.ArrayList;

/**
* @Description: 活動詳細頁面 Fragment 轉址物件
*
*/
public final class RewardActivityRedirect implements Runnable {

    private RewardPointFragment fragment;

    RewardActivityRedirect(RewardPointFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void run() {
        // getString needs the fragment to be attached, and fragment.detail must already be loaded,
        // so run only once both hold.
        String category = fragment.getString(R.string.point_ga_category);
        String action = fragment.getString(R.string.point_ga_action);
        String label = fragment.getString(R.string.point_ga_label_3);
        Analytics.sendEvent(category, action, label);

        FragmentActivity activity = fragment.getActivity();
        String name = fragment.detail.getName();
        String detail = fragment.detail.getDescription();
        String date = fragment.validPeriod;
        String exchangeDate = fragment.exchangePeriod;
        ArrayList<RewardPointStoreList> storeList = fragment.detail.getRewardPointStoreLists();
        String note = fragment.detail.getNote();

        // The receiving screen must read these exact keys to get the values.
        Bundle bundle = new Bundle();
        bundle.putString("reward.activity.name", name);
        bundle.putString("reward.activity.detail", detail);
        bundle.putString("reward.activity.date", date);
        bundle.putString("reward.exchange.date", exchangeDate);
        bundle.putParcelableArrayList("reward.store.list", storeList);
        bundle.putString("reward.activity.note", note);

        ContentRedirectBuilder redirect = new ContentRedirectBuilder();
        // The target class, action, animations and arguments together tell ContentRedirectBuilder
        // what to open and how to animate it.
        redirect.targetClass = RewardActivityDetailFragment.class;

        redirect.action = "com.torlanix.CONTENT_REDIRECT";
        redirect.enterAnim = R.anim.mobile_general_slide_in_right;
        redirect.exitAnim = R.anim.mobile_general_slide_out_left;
        redirect.arguments = bundle;

        redirect.navigate(activity);
    }
}
