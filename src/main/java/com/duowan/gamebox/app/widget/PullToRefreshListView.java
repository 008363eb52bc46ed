/*
 * A pull-down header moves through a small state machine, DONE to PULL to RELEASE to REFRESHING
 * and back to DONE. setState sets both the header text and its top padding, and the padding
 * decides how much of the header shows. The header height is measured once, and it is both the
 * release threshold and the base of every padding value. startRefresh is protected, so
 * PullAndLoadListView can reset its paging when a refresh begins.
 */
package com.duowan.gamebox.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.duowan.gamebox.app.R;

/**
 * ListView with a pull-down header. Pulling the top of the list down past the header's height and
 * letting go shows "refreshing" and calls OnRefreshListener.onRefresh(); onRefreshComplete() folds
 * the header away again. The header is the list's first header view.
 */
public class PullToRefreshListView extends ListView {

    public interface OnRefreshListener {
        void onRefresh();
    }

    private static final int DONE = 0;
    private static final int PULL = 1;
    private static final int RELEASE = 2;
    private static final int REFRESHING = 3;

    private final TextView headerView;
    private final int headerHeight;
    private final int padding;
    private OnRefreshListener onRefreshListener;
    private int state = DONE;
    private float startY = -1;

    public PullToRefreshListView(Context context) {
        this(context, null);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        headerView = new TextView(context);
        headerView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        headerView.setGravity(Gravity.CENTER);
        padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        headerView.setPadding(0, padding, 0, padding);
        headerView.setText(R.string.pull_to_refresh);
        // Measured unspecified, before any layout, so headerHeight holds the full height including
        // both paddings.
        headerView.measure(0, 0);
        headerHeight = headerView.getMeasuredHeight();
        addHeaderView(headerView, null, false);
        setState(DONE);
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    /** Folds the header away after a refresh. */
    public void onRefreshComplete() {
        setState(DONE);
    }

    /** Shows the refreshing header and tells the listener. */
    protected void startRefresh() {
        setState(REFRESHING);
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
        case MotionEvent.ACTION_DOWN:
            startY = getFirstVisiblePosition() == 0 ? ev.getY() : -1;
            break;
        case MotionEvent.ACTION_MOVE:
            // The gesture can begin below the top and scroll up to it, and tracking starts from
            // that point.
            if (startY < 0 && getFirstVisiblePosition() == 0) {
                startY = ev.getY();
            }
            // While refreshing, moves are ignored, so the header keeps its refreshing text and
            // padding.
            if (startY >= 0 && state != REFRESHING) {
                // Halving the finger travel makes the header follow at half speed; the cast comes
                // before the division, so both steps truncate.
                int pulled = (int) (ev.getY() - startY) / 2;
                if (pulled > 0) {
                    setState(pulled >= headerHeight ? RELEASE : PULL);
                    // Header height equals pulled. If padding is 32 and headerHeight is 104, a 100
                    // px drag gives pulled 50 and a 50 px PULL header, and a 220 px drag gives
                    // pulled 110, which is at least 104, so the state becomes RELEASE.
                    headerView.setPadding(0, pulled - headerHeight + padding, 0, padding);
                } else if (state != DONE) {
                    setState(DONE);
                }
            }
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            startY = -1;
            if (state == RELEASE) {
                startRefresh();
            } else if (state == PULL) {
                setState(DONE);
            }
            break;
        }
        // The event always reaches ListView, so the list still scrolls during a pull.
        return super.onTouchEvent(ev);
    }

    private void setState(int newState) {
        state = newState;
        switch (newState) {
        case PULL:
            headerView.setText(R.string.pull_to_refresh);
            break;
        case RELEASE:
            headerView.setText(R.string.release_to_refresh);
            break;
        case REFRESHING:
            headerView.setText(R.string.listview_refreshing);
            headerView.setPadding(0, padding, 0, padding);
            break;
        default:
            headerView.setText(R.string.pull_to_refresh);
            // A top padding of 2*padding - headerHeight cancels the text height and the top
            // padding, so the header takes zero height while DONE.
            headerView.setPadding(0, 2 * padding - headerHeight, 0, 0);
            break;
        }
    }
}
