package com.torlanix.retrofit.apiservice;

import com.torlanix.data.model.fanpage.FBContainer;
import com.torlanix.data.model.fanpage.FBLogin;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * The Facebook Graph API, relative to https://graph.facebook.com/v2.6/: an app access token, a fan
 * page's feed and the attachments of a post.
 */
public interface FacebookApiService {
    /**
     * Gets an app access token from the app's id and secret. The caller supplies the grant type.
     */
    @GET("oauth/access_token")
    Observable<FBLogin> getFBToken(
            @Query("client_id") String clientId,
            @Query("client_secret") String clientSecret,
            @Query("grant_type") String grantType
    );

    /**
     * A fan page's feed. The token travels as a query parameter.
     */
    @GET("{pageId}/feed")
    Observable<FBContainer> getFBData(
            @Path("pageId") String pageId,
            @Query("access_token") String accessToken
    );

    /**
     * The answer is typed as a plain String, so callers read the attachments themselves.
     */
    @GET("{photoId}/attachments")
    Observable<String> getFBPhotos(
            @Path("photoId") String photoId,
            @Query("access_token") String accessToken
    );
}
