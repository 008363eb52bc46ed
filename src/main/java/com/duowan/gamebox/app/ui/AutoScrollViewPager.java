/*
 * startAutoScroll posts a self-reposting task on a Handler, and each run calls scrollOnce to
 * advance the current item; stopAutoScroll and the touch handling remove that task again.
 * dispatchTouchEvent first pauses or resumes the task, then lets ViewPager handle the event. Then,
 * in slide border mode 1, it compares the finger's travel with the touch slop to jump between the
 * ends.
 */
package com.duowan.gamebox.app.ui;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * ViewPager that moves to the next page every interval while auto scroll is started. With cycle on,
 * the last page is followed by the first. Touching the pager can pause the scrolling, and slide
 * border mode 1 lets a swipe past the first or last page wrap around to the other end.
 */
public class AutoScrollViewPager extends ViewPager {

    public static final int SLIDE_BORDER_MODE_NONE = 0;
    public static final int SLIDE_BORDER_MODE_CYCLE = 1;

    private final Handler handler = new Handler();
    /**
     * Smallest finger travel in pixels that counts as a swipe for the border wrap.
     */
    private final int touchSlop;
    private long interval = 1500;
    private boolean cycle = true;
    private boolean borderAnimation = true;
    private boolean stopScrollWhenTouch = true;
    private int slideBorderMode = SLIDE_BORDER_MODE_NONE;
    private boolean autoScroll = false;
    private boolean stoppedByTouch = false;
    private float downX;

    /**
     * The task reposts itself with the interval read at that moment, so setInterval takes effect
     * from the next post, and the task keeps running until its callbacks are removed.
     */
    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            scrollOnce();
            handler.postDelayed(this, interval);
        }
    };

    public AutoScrollViewPager(Context context) {
        this(context, null);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setCycle(boolean cycle) {
        this.cycle = cycle;
    }

    public void setBorderAnimation(boolean borderAnimation) {
        this.borderAnimation = borderAnimation;
    }

    public void setStopScrollWhenTouch(boolean stopScrollWhenTouch) {
        this.stopScrollWhenTouch = stopScrollWhenTouch;
    }

    public void setSlideBorderMode(int slideBorderMode) {
        this.slideBorderMode = slideBorderMode;
    }

    public void startAutoScroll() {
        autoScroll = true;
        // Removing first leaves at most one pending task, so calling start twice does not double
        // the rate.
        handler.removeCallbacks(scrollTask);
        handler.postDelayed(scrollTask, interval);
    }

    public void stopAutoScroll() {
        autoScroll = false;
        handler.removeCallbacks(scrollTask);
    }

    /** Moves one page on; at the last page it goes back to the first only when cycle is on. */
    private void scrollOnce() {
        PagerAdapter adapter = getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        // With zero or one page there is nothing to move to, though the task keeps being reposted.
        if (count <= 1) {
            return;
        }
        int next = getCurrentItem() + 1;
        if (next < count) {
            setCurrentItem(next, true);
        } else if (cycle) {
            // With cycle off the pager stays on the last page.
            setCurrentItem(0, borderAnimation);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (stopScrollWhenTouch) {
            // Only a pause caused by a touch is flagged, so lifting the finger restarts scrolling
            // only if that touch stopped it, not after a call to stopAutoScroll.
            if (action == MotionEvent.ACTION_DOWN && autoScroll) {
                stoppedByTouch = true;
                stopAutoScroll();
            } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && stoppedByTouch) {
                stoppedByTouch = false;
                startAutoScroll();
            }
        }
        // Read before ViewPager handles the event, so on ACTION_UP the page the swipe started on
        // is still known.
        int current = getCurrentItem();
        boolean handled = super.dispatchTouchEvent(ev);
        if (slideBorderMode == SLIDE_BORDER_MODE_CYCLE && getAdapter() != null && getAdapter().getCount() > 1) {
            if (action == MotionEvent.ACTION_DOWN) {
                downX = ev.getX();
            } else if (action == MotionEvent.ACTION_UP) {
                int last = getAdapter().getCount() - 1;
                float dx = ev.getX() - downX;
                // On page 0 a rightward drag wider than touchSlop (dx positive) jumps to the last
                // page; on the last page a leftward one goes to page 0.
                if (current == 0 && dx > touchSlop) {
                    setCurrentItem(last, borderAnimation);
                } else if (current == last && dx < -touchSlop) {
                    setCurrentItem(0, borderAnimation);
                }
            }
        }
        return handled;
    }
}
