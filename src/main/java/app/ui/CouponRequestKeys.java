/*
 * Builds a POST to the third-party member status URL with the shop id and token read from the
 * Request, runs it, and turns the reply body into a result Bundle that holds a parsed
 * LoginThirdPartyReturnCode.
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
import com.torlanix.data.model.login.LoginThirdPartyReturnCode;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

/**
 * Request 12001: asks whether the third-party account behind a log-in token is a member, and
 * parses the reply as a LoginThirdPartyReturnCode.
 */
public final class CouponRequestKeys implements RequestService.Operation {

    /**
     * The caller puts the shop id into the Request under this key, and execute reads it back to
     * send as the shopId form field.
     */
    public static String shopIdParam = "com.torlanix.extra.shopid";
    /**
     * The caller puts the log-in token into the Request under this key, and execute sends it as
     * the token form field.
     */
    public static String tokenParam = "com.torlanix.extra.token";

    public static String LOGIN = "API3241";
    public static String REGISTER = "API3242";
    public static String BIND_REQUIRED = "API3243";
    public static String FAILURE = "API3249";

    @Override
    public final Bundle execute(Context context, Request request) throws ConnectionException, DataException,
            CustomRequestException {
        ArrayList<BasicNameValuePair> parameters = new ArrayList<>();
        parameters.add(new BasicNameValuePair("shopId", request.getString(shopIdParam)));
        parameters.add(new BasicNameValuePair("token", request.getString(tokenParam)));

        NetworkConnection connection = new NetworkConnection(context,
                ApiConfig.getThirdpartyMemberRegisterStatusWithTokenUrl());
        connection.setParameters(parameters);
        connection.setMethod(NetworkConnection.Method.POST);
        // Runs on the calling thread and waits for the reply. A failure is not caught here, so it
        // leaves through the exceptions that execute declares.
        NetworkConnection.ConnectionResult response = connection.execute();
        // The parsed object goes into the Bundle under this extra key, and whatever receives the
        // request result must read it with the same key.
        return ApiResponseParser.parseToBundle(response.body, "com.torlanix.extra.thirdparty.register.with.token",
                LoginThirdPartyReturnCode.class);
    }
}
