/*
 * Reads the coordinates and the coupon id from the request and posts the coordinates as form
 * fields to the coupon-use endpoint, with the id appended to the URL path. It then turns the reply
 * body into a result bundle through ApiResponseParser. Connection and parse failures are not
 * caught here and leave through the declared exceptions.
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
import com.torlanix.data.model.php.PhpCouponUseStatus;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

/**
 * Posts the coupon-use request with the device coordinates and parses the reply into a bundle
 * under "com.torlanix.extra.php.coupon.use".
 */
public final class CouponUseOperation2 implements RequestService.Operation {

    @Override
    public final Bundle execute(Context context, Request request)
            throws ConnectionException, DataException, CustomRequestException {

        ArrayList<BasicNameValuePair> params = new ArrayList<>();

        // Both coordinates are read as strings and sent exactly as the caller stored them, with no
        // parsing or range check.
        String latitude = request.getString("lat");
        String longitude = request.getString("lon");
        params.add(new BasicNameValuePair("lat", latitude));
        params.add(new BasicNameValuePair("lon", longitude));

        // The coupon id is joined straight onto the base URL with no separator, so any slash must
        // come from the configured base.
        NetworkConnection connection = new NetworkConnection(
                context,
                ApiConfig.getO2oCouponUseUrl() + request.getString("com.torlanix.data.operation.coupon.use.couponId"));
        String url = ApiConfig.getO2oCouponUseUrl() + request.getString("com.torlanix.data.operation.coupon.use.couponId");
        connection.setMethod(NetworkConnection.Method.POST);
        // Certificate validation is turned off only when the configuration says SSL is disabled.
        // Otherwise the connection's default applies.
        if (!ApiConfig.getConfig().sslEnabled) {
            connection.setSslValidationEnabled(false);
        }
        connection.setParameters(params);

        // Blocks until the reply arrives. Only the body is passed on, and the headers in the
        // result are dropped.
        NetworkConnection.ConnectionResult result = connection.execute();
        return ApiResponseParser.parseToBundle(result.body,
                "com.torlanix.extra.php.coupon.use",
                PhpCouponUseStatus.class);
    }

}
