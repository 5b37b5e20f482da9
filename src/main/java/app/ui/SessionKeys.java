/*
 * Loads one e-coupon's detail. The int id extra is appended after id= to the e-coupon detail URL
 * and sent as a POST. The body is parsed as an ECouponIncludeDetail into a Bundle under the detail
 * key.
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
import com.torlanix.data.model.ecoupon.ECouponIncludeDetail;

public final class SessionKeys implements RequestService.Operation
{
	/**
	 * Callers use this as the extra name when building the request, and the id must be stored
	 * under it as an int.
	 */
	public static String idExtraKey = "com.id";

	@Override
	public final Bundle execute(Context context, Request request) throws ConnectionException, DataException,
			CustomRequestException
	{
		ApiConfig.getConfig();
		ApiConfig.getECouponDetailUrl();
		request.getInt(SessionKeys.idExtraKey);
		NetworkConnection networkConnection = new NetworkConnection(context,
				ApiConfig.getECouponDetailUrl() + "id=" + String.valueOf(request.getInt(idExtraKey)));
		networkConnection.setMethod(NetworkConnection.Method.POST);

		NetworkConnection.ConnectionResult connectionResult = networkConnection.execute();
		ApiConfig.getConfig();

		return ApiResponseParser.parseToBundle(connectionResult.body, "com.torlanix.extra.detail", ECouponIncludeDetail.class);
	}

}
