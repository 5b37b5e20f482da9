/*
 * Fetches the member's coupon list for one shop by GET. The shop id is appended straight onto the
 * coupon URL rather than sent as a parameter. The reply is parsed to a PhpCouponList, and only its
 * feed list goes into the bundle.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.exception.ConnectionException;
import com.foxykeep.datadroid.exception.CustomRequestException;
import com.foxykeep.datadroid.exception.DataException;
import com.foxykeep.datadroid.network.NetworkConnection;
import com.foxykeep.datadroid.requestmanager.Request;
import com.foxykeep.datadroid.service.RequestService;
import com.torlanix.data.model.php.PhpCouponList;

/**
 * Loads the member's own store coupons of the shop that the request names and returns them under
 * the couponMyLIST key.
 */
public final class Operation1502 implements RequestService.Operation {

    @Override
    public final Bundle execute(Context context, Request request) throws ConnectionException, DataException,
            CustomRequestException {
        // The id is concatenated as it is, with no separator, so the URL from ApiConfig must
        // already end where the id belongs.
        NetworkConnection connection = new NetworkConnection(context, ApiConfig.getO2oMyCouponUrl() + request.getString("com.torlanix.extra.mylist.shopId"));
        connection.setMethod(NetworkConnection.Method.GET);
        if (!ApiConfig.getConfig().sslEnabled) {
            connection.setSslValidationEnabled(false);
        }
        PhpCouponList list = (PhpCouponList) ApiResponseParser.fromJson(connection.execute().body, PhpCouponList.class);
        // A null parse result is turned into a parse exception instead of an empty bundle, so a
        // returned bundle always holds the couponMyLIST entry.
        if (list == null) {
            throw new ApiResponseParser.ApiParseException(new MessageException("Web API response: null"));
        }
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("com.torlanix.extra.php.couponMyLIST", list.feed);
        return bundle;
    }
}
