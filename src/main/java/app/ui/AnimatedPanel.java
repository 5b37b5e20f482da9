/*
 * Shows a member's reward-point progress as a five-column grid with one cell per point, and lets
 * the member choose gifts or start an in-store exchange. A parent screen pushes data in through
 * onRewardPointDataChanged. That method formats the campaign dates and rebuilds the item list
 * through buildItems, which fills the shared adapter. It also sets the state of the action bar
 * from the points still needed for the first gift. A pull-to-refresh only sets a flag and notifies
 * the parent. The spinner stops on the next data delivery. Taps on a point cell reach access$4500
 * through the callbacks stored in each group, and taps on the action bar reach onClick.
 */
package app.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.foxykeep.datadroid.requestmanager.Request;
import com.torlanix.data.model.reward.MemberRewardPointDatum;
import com.torlanix.data.model.reward.RewardPointDetailDatum;
import com.torlanix.data.model.reward.RewardPointGiftList;

import java.util.ArrayList;

import org.apache.commons.collections.CollectionUtils;

public class AnimatedPanel extends PullRefreshFragment2 implements RewardPointDetailFragment.RewardPointDataListener, View.OnClickListener {
    private RecyclerView recyclerView;
    private RelativeLayout actionLayout;
    private TextView statusText;
    /**
     * Highest point cell to draw. It is capped at 50 unless both the member's points and the last
     * gift's points fall below 50.
     */
    private int maxPoint;
    /**
     * Set by onRefresh and cleared only in onRewardPointDataChanged, so the spinner stays up until
     * fresh data arrives.
     */
    private boolean refreshing;

    /**
     * Both are null until the first onRewardPointDataChanged call. The click handlers read them,
     * so they depend on data having arrived first.
     */
    MemberRewardPointDatum memberData;
    RewardPointDetailDatum detail;
    private CartAdapter2 adapter;
    private GridSpacingDecoration itemDecoration;
    private String periodText;
    private String startDate;
    private String endDate;
    private String exchangeStartDate;
    private String exchangeEndDate;
    private String exchangePeriodText;
    private int matchCount;

    /**
     * Rebuilt from scratch on every data change. Its order is the header, then point cells from 1
     * to maxPoint, then the footer.
     */
    ArrayList<TypedListItem> items;

    public AnimatedPanel() {
        this.adapter = new CartAdapter2();
        this.maxPoint = 0;
        this.refreshing = false;
    }

    /**
     * Opens the gift list for one point value. It copies the gifts first because
     * CollectionUtils.filter removes non-matching entries in place, and that would otherwise
     * change the list held by detail.
     */
    static void access$4500(AnimatedPanel panel, int point) {
        Analytics.sendEvent(panel.getString(R.string.infomodule_sale_item_reward_gift_points_list_ga_category), panel.getString(R.string.intent_type_point_detail), panel.getString(R.string.ga_label_choose_gift));
        ArrayList<RewardPointGiftList> gifts = new ArrayList<>();
        gifts.addAll(panel.detail.getRewardPointGiftLists());
        CollectionUtils.filter(gifts, new RewardPointPredicate2(panel, point));
        FragmentActivity activity = panel.getActivity();
        // The route title is formatted with the chosen point value, and the member's current total
        // is passed along so the next screen can compare against it.
        NavigationHelper.buildRewardPointGiftRoute(panel.memberData.getMemberRewardPoint(), gifts, panel.getString(R.string.reward_gift_list_for_points, point), panel.detail.getId()).navigate(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.animated_panel, container, false);
        this.recyclerView = view.findViewById(R.id.animated_fragment_recycleview);
        // Uses five spans; AnimatedPanelSpanSizeLookup decides how many spans each row type takes.
        GridLayoutManager layoutManager = new GridLayoutManager(this.getActivity(), 5);
        layoutManager.setSpanSizeLookup(new AnimatedPanelSpanSizeLookup(this));
        this.itemDecoration = new GridSpacingDecoration();
        this.recyclerView.addItemDecoration(this.itemDecoration);
        this.recyclerView.setLayoutManager(layoutManager);
        this.recyclerView.setAdapter(this.adapter);
        this.statusText = view.findViewById(R.id.reward_point_gift_list_exchange_button_text);
        this.actionLayout = view.findViewById(R.id.reward_point_gift_list_exchange_button);
        RelativeLayout layout = this.actionLayout;
        AppContext.getAppResources();
        layout.setBackgroundColor(-26317);
        // The base class's swipeRefreshLayout has to be assigned before initSwipeRefresh, which
        // works on that field.
        this.swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        this.initSwipeRefresh();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        Analytics.setScreenName2(this.getString(R.string.infomodule_sale_item_reward_gift_points_list_ga_screen_name));
        Analytics.sendScreenHit();
    }

