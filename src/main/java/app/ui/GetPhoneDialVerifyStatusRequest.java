/*
 * A network operation that sends one verifyType parameter, taken from the Request, by POST to the
 * phone-dial verify-status URL. It parses the JSON reply into a LoginReturnCode inside a Bundle.
 * The base NetworkRequestOperation supplies toParamList, createConnection and jsonToBundle.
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

public class GetPhoneDialVerifyStatusRequest extends NetworkRequestOperation {

    @Override
    protected final ArrayList<BasicNameValuePair> buildParams(Request request) {
        BasicNameValuePair verifyType = new BasicNameValuePair("verifyType", request.getString("verifyType"));
        return toParamList(verifyType);
    }

    @Override
    protected final NetworkConnection.ConnectionResult performConnection(Context context, ArrayList<BasicNameValuePair> params) 
            throws ConnectionException, DataException, CustomRequestException {
        // execute may throw the declared connection, data or custom exceptions instead of
        // returning a result.
        return createConnection(context, ApiConfig.getPhoneDialVerifyStatusUrl(), params, NetworkConnection.Method.POST).execute();
    }

    @Override
    protected final Bundle parseResult(NetworkConnection.ConnectionResult result) {
        // The parsed object is stored under the getPhoneDialVerifyStatus extra key, which is the
        // key a caller must use to read it back.
        return jsonToBundle(result.body, LoginReturnCode.class, "com.torlanix.extra.newloginbase.getPhoneDialVerifyStatus");
    }
}
