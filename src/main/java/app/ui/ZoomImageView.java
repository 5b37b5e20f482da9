/*
 * Displays a bitmap that the user can zoom between 1x and 2x of its fitted size and can pan, by
 * editing a single Matrix that is applied with MATRIX scale type. onSizeChanged fits the bitmap
 * and records the margins and the fitted content size; computeOverflow works out how far the
 * zoomed content exceeds the view; translateWithinBounds and centerImage keep the translation
 * inside that range; and updateEdgeFlags records which edges have been reached. ZoomTouchListener
 * drives dragging and fling setup and feeds the detectors that call ScaleListener and
 * GestureListener, while onDraw carries a fling on frame by frame. All of these share the fields,
 * so translation values must be re-read from the matrix before they are used.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

@SuppressLint("NewApi")
public final class ZoomImageView extends ImageView {
    /**
     * Scratch buffer for Matrix.getValues; entries 2 and 5 hold the X and Y translation, which is
     * the on-screen position of the bitmap's top-left corner.
     */
    float[] matrixValues;
    /**
     * Cached translation, valid only right after a read into matrixValues; methods refresh it
     * before they rely on it.
     */
    float transX;
    float transY;
    /**
     * Held here instead of being registered with View, so it fires only from GestureListener's
     * single tap at minimum scale.
     */
    private View.OnClickListener clickListener;
    private Context context;
    ScaleGestureDetector scaleDetector;
    /**
     * Edge flags written by updateEdgeFlags; the left and right flags are public so code outside
     * this class can read them.
     */
    public boolean atLeftEdge = false;
    private boolean atTopEdge = false;
    public boolean atRightEdge = false;
    private boolean atBottomEdge = false;
    private boolean ignoreTouch = false;
    /**
     * On-screen size of the fitted bitmap at currentScale 1, which is the view size minus both
     * margins.
     */
    float contentWidth;
    float contentHeight;
    private float bitmapWidth;
    private float bitmapHeight;
    float viewWidth;
    float viewHeight;
    /**
     * Half of the empty space left on each axis after the bitmap is fitted.
     */
    float marginX;
    float marginY;
    /**
     * Equals content size times currentScale minus view size; when positive the allowed
     * translation range is [-overflow, 0], and centering places the translation at -overflow/2.
     */
    float overflowX;
    float overflowY;
    GestureDetector gestureDetector;
    Matrix imageMatrix = new Matrix();
    Matrix savedMatrix = new Matrix();
    /**
     * 0 means idle, 1 dragging (set by ZoomTouchListener), and 2 pinching (set on a second pointer
     * or when scaling begins).
     */
    int touchMode = 0;
    PointF startPoint = new PointF();
    PointF midPoint = new PointF();
    PointF downPoint = new PointF();
    /**
     * Zoom relative to the fitted size, so 1.0 means fitted; the code keeps it within [minScale,
     * maxScale].
     */
    float currentScale = 1.0F;
    float minScale = 1.0F;
    float maxScale = 2.0F;
    float oldDistance = 1.0F;
    /**
     * The last drag step and the speed multiplier that onDraw replays as a fling.
     */
    PointF scrollDelta = new PointF(0.0F, 0.0F);
    float flingSpeed = 0.0F;
    long lastTapTime = 0L;
    /**
     * Time of the previous drag move in ms, used for the fling speed estimate.
     */
    long lastMoveTime = 0L;
    boolean flinging = false;

    public ZoomImageView(Context context) {
        super(context);
        super.setClickable(true);
        this.context = context;
        init();
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setClickable(true);
        this.context = context;
        init();
    }

    private void init() {
        // Placeholder matrix; onSizeChanged replaces it with the fit scale and margins once the
        // view has a size.
        imageMatrix.setTranslate(1.0F, 1.0F);
        matrixValues = new float[9];
        setImageMatrix(imageMatrix);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
        gestureDetector = new GestureDetector(context, new GestureListener());
        // All touch input goes through ZoomTouchListener, which forwards events to both detectors
        // created above, so they must exist before it runs.
        setOnTouchListener(new ZoomTouchListener(this));
    }

    /**
     * Returns to minScale around the view center and recentres. The order matters: the overflow
     * must be recomputed for the new scale before clamping, and centerImage relies on the transX
     * and transY that the clamp's call to updateEdgeFlags refreshes.
     */
    public final void resetZoom() {
        imageMatrix.getValues(matrixValues);
        transX = matrixValues[2];
        transY = matrixValues[5];
        imageMatrix.postScale(minScale / currentScale, minScale / currentScale, viewWidth / 2.0F, viewHeight / 2.0F);
        currentScale = minScale;
        computeOverflow();
        translateWithinBounds(0.0F, 0.0F);
        centerImage();
        setImageMatrix(imageMatrix);
        invalidate();
    }

    protected final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Only active after ZoomTouchListener sets flinging when the finger lifts; a new
        // touch-down or move clears it.
        if (!flinging) {
            return;
        }
        // Keep moving after the finger is lifted, slowing down each frame.
        float dx = scrollDelta.x * flingSpeed;
        float dy = scrollDelta.y * flingSpeed;
        // A step larger than the view in the positive direction is not applied.
        if ((dx > viewWidth || dy > viewHeight)) {
            return;
        }
        // Speed decays by 10% per frame: a 20 px step at speed 0.5 moves 10 px, then 9, then 8.1,
        // and drops below 0.1 px after about 44 frames, where motion stops.
        flingSpeed *= 0.9F;
        if (Math.abs(dx) < 0.1 && Math.abs(dy) < 0.1) {
            return;
        }
        translateWithinBounds(dx, dy);
        setImageMatrix(imageMatrix);
    }

    /**
     * Applies a pan of (dx, dy) after adjusting it so the zoomed content stays within [-overflow,
     * 0] on each axis. For example, with overflowX 1080 and transX -100, a request of dx 150 would
     * leave a 50 px gap on the left, so dx becomes 100 and the left edge lands at 0.
     */
    final void translateWithinBounds(float dx, float dy) {
        float scaledWidth = Math.round(contentWidth * currentScale);
        float scaledHeight = Math.round(contentHeight * currentScale);

        // The translation is read before the move, so the clamps below compare the current
        // position plus the requested step against the bounds.
        imageMatrix.getValues(matrixValues);
        transX = matrixValues[2];
        transY = matrixValues[5];

        // An axis smaller than the view is kept centred; only the other axis is clamped.
        if (scaledWidth < viewWidth) {
            dx = -(transX + overflowX / 2.0F);
            if (transY + dy > 0.0F) {
                dy = -transY;
            } else if (transY + dy < -overflowY) {
                dy = -(transY + overflowY);
            }
        } else if (scaledHeight < viewHeight) {
            dy = -(transY + overflowY / 2.0F);

            if (transX + dx > 0.0F) {
                dx = -transX;
            } else if (transX + dx < -overflowX) {
                dx = -(transX + overflowX);
            }
        } else {
            if (transX + dx > 0.0F) {
                dx = -transX;
            } else if (transX + dx < -overflowX) {
                dx = -(transX + overflowX);
            }

            if (transY + dy > 0.0F) {
                dy = -transY;
            } else if (transY + dy < -overflowY) {
                dy = -(transY + overflowY);
            }
        }

        imageMatrix.postTranslate(dx, dy);
        // Edge flags are refreshed after every pan, and this also reloads transX and transY to the
        // new position.
        updateEdgeFlags();
    }

    // Records which edges of the image are within 10 px of the view's edges.
    final void updateEdgeFlags() {
        imageMatrix.getValues(matrixValues);
        transX = matrixValues[2];
        transY = matrixValues[5];
        float scaledWidth = Math.round(contentWidth * currentScale);
        float scaledHeight = Math.round(contentHeight * currentScale);

        atBottomEdge = false;
        atTopEdge = false;
        atRightEdge = false;
        atLeftEdge = false;
        // The left edge counts as reached when the image's left side is less than 10 px left of
        // the view's, or anywhere to its right.
        if (-transX < 10.0F) {
            atLeftEdge = true;
        }

        // Reached when content at least as wide as the view ends less than 10 px past the view's
        // right side, or when narrower content ends inside the view; the ±3 terms repeat both
        // tests with the width shifted by 3 px, so widths within 3 px of the view can pass either
        // test.
        if ((scaledWidth >= viewWidth && transX + scaledWidth - viewWidth < 10.0F) || (scaledWidth <= viewWidth && -transX + scaledWidth <= viewWidth) || (3.0F + scaledWidth >= viewWidth && transX + scaledWidth - viewWidth < 10.0F) || (3.0F + scaledWidth <= viewWidth && -transX + scaledWidth <= viewWidth) || (scaledWidth - 3.0F >= viewWidth && transX + scaledWidth - viewWidth < 10.0F) || (scaledWidth - 3.0F <= viewWidth && -transX + scaledWidth <= viewWidth)) {
            atRightEdge = true;
        }

        if (-transY < 10.0F) {
            atTopEdge = true;
        }

        // The bottom gap is viewHeight minus (transY + scaledHeight); the flag needs it under 10
        // px in either direction.
        if (Math.abs(-transY + viewHeight - scaledHeight) < 10.0F) {
            atBottomEdge = true;
        }

    }

    /**
     * Simplifies to content size times currentScale minus view size. Example: a 1000x500 bitmap in
     * a 1080x1920 view gives content 1080x540 and marginY 690; at scale 2 overflowX is 1080 and
     * overflowY is -840, so the image pans 1080 px sideways and centres vertically at transY 420.
     */
    private void computeOverflow() {
        overflowX = viewWidth * currentScale - viewWidth - marginX * 2.0F * currentScale;
        overflowY = viewHeight * currentScale - viewHeight - marginY * 2.0F * currentScale;
    }

    /**
     * Shifts each axis so its translation equals -overflow/2, skipping offsets of 0.5 px or less;
     * it reads transX and transY, so these must be current.
     */
    private void centerImage() {
        if (Math.abs(transX + overflowX / 2.0F) > 0.5F) {
            imageMatrix.postTranslate(-(transX + overflowX / 2.0F), 0.0F);
        }
        if (Math.abs(transY + overflowY / 2.0F) > 0.5F) {
            imageMatrix.postTranslate(0.0F, -(transY + overflowY / 2.0F));
        }
    }

    /**
     * The bitmap must be non-null because its size is read; if the view is already laid out the
     * fit is redone at once, and otherwise onSizeChanged does it on first layout.
     */
    public final void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        bitmapWidth = bitmap.getWidth();
        bitmapHeight = bitmap.getHeight();
        if (getWidth() > 0 && getHeight() > 0) {
            onSizeChanged(getWidth(), getHeight(), getWidth(), getHeight());
        }
    }

    /**
     * Fits the whole bitmap inside the view using the smaller axis ratio, centres it with equal
     * margins and resets currentScale to 1, which drops any zoom; the bitmap size must already be
     * set, since both ratios divide by it.
     */
    protected final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        // For example, a 1000x500 bitmap in a 1080x1920 view gives min(1.08, 3.84) = 1.08.
        float scale = Math.min(viewWidth / bitmapWidth, viewHeight / bitmapHeight);
        imageMatrix.setScale(scale, scale);
        setImageMatrix(imageMatrix);
        currentScale = 1.0F;
        marginY = viewHeight - bitmapHeight * scale;
        marginX = viewWidth - bitmapWidth * scale;
        marginY /= 2.0F;
        marginX /= 2.0F;
        imageMatrix.postTranslate(marginX, marginY);
        contentWidth = viewWidth - marginX * 2.0F;
        contentHeight = viewHeight - marginY * 2.0F;
        computeOverflow();
        setImageMatrix(imageMatrix);
    }

    public final void setOnClickListener(View.OnClickListener listener) {
        clickListener = listener;
    }

    public final class GestureListener extends GestureDetector.SimpleOnGestureListener {
        private ZoomImageView zoomView;

        public GestureListener() {
            zoomView = ZoomImageView.this;
        }

        /**
         * At fitted size a confirmed single tap is reported as a click; when zoomed, it only
         * resets the zoom.
         */
        public final boolean onSingleTapConfirmed(MotionEvent e) {
            if (zoomView.currentScale == zoomView.minScale) {
                if (zoomView.clickListener != null) {
                    zoomView.clickListener.onClick(zoomView);
                }
            } else {
                zoomView.resetZoom();
            }

            return super.onSingleTapConfirmed(e);
        }

        /**
         * Records the press point; onDoubleTap zooms around downPoint.
         */
        public final boolean onDown(MotionEvent e) {
            zoomView.savedMatrix.set(zoomView.imageMatrix);
            zoomView.startPoint.set(e.getX(), e.getY());
            zoomView.downPoint.set(zoomView.startPoint);
            return true;
        }

        /**
         * From fitted size, zooms to maxScale around the pressed point and clamps into bounds.
         * From any other scale it scales back and sets currentScale first, so the scaling inside
         * resetZoom becomes a ratio of 1 and only clamps and centres.
         */
        public final boolean onDoubleTap(MotionEvent e) {
            if (zoomView.currentScale == 1.0F) {
                float scale = zoomView.maxScale / zoomView.currentScale;

                zoomView.imageMatrix.postScale(scale, scale, zoomView.downPoint.x, zoomView.downPoint.y);
                zoomView.currentScale = zoomView.maxScale;
                zoomView.computeOverflow();
                zoomView.translateWithinBounds(0.0F, 0.0F);
                zoomView.lastTapTime = 0L;
                zoomView.setImageMatrix(zoomView.imageMatrix);
                zoomView.invalidate();
            } else {
                zoomView.imageMatrix.postScale(zoomView.minScale / zoomView.currentScale, zoomView.minScale / zoomView.currentScale, zoomView.viewWidth / 2.0F, zoomView.viewHeight / 2.0F);
                zoomView.currentScale = zoomView.minScale;
                zoomView.resetZoom();
            }

            return true;
        }
    }

    final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        private ZoomImageView zoomView;

        private ScaleListener() {
            super();
            zoomView = ZoomImageView.this;
        }

        public final boolean onScaleBegin(ScaleGestureDetector detector) {
            // Marks pinch mode for the duration of the scale gesture.
            zoomView.touchMode = 2;
            return true;
        }

        public final boolean onScale(ScaleGestureDetector detector) {
            // Each event's factor is limited to [0.95, 1.05], so a pinch changes the zoom by at
            // most 5% per event.
            float scale = (float) Math.min(Math.max(0.95F, detector.getScaleFactor()), 1.05);
            float previousScale = zoomView.currentScale;

            zoomView.currentScale *= scale;

            // When the product leaves [minScale, maxScale], the scale is pinned and the factor
            // recomputed to land exactly on the limit; from 1.98, a factor of 1.05 gives 2.079, so
            // currentScale becomes 2 and the factor 2/1.98 ≈ 1.0101.
            if (zoomView.currentScale > zoomView.maxScale) {
                zoomView.currentScale = zoomView.maxScale;
                scale = zoomView.maxScale / previousScale;
            } else if (zoomView.currentScale < zoomView.minScale) {
                zoomView.currentScale = zoomView.minScale;
                scale = zoomView.minScale / previousScale;
            }

            // Same formula as computeOverflow, applied to the new scale.
            zoomView.overflowX = zoomView.viewWidth * zoomView.currentScale - zoomView.viewWidth - zoomView.marginX * 2.0F * zoomView.currentScale;
            zoomView.overflowY = zoomView.viewHeight * zoomView.currentScale - zoomView.viewHeight - zoomView.marginY * 2.0F * zoomView.currentScale;

            // While the image does not exceed the view in both directions, scale around the view's center.
            if ((zoomView.contentWidth * zoomView.currentScale <= zoomView.viewWidth) || (zoomView.contentHeight * zoomView.currentScale <= zoomView.viewHeight)) {
                zoomView.imageMatrix.postScale(scale, scale, zoomView.viewWidth / 2.0F, zoomView.viewHeight / 2.0F);

                // When shrinking, the axis that now overflows is pulled back into [-overflow, 0];
                // scaledWidth and scaledHeight here hold the X and Y translations, not sizes.
                if (scale < 1.0F) {
                    zoomView.imageMatrix.getValues(zoomView.matrixValues);
                    float scaledWidth = zoomView.matrixValues[2];
                    float scaledHeight = zoomView.matrixValues[5];

                    // If the content is narrower than the view, only the vertical translation is
                    // clamped; otherwise only the horizontal one is.
                    if (Math.round(zoomView.contentWidth * zoomView.currentScale) < zoomView.viewWidth) {
                        if (scaledHeight < -zoomView.overflowY) {
                            zoomView.imageMatrix.postTranslate(0.0F, -(zoomView.overflowY + scaledHeight));
                        } else if (scaledHeight > 0.0F) {
                            zoomView.imageMatrix.postTranslate(0.0F, -scaledHeight);
                        }
                    } else {
                        if (scaledWidth < -zoomView.overflowX) {
                            zoomView.imageMatrix.postTranslate(-(zoomView.overflowX + scaledWidth), 0.0F);
                        } else if (scaledWidth > 0.0F) {
                            zoomView.imageMatrix.postTranslate(-scaledWidth, 0.0F);
                        }
                    }
                }
            } else {
                // Both axes exceed the view, so the zoom follows the pinch focus; when shrinking,
                // each axis is then clamped to [-overflow, 0] so no gap opens at an edge.
                zoomView.imageMatrix.postScale(scale, scale, detector.getFocusX(), detector.getFocusY());
                zoomView.imageMatrix.getValues(zoomView.matrixValues);
                float scaledWidth = zoomView.matrixValues[2];
                float scaledHeight = zoomView.matrixValues[5];

                if (scale < 1.0F) {
                    if (scaledWidth < -zoomView.overflowX) {
                        zoomView.imageMatrix.postTranslate(-(zoomView.overflowX + scaledWidth), 0.0F);
                    } else if (scaledWidth > 0.0F) {
                        zoomView.imageMatrix.postTranslate(-scaledWidth, 0.0F);
                    }

                    if (scaledHeight < -zoomView.overflowY) {
                        zoomView.imageMatrix.postTranslate(0.0F, -(zoomView.overflowY + scaledHeight));
                    } else if (scaledHeight > 0.0F) {
                        zoomView.imageMatrix.postTranslate(0.0F, -scaledHeight);
                    }
                }
            }

            // Reaching the minimum recentres the image through resetZoom.
            if (zoomView.currentScale == zoomView.minScale) {
                zoomView.resetZoom();
            }

            return true;
        }
    }

}
