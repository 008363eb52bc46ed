/*
 * Image view that plays an AnimationDrawable background as a loading indicator. It starts the
 * drawable when attached and whenever it becomes visible, and stops it through startAnimation when
 * it is detached or before a new background is set. When a view Animation is set, visibility
 * changes start or cancel that animation and leave the drawable alone.
 */
package com.duowan.gamebox.app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class LoadingImageView extends ImageView {

    public LoadingImageView(Context context) {
        super(context);
    }

    public LoadingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadingImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Starts nothing: it stops a running AnimationDrawable background and clears any view
     * animation.
     */
    public void startAnimation() {
        if (getBackground() instanceof AnimationDrawable) {
            AnimationDrawable mAnimationDrawable = (AnimationDrawable) getBackground();
            if (mAnimationDrawable.isRunning())
                mAnimationDrawable.stop();
        }

        clearAnimation();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only an AnimationDrawable background is started; any other background is left alone.
        if (getBackground() instanceof AnimationDrawable) {
            AnimationDrawable mAnimationDrawable = (AnimationDrawable) getBackground();
            if (!mAnimationDrawable.isRunning()) {
                mAnimationDrawable.start();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopping before the superclass detaches keeps the drawable from running after the view
        // has left the window.
        startAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // When the view is hidden and has no view animation, the drawable is not stopped here. It
        // keeps running until detach or a background change.
        if (getAnimation() != null) {
            if (visibility == View.VISIBLE) {
                getAnimation().start();
            } else {
                getAnimation().cancel();
            }
        } else if (visibility == View.VISIBLE) {
            if (getBackground() instanceof AnimationDrawable) {
                AnimationDrawable mAnimationDrawable = (AnimationDrawable) getBackground();
                if (!mAnimationDrawable.isRunning()) {
                    mAnimationDrawable.start();
                }
            }
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void setBackground(Drawable background) {
        // The old background is stopped before it is replaced. The new one is not started here and
        // begins only on the next attach or change to VISIBLE.
        startAnimation();
        super.setBackground(background);
    }

    @SuppressWarnings("deprecation")
    @Override
    @Deprecated
    public void setBackgroundDrawable(Drawable background) {
        startAnimation();
        super.setBackgroundDrawable(background);
    }
}
