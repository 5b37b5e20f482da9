/*
 * Lists reward-point activities fetched from the server and opens the detail screen for the one
 * the user picks. onCreateView sends the list request with a fixed shop id, and onActivityCreated
 * attaches an adapter around the initially empty list. onRequestFinished swaps the received list
 * into that adapter or shows the empty view. onRewardSelected chooses between two navigation paths
 * depending on whether an auth cookie is stored, passing the same tab index and activity id either
 * way.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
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
import com.torlanix.data.model.reward.RewardPointList;
import com.torlanix.data.model.reward.RewardPointRoot;

import java.util.ArrayList;

/**
 * 購物點列表
 */
public class RewardPointListFragment extends BaseNetworkFragment implements RewardPointAdapter.OnRewardSelectListener {
    private RecyclerView recyclerView;
    private RewardPointAdapter adapter;
    /**
     * Starts empty so the adapter gets a non-null list before any response arrives; a successful
     * response replaces it wholesale.
     */
    private ArrayList<RewardPointList> rewardPointLists = new ArrayList<>();
    private RewardPointRoot rewardPointRoot;
    private View emptyView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootview = inflater.inflate(R.layout.fragment_member_campaign_list, container, false);

        recyclerView = (RecyclerView) rootview.findViewById(R.id.member_campaign_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        emptyView = rootview.findViewById(R.id.reward_point_list_empty_view);

        Request request = null;

        // Sent once each time the view is created, with memory caching enabled and a fixed shop
        // id.
        request = new Request(10000);
        request.setMemoryCacheEnabled(true);

        request.put("com.torlanix.extra.shopId", "2255");

        sendRequest(request);

        return rootview;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (isAdded()) {
            ActionBarDelegate.setTitle(
                    activity.getString(R.string.reward_activity_title), activity);
        }

        adapter = new RewardPointAdapter(rewardPointLists, this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        Analytics.setScreenName2(getString(R.string.app_analytics_screen_reward_point_list_name));
        Analytics.sendScreenHit();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onRequestFinished(Request request, Bundle resultData) {
        switch (request.getRequestType()) {
            case 10000:
                rewardPointRoot = resultData.getParcelable("com.torlanix.extra.getrewardpoint.list");
                // There are three outcomes. Success with rows fills the adapter and hides the
                // empty view. Success with a null or empty list shows the empty view and keeps the
                // old rows. Any other return code shows the empty view plus the server's message
                // in a dialog.
                if (ApiReturnCode.API0001.toString().equals(rewardPointRoot.getReturnCode())) {
                    // A successful root must carry its datum, since it is dereferenced before the
                    // list null check.
                    if (rewardPointRoot.getRewardPointListDatum().getRewardPointLists() != null &&
                            rewardPointRoot.getRewardPointListDatum().getRewardPointLists().size() > 0) {

                        rewardPointLists = rewardPointRoot.getRewardPointListDatum().getRewardPointLists();

                        // The adapter's list field is replaced by reference rather than copied
                        // into, so the fragment and the adapter share one list object.
                        adapter.rewards = rewardPointLists;
                        adapter.notifyDataSetChanged();

                        emptyView.setVisibility(View.GONE);
                    } else {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                    // request error
                    AlertDialog.Builder builder = new AlertDialog.Builder(
                            getActivity());
                    builder.setMessage(rewardPointRoot.getMessage());
                    // The OK handler is empty, so the button only dismisses the dialog.
                    // setCancelable(false) keeps back presses and outside taps from closing it.
                    builder.setPositiveButton(R.string.ok,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });
                    builder.setCancelable(false);
                    builder.show();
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
    public final MenuHelper createToolbarMenu(Menu menu) {
        return new ActionMenuWrapper(menu);
    }

    @Override
    public final void onRewardSelected(RewardPointList rewardPoint) {
        // Logged-in state is judged only by whether the auth cookie preference holds a non-null
        // string.
        final boolean isLogin = ContextHolder.getInstance(getActivity()).dataStore.preferences.getString("com.torlanix.cookie.auth", null) != null;

        if (isLogin) {
            // 使用者登入了要直接到點點卡頁面
            FragmentActivity activity = getActivity();
            int rewardActivityId = rewardPoint.getId();
            Bundle args = new Bundle();
            // Both branches pass tab index 0 and the activity id under the same keys; only the
            // navigation mechanism differs.
            args.putInt("rewardpointFragment.tab.key", 0);
            args.putInt("rewardpoint.activity.id", rewardActivityId);

            // The logged-in path builds the content redirect explicitly, with fade-in and fade-out
            // animations.
            ContentRedirectBuilder intentBuilder = new ContentRedirectBuilder();
            intentBuilder.targetClass = RewardPointDetailFragment.class;
            intentBuilder.action = "com.torlanix.CONTENT_REDIRECT";
            intentBuilder.enterAnim = R.anim.fadein;
            intentBuilder.exitAnim = R.anim.fadeout;
            intentBuilder.arguments = args;
            intentBuilder.navigate(activity);
        } else {
            final int rewardActivityId = rewardPoint.getId();
            Bundle b = new Bundle();
            b.putInt("rewardpointFragment.tab.key", 0);
            b.putInt("rewardpoint.activity.id", rewardActivityId);

            // The other path uses the generic route helper with the detail fragment's class name.
            NavigationHelper.createRoute(RewardPointDetailFragment.class.getName(), b, false).navigate(getActivity());
        }
    }
}
