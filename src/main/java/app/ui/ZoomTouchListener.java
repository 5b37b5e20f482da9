/*
 * Handles raw touches on a ZoomImageView: each event first goes to the scale and gesture
 * detectors, then drives dragging and fling setup by hand. Drag and pinch bookkeeping happens only
 * while zoomed above minScale, so at fitted size the switch does nothing beyond the edge-flag
 * refresh on moves. All state lives in the zoom view's fields, which this listener shares with
 * onDraw and the two detector listeners.
 */
package app.ui;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

final class ZoomTouchListener implements View.OnTouchListener {
    private ZoomImageView zoomView;

    ZoomTouchListener(ZoomImageView zoomImageView) {
        zoomView = zoomImageView;
    }

    public final boolean onTouch(View v, MotionEvent event) {
        MotionEventWrapper eventWrapper = MotionEventWrapper.wrap(event);

        // Both detectors see the raw event before the manual handling below, so a pinch updates
        // the matrix first.
        if (zoomView.scaleDetector != null) {
            zoomView.scaleDetector.onTouchEvent(event);
        }

        if (zoomView.gestureDetector != null) {
            zoomView.gestureDetector.onTouchEvent(event);
        }

        // The translation is re-read so the cached values reflect any change the detectors just
        // made.
        zoomView.imageMatrix.getValues(zoomView.matrixValues);
        zoomView.transX = zoomView.matrixValues[2];
        zoomView.transY = zoomView.matrixValues[5];
        PointF currentPoint = new PointF(eventWrapper.getX(), eventWrapper.getY());
        PointF draggedDistancePoint = null;
        // Action codes are the MotionEvent constants: 0 down, 1 up, 2 move, 5 extra pointer down
        // and 6 pointer up; the mask strips the pointer index.
        switch (eventWrapper.getAction() & 0xff) {
            default:
                break;
            // Down stops any fling and starts drag mode from this point.
            case 0:
                if(zoomView.currentScale > zoomView.minScale) {
                    zoomView.flinging = false;
                    zoomView.savedMatrix.set(zoomView.imageMatrix);
                    zoomView.startPoint.set(eventWrapper.getX(), eventWrapper.getY());
                    zoomView.downPoint.set(zoomView.startPoint);
                    zoomView.touchMode = 1;
                }
                break;
            // Lifting the last finger hands the last drag step and speed to onDraw as a fling.
            case 1:
                if(zoomView.currentScale > zoomView.minScale) {
                    zoomView.flinging = true;
                    zoomView.touchMode = 0;
                }
                break;
            // A second finger starts pinch mode only if the first two pointers are more than 10 px
            // apart; getXAt(1) needs the multi-touch wrapper.
            case 5:
                if(zoomView.currentScale > zoomView.minScale) {
                    float distanceDelta = eventWrapper.getXAt(0) - eventWrapper.getXAt(1);
                    float distanceDelta2 = eventWrapper.getYAt(0) - eventWrapper.getYAt(1);
                    zoomView.oldDistance = (float)Math.sqrt(distanceDelta * distanceDelta + distanceDelta2 * distanceDelta2);
                    if(zoomView.oldDistance > 10F) {
                        zoomView.savedMatrix.set(zoomView.imageMatrix);
                        zoomView.midPoint.set((eventWrapper.getXAt(0) + eventWrapper.getXAt(1)) / 2.0F, (eventWrapper.getYAt(0) + eventWrapper.getYAt(1)) / 2.0F);
                        zoomView.touchMode = 2;
                    }
                }
                break;
            // Zeroing the speed here means the final lift after a pinch does not fling.
            case 6:
                if(zoomView.currentScale > zoomView.minScale) {
                    zoomView.touchMode = 0;
                    zoomView.flingSpeed = 0.0F;
                    zoomView.savedMatrix.set(zoomView.imageMatrix);
                    float distanceDelta = eventWrapper.getXAt(0) - eventWrapper.getXAt(1);
                    float distanceDelta2 = eventWrapper.getYAt(0) - eventWrapper.getYAt(1);
                    zoomView.oldDistance = (float)Math.sqrt(distanceDelta * distanceDelta + distanceDelta2 * distanceDelta2);
                }
                break;
            case 2:
                // Moves are incremental: the offset from startPoint is applied, then startPoint
                // advances. Speed is distance over elapsed ms times 0.9, so 30 px in 15 ms gives
                // 1.8, and each fling frame starts at 1.8 times the last step.
                if(zoomView.currentScale > zoomView.minScale) {
                    zoomView.flinging = false;
                    if(zoomView.touchMode == 1) {
                        draggedDistancePoint = new PointF(currentPoint.x - zoomView.startPoint.x, currentPoint.y - zoomView.startPoint.y);
                        long moveTime = System.currentTimeMillis();
                        float distance = (float)Math.sqrt(Math.pow(currentPoint.x - zoomView.startPoint.x, 2D) + Math.pow(currentPoint.y - zoomView.startPoint.y, 2D));
                        zoomView.flingSpeed = distance / (float) (moveTime - zoomView.lastMoveTime) * 0.9F;
                        zoomView.lastMoveTime = moveTime;
                        zoomView.translateWithinBounds(draggedDistancePoint.x, draggedDistancePoint.y);
                        zoomView.scrollDelta.set(draggedDistancePoint.x, draggedDistancePoint.y);
                        zoomView.startPoint.set(currentPoint.x, currentPoint.y);
                    }
                }
                // Edge flags are refreshed on every move, whether zoomed or not.
                zoomView.updateEdgeFlags();
                break;
        }

        zoomView.setImageMatrix(zoomView.imageMatrix);
        zoomView.invalidate();
        // Returning false lets the view's own onTouchEvent handle the event as well.
        return false;
    }
}
