/*
 * Background request operation that posts a login id, password and shop id to the third-party
 * member register status endpoint and turns the reply into a result bundle. execute reads the
 * three values from the request's string extras, sends them as POST form fields, and hands the
 * response body to the shared parser together with the result key and the return-code type.
 * Connection, data and custom request exceptions are not caught here and propagate to the calling
 * request service.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.exception.ConnectionException;
import com.foxykeep.datadroid.exception.CustomRequestException;
import com.foxykeep.datadroid.exception.DataException;
import com.foxykeep.datadroid.network.NetworkConnection;
import com.foxykeep.datadroid.requestmanager.Request;
import com.foxykeep.datadroid.service.RequestService;
import com.torlanix.data.model.login.LoginThirdPartyReturnCode;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

public final class LoginThirdPartyOperation implements RequestService.Operation {

    public static String apiCodeFirst = "API3201";
    public static String apiCodeSecond = "API3202";
    public static String apiCodeThird = "API3203";
    public static String apiCodeFourth = "API3209";

    /**
     * Callers must store the login id, password and shop id under these exact keys, since execute
     * reads them back only through getString with these names.
     */
    public static String loginIdExtra = "com.torlanix.extra.loginId";
    public static String passwordExtra = "com.torlanix.extra.password";
    public static String shopIdExtra = "com.torlanix.extra.shopid";

    @Override public final Bundle execute(Context context, Request request) throws ConnectionException, DataException,
                                                                                   CustomRequestException {

        ArrayList<BasicNameValuePair> parameters = new ArrayList<>();
        parameters.add(new BasicNameValuePair("loginId", request.getString(loginIdExtra)));
        parameters.add(new BasicNameValuePair("password", request.getString(passwordExtra)));
        parameters.add(new BasicNameValuePair("shopId", request.getString(shopIdExtra)));

        NetworkConnection connection = new NetworkConnection(context, ApiConfig.getThirdpartyMemberRegisterStatusUrl());
        connection.setParameters(parameters);
        connection.setMethod(NetworkConnection.Method.POST);

        NetworkConnection.ConnectionResult response = connection.execute();

        // The parsed return code is stored in the bundle under this key, so whoever receives the
        // result must read the same string.
        return ApiResponseParser.parseToBundle(response.body, "com.torlanix.extra.newloginbase.thirdpartyRegisterStatus", LoginThirdPartyReturnCode.class);
    }
}
