/*
 * Background operation that sends an e-coupon request: it reads the coupon id and GUID from the
 * request, issues a GET to the configured URL and returns the parsed ReturnCode in a Bundle.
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
import com.torlanix.data.model.apiresponse.ReturnCode;

public final class EcouponRequestOperation implements RequestService.Operation {

    /**
     * Keys that callers use to put the coupon id and GUID into the Request.
     */
    public static String idKey = "com.id";
    public static String guidKey = "com.guid";

    @Override
    public Bundle execute(Context context, Request request) throws ConnectionException, DataException,
            CustomRequestException {

        ApiConfig.getConfig();

        int ecouponId = request.getInt(idKey);
        String GUID = request.getString(guidKey);

        // New connection
        NetworkConnection connection = new NetworkConnection(context, ApiConfig.getSetMemberECouponUrl() + "ECouponId="
                + String.valueOf(ecouponId + "&GUID=" + GUID));
        // The query is built by string concatenation, so id 15 and GUID abc add
        // ECouponId=15&GUID=abc to the base URL.
        connection.setMethod(NetworkConnection.Method.GET);

        // Certificate validation is turned off only when the config disables SSL.
        if (!ApiConfig.getConfig().sslEnabled) {
            connection.setSslValidationEnabled(false);
        }

        // Execute the request
        NetworkConnection.ConnectionResult result = connection.execute();
        ApiConfig.getConfig();

        // The body is parsed as ReturnCode and stored under the pickby.ecouponid key.
        return ApiResponseParser.parseToBundle(result.body, "com.torlanix.extra.pickby.ecouponid", ReturnCode.class);

    }
}
