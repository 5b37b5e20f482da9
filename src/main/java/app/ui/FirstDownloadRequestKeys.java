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
 * Takes the first-download e-coupon whose id the request carries for the device's GUID and returns
 * the server's return code under the pickby.ecouponid key.
 */
public final class FirstDownloadRequestKeys implements RequestService.Operation {

    public static String idKey = "com.id";
    public static String guidKey = "com.guid";

    @Override
    public final Bundle execute(Context context, Request request) throws ConnectionException, DataException,
            CustomRequestException {
        NetworkConnection connection = new NetworkConnection(context, ApiConfig.getSetFirstDownloadECouponUrl()
                + "ECouponId=" + request.getInt(idKey) + "&GUID=" + request.getString(guidKey));
        connection.setMethod(NetworkConnection.Method.POST);
        if (!ApiConfig.getConfig().sslEnabled) {
            connection.setSslValidationEnabled(false);
        }
        return ApiResponseParser.parseToBundle(connection.execute().body, "com.torlanix.extra.pickby.ecouponid", ReturnCode.class);
    }
}
