package com.duowan.gamebox.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.duowan.gamebox.app.R;

/**
 * Pull-to-refresh list that also loads more: when the user scrolls to the last row, a "loading"
 * footer shows and OnLoadMoreListener.onLoadMore() is called. onLoadMoreComplete() hides the
 * footer; onStopLoadMore() ends paging until the next pull-to-refresh.
 */
public class PullAndLoadListView extends PullToRefreshListView {

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private final TextView footerText;
    private OnLoadMoreListener onLoadMoreListener;
    private OnScrollListener userScrollListener;
    private int scrollState = OnScrollListener.SCROLL_STATE_IDLE;
    private boolean loadingMore = false;
    private boolean stopped = false;

    public PullAndLoadListView(Context context) {
        this(context, null);
    }

    public PullAndLoadListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        FrameLayout footer = new FrameLayout(context);
        footerText = new TextView(context);
        footerText.setGravity(Gravity.CENTER);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        footerText.setPadding(0, padding, 0, padding);
        footerText.setText(R.string.loading_more);
        footerText.setVisibility(View.GONE);
        footer.addView(footerText, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        addFooterView(footer, null, false);
        super.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int state) {
                scrollState = state;
                if (userScrollListener != null) {
                    userScrollListener.onScrollStateChanged(view, state);
                }
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                if (userScrollListener != null) {
                    userScrollListener.onScroll(view, first, visible, total);
                }
                if (scrollState != SCROLL_STATE_IDLE && first + visible >= total) {
                    loadMore();
                }
            }
        });
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        userScrollListener = listener;
    }

    /** Shows the footer and asks the listener for the next page, once at a time. */
    void loadMore() {
        int rows = getAdapter() == null ? 0 : getAdapter().getCount() - getHeaderViewsCount() - getFooterViewsCount();
        if (onLoadMoreListener != null && !loadingMore && !stopped && rows > 0) {
            loadingMore = true;
            footerText.setVisibility(View.VISIBLE);
            onLoadMoreListener.onLoadMore();
        }
    }

    public void onLoadMoreComplete() {
        loadingMore = false;
        footerText.setVisibility(View.GONE);
    }

    public void onStopLoadMore() {
        stopped = true;
        footerText.setVisibility(View.GONE);
    }

    @Override
    protected void startRefresh() {
        stopped = false;
        loadingMore = false;
        super.startRefresh();
    }
}
