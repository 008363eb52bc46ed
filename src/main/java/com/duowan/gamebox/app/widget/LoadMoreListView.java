package com.duowan.gamebox.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * ListView that loads more at its end: when the user scrolls to the last row, a "loading" footer
 * shows and OnLoadMoreListener.onLoadMore() is called once; onLoadMoreComplete() hides the footer
 * and allows the next call.
 */
public class LoadMoreListView extends ListView {

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private final LoadMoreFooter footer;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean loadingMore = false;

    public LoadMoreListView(Context context) {
        this(context, null);
    }

    public LoadMoreListView(Context context, AttributeSet attrs) {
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
        if (onLoadMoreListener != null && !loadingMore && rows > 0) {
            loadingMore = true;
            footer.text.setVisibility(View.VISIBLE);
            onLoadMoreListener.onLoadMore();
        }
    }

    public void onLoadMoreComplete() {
        loadingMore = false;
        footer.text.setVisibility(View.GONE);
    }
}
