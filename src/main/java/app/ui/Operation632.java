/*
 * Supplies the hooks of NetworkRequestOperation for confirming a Facebook member's phone verify
 * code. Five request values, the phone, the shop, the code, the token and the verify type, are
 * POSTed to the Facebook confirm URL. The reply is decoded as a LoginReturnCode under the
 * fbConfirmVerifyCode key.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.exception.ConnectionException;
import com.foxykeep.datadroid.exception.CustomRequestException;
import com.foxykeep.datadroid.exception.DataException;
import com.foxykeep.datadroid.network.NetworkConnection;
import com.foxykeep.datadroid.requestmanager.Request;
import com.torlanix.data.model.login.LoginReturnCode;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

/**
 * Confirms the verify code of a Facebook member's phone (request 632) and parses the reply as a LoginReturnCode.
 */
public class Operation632 extends NetworkRequestOperation {

    @Override
    protected final ArrayList<BasicNameValuePair> buildParams(Request request) {
        // The caller must provide all five keys. The token travels beside the code, so the
        // confirmation is tied to the Facebook member as well as to the phone.
        return toParamList(new BasicNameValuePair("cellPhone", request.getString("cellPhone")),
                new BasicNameValuePair("shopId", request.getString("shopId")),
                new BasicNameValuePair("code", request.getString("code")),
                new BasicNameValuePair("token", request.getString("token")),
                new BasicNameValuePair("verifyType", request.getString("verifyType")));
    }

    @Override
    protected final NetworkConnection.ConnectionResult performConnection(Context context, ArrayList<BasicNameValuePair> params)
            throws ConnectionException, DataException, CustomRequestException {
        // The request is sent with POST to the Facebook verify-code URL that ApiConfig supplies;
        // connection details come from the inherited createConnection.
        return createConnection(context, ApiConfig.getConfirmFacebookMemberVerifyCodeUrl(), params, NetworkConnection.Method.POST).execute();
    }

    @Override
    protected final Bundle parseResult(NetworkConnection.ConnectionResult result) {
        // The reply type is the same as for the other login steps; only the bundle key shows that
        // this reply answers the Facebook code check.
        return jsonToBundle(result.body, LoginReturnCode.class, "com.torlanix.extra.newloginbase.fbConfirmVerifyCode");
    }
}
