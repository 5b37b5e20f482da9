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
 * Asks whether the third-party account behind the token is already a member of the shop and
 * returns the answer under the thirdparty.register.with.token key.
 */
public final class CouponRequestKeys implements RequestService.Operation {

    public static String shopIdParam = "com.torlanix.extra.shopid";
    public static String tokenParam = "com.torlanix.extra.token";

    @Override
    public final Bundle execute(Context context, Request request) throws ConnectionException, DataException,
            CustomRequestException {
        ArrayList<BasicNameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("shopId", request.getString(shopIdParam)));
        params.add(new BasicNameValuePair("authSessionToken", request.getString(tokenParam)));
        NetworkConnection connection = new NetworkConnection(context, ApiConfig.getThirdpartyMemberRegisterStatusWithTokenUrl());
        connection.setParameters(params);
        connection.setMethod(NetworkConnection.Method.POST);
        if (!ApiConfig.getConfig().sslEnabled) {
            connection.setSslValidationEnabled(false);
        }
        return ApiResponseParser.parseToBundle(connection.execute().body, "com.torlanix.extra.thirdparty.register.with.token",
                LoginThirdPartyReturnCode.class);
    }
}
