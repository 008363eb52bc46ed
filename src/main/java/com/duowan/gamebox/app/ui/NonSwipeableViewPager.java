package com.duowan.gamebox.app.ui;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager whose swiping can be switched off (setCanSwip(false)). While setIfLastSwip(true) is on,
 * only a swipe back to the previous page is let through, so the last page of a group cannot be
 * swiped past.
 */
public class NonSwipeableViewPager extends ViewPager {

    private boolean canSwip = true;
    private boolean ifLastSwip = false;
    private float downX;

    public NonSwipeableViewPager(Context context) {
        super(context);
    }

    public NonSwipeableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanSwip(boolean canSwip) {
        this.canSwip = canSwip;
    }

    public void setIfLastSwip(boolean ifLastSwip) {
        this.ifLastSwip = ifLastSwip;
    }

    public boolean isIfLastSwip() {
        return ifLastSwip;
    }

    private boolean swipeAllowed(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
        }
        return canSwip && !(ifLastSwip && ev.getX() < downX);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return swipeAllowed(ev) && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return swipeAllowed(ev) && super.onTouchEvent(ev);
    }
}
