// Stand-in for PhotoView 2.x (com.github.chrisbanes.photoview.PhotoView), which is served only from
// JitPack, not from Maven Central: an image view that the user zooms with a pinch (between the
// minimum and maximum scale) and resets with a double tap.
package com.github.chrisbanes.photoview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    private static final float MINIMUM_SCALE = 1.0f;
    private static final float MAXIMUM_SCALE = 3.0f;

    private final Matrix zoom = new Matrix();
    private float scale = MINIMUM_SCALE;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector tapDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                setScale(scale * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // A double tap always returns to the whole image here, while PhotoView's double
                // tap first steps up to medium and then maximum zoom.
                setScale(MINIMUM_SCALE, e.getX(), e.getY());
                return true;
            }
        });
    }

    /** The current zoom, between 1 (the whole image) and 3. */
    public float getScale() {
        return scale;
    }

    /** Zooms to [newScale], kept between the minimum and maximum, around the point (focusX, focusY). */
    public void setScale(float newScale, float focusX, float focusY) {
        // Out-of-range values are clamped here; PhotoView's setScale throws
        // IllegalArgumentException for them.
        float bounded = Math.max(MINIMUM_SCALE, Math.min(MAXIMUM_SCALE, newScale));
        if (bounded == MINIMUM_SCALE) {
            zoom.reset();
            setScaleType(ScaleType.FIT_CENTER);
        } else {
            if (getScaleType() != ScaleType.MATRIX) {
                zoom.set(getImageMatrix());
                setScaleType(ScaleType.MATRIX);
            }
            zoom.postScale(bounded / scale, bounded / scale, focusX, focusY);
            setImageMatrix(zoom);
        }
        scale = bounded;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = scaleDetector.onTouchEvent(event);
        handled = tapDetector.onTouchEvent(event) || handled;
        return handled || super.onTouchEvent(event);
    }
}
