/*
 * Handles a tap on a coupon's take button. A logged-in user gets a take request, sent through the
 * host; otherwise the host is flagged and a route built from null arguments is navigated to
 * instead.
 */
package app.ui;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.foxykeep.datadroid.requestmanager.Request;

final class CouponTakeClickListener implements View.OnClickListener {
    private ContextMenuHost fragment;

    CouponTakeClickListener(ContextMenuHost fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {

        if (fragment.isLoggedIn()) {
            ContextMenuHost host = fragment;
            int couponId = fragment.couponId;
            // Operation 1505 carries the coupon id as a string, so id 37 is sent as "37"; the
            // return skips the login branch below.
            Request request = new Request(1505);
            request.put("com.torlanix.data.operation.coupon.take.couponId",
                    String.valueOf(couponId));
            request.setMemoryCacheEnabled(true);
            host.sendRequest(request);
            return;
        }

        // The flag is set on the host before navigating away, so it is already in place when the
        // host next reads it.
        fragment.setShouldPerformCheckLoginFlag(true);
        FragmentActivity activity = fragment.getActivity();
        NavigationHelper.createRoute(null,
                null, false).navigate(activity);
    }


}
