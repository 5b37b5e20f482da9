/*
 * Runs on the datadroid request service: it reads the coupon id and member GUID put into the
 * request under idKey and guidKey, sends them as query parameters of a GET to the first-download
 * URL and parses the reply body into a result Bundle.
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

/**
 * Takes the first-download e-coupon for the member (request 3014); the result comes under the same
 * key as the other e-coupon picks.
 */
public final class FirstDownloadRequestKeys implements RequestService.Operation {

    public static String idKey = "com.firstdownload.id";
    public static String guidKey = "com.firstdownload.guid";

    @Override
    public Bundle execute(Context context, Request request) throws ConnectionException, DataException,
            CustomRequestException {
        int ecouponId = request.getInt(idKey);
        String guid = request.getString(guidKey);

        // The parameters are appended straight onto the configured URL, so it must already end
        // where a query can continue; id 7 and GUID abc give ...ECouponId=7&GUID=abc.
        NetworkConnection connection = new NetworkConnection(context, ApiConfig.getSetFirstDownloadECouponUrl()
                + "ECouponId=" + ecouponId + "&GUID=" + guid);
        connection.setMethod(NetworkConnection.Method.GET);

        if (!ApiConfig.getConfig().sslEnabled) {
            connection.setSslValidationEnabled(false);
        }

        NetworkConnection.ConnectionResult result = connection.execute();
        return ApiResponseParser.parseToBundle(result.body, "com.torlanix.extra.pickby.ecouponid", ReturnCode.class);
    }
}
