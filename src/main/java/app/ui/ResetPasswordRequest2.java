/*
 * Supplies the reset-password request to NetworkRequestOperation as three overridden steps. It
 * builds the cellPhone and shopId parameters from the request, POSTs them to the reset-password
 * URL, and parses the response body into a LoginReturnCode Bundle.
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

public class ResetPasswordRequest2 extends NetworkRequestOperation {

    @Override
    protected final ArrayList<BasicNameValuePair> buildParams(Request request) {

        // The parameter names match the request keys cellPhone and shopId.
        return toParamList(new BasicNameValuePair("cellPhone", request.getString("cellPhone")),
                new BasicNameValuePair("shopId", request.getString("shopId")));
    }

    @Override
    protected final NetworkConnection.ConnectionResult performConnection(Context context, ArrayList<BasicNameValuePair> params)
            throws ConnectionException, DataException, CustomRequestException {
        final String andUrl = ApiConfig.getCreateTorlaNixMemberResetPasswordUrl();
        String url = andUrl;
        ArrayList<BasicNameValuePair> arrayList = params;
        NetworkConnection.Method method = NetworkConnection.Method.POST;
        // Connection failures surface as the declared DataDroid exceptions rather than being
        // caught here.
        return createConnection(context, url, arrayList, method).execute();
    }

    @Override
    protected final Bundle parseResult(NetworkConnection.ConnectionResult result) {
        // The parsed LoginReturnCode is stored under the resetPassword key for the caller to read.
        return jsonToBundle(result.body, LoginReturnCode.class, "com.torlanix.extra.newloginbase.resetPassword");
    }
}
