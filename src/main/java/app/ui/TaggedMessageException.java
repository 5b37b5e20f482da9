package app.ui;

import com.foxykeep.datadroid.requestmanager.Request;

/**
 * Builds the Facebook register steps for the member's access token: the member check (request
 * 630) and the register request for a phone (request 631), which sends the phone its verify code.
 */
public final class TaggedMessageException implements RetryRequestFactory {
	private String accessToken;
	private String verifyType;

	public TaggedMessageException(String accessToken, String verifyType) {
		this.accessToken = accessToken;
		this.verifyType = verifyType;
	}

	@Override
	public final Request createRequest(String token, int shopId) {
		// The member check reuses DialogHelper with the same access token.
		return new DialogHelper(accessToken).createRequest(token, shopId);
	}

	@Override
	public final Request createRetryRequest(String cellPhone, int shopId) {
		Request request = new Request(631);
		request.setMemoryCacheEnabled(true);
		request.put("token", accessToken);
		request.put("cellPhone", cellPhone);
		// The shop id is sent as a decimal string, like the other values.
		request.put("shopId", String.valueOf(shopId));
		request.put("verifyType", verifyType);
		return request;
	}
}
