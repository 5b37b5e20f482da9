/*
 * Runs as a DataDroid RequestService operation. It reads five string extras from the Request and
 * sends them as form parameters to the third-party member login URL. ApiResponseParser turns the
 * reply body into the result Bundle, typed as LoginReturnCode. Connection, data and request
 * exceptions propagate to the service.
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
import com.torlanix.data.model.login.LoginReturnCode;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * Posts the third-party login extras of the request and parses the member login result.
 */
public final class ThirdPartyLoginOperation implements RequestService.Operation {

    /**
     * Keys that callers use to put values into the Request. The fields are not final, so
     * reassigning one changes the key read here.
     */
    public static String EXTRA_AUTH_TOKEN = "com.torlanix.extra.authsession.token";
    public static String EXTRA_SHOP_ID = "com.torlanix.extra.shopid";
    public static String EXTRA_SOURCE = "com.torlanix.extra.source";
    public static String EXTRA_DEVICE = "com.torlanix.extra.device";
    public static String EXTRA_APP_VERSION = "com.torlanix.extra.appver";

    @Override
    public final Bundle execute(Context context, Request request) throws ConnectionException, DataException, CustomRequestException {
        BasicNameValuePair authToken = new BasicNameValuePair("authSessionToken", request.getString(EXTRA_AUTH_TOKEN));
        BasicNameValuePair shopId = new BasicNameValuePair("shopId", request.getString(EXTRA_SHOP_ID));
        BasicNameValuePair source = new BasicNameValuePair("source", request.getString(EXTRA_SOURCE));
        BasicNameValuePair device = new BasicNameValuePair("device", request.getString(EXTRA_DEVICE));
        BasicNameValuePair appVersion = new BasicNameValuePair("appVer", request.getString(EXTRA_APP_VERSION));

        // Parameters are sent in the order they are added.
        ArrayList<BasicNameValuePair> params = new ArrayList<>();
        params.add(authToken);
        params.add(shopId);
        params.add(source);
        params.add(device);
        params.add(appVersion);

        NetworkConnection connection = new NetworkConnection(context, ApiConfig.getLoginThirdpartyMemberUrl());
        connection.setParameters(params);
        connection.setMethod(NetworkConnection.Method.POST);

        // SSL validation is turned off only when the config disables it; otherwise the connection
        // keeps its own setting.
        if (!ApiConfig.getConfig().sslEnabled) {
            connection.setSslValidationEnabled(false);
        }

        // If execute fails, it throws one of the declared exceptions and no Bundle is returned.
        String body = connection.execute().body;
        return ApiResponseParser.parseToBundle(body, "com.torlanix.extra.thirdparty.login.member", LoginReturnCode.class);
    }

    public static String API_CODE_LOGIN = "API3251";
    public static String API_CODE_CHECK = "API3259";
}
