package com.duowan.gamebox.app.widget;

import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.duowan.gamebox.app.R;

/**
 * The "loading" footer of a list that loads more at its end, and the scroll watch that runs
 * {@code atEnd} when the user scrolls to the last row; the list's own scroll listener still hears
 * every event. Shared by LoadMoreListView and PullAndLoadListView.
 */
class LoadMoreFooter implements AbsListView.OnScrollListener {

    final TextView text;
    AbsListView.OnScrollListener userScrollListener;
    private final Runnable atEnd;
    private int scrollState = SCROLL_STATE_IDLE;

    LoadMoreFooter(ListView list, Runnable atEnd) {
        this.atEnd = atEnd;
        FrameLayout footer = new FrameLayout(list.getContext());
        text = new TextView(list.getContext());
        text.setGravity(Gravity.CENTER);
        int padding = (int) (12 * list.getResources().getDisplayMetrics().density);
        text.setPadding(0, padding, 0, padding);
        text.setText(R.string.loading_more);
        text.setVisibility(View.GONE);
        footer.addView(text, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        list.addFooterView(footer, null, false);
    }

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
            atEnd.run();
        }
    }
}
