/*
 * Fetches one store coupon by GET. The coupon id from the request is appended directly onto the
 * detail URL, and the shared parser turns the reply into a PhpCouponItem inside the result bundle.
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
import com.torlanix.data.model.php.PhpCouponItem;

/**
 * Loads one store coupon by the id that the request carries and returns it under the
 * coupon.detail key.
 */
public final class Operation1503 implements RequestService.Operation {

    @Override
    public final Bundle execute(Context context, Request request) throws ConnectionException, DataException,
            CustomRequestException {
        // The id is read from a key in the operation's own namespace, not the extra namespace of
        // the result key. Callers must store it under exactly that name.
        NetworkConnection connection = new NetworkConnection(context, ApiConfig.getO2oCouponDetailUrl() + request.getString("com.torlanix.data.operation.coupon.detail.couponId"));
        connection.setMethod(NetworkConnection.Method.GET);
        if (!ApiConfig.getConfig().sslEnabled) {
            connection.setSslValidationEnabled(false);
        }
        return ApiResponseParser.parseToBundle(connection.execute().body, "com.torlanix.extra.php.coupon.detail",
                PhpCouponItem.class);
    }
}