    @Override
    public final void onRewardPointDataChanged(MemberRewardPointDatum memberRewardPointData, RewardPointDetailDatum rewardTerDetailData) {
        // The refresh layout is read into a local at the start and used again at the end, when the
        // spinner is stopped.
        SwipeRefreshLayout swipeRefreshLayout = this.swipeRefreshLayout;
        this.detail = rewardTerDetailData;
        this.memberData = memberRewardPointData;
        RewardPointDetailDatum detailData = this.detail;
        // All four dates use the same year/month/day pattern and are joined with a tilde into the
        // two period strings shown in the header item.
        this.startDate = TimestampFormatter.formatTimestamp(detailData.getStartDate(), "yyyy/MM/dd");
        this.endDate = TimestampFormatter.formatTimestamp(detailData.getEndDate(), "yyyy/MM/dd");
        this.exchangeStartDate = TimestampFormatter.formatTimestamp(detailData.getExchangeStartDate(), "yyyy/MM/dd");
        this.exchangeEndDate = TimestampFormatter.formatTimestamp(detailData.getExchangeEndDate(), "yyyy/MM/dd");
        this.periodText = this.startDate + "~" + this.endDate;
        this.exchangePeriodText = this.exchangeStartDate + "~" + this.exchangeEndDate;
        // periodText and exchangePeriodText must be set before buildItems, because the header item
        // is created from them.
        this.buildItems(memberRewardPointData);
        this.actionLayout.setOnClickListener(this);
        // Compares the member's points with the first gift's threshold. For example, with 30
        // points against a first gift of 40, the else branch runs and asks for 10 more points.
        if (this.memberData.getMemberRewardPoint() >= ((RewardPointGiftList) this.detail.getRewardPointGiftLists().get(0)).getPoint()) {
            this.statusText.setText("門市兌換贈品");
            this.actionLayout.setClickable(true);
            RelativeLayout layout = this.actionLayout;
            AppContext.getAppResources();
            layout.setBackgroundColor(-26317);
            this.statusText.setTextColor(-1);
        } else {
            // Shows how many points are missing and makes the bar unclickable, so onClick cannot
            // fire until enough points are held.
            this.statusText.setText(AppContext.getInstance().getString(R.string.reward_gift_info_point_need, ((RewardPointGiftList) this.detail.getRewardPointGiftLists().get(0)).getPoint() - this.memberData.getMemberRewardPoint()));
            RelativeLayout layout = this.actionLayout;
            this.getResources();
            layout.setBackgroundColor(-1710619);
            TextView text = this.statusText;
            this.getResources();
            text.setTextColor(-10066330);
            this.actionLayout.setClickable(false);
        }

        // Stops the spinner only for refreshes that onRefresh started, so data pushed without a
        // pull leaves the layout alone.
        if (this.refreshing && swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
            this.refreshing = false;
        }
    }

    @Override
    public final void onPullRequestFinished(Request request, Bundle bundle) {
    }

