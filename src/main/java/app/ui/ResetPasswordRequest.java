/*
 * Network operation for a password reset that posts form fields and parses the JSON reply into a
 * bundle. buildParams copies six string fields from the Request into name-value pairs,
 * performConnection POSTs them to the reset-password URL from ApiConfig, and parseResult maps the
 * reply body to a LoginReturnCode stored under the finish-reset-password key.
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

public class ResetPasswordRequest extends NetworkRequestOperation {

	@Override
	protected final ArrayList<BasicNameValuePair> buildParams(Request request) {
		// Each parameter name matches its request key one to one, so callers must put all six
		// values into the Request.
		return this.toParamList(
			new BasicNameValuePair("cellPhone", request.getString("cellPhone")),
			new BasicNameValuePair("shopId", request.getString("shopId")),
			new BasicNameValuePair("password", request.getString("password")),
			new BasicNameValuePair("source", request.getString("source")),
			new BasicNameValuePair("device", request.getString("device")),
			new BasicNameValuePair("appVer", request.getString("appVer"))
		);
	}

	@Override
	protected final NetworkConnection.ConnectionResult performConnection(Context context, ArrayList<BasicNameValuePair> params)
		throws ConnectionException, DataException, CustomRequestException {
		// Connection, data and custom request exceptions propagate to the base operation.
		return createConnection(context, ApiConfig.getFinishTorlaNixMemberResetPasswordUrl(), params, NetworkConnection.Method.POST)
			.execute();
	}

	@Override
	protected final Bundle parseResult(NetworkConnection.ConnectionResult result) {
		return jsonToBundle(result.body, LoginReturnCode.class,
			"com.torlanix.extra.newloginbase.finishResetPassword");
	}
}
