/*
 * Shows the gift list for one reward-point activity and keeps the member's point total in the
 * adapter current. Everything except the refreshed point total comes from the fragment arguments,
 * which onActivityCreated reads before building the adapter. onResume sends a request for the
 * activity id, and onRequestFinished writes the returned total into that adapter. The fragment
 * lifecycle runs onActivityCreated before onResume, so the adapter exists by the time the request
 * goes out. onRedeem logs an analytics event chosen by the title and opens the reward location
 * route for the chosen gift.
 */
package app.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import com.foxykeep.datadroid.requestmanager.Request;
import com.torlanix.data.model.reward.MemberRewardPointRoot;
import com.torlanix.data.model.reward.RewardPointGiftList;

import java.util.ArrayList;

/**
 * 點點兌換禮列表
 */
public class RewardPointGiftListFragment extends BaseNetworkFragment implements RewardGiftAdapter.OnRedeemListener {
    private RecyclerView recyclerView;
    private RewardGiftAdapter adapter;
    /**
     * Starting point total from the arguments. It is given to the adapter only at construction;
     * refreshed totals go straight into the adapter's userPoint field.
     */
    private int memberPoint;
    private int rewardPointActivityId;
    private ArrayList<RewardPointGiftList> giftLists;
    private String title;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootview = inflater.inflate(R.layout.fragment_member_reward_point_gift_list, container, false);

        recyclerView = (RecyclerView)rootview.findViewById(R.id.member_campaign_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        return rootview;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Bundle args = getArguments();
        // All four values come from the arguments, which must be present here. A missing gift list
        // reaches the adapter as null.
        this.title = args.getString("reward.point.gift.list.title");
        this.giftLists = args.getParcelableArrayList("reward.point.gift.list.data");
        this.memberPoint = args.getInt("reward.point.gift.list.mypoint");
        this.rewardPointActivityId = args.getInt("reward.point.activity.id");

        if (isAdded()) {
            ActionBarDelegate.setTitle(this.title, activity);
        }

        adapter = new RewardGiftAdapter(giftLists, memberPoint, this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        // A missing title compares unequal here, so it falls through to the member gift list
        // screen name.
        if (getString(R.string.select_gift_title).equals(this.title)) {
            Analytics.setScreenName2(getString(R.string.app_analytics_screen_reward_point_gift_list_name));
            Analytics.sendScreenHit();
        } else {
            Analytics.setScreenName2(getString(R.string.app_analytics_screen_member_reward_point_gift_list));
            Analytics.sendScreenHit();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onRequestFinished(Request request, Bundle resultData) {
        switch (request.getRequestType()) {
            case 10002:
                // The root is dereferenced without a null check, so the result bundle must carry
                // it under this key.
                MemberRewardPointRoot pointRoot = resultData
                        .getParcelable("com.torlanix.extra.getrewardpoint.member.totalpoint");

                if (ApiReturnCode.API0001.toString().equals(
                        pointRoot.getReturnCode())
                        && pointRoot.getDatum() != null) {
                    // Only the point total is replaced; the gift list stays as passed in the
                    // arguments. notifyDataSetChanged redraws the rows against the new total.
                    adapter.userPoint = pointRoot.getDatum().getMemberRewardPoint();
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        toolbarMenu.hideMenuItems(false, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sent on every resume, so returning to the fragment refreshes the point total, with
        // memory caching enabled on the request.
        int reward_point_activity_id = rewardPointActivityId;

        Request request = new Request(10002);
        request.setMemoryCacheEnabled(true);

        // The id is sent in its decimal string form, e.g. 42 becomes "42".
        request.put("com.torlanix.extra.reward.pointId", String.valueOf(reward_point_activity_id));

        sendRequest(request);
    }

    @Override
    public final void onRedeem(RewardPointGiftList gift) {
        AppContext.getAppResources();
        // Picks the select-gift label or the redemption-gift label according to whether the title
        // matches the fixed select-gift title.
        if (title.equals("選擇贈品")) {
            // 選擇禮品
            Analytics.sendEvent(getString(R.string.reward_ga_category), getString(R.string.reward_ga_action_click), getString(R.string.reward_ga_label_select_gift));
        } else {
            // 兌換禮品
            Analytics.sendEvent(getString(R.string.reward_ga_category), getString(R.string.reward_ga_action_click), getString(R.string.reward_ga_label_redemption_gift));
        }

        FragmentActivity act = getActivity();
        String giftName = gift.getName();
        String imageUrl = gift.getImageUrl();
        String barCodeText = gift.getBarCode();
        String barCodeTypeDef = gift.getBarCodeTypeDef();
        int rewardPointActivityId = this.rewardPointActivityId;

        // The route carries only the gift's name, image URL, barcode text and barcode type plus
        // the activity id, not the whole gift object.
        NavigationHelper.buildRewardLocationRoute(giftName, imageUrl, barCodeText, barCodeTypeDef, rewardPointActivityId).navigate(act);
    }
}
