/*
 * Rx mapping step that takes an FBLogin result and stores its access token on the fragment's token
 * holder. It then returns the Facebook container call made with that token, so the token is saved
 * before the follow-up call is built.
 */
package app.ui;

import com.torlanix.data.model.fanpage.FBLogin;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.functions.Func1;

final class FbLoginMapper implements Func1
{
	private FanPageFragment owner;
	
	FbLoginMapper(FanPageFragment fragment)
	{
		this.owner = fragment;
	}
	
	@Override
	public final Object call(Object theBoss)
	{
		FBLogin login = (FBLogin) theBoss;
		owner.tokenHolder.setToken(login.getAccessToken());
		return TorlaNixApiClient.getFBContainer(DomainSettings.getSenaryKey(), owner.tokenHolder.getToken());
	}
}
