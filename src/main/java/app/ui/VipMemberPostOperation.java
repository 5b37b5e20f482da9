/*
 * Request-service operation that registers a VIP member. It takes the VipMemberPostData from the
 * request's parcelable extra, serializes it to JSON with ApiConfig's Gson and POSTs it to the
 * registration URL. It then returns the Bundle that ApiResponseParser builds from the response
 * body, keyed by the return-code extra and parsed as ReturnCode.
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
import com.torlanix.data.model.memberzone.VipMemberPostData;

import java.util.HashMap;

public final class VipMemberPostOperation implements RequestService.Operation {

    @Override
    public final Bundle execute(Context context, Request request) throws ConnectionException, DataException, CustomRequestException {

        final String url = ApiConfig.getRegisterVipMemberUrl();
        final NetworkConnection networkConnection = new NetworkConnection(context, url);
        networkConnection.setMethod(NetworkConnection.Method.POST);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        // The header map holds only Content-Type, which marks the body as JSON.
        networkConnection.setHeaderList(headers);
        if (!ApiConfig.getConfig().sslEnabled) {
            networkConnection.setSslValidationEnabled(false);
        }

        // The cast throws ClassCastException for any other parcelable type; if the extra is
        // absent, Gson sends the text null as the body.
        VipMemberPostData postData = (VipMemberPostData) request.getParcelable("com.torlanix.extra.gson.data");
        String requestString = ApiConfig.gson.toJson(postData);
        networkConnection.setPostText(requestString);

        // Network failures while executing surface as ConnectionException, which this method
        // passes on unchanged.
        return ApiResponseParser.parseToBundle(networkConnection.execute().body, "com.torlanix.extra.returnCode", ReturnCode.class);
    }
}
