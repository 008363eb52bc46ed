/*
 * Pull-to-refresh is tracked by hand in onTouchEvent: a gesture counts only if it starts with the
 * first row visible and no refresh running, and its downward distance both sets the header text
 * and decides on release whether onRefresh is called. The refreshing flag stays set until
 * onRefreshComplete, and PullAndLoadExpandableListView reads it so it will not page during a
 * refresh. The list is its own scroll listener and passes every event on to the outer one.
 */
package com.duowan.gamebox.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * ExpandableListView that asks for a refresh when it is pulled down from its top: a header line
 * tells "下拉刷新" / "松开刷新" / "正在刷新...", and onRefreshComplete hides it again. Scroll
 * events also reach a listener set with setOnScrollListener.
 */
public class PullToRefreshExpandableListView extends ExpandableListView implements AbsListView.OnScrollListener {

	public interface OnRefreshListener {
		void onRefresh();
	}

	OnRefreshListener refreshListener;
	OnScrollListener outerScrollListener;
	final TextView headerView;
	boolean refreshing;
	float downY = -1;
	int pullDistance;

	public PullToRefreshExpandableListView(Context context) {
		this(context, null);
	}

	public PullToRefreshExpandableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		headerView = new TextView(context);
		headerView.setGravity(Gravity.CENTER);
		int padding = (int) (12 * getResources().getDisplayMetrics().density);
		headerView.setPadding(0, padding, 0, padding);
		headerView.setVisibility(View.GONE);
		// Wrapped, so the list gives it no room while it is hidden.
		FrameLayout wrapper = new FrameLayout(context);
		wrapper.addView(headerView);
		addHeaderView(wrapper, null, false);
		// setOnScrollListener is overridden to store the outer listener, so the list registers
		// itself through super; without this no scroll event would reach onScroll.
		super.setOnScrollListener(this);
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		refreshListener = listener;
	}

	public void onRefreshComplete() {
		refreshing = false;
		headerView.setVisibility(View.GONE);
	}

	@Override
	public void setOnScrollListener(OnScrollListener listener) {
		outerScrollListener = listener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// -1 marks a gesture that cannot refresh, such as one that starts below the top or
			// during a refresh; MOVE and UP then leave the header alone.
			downY = getFirstVisiblePosition() == 0 && !refreshing ? event.getY() : -1;
			break;
		case MotionEvent.ACTION_MOVE:
			if (downY >= 0) {
				pullDistance = (int) (event.getY() - downY);
				if (pullDistance > 0) {
					headerView.setVisibility(View.VISIBLE);
					// The threshold is a fifth of the list height: in a 1000 px list, a 250 px
					// pull reads "松开刷新" and a 150 px pull "下拉刷新".
					headerView.setText(pullDistance > getHeight() / 5 ? "松开刷新" : "下拉刷新");
				}
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// refreshing needs no check here, since downY is only set when no refresh was running
			// at ACTION_DOWN.
			if (downY >= 0 && pullDistance > getHeight() / 5 && refreshListener != null) {
				refreshing = true;
				headerView.setText("正在刷新...");
				refreshListener.onRefresh();
			} else if (!refreshing) {
				headerView.setVisibility(View.GONE);
			}
			downY = -1;
			pullDistance = 0;
			break;
		}
		return super.onTouchEvent(event);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (outerScrollListener != null) {
			outerScrollListener.onScrollStateChanged(view, scrollState);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (outerScrollListener != null) {
			outerScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
	}
}
