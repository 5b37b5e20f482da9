/*
 * Network operation that confirms a phone number by dial verification. It copies six string values
 * out of the request into form parameters, sends them by POST to the URL from ApiConfig, and maps
 * the JSON response body onto LoginReturnCode inside a Bundle. The overrides feed each other by
 * type: buildParams yields the list that performConnection sends, and parseResult reads the
 * ConnectionResult that performConnection returns.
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

public class FbConfirmPhoneDialVerifyRequest extends NetworkRequestOperation {

	@Override
	protected final ArrayList<BasicNameValuePair> buildParams(Request request) {

		// Each parameter name doubles as the request key it is read from, so callers must store
		// the values under these same names.
		BasicNameValuePair bnvpCellPhone = new BasicNameValuePair("cellPhone", request.getString("cellPhone"));
		BasicNameValuePair bnvpshopId = new BasicNameValuePair("shopId", request.getString("shopId"));
		BasicNameValuePair bnvptoken = new BasicNameValuePair("token", request.getString("token"));
		BasicNameValuePair bnvpsource = new BasicNameValuePair("source", request.getString("source"));
		BasicNameValuePair bnvpdevice = new BasicNameValuePair("device", request.getString("device"));
		BasicNameValuePair bnvpappVer = new BasicNameValuePair("appVer", request.getString("appVer"));

		return toParamList(
			bnvpCellPhone, bnvpshopId, bnvptoken, bnvpsource, bnvpdevice, bnvpappVer);
	}

	@Override
	protected final NetworkConnection.ConnectionResult performConnection(Context context, ArrayList<BasicNameValuePair> params) throws ConnectionException, DataException, CustomRequestException {

		String url = ApiConfig.getConfirmFacebookMemberPhoneDialVerifyUrl();
		// Failures surface as the declared ConnectionException, DataException or
		// CustomRequestException rather than as a result.
		NetworkConnection connection = NetworkRequestOperation.createConnection(context, url, params, NetworkConnection.Method.POST);
		return connection.execute();
	}

	@Override
	protected final Bundle parseResult(NetworkConnection.ConnectionResult result) {
		// result.body holds the raw response text that jsonToBundle parses.
		String data = result.body;
		Bundle resultData = jsonToBundle(data, LoginReturnCode.class, "com.torlanix.extra.newloginbase.fbConfirmPhoneDialVerify");
		return resultData;
	}
}
