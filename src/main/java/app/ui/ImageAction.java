/*
 * Holds one image request for the loader with its target, cache key, policies and tag, and leaves
 * delivery of a bitmap or an error to subclasses. The target is held only weakly through
 * TargetReference, which is registered on the loader's referenceQueue and points back to this
 * action.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

abstract class ImageAction<T> {
    boolean cancelled;
    boolean errored;
    final int errorResId;
    final String key;
    final int memoryPolicy;
    final boolean noFade;
    final ImageLoader picasso;
    final Drawable placeholderDrawable;
    final int placeholderResId;
    final ImageRequest request;
    final TargetReference<T> target;
    final Object tagObject;

    ImageAction(ImageLoader picasso, T target, ImageRequest request, int memoryPolicy, int networkPolicy, int errorResId, Drawable errorDrawable, String key, Object tag, boolean noFade) {
        this.picasso = picasso;
        this.request = request;
        this.target = target == null ? null : new TargetReference<>(this, target, picasso.referenceQueue);
        this.errorResId = errorResId;
        this.placeholderResId = networkPolicy;
        this.noFade = noFade;
        this.memoryPolicy = memoryPolicy;
        this.placeholderDrawable = errorDrawable;
        this.key = key;
        // Without a caller tag the action itself becomes the tag, so tagObject is never null.
        this.tagObject = tag != null ? tag : this;
    }

    /**
     * Only raises the flag; this method stops no work already under way.
     */
    void cancel() {
        this.cancelled = true;
    }

    abstract void onBitmapLoaded(Bitmap bitmap, ImageLoader.LoadSource loadSource);

    abstract void onError();

    static final class TargetReference<M> extends WeakReference<M> {
        final ImageAction action;

        public TargetReference(ImageAction action, M referent, ReferenceQueue<? super M> q) {
            super(referent, q);
            this.action = action;
        }
    }
}
