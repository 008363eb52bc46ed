package com.duowan.gamebox.app.util;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;

/**
 * Implementation of a {@link TouchDelegate} that validates touches according to a fractional
 * percentage spec, which is similar to {@link android.view.View#setPivotX(float)} and other misc
 * fractional related APIs. These can be specified to restrict the active bounds of a touch
 * delegate.
 */
public class FractionalTouchDelegate extends TouchDelegate {

    private View anchorView;
    private View targetView;
    private RectF touchFractions;
    private Rect hitRect = new Rect();
    private Rect lastHitRect = new Rect();
    private Rect expandedRect = new Rect();

    /**
     * A flag for when a valid press  has begun.
     */
    private boolean pressed;

    /**
     * Sets up a new TouchDelegate for a view using fractional specs.
     *
     * @param anchorView    The view to steal touches from.
     * @param targetView    The view to dispatch stolen touches to.
     * @param touchFractions The touch fraction spec describing what parts of the anchor view should
     *                      accept touches.
     */
    public static void setupDelegate(View anchorView, View targetView, RectF touchFractions) {
        anchorView.setTouchDelegate(new FractionalTouchDelegate(anchorView, targetView, touchFractions));
    }

    public FractionalTouchDelegate(View anchorView, View targetView, RectF touchFractions) {
        // Starts with an empty rect because bounds are recomputed from the fractions on every
        // event; the superclass hit test is not used.
        super(new Rect(0, 0, 0, 0), targetView);
        this.anchorView = anchorView;
        this.targetView = targetView;
        this.touchFractions = touchFractions;
    }

    /**
     * If the anchor view needs to be re-measured, then update the hit rect used for hit testing.
     */
    private void updateTouchRect() {
        // Only the width and height of the hit rect are used, so the expanded rect is in the
        // anchor's own coordinates, as event x/y are.
        anchorView.getHitRect(hitRect);
        if (!hitRect.equals(lastHitRect)) {
            // If the hit rect has changed, then it's necessary to re-apply the expanded rect
            lastHitRect.set(hitRect);

            // Fractions scale the anchor size. With width 200, left 0.25 and right 0.75 give left
            // 50 and right 150.
            int hitWidth = lastHitRect.width();
            int hitHeight = lastHitRect.height();
            expandedRect.left = (int) (touchFractions.left * hitWidth);
            expandedRect.top = (int) (touchFractions.top * hitHeight);
            expandedRect.right = (int) (touchFractions.right * hitWidth);
            expandedRect.bottom = (int) (touchFractions.bottom * hitHeight);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // update our expanded hit rect (re-measured if necessary)
        updateTouchRect();

        boolean stolen;
        boolean remap;
        final Rect hitRect = expandedRect;
        final View anchor = targetView;

        int x = (int)event.getX();
        int y = (int)event.getY();
        final int action = event.getAction();

        // stolen decides whether the event goes to the target. remap decides whether it lands on
        // the target's centre or at (-1, -1).
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                if (hitRect.contains(x, y)) {
                    pressed = true;
                    stolen = true;
                    remap = true;
                } else {
                    pressed = false;
                    stolen = false;
                    remap = false;
                }
                break;
            // A cancel reaches the target only if a press had started, and it ends that press.
            case MotionEvent.ACTION_CANCEL:
                stolen = pressed;
                remap = true;
                pressed = false;
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                stolen = pressed;
                // After a press, moves and ups are forwarded. Outside the area they land at (-1,
                // -1), so the target sees the pointer leave.
                remap = stolen && hitRect.contains(x, y);
                if (action == MotionEvent.ACTION_UP) {
                    pressed = false;
                }
                break;
            default:
                // Pointer and other actions are never forwarded.
                stolen = false;
                remap = false;
                break;
        }

        if (stolen) {
            if (remap) {
                // Placing the event at the target's centre keeps it inside the target whatever its
                // size.
                event.setLocation(anchor.getWidth() / 2, anchor.getHeight() / 2);
            } else {
                event.setLocation(-1, -1);
            }
            return anchor.dispatchTouchEvent(event);
        }

        return false;
    }
}
