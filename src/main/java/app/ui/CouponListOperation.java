/*
 * Fetches a shop's coupon list with a GET request and parses the JSON body into a PhpCouponList.
 * Its feed is returned to the request service as a parcelable list in a Bundle.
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
import com.torlanix.data.model.php.PhpCouponList;

public final class CouponListOperation implements RequestService.Operation
{
	@Override
	public final Bundle execute(Context context, Request request) throws ConnectionException, DataException,
			CustomRequestException
	{
		// The shop id extra is appended as-is to the coupon list URL, with no separator or
		// encoding added here.
		NetworkConnection networkConnection = new NetworkConnection(context,
				ApiConfig.getO2oCouponListUrl() + request.getString("com.torlanix.extra.coupon.shopId"));
		networkConnection.setMethod(NetworkConnection.Method.GET);

		Object result = ApiResponseParser.fromJson(networkConnection.execute().body, PhpCouponList.class);

		// A null parse result becomes a parse exception instead of an empty Bundle, so the caller
		// sees a failure rather than an empty list.
		if (result == null)
			throw new ApiResponseParser.ApiParseException(new MessageException("Web API response: null"));

		PhpCouponList entity = (PhpCouponList) result;
		Bundle bundle = new Bundle();
		bundle.putParcelableArrayList("com.torlanix.extra.php.couponList", entity.feed);

		return bundle;
	}
}
