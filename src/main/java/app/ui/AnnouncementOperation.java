/*
 * Fetches the announcement list for one shop and platform as a request-service operation and
 * returns it in a Bundle. The shop id and platform pick the list URL. The app and OS versions go
 * into an encoded query string appended to that URL, and the request is sent as a GET. The
 * response body is parsed into Announcement objects under one result key.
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
import com.torlanix.data.model.appmain.Announcement;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

public final class AnnouncementOperation implements RequestService.Operation {
	@Override
	public final Bundle execute(Context context, Request request) throws ConnectionException, DataException,
			CustomRequestException {
		String shopId = request.getString("com.torlanix.extra.shopId");
		String platform = request.getString("com.torlanix.extra.platform");

		ArrayList params = new ArrayList<>();
		// The OS version gets an "Android_" prefix, so an extra of "8.1" is sent as
		// osVersion=Android_8.1.
		params.add(new BasicNameValuePair("appVersion", request.getString("com.torlanix.extra.appver")));
		params.add(
				new BasicNameValuePair("osVersion", "Android_" + request.getString("com.torlanix.extra.osver")));

		String query = QueryStringEncoder.encodeQuery(params);

		NetworkConnection networkConnection = new NetworkConnection(context,
				ApiConfig.getAppAnnouncementListUrl(shopId, platform) + query);
		networkConnection.setMethod(NetworkConnection.Method.GET);

		// Certificate validation is turned off only when the shared config's sslEnabled flag is
		// false; otherwise the connection keeps its default checking.
		if (!ApiConfig.getConfig().sslEnabled) {
			networkConnection.setSslValidationEnabled(false);
		}

		NetworkConnection.ConnectionResult connectionResult = networkConnection.execute();
		ApiConfig.getConfig();

		// The result is stored under the key "com.torlanix.extra.mix.member" even though it holds
		// announcements; callers must read it with this same key.
		return ApiResponseParser.parseToBundle(connectionResult.body, "com.torlanix.extra.mix.member",
				Announcement.class);
	}
}
