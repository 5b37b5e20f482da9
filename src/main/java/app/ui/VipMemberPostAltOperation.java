/*
 * Request-service operation that sends VipMemberPostData as JSON to the bind-shop-location VIP
 * URL. It reads the data from the request's parcelable extra, serializes it with ApiConfig's Gson
 * and POSTs it with a JSON content type. It returns the Bundle that ApiResponseParser builds from
 * the response body using the return-code key and the ReturnCode class.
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
import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.data.model.memberzone.VipMemberPostData;

import java.util.HashMap;

public final class VipMemberPostAltOperation implements RequestService.Operation {

	@Override
	public final Bundle execute(Context context, Request request) throws ConnectionException, DataException,
			CustomRequestException {
		final String url = ApiConfig.getBindShopLocationVipUrl();
		final NetworkConnection networkConnection = new NetworkConnection(context, url);
		networkConnection.setMethod(NetworkConnection.Method.POST);
		HashMap<String, String> headers = new HashMap<>();
		headers.put("Content-Type", "application/json");
		networkConnection.setHeaderList(headers);
		if (!ApiConfig.getConfig().sslEnabled) {
			networkConnection.setSslValidationEnabled(false);
		}
		// The cast throws ClassCastException if the extra holds another type; a missing extra
		// gives null, which Gson writes as the text null.
		VipMemberPostData postData = (VipMemberPostData) request.getParcelable("com.torlanix.extra.gson.data");
		String requestString = ApiConfig.gson.toJson(postData);
		networkConnection.setPostText(requestString);

		return ApiResponseParser.parseToBundle(networkConnection.execute().body, "com.torlanix.extra.returnCode",
				ReturnCode.class);
	}
}
