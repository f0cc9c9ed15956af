/*
 * Shows an image fitted to the view and lets the user zoom and pan it through one Matrix. Both
 * detectors see every touch. Pinches and double taps go through zoomBy, which keeps zoom between 1
 * and maxZoom. Drags move the matrix only while zoomed. resetZoom restores the centered fit
 * whenever the bitmap or the view size changes.
 */
package com.garvevex.tcmlib.Image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/** ImageView that zooms by pinch or double tap up to maxZoom and pans while zoomed. */
public class ZoomableImageView extends ImageView {
    public final Matrix imageMatrix = new Matrix();
    public float zoom = 1;
    public float maxZoom = 3;
    public final ScaleGestureDetector scaleDetector;
    public final GestureDetector gestureDetector;

    public ZoomableImageView(Context context) {
        this(context, null);
    }

    public ZoomableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // A double tap toggles: when zoomed in it resets, otherwise it zooms by maxZoom/2
                // at the tap, which is 1.5x for the default 3. A maxZoom of 2 or less gives a
                // factor of at most 1, which zoomBy turns into a reset.
                if (zoom > 1) resetZoom();
                else zoomBy(maxZoom / 2, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (zoom > 1) {
                    // The detector reports distance as the previous position minus the current
                    // one, so it is negated to move the image with the finger.
                    imageMatrix.postTranslate(-distanceX, -distanceY);
                    setImageMatrix(imageMatrix);
                }
                return true;
            }
        });
    }

    public void setMaxZoom(int maxZoom) {
        this.maxZoom = maxZoom;
    }

    public void resetZoom() {
        Drawable drawable = getDrawable();
        // zoom is reset before the early return, so the state stays consistent even before a
        // drawable or layout exists. setRectToRect replaces the whole matrix, which discards any
        // pan.
        zoom = 1;
        if (drawable == null || getWidth() == 0) return;
        imageMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        setImageMatrix(imageMatrix);
    }

    public void zoomBy(float factor, float x, float y) {
        // Clamps the factor so zoom never passes maxZoom: at zoom 2 with a max of 3, a factor of 2
        // becomes 1.5. Any result at or below 1 falls back to the fitted view instead of shrinking
        // the image.
        factor = Math.min(factor, maxZoom / zoom);
        if (zoom * factor <= 1) {
            resetZoom();
            return;
        }
        zoom *= factor;
        imageMatrix.postScale(factor, factor, x, y);
        setImageMatrix(imageMatrix);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        resetZoom();
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        resetZoom();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Always consuming the event keeps the rest of the gesture coming to this view.
        return true;
    }
}
