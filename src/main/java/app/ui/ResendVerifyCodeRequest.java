/*
 * Network operation that asks the server to resend a verification code. It copies four values from
 * the request into form parameters, POSTs them to the resend URL, and parses the JSON reply into a
 * LoginReturnCode inside the result bundle.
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

public class ResendVerifyCodeRequest extends
        NetworkRequestOperation
{
    @Override
    protected final ArrayList<BasicNameValuePair> buildParams(
            Request request)
    {
        // Each request extra key is also the form field name. Callers must therefore put values
        // under exactly cellPhone, shopId, memberType and verifyType.
        String cellPhoneKey = "cellPhone";
        String cellPhoneValue = request.getString(cellPhoneKey);

        String shopIdKey = "shopId";
        String shopIdValue = request.getString(shopIdKey);

        String memberTypeKey = "memberType";
        String memberTypeValue = request.getString(memberTypeKey);
        
        String verifyTypeKey = "verifyType";
        String verifyTypeValue = request.getString(verifyTypeKey);

        // Parameters are sent in this order: phone, shop id, member type, verify type.
        return toParamList(
                new BasicNameValuePair(cellPhoneKey, cellPhoneValue),
                new BasicNameValuePair(shopIdKey, shopIdValue),
                new BasicNameValuePair(memberTypeKey, memberTypeValue),
                new BasicNameValuePair(verifyTypeKey, verifyTypeValue));
    }
    
    /**
     * params is the list built by buildParams. Connection, data and custom exceptions are thrown
     * to the caller of this method.
     */
    @Override
    protected final NetworkConnection.ConnectionResult performConnection(Context context,
            ArrayList<BasicNameValuePair> params) throws ConnectionException,
            DataException, CustomRequestException
    {
        String url = ApiConfig.getResendVerifyCodeUrl();

        NetworkConnection connection = createConnection(
                context, url, params,
                NetworkConnection.Method.POST);
        // Sent as POST, so the parameters travel in the request body rather than the URL.
        return connection.execute();
    }

    @Override
    protected final Bundle parseResult(NetworkConnection.ConnectionResult connectionResult)
    {
        // The parsed object is stored under this extra key, so code reading the result bundle must
        // use the same key.
        Bundle bundle = jsonToBundle(connectionResult.body,
                LoginReturnCode.class,
                "com.torlanix.extra.newloginbase.resendVerifyCode");

        return bundle;
    }
}
