/*
 * Confirms a member verification code with the server. buildParams copies the cell phone, shop id,
 * code and verify type from the request into form pairs. performConnection takes that list and
 * POSTs it to the confirm-verify-code URL. parseResult then reads the ConnectionResult that
 * performConnection returns.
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

public class ConfirmVerifyCodeOperation extends NetworkRequestOperation {

    /**
     * Each value is read from the request under the same key name it is sent under. The caller
     * must put all four keys into the Request.
     */
    @Override
    protected final ArrayList<BasicNameValuePair> buildParams(Request request) {
        BasicNameValuePair paramCellPhone = new BasicNameValuePair("cellPhone", request.getString("cellPhone"));
        BasicNameValuePair shopId = new BasicNameValuePair("shopId", request.getString("shopId"));
        BasicNameValuePair code = new BasicNameValuePair("code", request.getString("code"));
        BasicNameValuePair verifyType = new BasicNameValuePair("verifyType", request.getString("verifyType"));
        return toParamList(paramCellPhone, shopId, code, verifyType);
    }

    /**
     * The form pairs go in the POST body. The call throws the listed datadroid exceptions when the
     * connection or the request fails.
     */
    @Override protected final NetworkConnection.ConnectionResult performConnection(Context context, ArrayList<BasicNameValuePair> params)
            throws ConnectionException, DataException, CustomRequestException {
        return createConnection(context, ApiConfig.getConfirmTorlaNixMemberVerifyCodeUrl(), params, NetworkConnection.Method.POST).execute();
    }

    @Override protected final Bundle parseResult(NetworkConnection.ConnectionResult result) {
        // The JSON body is parsed into a LoginReturnCode and stored under this extra key. Whoever
        // reads the result Bundle must use the same key string.
        return jsonToBundle(result.body, LoginReturnCode.class, "com.torlanix.extra.newloginbase.confirmVerifyCode");
    }

}
