package com.duowan.gamebox.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Pull-to-refresh list that also loads more: when the user scrolls to the last row, a "loading"
 * footer shows and OnLoadMoreListener.onLoadMore() is called. onLoadMoreComplete() hides the
 * footer; onStopLoadMore() ends paging until the next pull-to-refresh.
 */
public class PullAndLoadListView extends PullToRefreshListView {

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private final LoadMoreFooter footer;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean loadingMore = false;
    private boolean stopped = false;

    public PullAndLoadListView(Context context) {
        this(context, null);
    }

    public PullAndLoadListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        footer = new LoadMoreFooter(this, new Runnable() {
            @Override
            public void run() {
                loadMore();
            }
        });
        super.setOnScrollListener(footer);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        footer.userScrollListener = listener;
    }

    /** Shows the footer and asks the listener for the next page, once at a time. */
    void loadMore() {
        int rows = getAdapter() == null ? 0 : getAdapter().getCount() - getHeaderViewsCount() - getFooterViewsCount();
        if (onLoadMoreListener != null && !loadingMore && !stopped && rows > 0) {
            loadingMore = true;
            footer.text.setVisibility(View.VISIBLE);
            onLoadMoreListener.onLoadMore();
        }
    }

    public void onLoadMoreComplete() {
        loadingMore = false;
        footer.text.setVisibility(View.GONE);
    }

    public void onStopLoadMore() {
        stopped = true;
        footer.text.setVisibility(View.GONE);
    }

    @Override
    protected void startRefresh() {
        stopped = false;
        loadingMore = false;
        super.startRefresh();
    }
}
