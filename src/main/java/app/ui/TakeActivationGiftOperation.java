/*
 * Claims a member activation gift for a shop. It appends the shop id to the gift URL, turns off
 * SSL validation when the config has sslEnabled false, and parses the response into a Bundle
 * holding VipTakenActivationGiftData under a fixed extra key.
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
import com.torlanix.data.model.memberzone.VipTakenActivationGiftData;

public final class TakeActivationGiftOperation implements RequestService.Operation {

	@Override
	public Bundle execute(Context context, Request request)
			throws ConnectionException, DataException, CustomRequestException {
		String url = ApiConfig.getActivationGiftUsingUrl();
		// The shop id is appended directly to the URL. A missing value is concatenated as the text
		// "null".
		url += request.getString("com.torlanix.extra.shopId");
		NetworkConnection networkConnection = new NetworkConnection(context, url);
		// When sslEnabled is true, validation keeps the connection's default setting.
		if (!ApiConfig.getConfig().sslEnabled) {
			networkConnection.setSslValidationEnabled(false);
		}
		NetworkConnection.ConnectionResult result = networkConnection.execute();

		// Callers read the parsed VipTakenActivationGiftData from the Bundle under this same key.
		return ApiResponseParser.parseToBundle(result.body, "com.torlanix.extra.memberzone.take.activation.gift", VipTakenActivationGiftData.class);
	}
}
