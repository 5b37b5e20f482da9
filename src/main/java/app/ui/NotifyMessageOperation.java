/*
 * Datadroid operation that fetches a page of notification messages. It copies shop id, start index
 * and max count from the request into POST parameters, sends them to the configured
 * notification-list URL and returns the parsed list in a Bundle.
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

public final class NotifyMessageOperation implements RequestService.Operation {
	@Override
	public final Bundle execute(Context context, Request request) throws ConnectionException, DataException, CustomRequestException {

		ArrayList<BasicNameValuePair> mParams = new ArrayList<BasicNameValuePair>();

		mParams.add(new BasicNameValuePair("shopId", request.getString("com.torlanix.extra.shopId")));
		mParams.add(new BasicNameValuePair("startIndex", request.getString("com.torlanix.extra.startIndex")));
		mParams.add(new BasicNameValuePair("maxCount", request.getString("com.torlanix.extra.maxCount")));

		NetworkConnection conn = new NetworkConnection(context, ApiConfig.getNotificationListUrl());
		conn.setMethod(NetworkConnection.Method.POST);
		conn.setParameters(mParams);
		// Certificate validation is turned off only when the app config has SSL disabled;
		// otherwise the connection keeps its default.
		if(!ApiConfig.getConfig().sslEnabled) {
			conn.setSslValidationEnabled(false);
		}

		NetworkConnection.ConnectionResult hRes = conn.execute();

		String resultStr = hRes.body;
		// The response body is parsed into a list stored under the notify-message key, using the
		// generic type token from NotifyMessageListType.
		return ApiResponseParser.parseListToBundle(resultStr, "com.torlanix.extra.notifyMessageList", new NotifyMessageListType(this).getType());
	}
}
