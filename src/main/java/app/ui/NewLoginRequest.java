/*
 * Performs the member log-in call. buildParams copies six string extras from the Request into form
 * fields, and performConnection POSTs that list to the login URL from ApiConfig. parseResult turns
 * the JSON body into a LoginReturnCode stored in a Bundle. Whoever fills the Request must use
 * exactly these field names as keys, because each value is read under the same name it is sent as.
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

public class NewLoginRequest extends NetworkRequestOperation {

    @Override
    protected final ArrayList<BasicNameValuePair> buildParams(Request request) {
        BasicNameValuePair phoneNumberParam = new BasicNameValuePair("cellPhone",
                request.getString("cellPhone"));
        BasicNameValuePair shopIdParam = new BasicNameValuePair("shopId",
                request.getString("shopId"));
        BasicNameValuePair passwordParam = new BasicNameValuePair("password",
                request.getString("password"));
        BasicNameValuePair sourceParam = new BasicNameValuePair("source",
                request.getString("source"));
        BasicNameValuePair deviceParam = new BasicNameValuePair("device",
                request.getString("device"));
        BasicNameValuePair appVerParam = new BasicNameValuePair("appVer",
                request.getString("appVer"));
        return toParamList(phoneNumberParam,
                shopIdParam,
                passwordParam,
                sourceParam,
                deviceParam,
                appVerParam);
    }

    @Override
    protected final NetworkConnection.ConnectionResult performConnection(Context context, ArrayList<BasicNameValuePair> params)
            throws ConnectionException, DataException, CustomRequestException {
        // Sends the params as a POST. execute performs the call and returns its result, or throws
        // one of the declared exceptions.
        return createConnection(context,
                ApiConfig.getLoginTorlaNixMemberUrl(),
                params,
                NetworkConnection.Method.POST).execute();
    }

    @Override
    protected final Bundle parseResult(NetworkConnection.ConnectionResult result) {
        // Callers must read the result under the key "com.torlanix.extra.newloginbase.login".
        return jsonToBundle(result.body, LoginReturnCode.class, "com.torlanix.extra.newloginbase.login");
    }

}
