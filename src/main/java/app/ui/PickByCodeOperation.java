/*
 * Reads a shop id, a code and a GUID from the request and posts them as form fields to the member
 * e-coupon by-code endpoint. The reply body is handed to ApiResponseParser, typed as ReturnCode.
 * Failures are not caught here and leave through the declared exceptions.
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

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

/**
 * Claims a member e-coupon by code for a shop and returns the parsed ReturnCode under
 * "com.torlanix.extra.pickby.code".
 */
public final class PickByCodeOperation implements RequestService.Operation {
    /**
     * Request keys that execute reads. Whoever builds the request must store the shop id as an int
     * and the code and GUID as strings under these keys.
     */
    public static String shopIdKey = "com.shopid";
    public static String codeKey = "com.code";
    public static String guidKey = "com.guid";

    @Override
    public final Bundle execute(Context context, Request request) throws ConnectionException, DataException, CustomRequestException {
        ApiConfig.getConfig();
        String url = ApiConfig.getSetMemberECouponByCodeUrl();
        int shopId = request.getInt(shopIdKey);
        String code = request.getString(codeKey);
        String guid = request.getString(guidKey);
        NetworkConnection connection = new NetworkConnection(context, ApiConfig.getSetMemberECouponByCodeUrl());
        ArrayList<BasicNameValuePair> parameters = new ArrayList<>();
        // The int shop id is sent as its decimal string, so 17 becomes "17".
        parameters.add(new BasicNameValuePair("ShopId", String.valueOf(request.getInt(shopIdKey))));
        parameters.add(new BasicNameValuePair("Code", request.getString(codeKey)));
        parameters.add(new BasicNameValuePair("GUID", request.getString(guidKey)));
        connection.setParameters(parameters);
        connection.setMethod(NetworkConnection.Method.POST);
        // Certificate validation is turned off only when the configuration says SSL is disabled.
        if(!ApiConfig.getConfig().sslEnabled) {
            connection.setSslValidationEnabled(false);
        }

        // Blocks until the reply arrives. Only the body is parsed and the headers are ignored.
        NetworkConnection.ConnectionResult result = connection.execute();
        ApiConfig.getConfig();
        return ApiResponseParser.parseToBundle(result.body, "com.torlanix.extra.pickby.code", ReturnCode.class);
    }
}
