/*
 * Every touch goes to both a scale detector and a tap detector. Their listeners call back into
 * zoom, which holds the only zoom state, the scale field, and applies it as the view's scale
 * around the gesture's focus point.
 */
package com.duowan.gamebox.app.ui.gestureimageview;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An ImageView for full-screen pictures: pinch to zoom (1x to 4x), double tap to reset, and a
 * single tap counts as a click.
 */
public class GestureImageView extends ImageView {
    private static final float MAX_SCALE = 4f;

    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector tapDetector;
    private float scale = 1f;

    public GestureImageView(Context context) {
        super(context);
        scaleDetector = new ScaleGestureDetector(context, new ZoomListener(this));
        tapDetector = new GestureDetector(context, new TapListener(this));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both detectors see every event, so a pinch and a tap can be recognised from the same
        // stream without one hiding events from the other.
        scaleDetector.onTouchEvent(event);
        tapDetector.onTouchEvent(event);
        // Returning true for ACTION_DOWN as well keeps the rest of the gesture coming to this
        // view; clicks reach listeners only through TapListener calling performClick.
        return true;
    }

    void zoom(float factor, float focusX, float focusY) {
        // The new scale is clamped to 1..MAX_SCALE. For example, scale 3 with factor 2 gives 6,
        // stored as 4, and scale 1 with factor 0.5 gives 0.5, stored as 1.
        scale = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
        // The pivot moves to the focus point so that the new scale grows or shrinks around the
        // fingers.
        setPivotX(focusX);
        setPivotY(focusY);
        setScaleX(scale);
        setScaleY(scale);
    }

    static class ZoomListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        final GestureImageView view;

        ZoomListener(GestureImageView view) {
            this.view = view;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            view.zoom(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
            return true;
        }
    }

    static class TapListener extends GestureDetector.SimpleOnGestureListener {
        final GestureImageView view;

        TapListener(GestureImageView view) {
            this.view = view;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            return view.performClick();
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // Passing 1/scale as the factor makes scale * factor exactly 1; for example, scale 2.5
            // gets factor 0.4.
            view.zoom(1f / view.scale, e.getX(), e.getY());
            return true;
        }
    }
}
