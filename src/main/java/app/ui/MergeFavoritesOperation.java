package app.ui;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.exception.ConnectionException;
import com.foxykeep.datadroid.exception.CustomRequestException;
import com.foxykeep.datadroid.exception.DataException;
import com.foxykeep.datadroid.network.NetworkConnection;
import com.foxykeep.datadroid.requestmanager.Request;
import com.foxykeep.datadroid.service.RequestService;

/**
 * POSTs to the merge-favorites URL with no parameters and reports success as a boolean in the
 * result Bundle.
 */
public final class MergeFavoritesOperation implements RequestService.Operation {

	@Override
	public final Bundle execute(Context context, Request request)
			throws ConnectionException, DataException,
			CustomRequestException {
		NetworkConnection connection = new NetworkConnection(context, ApiConfig.getMergeMemberFavoritesUrl());
		if (!ApiConfig.getConfig().sslEnabled) {
			// SSL validation is turned off only when the API config has sslEnabled false.
			connection.setSslValidationEnabled(false);
		}
		connection.setMethod(NetworkConnection.Method.POST);
		String body = connection.execute().body;
		// matches needs the whole body to fit, so any number of "" pairs followed by whitespace
		// counts. An empty body, "" or "  " give true, and "ok" gives false.
		boolean result = body.matches("(\"\")*(\\s*)");
		Bundle bundle = new Bundle();
		bundle.putBoolean("com.torlanix.extra.mergeMemberFavorites", result);
		return bundle;
	}
}
