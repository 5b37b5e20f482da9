// Stand-in for the Facebook SDK's ShareApi: posting needs the Facebook service, which is not here, so the callback hears an error.
package com.facebook.share;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.model.ShareLinkContent;

public final class ShareApi {

    private ShareApi() {
    }

    public static void share(ShareLinkContent content, FacebookCallback<?> callback) {
        callback.onError(new FacebookException("Share failed: there is no Facebook service"));
    }
}
