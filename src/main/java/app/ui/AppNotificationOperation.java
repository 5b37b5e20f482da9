/*
 * Requests the web API status URL with the connection's default method and no parameters. It
 * parses the body into an AppNotificationData stored under the app-notification key of the
 * returned Bundle. Certificate validation is turned off only when the shared config's sslEnabled
 * flag is false, as in the other operations.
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
import com.torlanix.data.model.openapp.AppNotificationData;

public final class AppNotificationOperation implements RequestService.Operation {
	@Override
	public final Bundle execute(Context context, Request request) throws ConnectionException, DataException,
			CustomRequestException {
		NetworkConnection networkConnection = new NetworkConnection(context, ApiConfig.getWebApiStatusUrl());

		if (!ApiConfig.getConfig().sslEnabled) {
			networkConnection.setSslValidationEnabled(false);
		}

		NetworkConnection.ConnectionResult connectionResult = networkConnection.execute();

		return ApiResponseParser.parseToBundle(connectionResult.body, "com.torlanix.extra.app.notification",
				AppNotificationData.class);
	}
}
