package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import java.io.IOException;

/**
 * Shared image loader built on a Picasso-style loader with its own memory cache and downloader.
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
	public lj memoryCache;

	private lz downloader;

	public ll picasso;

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
	 * Each setting is checked like a builder: null values and repeated assignment throw.
	 */
	private ImageLoader(Context context, int placeholderResId) {
		this.context = context;
		memoryCache = new lj(context);
		downloader = new lz(context);
		final ll.iF builder = new ll.iF(context);

		lj cache = memoryCache;
		if (cache == null) {
			throw new IllegalArgumentException("Memory cache must not be null.");
		}
		if (builder.ॱ != null) {
			throw new IllegalStateException("Memory cache already set.");
		}
		builder.ॱ = cache;

		lz loader = downloader;
		if (loader == null) {
			throw new IllegalArgumentException("Downloader must not be null.");
		}
		if (builder.ˏ != null) {
			throw new IllegalStateException("Downloader already set.");
		}
		builder.ˏ = loader;

		// RGB_565 halves memory per pixel compared with ARGB_8888, at the cost of alpha.
		Bitmap.Config bitmapConfig = Bitmap.Config.RGB_565;
		if (bitmapConfig == null) {
			throw new IllegalArgumentException("Bitmap config must not be null.");
		}
		builder.ᐝ = bitmapConfig;

		// Fill any builder part still unset with defaults before creating the loader.
		Context builderContext = builder.ˋ;
		if (builder.ˏ == null) {
			builder.ˏ = lE.ˋ(builderContext);
		}
		if (builder.ॱ == null) {
			builder.ॱ = new lj(builderContext);
		}
		if (builder.ˎ == null) {
			builder.ˎ = new lp();
		}
		if (builder.ˊ == null) {
			builder.ˊ = ll.u2ce.ˊ;
		}
		lu stats = new lu(builder.ॱ);
		lc dispatcher = new lc(builderContext, builder.ˎ, ll.ˋ, builder.ˏ, builder.ॱ, stats);
		picasso = new ll(builderContext, dispatcher, builder.ॱ, null, builder.ˊ, null, stats, builder.ᐝ, false, false);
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
	private lv createRequest(String uri, int defaultImageId) {
		ll picasso = this.picasso;

		lv creator = null;
		// A null uri gives a request with no source; a blank one throws.
		if (uri == null) {
			creator = new lv(picasso, null, 0);
		} else {
			if (uri.trim().length() == 0) {
				throw new IllegalArgumentException("Path must not be empty.");
			}
			Uri parsed = Uri.parse(uri);
			creator = new lv(picasso, parsed, 0);
		}

		Context context = this.context;

		if (context == null) {
			throw new IllegalArgumentException("Tag invalid.");
		}
		if (creator.ʻ != null) {
			throw new IllegalStateException("Tag already set.");
		}
		creator.ʻ = context;

		if (!creator.ˎ) {
			throw new IllegalStateException(
					"Already explicitly declared as no placeholder.");
		}
		// A 0 id throws, so with a placeholder of 0 every non-empty path fails here.
		if (defaultImageId == 0) {
			throw new IllegalArgumentException(
					"Placeholder image resource invalid.");
		}
		creator.ˋ = defaultImageId;

		if (defaultImageId == 0) {
			throw new IllegalArgumentException("Error image resource invalid.");
		}
		creator.ˊॱ = defaultImageId;

		return creator;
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
		createRequest(path, placeholderResId).ˎ(iv, null);
	}

	/**
	 * Loads the path into the given target.
	 */
	public final void load(String path, lA callback) {
		if (path == null || "".equals(path)) {
			this.context.getResources().getDrawable(placeholderResId);
		} else {
			final lv creator = createRequest(path, placeholderResId);

			final ll picasso = creator.ˊ;

			final long started = System.nanoTime();
			lE.ˎ();
			if (callback == null) {
				throw new IllegalArgumentException("Target must not be null.");
			}
			lr.u2cb data = creator.ˏ;
			// Only requests with a uri or resource id are submitted; otherwise the target's
			// pending load is cancelled.
			if (data.ˊ != null || data.ॱ != 0) {

				final lr request = creator.ˊ(started);
				final String key = lE.ॱ(request);

				if (lh.ॱ(0)) {
					final Bitmap bitmap = picasso.ˎ(key);
					if (bitmap != null) {
						picasso.ˏ(callback);
						ll.u2ca loadedFrom = ll.u2ca.MEMORY;
						callback.ॱ(bitmap);
						return;
					}
				}

				if (creator.ˎ && creator.ˋ != 0) {
					creator.ˊ.ॱ.getResources().getDrawable(creator.ˋ);
				}
				final lD action = new lD(picasso, callback, request, 0, 0,
						null, key, creator.ʻ, creator.ˊॱ);
				picasso.ॱ(action);

			} else {
				picasso.ˏ(callback);
				if (creator.ˎ && creator.ˋ != 0) {
					creator.ˊ.ॱ.getResources().getDrawable(creator.ˋ);
				}
			}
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

			final lv creator = createRequest(path,
					placeholderResId);

			final long started = System.nanoTime();
			lE.ˏ();
			lr.u2cb data = creator.ˏ;
			if (data.ˊ != null || data.ॱ != 0) {
				final lr request = creator.ˊ(started);
				final String key = lE.ˎ(request,
						new StringBuilder());
				final ld action = new ld(creator.ˊ, request,
						0, 0, creator.ʻ, key);
				return kO
						.ˋ(creator.ˊ, creator.ˊ.ˎ,
								creator.ˊ.ˏ,
								creator.ˊ.ᐝ, action).ˏ();
			} else {
				return null;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		return null;
	}
}
