/*
 * Shows the member's e-coupon list. The view holder builds the view, and each resume sends a
 * request. The result is either bound or shown as empty. After binding, the count of coupons in
 * the first group is posted on the event bus. The fragment is on the bus from start to stop, and a
 * picked-coupon event sends the same request again.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.foxykeep.datadroid.requestmanager.Request;
import com.torlanix.data.model.ecoupon.ECouponMemberList;
import com.torlanix.event.ECouponLoginEvent;
import com.torlanix.event.PickECouponSuccessEvent;

import de.greenrobot.event.EventBus;

/**
 * 會員優惠券
 *
 */
public final class ECouponListFragment extends BaseNetworkFragment {

    private ECouponListFragment4 viewHolder;
    private ECouponMemberList memberList;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.viewHolder = new ECouponListFragment4(this);
        return this.viewHolder.createView(inflater, container);
    }

    @Override
    public final void onStart() {
        super.onStart();

        // Paired with the unregister in onStop, so pick events arrive only while the fragment is
        // started.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onResume() {
        super.onResume();

        // 會員優惠券證物資料request
        sendRequest(RequestFactory.newShopInfoRequest(2255));
    }

    @Override
    public final void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onRequestFinished(Request request, Bundle data) {
        // Results for requests this fragment does not track are ignored, and a handled request is
        // removed so it is processed once.
        if (this.pendingRequests.contains(request)) {
            this.pendingRequests.remove(request);

            switch (request.getRequestType()) {
                // Only type 3000 is handled; any other type is dropped after removal.
                case 3000:

                    this.memberList = data.getParcelable("com.torlanix.extra.membercouponlist");

                    if (this.memberList == null || this.memberList.ECouponList == null) {
                        this.viewHolder.showEmpty();
                        break;
                    }

                    this.viewHolder.bind(this.memberList);

                    // bus event: e-coupon number
                    int ecouponSize;
                    ECouponLoginEvent ecouponLoginEvent = new ECouponLoginEvent();
                    // Only the first group is counted. If it holds 4 coupons the event carries
                    // "4"; with no groups the event carries "0".
                    if (this.memberList.ECouponList.size() > 0) {
                        ecouponSize = this.memberList.ECouponList.get(0).ECouponList.size();
                        ecouponLoginEvent.setEcouponNumber(String.valueOf(ecouponSize));
                    } else {
                        ecouponLoginEvent.setEcouponNumber("0");
                    }
                    EventBus.getDefault().post(ecouponLoginEvent);

                    break;
            }

		}
	}

    public final void onEventMainThread(PickECouponSuccessEvent event) {
        sendRequest(RequestFactory.newShopInfoRequest(2255));
    }
}
