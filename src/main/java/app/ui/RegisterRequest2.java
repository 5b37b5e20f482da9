/*
 * Finishes a member registration over the network. buildParams copies six string extras from the
 * request into form pairs, and performConnection POSTs them to the registration-finish URL taken
 * from ApiConfig. parseResult turns the JSON body into a Bundle holding a LoginReturnCode under a
 * fixed key. The base NetworkRequestOperation supplies the connection, list and JSON helpers used
 * here.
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

public class RegisterRequest2 extends NetworkRequestOperation {

    @Override
    protected final ArrayList<BasicNameValuePair> buildParams(Request request) {
        // Each value is read under the same key it is sent as, e.g. the extra cellPhone becomes
        // the form field cellPhone.
        return toParamList(
                new BasicNameValuePair("cellPhone", request.getString("cellPhone")),
                new BasicNameValuePair("shopId", request.getString("shopId")),
                new BasicNameValuePair("password", request.getString("password")),
                new BasicNameValuePair("source", request.getString("source")),
                new BasicNameValuePair("device", request.getString("device")),
                new BasicNameValuePair("appVer", request.getString("appVer")));
    }

    @Override
    protected final NetworkConnection.ConnectionResult performConnection(Context context,
            ArrayList<BasicNameValuePair> params)
            throws ConnectionException, DataException, CustomRequestException {
        NetworkConnection connection =
                createConnection(context, ApiConfig.getFinishTorlaNixMemberRegisterUrl(), params,
                        NetworkConnection.Method.POST);
        // Any ConnectionException, DataException or CustomRequestException from execute propagates
        // to the caller unchanged.
        return connection.execute();
    }

    @Override
    protected final Bundle parseResult(NetworkConnection.ConnectionResult result) {
        // A receiver must read the LoginReturnCode under this fixed extra name.
        return jsonToBundle(result.body, LoginReturnCode.class, "com.torlanix.extra.newloginbase.finishRegister");
    }

}
