/*
 * Posts the request's shop id as a single form parameter to the notification-count URL. The body
 * is read as a JSON integer and stored under the notify-message-count key of a new Bundle.
 * Certificate validation is turned off when the shared config's sslEnabled flag is false.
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

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

public final class NotifyMessageCountOperation implements RequestService.Operation {
	@Override
	public final Bundle execute(Context context, Request request) throws ConnectionException, DataException,
			CustomRequestException {
		String shopId = request.getString("com.torlanix.extra.shopId");

		ArrayList<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("shopId", shopId));

		NetworkConnection networkConnection = new NetworkConnection(context, ApiConfig.getNotificationCountUrl());
		networkConnection.setMethod(NetworkConnection.Method.POST);
		networkConnection.setParameters(params);

		if (!ApiConfig.getConfig().sslEnabled) {
			networkConnection.setSslValidationEnabled(false);
		}

		NetworkConnection.ConnectionResult connectionResult = networkConnection.execute();

		// A body of 5 parses to Integer 5, which is stored in the Bundle as the int 5 under that
		// key.
		Integer count = (Integer) ApiResponseParser.fromJson(connectionResult.body, Integer.class);
		Bundle resultData = new Bundle();
		resultData.putInt("com.torlanix.extra.notifyMessageCount", count);

		return resultData;
	}
}
