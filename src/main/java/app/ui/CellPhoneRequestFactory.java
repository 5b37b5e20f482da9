/*
 * Builds the two requests for a phone-number lookup, a first attempt and a retry, which differ
 * only in request type id. Both carry the phone number, carry the shop id as a string and allow
 * memory caching.
 */
package app.ui;

import com.foxykeep.datadroid.requestmanager.Request;

public final class CellPhoneRequestFactory implements RetryRequestFactory
{
	@Override
	public final Request createRequest(String phoneNo, int shopId) {
		Request request = new Request(622);
		request.setMemoryCacheEnabled(true);
		request.put("cellPhone", phoneNo);
		request.put("shopId", String.valueOf(shopId));
		return request;
	}

	@Override
	public final Request createRetryRequest(String phoneNo, int shopId) {
		Request request = new Request(621);
		request.setMemoryCacheEnabled(true);
		request.put("cellPhone", phoneNo);
		request.put("shopId", String.valueOf(shopId));
		return request;
	}
}
