package com.duowan.gamebox.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Pull-to-refresh ExpandableListView that also asks for the next page when its last row comes into
 * view, showing a "正在加载..." footer until onLoadMoreComplete / onStopLoadMore.
 */
public class PullAndLoadExpandableListView extends PullToRefreshExpandableListView {

	public interface OnLoadMoreListener {
		void onLoadMore();
	}

	OnLoadMoreListener loadMoreListener;
	final TextView footerView;
	boolean loadingMore;

	public PullAndLoadExpandableListView(Context context) {
		this(context, null);
	}

	public PullAndLoadExpandableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		footerView = new TextView(context);
		footerView.setGravity(Gravity.CENTER);
		int padding = (int) (12 * getResources().getDisplayMetrics().density);
		footerView.setPadding(0, padding, 0, padding);
		footerView.setText("正在加载...");
		footerView.setVisibility(View.GONE);
		FrameLayout wrapper = new FrameLayout(context);
		wrapper.addView(footerView);
		addFooterView(wrapper, null, false);
	}

	public void setOnLoadMoreListener(OnLoadMoreListener listener) {
		loadMoreListener = listener;
	}

	public void onLoadMoreComplete() {
		loadingMore = false;
		footerView.setVisibility(View.GONE);
	}

	public void onStopLoadMore() {
		footerView.setVisibility(View.GONE);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		super.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		// The header and footer always count, so a list with rows has more than two items.
		if (loadMoreListener != null && !loadingMore && !refreshing && totalItemCount > 2
				&& firstVisibleItem + visibleItemCount >= totalItemCount) {
			loadingMore = true;
			footerView.setVisibility(View.VISIBLE);
			loadMoreListener.onLoadMore();
		}
	}
}
