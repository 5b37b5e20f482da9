package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.squareup.picasso.LruCache;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;
import com.squareup.picasso.UrlConnectionDownloader;

import java.io.IOException;

/**
 * Shared image loader built on Picasso with its own memory cache and downloader.
 */
public class ImageLoader {

	public Context context;

	/**
	 * Singleton Instance
	 */
	private static volatile ImageLoader instance = null;

	/**
	 * Memory cache.
	 */
	public LruCache memoryCache;

	private UrlConnectionDownloader downloader;

	public Picasso picasso;

	private int placeholderResId;

	/**
	 * Creates the shared instance; the given resource id is ignored and the
	 * default image is used as placeholder.
	 */
	public static void init(AppContext context, int placeholderResId) {
		// The passed id is ignored; the default image is always the placeholder.
		instance = new ImageLoader(context, R.drawable.default_img);
	}

	/**
	 * Builds the Picasso instance with the memory cache, the downloader and RGB_565 bitmaps.
	 */
	private ImageLoader(Context context, int placeholderResId) {
		this.context = context;
		memoryCache = new LruCache(context);
		downloader = new UrlConnectionDownloader(context);
		// RGB_565 halves memory per pixel compared with ARGB_8888, at the cost of alpha.
		picasso = new Picasso.Builder(context)
				.memoryCache(memoryCache)
				.downloader(downloader)
				.defaultBitmapConfig(Bitmap.Config.RGB_565)
				.build();
		this.placeholderResId = placeholderResId;
	}

	/**
	 * Double-checked locking on a volatile field creates one instance; if init was not called
	 * first, the placeholder id is 0.
	 */
	public static ImageLoader getInstance(Context context) {
		if (instance == null) {

			synchronized (ImageLoader.class) {

				// Re-check inside the lock, as another thread may have created it meanwhile.
				if (instance == null)
					instance = new ImageLoader(context, 0);
			}
		}

		return instance;
	}

	/**
	 * Builds a request tagged with the context, using the same resource as placeholder and error
	 * image.
	 */
	private RequestCreator createRequest(String uri, int defaultImageId) {
		// A null uri gives a request with no source; a blank one throws.
		// A 0 id throws, so with a placeholder of 0 every non-empty path fails here.
		return this.picasso.load(uri)
				.tag(this.context)
				.placeholder(defaultImageId)
				.error(defaultImageId);
	}

	/**
	 * Loads the path into the ImageView, or shows the placeholder when the
	 * path is empty.
	 */
	public final void display(String path, ImageView iv) {
		// Empty paths skip the request and show the placeholder directly.
		if (path == null || "".equals(path)) {
			iv.setImageResource(placeholderResId);
			return;
		}
		createRequest(path, placeholderResId).into(iv, null);
	}

	/**
	 * Loads the path and hands the bitmap to the callback; an empty path loads nothing.
	 */
	public final void load(String path, BitmapCallback callback) {
		if (path == null || "".equals(path)) {
			this.context.getResources().getDrawable(placeholderResId);
		} else {
			createRequest(path, placeholderResId).into(new BitmapTarget(callback));
		}
	}

	/**
	 * Loads the path synchronously; decodes the placeholder when the path is
	 * empty.
	 */
	public final Bitmap getBitmap(String path) {

		try {
			if (path == null || "".equals(path)) {
				return BitmapFactory.decodeResource(
						this.context.getResources(), placeholderResId);
			}

			return createRequest(path, placeholderResId).get();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return null;
	}
}
