/*
 * DataDroid operation that fetches a shop's third-party login settings. It reads the shop id and
 * device from the request and posts them as form parameters to the auth-info URL. The response
 * body is parsed into a Bundle under the third-party auth-info key, as ThirdPartyAuthInfoRoot.
 * Connection, data and custom request exceptions propagate to the request service.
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
import com.torlanix.data.model.login.ThirdPartyAuthInfoRoot;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

public final class ThirdPartyAuthOperation implements RequestService.Operation {

    @Override
    public final Bundle execute(Context context, Request request) throws ConnectionException, DataException, CustomRequestException {
        // The values are read under the keys in shopIdParam and deviceParam, so whoever builds the
        // Request must put them under the same names.
        String shopId = request.getString(shopIdParam);
        String device = request.getString(deviceParam);

        ArrayList<BasicNameValuePair> parameters = new ArrayList<>();
        parameters.add(new BasicNameValuePair("shopId", shopId));
        parameters.add(new BasicNameValuePair("device", device));

        NetworkConnection networkConnection = new NetworkConnection(context, ApiConfig.getShopThirdpartyAuthInfoUrl());
        networkConnection.setParameters(parameters);
        networkConnection.setMethod(NetworkConnection.Method.POST);

        CdnConfig apiConfig = ApiConfig.getConfig();
        if (!apiConfig.sslEnabled) {
            networkConnection.setSslValidationEnabled(false);
        }

        // Only the response body is used; the rest of the connection result is ignored.
        String responseStr = networkConnection.execute().body;
        Bundle responseBundle = ApiResponseParser.parseToBundle(responseStr, "com.torlanix.extra.thirdparty.authinfo", ThirdPartyAuthInfoRoot.class);

        return responseBundle;
    }

    /**
     * These keys are public and not final, so a change anywhere affects both the callers that
     * build requests and this operation.
     */
    public static String shopIdParam = "shopid";
    public static String deviceParam = "device";

    public static String apiVersion = "API3261";
}
