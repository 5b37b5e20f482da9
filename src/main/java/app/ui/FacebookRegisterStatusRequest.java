/*
 * Posts a token and a shop id to the register-status URL from ApiConfig, then turns the JSON reply
 * into a Bundle through jsonToBundle, with LoginReturnCode as the target type. It fills the hooks
 * of NetworkRequestOperation: buildParams reads both values from the Request, performConnection
 * sends them as a POST, and parseResult decodes the body.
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

public class FacebookRegisterStatusRequest extends NetworkRequestOperation {
    @Override
    protected final ArrayList<BasicNameValuePair> buildParams(Request request) {
        // Read under the keys "token" and "shopId" and sent as POST fields with the same names.
        BasicNameValuePair basicNameValuePairToken = new BasicNameValuePair("token", request.getString("token"));
        BasicNameValuePair basicNameValuePairShopId = new BasicNameValuePair("shopId", request.getString("shopId"));
        return toParamList(basicNameValuePairToken, basicNameValuePairShopId);
    }

    @Override
    protected final Bundle parseResult(NetworkConnection.ConnectionResult connectionResult) {
        // The pieces join at compile time into one string ending in
        // ".newloginbase.getFBRegisterStatus".
        return jsonToBundle(connectionResult.body, LoginReturnCode.class, "com.torlanix" +
                ".extra" +
                ".newloginbase" +
                ".getFBRegisterStatus");
    }

    @Override
    protected final NetworkConnection.ConnectionResult performConnection(Context context,
            ArrayList<BasicNameValuePair> parameters) throws ConnectionException, DataException,
            CustomRequestException {
        NetworkConnection networkConnection = createConnection(context, ApiConfig.getFacebookMemberRegisterStatusUrl(),
                parameters,
                NetworkConnection.Method.POST);
        // Any ConnectionException, DataException or CustomRequestException from execute passes to
        // the caller unchanged.
        return networkConnection.execute();
    }
}
