/*
 * Lets Picasso load images bundled in the app's assets. canHandleRequest claims file URIs whose
 * first path segment is android_asset, and load opens the rest of the URI as an asset stream
 * reported as a disk load. The asset manager is taken once, from the context given to the
 * constructor.
 */
package app.ui;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestHandler;

import java.io.IOException;
import java.util.List;

final class AssetImageRequestHandler extends RequestHandler {
    private static final int pathPrefixLength = 22;
    private final AssetManager assets;

    public AssetImageRequestHandler(Context context) {
        this.assets = context.getAssets();
    }

    @Override
    public final boolean canHandleRequest(Request request) {
        Uri uri = request.uri;
        if ("file".equals(uri.getScheme())) {
            List<String> pathSegments = uri.getPathSegments();
            // An empty segment list counts as not an asset, so get(0) is reached only when at
            // least one segment exists.
            boolean notAsset = pathSegments.isEmpty() || !"android_asset".equals(pathSegments.get(0));
            if (!notAsset) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final RequestHandler.Result load(Request imageRequest, int networkPolicy) throws IOException {
        return new RequestHandler.Result(this.assets.open(imageRequest.uri.toString().substring(pathPrefixLength)), Picasso.LoadedFrom.DISK);
    }
}
