/*
 * Shows the user's broadcast entries as a paged list that can be pulled to refresh and scrolled to
 * load more. Each page comes from a MyBroadcastLoader built for the current value of page. Refresh
 * resets page to 1 and load-more advances it, and both restart the same loader id. onLoadFinished
 * merges the result into broadcasts and decides between showing the list, an empty-state panel or
 * a "no more data" message. The page, pageCount and hasMore fields are shared by these callbacks,
 * so changing one affects when the next page is requested.
 */
package com.duowan.gamebox.app.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duowan.gamebox.app.R;
import com.duowan.gamebox.app.loader.MyBroadcastLoader;
import com.duowan.gamebox.app.model.MyBroadcastEntity;
import com.duowan.gamebox.app.ui.LoadingImageView;
import com.duowan.gamebox.app.util.CommonHelper;
import com.duowan.gamebox.app.util.ReportDataUtil;
import com.duowan.gamebox.app.widget.PullAndLoadListView;
import com.duowan.gamebox.app.widget.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import unnamed.MyBroadcastAdapter;

public class MyBroadcasetFrament extends Fragment implements LoaderManager.LoaderCallbacks<List<MyBroadcastEntity>>,
        PullAndLoadListView.OnLoadMoreListener, PullToRefreshListView.OnRefreshListener {
    public Activity activity;
    PullAndLoadListView listView;
    MyBroadcastAdapter adapter;
    /**
     * Holds every entry appended so far across pages; it is emptied only by a page-1 result or by
     * the empty-state branch of onLoadFinished.
     */
    public List<MyBroadcastEntity> broadcasts = new ArrayList<MyBroadcastEntity>();
    RelativeLayout emptyLayout;
    TextView emptyText;
    LoadingImageView loadingView;
    /**
     * The highest page count any loader has reported; it starts at 1, so onLoadMore refuses to
     * advance until a loader reports a larger count.
     */
    int pageCount = 1;
    /**
     * The page requested next; onCreateLoader reads it, so it must be set before the loader is
     * restarted.
     */
    int page = 1;
    /**
     * Set from the loader after each non-empty result and forced to false by the other two
     * branches; onLoadMore needs it true before it requests another page.
     */
    boolean hasMore = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_my_broadcast, null);
        ReportDataUtil.onEvent(getActivity(), "broadcast/", "广播");
        return contentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Cached for onLoadFinished, which uses it for resources and the no-more-data message.
        activity = getActivity();
        
        listView = (PullAndLoadListView) getView().findViewById(R.id.my_broadcast_list);
        emptyLayout = (RelativeLayout) getView().findViewById(R.id.empty_layout);
        loadingView=(LoadingImageView)getView().findViewById(R.id.load_progress);
        emptyText=(TextView)getView().findViewById(R.id.empty_text);

        adapter = new MyBroadcastAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnLoadMoreListener(this);
        listView.setOnRefreshListener(this);

        // Loader id 0 is the only id used; restartLoader in onRefresh and onLoadMore replaces this
        // same loader.
        getLoaderManager().initLoader(0, null, this);
    }

    @Override
    public Loader<List<MyBroadcastEntity>> onCreateLoader(int arg0, Bundle arg1) {
        getActivity().setProgressBarIndeterminateVisibility(true);
        // The page number is fixed when the loader is created, which is why changing page alone
        // does nothing until the loader is restarted.
        return new MyBroadcastLoader(activity, page);
    }

    @Override
    public void onLoadFinished(Loader<List<MyBroadcastEntity>> loader,
            List<MyBroadcastEntity> dataList) {
        getActivity().setProgressBarIndeterminateVisibility(false);

        if (dataList != null && dataList.size() > 0) {
        	MyBroadcastLoader myBc = (MyBroadcastLoader) loader;
            // pageCount only grows: a later loader that reports fewer pages leaves it unchanged.
            if (myBc.getPageCount() > pageCount) {
                pageCount = ((MyBroadcastLoader) loader).getPageCount();
            }
            hasMore = ((MyBroadcastLoader) loader).isHasData();
            emptyLayout.setVisibility(View.GONE);
            emptyText.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            // A page-1 result replaces the list rather than appending to it, so a refresh does not
            // duplicate entries.
            if (page == 1) {
                broadcasts.clear();
                adapter.notifyDataSetChanged();
            }
            broadcasts.addAll(dataList);
            adapter.notifyDataSetChanged();
            listView.onLoadMoreComplete();
            listView.onRefreshComplete();
            listView.onStopLoadMore();

            if(!hasMore){
            	listView.onStopLoadMore();
            }
        } else if (broadcasts.size() == 0 || (page == 1 && dataList != null)) {
        	hasMore=false;
            broadcasts.clear();
            adapter.notifyDataSetChanged();
            emptyLayout.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            loadingView.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
            emptyText.setText(activity.getResources().getString(R.string.stt_no_broadcast_help));
            listView.onLoadMoreComplete();
            listView.onRefreshComplete();
            listView.onStopLoadMore();
            if(!hasMore){
            	listView.onStopLoadMore();
            }
        } else {
        	hasMore=false;
        	emptyText.setVisibility(View.GONE);
        	emptyLayout.setVisibility(View.GONE);
            CommonHelper.display(activity, R.string.no_more_data);
            listView.onLoadMoreComplete();
            listView.onRefreshComplete();
            listView.onStopLoadMore();
            if(!hasMore){
            	listView.onStopLoadMore();
            }
        }
    }

    @Override
    public void onLoaderReset(Loader<List<MyBroadcastEntity>> arg0) {

    }

    @Override
    public void onLoadMore() {
        // Example: with page 1, pageCount 3 and hasMore true, page becomes 2 and the loader
        // restarts; with pageCount still 1, only the load-more footer is stopped.
        if (hasMore && pageCount > page) {
            page++;
            getLoaderManager().restartLoader(0, null, this);
        } else {
            listView.onStopLoadMore();
            listView.onLoadMoreComplete();
        }
    }

    @Override
    public void onRefresh() {
        // hasMore is set to true so that load-more works again after the refresh until the new
        // result says otherwise.
        page = 1;
        hasMore = true;
        getLoaderManager().restartLoader(0, null, this);
    }
}
