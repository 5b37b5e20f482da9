// Stand-in for the Facebook SDK's ShareDialog: opens the Facebook share page for the link, as the SDK's web fallback does.
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;

import com.facebook.share.model.ShareLinkContent;

public final class ShareDialog {

    private final Activity activity;
    private final Fragment fragment;

    public ShareDialog(Activity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public ShareDialog(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    /** A link can always be shared through the share page. */
    public static boolean canShow(Class<? extends ShareLinkContent> contentType) {
        return true;
    }

    public void show(ShareLinkContent content) {
        Uri page = Uri.parse("https://www.facebook.com/sharer/sharer.php").buildUpon()
                .appendQueryParameter("u", String.valueOf(content.getContentUrl()))
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW, page);
        if (fragment != null) {
            fragment.startActivity(intent);
        } else {
            activity.startActivity(intent);
        }
    }
}
