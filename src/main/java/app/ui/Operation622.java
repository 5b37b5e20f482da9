/*
 * Fills in the hooks of NetworkRequestOperation for the new-phone register call. The request's
 * cellPhone and shopId become form fields and are POSTed to the register URL. The reply body is
 * decoded as a LoginReturnCode into the bundle under the createRegister key.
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
 * Asks the register request for a new phone (request 622), which sends the verify code, and parses the reply as a
 * LoginReturnCode.
 */
public class Operation622 extends NetworkRequestOperation {

    @Override
    protected final ArrayList<BasicNameValuePair> buildParams(Request request) {
        // The inherited toParamList gathers the pairs. Both values come straight from request
        // extras under plain keys, with no checks here.
        return toParamList(new BasicNameValuePair("cellPhone", request.getString("cellPhone")),
                new BasicNameValuePair("shopId", request.getString("shopId")));
    }

    @Override
    protected final NetworkConnection.ConnectionResult performConnection(Context context, ArrayList<BasicNameValuePair> params)
            throws ConnectionException, DataException, CustomRequestException {
        // POST is passed explicitly, so the two form fields travel in the request body rather than
        // in the URL.
        return createConnection(context, ApiConfig.getCreateTorlaNixMemberRegisterUrl(), params, NetworkConnection.Method.POST).execute();
    }

    @Override
    protected final Bundle parseResult(NetworkConnection.ConnectionResult result) {
        // The inherited jsonToBundle takes the class before the key, the reverse of the argument
        // order of ApiResponseParser.parseToBundle.
        return jsonToBundle(result.body, LoginReturnCode.class, "com.torlanix.extra.newloginbase.createRegister");
    }
}
