/*
 * Changes a member password through the three NetworkRequestOperation hooks. buildParams copies
 * oldPassword, newPassword and shopId from the Request into form pairs. performConnection POSTs
 * those pairs to the change-password URL from ApiConfig. parseResult turns the JSON body into a
 * Bundle holding a LoginReturnCode.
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

public class ChangePasswordOperation extends NetworkRequestOperation {

	@Override
	final protected ArrayList<BasicNameValuePair> buildParams(Request request) {

		BasicNameValuePair mOldPassword = new BasicNameValuePair("oldPassword", request
			.getString("oldPassword"));

		BasicNameValuePair mNewPassword = new BasicNameValuePair("newPassword", request
			.getString("newPassword"));

		BasicNameValuePair mShopId = new BasicNameValuePair("shopId", request
			.getString("shopId"));

		return toParamList(mOldPassword, mNewPassword, mShopId);
	}

	@Override
	final protected NetworkConnection.ConnectionResult performConnection(Context context, ArrayList<BasicNameValuePair> params)
			throws ConnectionException, DataException, CustomRequestException {
		return createConnection(context, ApiConfig.getChangeTorlaNixMemberPasswordUrl(), params, NetworkConnection.Method.POST).execute();
	}

	@Override
	final protected Bundle parseResult(NetworkConnection.ConnectionResult connectionResult) {
		// The parsed LoginReturnCode is stored under the changePassword extra key, and callers
		// read it from the returned Bundle.
		return jsonToBundle(connectionResult.body, LoginReturnCode.class, "com.torlanix.extra.newloginbase.changePassword");
	}
}
