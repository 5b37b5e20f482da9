/*
 * DataDroid operation that posts a phone-verification form to the third-party phone-dial
 * verification endpoint and turns the reply into a result Bundle. execute copies six string extras
 * from the Request into named POST parameters. It turns off SSL validation when the API config has
 * SSL disabled, then runs the connection on the calling thread. Finally it parses the body as a
 * LoginReturnCode under a fixed result key. The same URL is used whatever the request's type, and
 * connection or parsing failures leave through the declared DataDroid exceptions.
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
import com.torlanix.data.model.login.LoginReturnCode;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

/**
 * 登入相關的一些 API 呼叫
 */
public final class CellPhoneVerifyOperation implements RequestService.Operation {
	
	/**
	 * Each EXTRA_ key names a Request value that execute reads and sends as one POST parameter, so
	 * callers must put all six keys before executing.
	 */
	public static String EXTRA_CELLPHONE = "com.torlanix.extra.cellphone";

    public static String EXTRA_SHOP_ID = "com.torlanix.extra.shopid";

    public static String EXTRA_TOKEN = "com.torlanix.extra.token";

    public static String EXTRA_SOURCE = "com.torlanix.extra.source";

    public static String EXTRA_DEVICE = "com.torlanix.extra.device";

    public static String EXTRA_APP_VERSION = "com.torlanix.extra.appver";

    /**
     * The REQUEST_ID_ strings are not read anywhere in execute.
     */
    public static String REQUEST_ID_SEND_CODE = "API3231";

    public static String REQUEST_ID_VERIFY_CODE = "API3232";

    public static String REQUEST_ID_THIRD_PARTY_DIAL = "API3233";

    public static String REQUEST_ID_THIRD_PARTY_CONFIRM = "API3234";

    public static String REQUEST_ID_THIRD_PARTY_VERIFY = "API3239";

    @Override
    public final Bundle execute(Context context, Request request) throws ConnectionException, DataException, CustomRequestException {
        Bundle bundle;
        ArrayList<BasicNameValuePair> valuePairs = new ArrayList<BasicNameValuePair>();
        valuePairs.add(new BasicNameValuePair("cellPhone", request.getString(CellPhoneVerifyOperation.EXTRA_CELLPHONE)));
        valuePairs.add(new BasicNameValuePair("shopId", request.getString(CellPhoneVerifyOperation.EXTRA_SHOP_ID)));
        valuePairs.add(new BasicNameValuePair("authSessionToken", request.getString(CellPhoneVerifyOperation.EXTRA_TOKEN)));
        valuePairs.add(new BasicNameValuePair("source", request.getString(CellPhoneVerifyOperation.EXTRA_SOURCE)));
        valuePairs.add(new BasicNameValuePair("device", request.getString(CellPhoneVerifyOperation.EXTRA_DEVICE)));
        valuePairs.add(new BasicNameValuePair("appVer", request.getString(CellPhoneVerifyOperation.EXTRA_APP_VERSION)));
        NetworkConnection connection = new NetworkConnection(context, ApiConfig.getConfirmThirdpartyPhoneDialVerifyUrl());
        connection.setParameters(valuePairs);
        connection.setMethod(NetworkConnection.Method.POST);
        // Validation is changed only when sslEnabled is false; otherwise the connection keeps its
        // default setting.
        if (!ApiConfig.getConfig().sslEnabled) {
            connection.setSslValidationEnabled(false);
        }
        NetworkConnection.ConnectionResult networkResponse = connection.execute();
        Class<LoginReturnCode> cls = LoginReturnCode.class;
        // The key and the LoginReturnCode class go to ApiResponseParser, which builds the returned
        // Bundle from the raw response body.
        String str = "com.torlanix.extra.newloginbase.thirdpartyPhoneDialVerify";
        bundle = ApiResponseParser.parseToBundle(networkResponse.body, str, cls);
        return bundle;
    }

}
