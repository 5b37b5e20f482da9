package app.ui;

import com.foxykeep.datadroid.requestmanager.Request;

/**
 * Builds the Facebook steps of the log-in from an access token: the member check (request 630)
 * and the log-in of a member (request 635).
 */
public final class DialogHelper implements RetryRequestFactory {
	private String accessToken;

	public DialogHelper(String accessToken) {
		this.accessToken = accessToken;
	}

	/**
	 * A null token falls back to the one this factory was made with.
	 */
	@Override
	public final Request createRequest(String token, int shopId) {
		Request request = new Request(630);
		// Memory caching lets a repeated check for the same token and shop reuse the earlier
		// result.
		request.setMemoryCacheEnabled(true);
		request.put("token", token != null ? token : accessToken);
		// The shop id is sent as text, e.g. 42 as "42".
		request.put("shopId", String.valueOf(shopId));
		return request;
	}

	/**
	 * Request 635 carries the same token and shop as the check, plus a fixed source and device.
	 */
	@Override
	public final Request createRetryRequest(String token, int shopId) {
		AppStateHolder holder = AppStateHolder.getInstance();
		Request request = new Request(635);
		request.setMemoryCacheEnabled(true);
		request.put("token", token != null ? token : accessToken);
		request.put("shopId", String.valueOf(shopId));
		request.put("source", "AndroidApp");
		request.put("device", "Mobile");
		// appVer is null while the app state has not been set.
		request.put("appVer", holder.state != null ? holder.state.getDescription() : null);
		return request;
	}
}
