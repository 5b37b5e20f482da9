/*
 * Shows a reward point activity as a list: a CouponLinks header followed by one RewardGiftItem per
 * gift. onCreateView only sets up the view. The content arrives when the RewardPointDetailFragment
 * calls onRewardPointDataChanged, which stores the member's points and the detail, formats the
 * valid and exchange periods and rebuilds the adapter's items. Each gift row is marked redeemable
 * when the member has at least as many points as the gift costs.
 */
package app.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.foxykeep.datadroid.requestmanager.Request;
import com.torlanix.data.model.reward.MemberRewardPointDatum;
import com.torlanix.data.model.reward.RewardPointDetailDatum;
import com.torlanix.data.model.reward.RewardPointGiftList;

import java.util.ArrayList;

public class RewardPointFragment extends BaseNetworkFragment
        implements RewardPointDetailFragment.RewardPointDataListener {
    /**
     * Rebuilt from scratch on each data change and then copied into the adapter.
     */
    private ArrayList<ListItem> items;

    private RecyclerView recyclerView;
    private ItemListAdapter adapter = new ItemListAdapter();

    /**
     * detail, validPeriod and exchangePeriod stay null until the first onRewardPointDataChanged,
     * which sets them before buildItems reads them.
     */
    RewardPointDetailDatum detail;
    String validPeriod;
    String exchangePeriod;
    private String startDate;
    private String endDate;
    private String exchangeStartDate;
    private String exchangeEndDate;
    private MemberRewardPointDatum memberPoint;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_reward_point_list, container, false);

        recyclerView = (RecyclerView) layout.findViewById(R.id.fragment_reward_point_list_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        return layout;

    }

    @Override
    public void onResume() {
        super.onResume();

    }


    @Override
    public void onStart() {
        super.onStart();
        // Sent on each onStart, so the screen is counted again whenever the fragment restarts.
        Analytics.setScreenName2(getString(R.string.ga_screen_reward_detail));
        Analytics.sendScreenHit();
    }


    @Override
    public void onRewardPointDataChanged(MemberRewardPointDatum rewardPoint, RewardPointDetailDatum rewardPointDetail) {
        detail = rewardPointDetail;
        memberPoint = rewardPoint;

        // All four dates use the yyyy/MM/dd pattern, and each period joins its start and end with
        // "~".
        startDate = TimestampFormatter.formatTimestamp(detail.getStartDate(), "yyyy/MM/dd");
        endDate = TimestampFormatter.formatTimestamp(detail.getEndDate(), "yyyy/MM/dd");
        exchangeStartDate = TimestampFormatter.formatTimestamp(detail.getExchangeStartDate(), "yyyy/MM/dd");
        exchangeEndDate = TimestampFormatter.formatTimestamp(detail.getExchangeEndDate(), "yyyy/MM/dd");

        validPeriod = startDate + "~" + endDate;
        exchangePeriod = exchangeStartDate + "~" + exchangeEndDate;

        buildItems();
        adapter.notifyDataSetChanged();

    }

    private void buildItems() {
        ArrayList<RewardPointGiftList> mRewardPointGiftLists = detail.getRewardPointGiftLists();
        items = new ArrayList<>();

        // The header is built from the detail and both period strings, and it always sits at
        // position 0.
        CouponLinks couponLinks = new CouponLinks(detail.getName(), detail.getDescription(),
                validPeriod, exchangePeriod,
                detail.getNote(), detail.getRewardPointStoreLists(), new RewardActivityRedirect(this));

        items.add(0, couponLinks);

        int range = mRewardPointGiftLists.size();
        // index is items.size(), which is 1 after the header, so i runs from 1 up to the gift
        // count and gift i - 1 lands at position i. With 3 gifts, i takes the values 1, 2 and 3
        // and fills positions 1 to 3. With no gifts the loop does not run.
        for (int index = items.size(), i = index; i <= range; i++) {

            // A member with 500 points sees a 300-point gift as redeemable and an 800-point gift
            // as not. The click listener receives the whole gift list and this gift's index.
            RewardGiftItem giftItem = new RewardGiftItem(mRewardPointGiftLists.get(i - index).getName(), mRewardPointGiftLists.get(i - index).getImageUrl(),
                    mRewardPointGiftLists.get(i - index).getPoint(), memberPoint.getMemberRewardPoint() >= mRewardPointGiftLists.get(i - index).getPoint(),
                    new RewardGiftClickListener(this, mRewardPointGiftLists, i - index), mRewardPointGiftLists.get(i - index).getBarCode(),
                    mRewardPointGiftLists.get(i - index).getBarCodeTypeDef());

            items.add(i, giftItem);
        }

        // The adapter keeps its own list, so that list's contents are replaced rather than the
        // list being swapped for items.
        adapter.items.clear();
        adapter.items.addAll(items);
        adapter.notifyDataSetChanged();

    }


    @Override
    public void onRequestFinished(Request request, Bundle resultData) {
        // Finished requests this fragment did not start, or has already handled, are ignored.
        if (!pendingRequests.contains(request)) {
            return;
        } else {
            pendingRequests.remove(request);
        }

        request.getRequestType();
    }

}
