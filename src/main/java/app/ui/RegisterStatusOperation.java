/*
 * Network operation that posts a cell phone number and shop id to the member register-status
 * endpoint and returns the parsed reply. AppRequestService runs it for request type 621.
 * buildParams reads the request's values, performConnection sends them as form parameters, and
 * parseResult turns the JSON body into a LoginReturnCode stored in the result bundle.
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

public class RegisterStatusOperation extends NetworkRequestOperation{

    @Override
    protected final ArrayList<BasicNameValuePair> buildParams(Request request) {
        // Read parameters for request
        String cellPhone = request.getString("cellPhone");
        String shopId = request.getString("shopId");
        // Both values are sent as they are, including null when the request lacks a value.
        return toParamList(
                new BasicNameValuePair("cellPhone", cellPhone),
                new BasicNameValuePair("shopId", shopId));
    }

    @Override
    protected final NetworkConnection.ConnectionResult performConnection(Context context, ArrayList<BasicNameValuePair> params) throws
            ConnectionException, DataException, CustomRequestException {
        // The URL is looked up on each request rather than fixed in this class.
        String url = ApiConfig.getTorlaNixMemberRegisterStatusUrl();
        return createConnection(context, url, params, NetworkConnection.Method.POST).execute();
    }

    @Override
    protected final Bundle parseResult(NetworkConnection.ConnectionResult result) {
        // The parsed LoginReturnCode is stored under this key, so the receiver of the finished
        // request must read the same key.
        return jsonToBundle(result.body, LoginReturnCode.class, "com.torlanix.extra.newloginbase.getRegisterStatus");
    }

}
