/*
 * Claims a coupon: the coupon id from the request is appended to the claim URL, the call is sent
 * as a POST, and the response body is parsed into a coupon claim status that goes back in a Bundle
 * for the request manager to deliver.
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
import com.torlanix.data.model.php.PhpCouponTakeStatus;

public final class CouponTakeOperation implements RequestService.Operation {

    @Override
    public final Bundle execute(Context context, Request request) throws ConnectionException, DataException, CustomRequestException {
        String url = ApiConfig.getO2oCouponTakeUrl() + request.getString("com.torlanix.data.operation.coupon.take.couponId");
        NetworkConnection networkConnection = new NetworkConnection(context, url);
        networkConnection.setMethod(NetworkConnection.Method.POST);
        // Connection and server failures leave execute as the declared exceptions, so no Bundle is
        // built.
        NetworkConnection.ConnectionResult connectionResult = networkConnection.execute();

        ApiConfig.getConfig();
        // The parsed status is stored under this extra key, the key result handlers read it back
        // from.
        return ApiResponseParser.parseToBundle(connectionResult.body, "com.torlanix.extra.php.coupon.take", PhpCouponTakeStatus.class);
    }
}
