/*
 * DataDroid operation that registers a member through a third-party sign-in. It reads the session
 * token, shop id and cell phone from the request and posts them to the third-party register URL.
 * It then parses the response body into a Bundle holding a ReturnCode for the requester.
 * Exceptions from the connection are not caught here and propagate to the service.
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
import com.torlanix.data.model.apiresponse.ReturnCode;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

public final class ThirdPartyRegisterOperation implements RequestService.Operation {
	public static String apiCodeFirst = "API3211";
	public static String apiCodeSecond = "API3212";
	public static String apiCodeThird = "API3213";
	public static String apiCodeFourth = "API3214";
	public static String apiCodeFifth = "API3219";

	/**
	 * Request keys read by execute; the caller must put all three on the Request.
	 */
	public static String EXTRA_TOKEN = "com.torlanix.extra.token";
	public static String EXTRA_CELLPHONE = "com.torlanix.extra.cellphone";
	public static String EXTRA_SHOP_ID = "com.torlanix.extra.shopid";

	@Override
	public final Bundle execute(Context context, Request request) throws ConnectionException, DataException,
	        CustomRequestException {
        // A token for third party log in purpose.
        String authSessionToken = request.getString(EXTRA_TOKEN);
        // shopId
        String shopId = request.getString(EXTRA_SHOP_ID);
        // cellPhone
        String cellPhone = request.getString(EXTRA_CELLPHONE);

		// NetworkConnection sends these pairs as POST form fields.
		ArrayList<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("authSessionToken", authSessionToken));
        params.add(new BasicNameValuePair("cellPhone", cellPhone));
		params.add(new BasicNameValuePair("shopId", shopId));
		NetworkConnection connection = new NetworkConnection(context, ApiConfig.getCreateThirdpartyMemberRegisterUrl());
		connection.setParameters(params);
		connection.setMethod(NetworkConnection.Method.POST);

		// Certificate validation is turned off for this connection whenever the config's
		// sslEnabled is false; otherwise the connection's default applies.
		if (!ApiConfig.getConfig().sslEnabled) {
			connection.setSslValidationEnabled(false);
		}

		// This call blocks until the response arrives; RequestService runs operations on a worker
		// thread.
		NetworkConnection.ConnectionResult response = connection.execute();

		// 解析數據
		Bundle bundle = ApiResponseParser.parseToBundle(response.body, "com.torlanix.extra.newloginbase.thirdpartyRegisterRequest",
		        ReturnCode.class);
		// 回式給api draw view
		return bundle;
	}
}
