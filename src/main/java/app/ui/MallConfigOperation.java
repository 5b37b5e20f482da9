/*
 * Request-service operation that fetches the mall configuration profile. It POSTs to the URL from
 * ApiConfig without setting a body. It then passes the response body, the profile extra key and
 * the MallConfigProfile class to ApiResponseParser and returns the Bundle that the parser builds.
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
import com.torlanix.data.model.mallapp.MallConfigProfile;

public final class MallConfigOperation implements RequestService.Operation {

	@Override
	public final Bundle execute(Context context, Request request) throws ConnectionException, DataException, CustomRequestException {
		String url = ApiConfig.getMallConfigurationProfileUrl();
		final NetworkConnection networkConnection = new NetworkConnection(context, url);
		networkConnection.setMethod(NetworkConnection.Method.POST);

		if (!ApiConfig.getConfig().sslEnabled) {
			networkConnection.setSslValidationEnabled(false);
		}

		// execute declares ConnectionException for network failures, and this method lets it
		// propagate to the request service.
		return ApiResponseParser.parseToBundle(networkConnection.execute().body, "com.torlanix.extra.mall.config.profile",
				MallConfigProfile.class);
	}
}