    private void buildItems(MemberRewardPointDatum memberRewardPointData) {
        this.items = new ArrayList<TypedListItem>();
        this.items.add(0, new RewardGiftHolder.GiftViewItem(this.periodText, this.exchangePeriodText));
        int memberPoint = memberRewardPointData.getMemberRewardPoint();
        ArrayList<RewardPointGiftList> gifts = this.detail.getRewardPointGiftLists();
        // Worked example: with 30 points and a last gift of 40, neither of the first two branches
        // applies, so maxPoint becomes max(30, 40), which is 40. With 60 points, maxPoint becomes
        // 50.
        if (memberPoint >= 50) {
            this.maxPoint = 50;
        } else if (gifts.get(gifts.size() - 1).getPoint() >= 50) {
            this.maxPoint = 50;
        } else {
            this.maxPoint = memberPoint >= gifts.get(gifts.size() - 1).getPoint() ? memberPoint : gifts.get(gifts.size() - 1).getPoint();
        }

        // Starts at items.size(), which is 1 after the header is added, so the first cell is point
        // 1. The last cell is maxPoint, inclusive.
        for (int point = this.items.size(); point <= this.maxPoint; ++point) {
            int currentPoint = memberRewardPointData.getMemberRewardPoint();
            ArrayList<RewardPointGiftList> pointGifts = this.detail.getRewardPointGiftLists();
            // Counts the gifts that RewardPointPredicate accepts for this point. The count is kept
            // in a field but only used inside this loop pass.
            this.matchCount = CollectionUtils.countMatches(pointGifts, new RewardPointPredicate(this, point));
            // The second flag is true when the member's points cover this cell. The third flag is
            // true when at least one gift matches this cell.
            if (this.matchCount == 0) {
                if (point > currentPoint) {
                    this.items.add(new RewardGiftHolder.RewardGiftGroup(point, false, false, null, null));
                } else {
                    this.items.add(new RewardGiftHolder.RewardGiftGroup(point, true, false, null, null));
                }
            } else {
                // Cells that have gifts get a click callback, and the callback differs depending
                // on whether the point is reached. Cells without gifts get no callback and no
                // list.
                if (point > currentPoint) {
                    this.items.add(new RewardGiftHolder.RewardGiftGroup(point, false, true, new IndexedRunnable(this, point), pointGifts));
                } else {
                    this.items.add(new RewardGiftHolder.RewardGiftGroup(point, true, true, new DelayedCallback(this, point), pointGifts));
                }
            }
        }

        // The footer holder is appended after the last point cell and carries the member's total.
        this.items.add(this.items.size(), new RewardGiftHolder(memberRewardPointData.getMemberRewardPoint()));
        CartAdapter2 cartAdapter = this.adapter;
        ArrayList<TypedListItem> newItems = this.items;
        // Replaces the adapter's contents in place rather than swapping adapters, so the
        // RecyclerView keeps the same adapter instance.
        cartAdapter.items.clear();
        cartAdapter.items.addAll(newItems);
        cartAdapter.notifyDataSetChanged();
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        // Opens the full, unfiltered gift list. The bar is clickable only when the member reaches
        // the first gift's threshold.
        Analytics.sendEvent(this.getString(R.string.infomodule_sale_item_reward_gift_points_list_ga_category), this.getString(R.string.intent_type_point_detail), this.getString(R.string.start_exchange));
        FragmentActivity activity = this.getActivity();
        NavigationHelper.buildRewardPointGiftRoute(this.memberData.getMemberRewardPoint(), this.detail.getRewardPointGiftLists(), this.getString(R.string.reward_gift_selected_title), this.detail.getId()).navigate(activity);
    }

    @Override
    public void onRefresh() {
        // Refreshing only works when the parent fragment implements Callback. Otherwise the flag
        // stays set and nothing reloads.
        this.refreshing = true;
        Fragment parent = this.getParentFragment();
        if (parent instanceof Callback) {
            ((Callback) parent).onDone();
        }

    }

    @Override
    public final void onOtherRequestFinished(Request request, Bundle bundle) {
    }
}
