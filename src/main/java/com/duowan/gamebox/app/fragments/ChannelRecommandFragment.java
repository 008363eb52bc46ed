/*
 * Lists recommended games for a channel, 20 per page, loaded by ChannelRecommendsLoader through
 * loader 0, with a load-more footer fetching later pages. The download managers are taken from the
 * host activity and given to HomeRecommendsAdapter. The list is refreshed on EventBus
 * EventBusDownloadManage events, and a content observer watches Downloads.CONTENT_URI. EventBus
 * registration in onCreate and the observer registered in onActivityCreated are both undone in
 * onDestroy. Static accessors let code outside the class reach the adapter, activity and refresh
 * handler.
 */
package com.duowan.gamebox.app.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager.LoaderCallbacks;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.duowan.gamebox.app.R;
import com.duowan.gamebox.app.activities.ChannelActivity;
import com.duowan.gamebox.app.activities.GameListActivity;
import com.duowan.gamebox.app.activities.GameSingleListActivity;
import com.duowan.gamebox.app.adapter.HomeRecommendsAdapter;
import com.duowan.gamebox.app.loader.ChannelRecommendsLoader;
import com.duowan.gamebox.app.model.HomeRecommendsEntity;
import com.duowan.gamebox.app.provider.DownloadManager;
import com.duowan.gamebox.app.provider.downloads.Downloads;
import com.duowan.gamebox.app.sync.EventBusDownloadManage;
import com.duowan.gamebox.app.ui.LoadingImageView;
import com.duowan.gamebox.app.util.CommonHelper;
import com.duowan.gamebox.app.util.DownloadManagerPro;
import com.duowan.gamebox.app.util.ReportDataUtil;
import com.duowan.gamebox.app.widget.LoadMoreListView;
import com.duowan.gamebox.app.widget.LoadMoreListView.OnLoadMoreListener;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import unnamed.DownloadCallbackHandler;
import unnamed.RecommendContentObserver;
import unnamed.RecommendItemClickListener;
import unnamed.RecommendRefreshHandler;

public class ChannelRecommandFragment extends Fragment implements
		LoaderCallbacks<List<HomeRecommendsEntity>>, OnLoadMoreListener {

	private Activity activity;
	private RelativeLayout emptyLayout;
	private TextView emptyText;
	private LoadingImageView loadingView;

	private DownloadManager downloadManager;
	private DownloadManagerPro downloadManagerPro;

	private RecommendContentObserver downloadObserver;

	private HomeRecommendsAdapter adapter;

	private List<HomeRecommendsEntity> recommends;

	private RecommendRefreshHandler updateHandler;

	/**
	 * In this class it is used only to tag the report event in onCreateView.
	 */
	private String channel = "";

	private int page = 1;
	/**
	 * Overwritten by each non-empty page's loader rather than only grown.
	 */
	private int pageCount = 1;

	private LoadMoreListView listView;

	/**
	 * Starts true so the first load-more can proceed once pageCount exceeds page.
	 */
	private boolean hasMore = true;

	private RelativeLayout headContainer;
	private TextView headText;

	/**
	 * Page name passed to MobclickAgent in onResume and onPause.
	 */
	private final String pageTitle = "渠道展示Fragment";

	/**
	 * These accessors expose private state to the helper listener and handler classes without
	 * making the fields public.
	 */
	public static HomeRecommendsAdapter adapterOf(ChannelRecommandFragment cf) {
		return cf.adapter;
	}
	
	public static Activity activityOf(ChannelRecommandFragment cf) {
		return cf.activity;
	}
	
	public static RecommendRefreshHandler updateHandlerOf(ChannelRecommandFragment cf) {
		return cf.updateHandler;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Paired with the unregister in onDestroy; EventBus delivers events to the onEvent method
		// below by its name and parameter type.
		EventBus.getDefault().register(this);
	}

	public void onEvent(EventBusDownloadManage event) {
		// An event can arrive before onActivityCreated creates the adapter, hence the null check.
		if (adapter != null)
			adapter.notifyDataSetChanged();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.fragment_channel_recommand, container, false);
		// Example: if "channel" is missing, getString returns null and the event key becomes
		// "channel_gamelist/null".
		channel = this.getArguments().getString("channel");
		ReportDataUtil.onEvent(getActivity(), "channel_gamelist/" + channel, "渠道推荐展示");
		return view;
	}



	@Override
	public void onPause() {
		super.onPause();
		// Analytics failures are swallowed so the lifecycle call still completes.
		try {
			MobclickAgent.onPageEnd(pageTitle);
			StatService.onPause(this);
		} catch (Exception e) {
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		try {
			MobclickAgent.onPageStart(pageTitle);
			StatService.onResume(this);
		} catch (Exception e) {
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		activity = getActivity();
		// These three hosts supply download managers. Any other host leaves both null when they
		// are passed to the adapter.
		if (activity instanceof ChannelActivity) {
			ChannelActivity channelActivity = (ChannelActivity) activity;
			downloadManager = channelActivity.getDownloadManager();
			downloadManagerPro = channelActivity.getDownloadManagerPro();
		} else if (activity instanceof GameListActivity) {
			GameListActivity glActivity = (GameListActivity) activity;
			downloadManager = glActivity.getDownloadManager();
			downloadManagerPro = glActivity.getDownloadManagerPro();
		} else if (activity instanceof GameSingleListActivity) {
			GameSingleListActivity glActivity = (GameSingleListActivity) activity;
			downloadManager = glActivity.getDownloadManager();
			downloadManagerPro = glActivity.getDownloadManagerPro();
		}

		recommends = new ArrayList<HomeRecommendsEntity>();
		adapter = new HomeRecommendsAdapter(activity, recommends, downloadManager, downloadManagerPro);

		adapter.setDownLoadHandler(downloadHandler);

		emptyLayout = (RelativeLayout) getView().findViewById(R.id.layout_empty);
		listView = (LoadMoreListView) getView().findViewById(R.id.list);
		emptyText = (TextView) getView().findViewById(R.id.tv_empty);
		loadingView = (LoadingImageView) getView().findViewById(R.id.loading);

		listView.setOnLoadMoreListener(this);

		listView.setAdapter(adapter);

		listView.setOnItemClickListener(itemClickListener);

		headContainer = (RelativeLayout) getView().findViewById(R.id.recommend_head);
		headText = (TextView) getView().findViewById(R.id.recommend_head_text);

		// Until the first page arrives, the list is hidden and the empty layout shows the loading
		// text.
		listView.setVisibility(View.GONE);
		emptyLayout.setVisibility(View.VISIBLE);
		emptyText.setText(activity.getResources().getString(R.string.loading_tips));

		updateHandler = new RecommendRefreshHandler(this, null);
		downloadObserver = new RecommendContentObserver(this);
		// Passing true also reports changes under any descendant URI of the downloads table.
		activity.getContentResolver().registerContentObserver(Downloads.CONTENT_URI, true,
				downloadObserver);
		getLoaderManager().initLoader(0, null, this);
	}

	/**
	 * Field initializers run at construction, so this handler exists before onActivityCreated
	 * passes it to the adapter.
	 */
	Handler downloadHandler = new DownloadCallbackHandler(this);

	@Override
	public void onLoadMore() {
		// Example: with pageCount 4 and page 2, page 3 is requested. When no more pages exist,
		// nothing is done here.
		if (hasMore && pageCount > page) {
			page = page + 1;
			getLoaderManager().restartLoader(0, null, this);
		}

	}

	/**
	 * Resets paging and the loaded rows, then restarts loader 0 so that the first page is
	 * fetched again.
	 */
	public void reLoad() {
		page = 1;
		pageCount = 1;
		hasMore = true;
		// recommends is null before onActivityCreated, so only the restart happens then.
		if (recommends != null) {
			recommends.clear();
			adapter.notifyDataSetChanged();
		}
		getLoaderManager().restartLoader(0, null, this);
	}

	@Override
	public Loader<List<HomeRecommendsEntity>> onCreateLoader(int id, Bundle args) {
		getActivity().setProgressBarIndeterminateVisibility(true);
		// The page size is fixed at 20; the channel is not passed to the loader.
		return new ChannelRecommendsLoader(getActivity(), page, 20);
	}

	@Override
	public void onLoaderReset(Loader<List<HomeRecommendsEntity>> loader) {
	}

	@Override
	public void onLoadFinished(Loader<List<HomeRecommendsEntity>> loader,
			List<HomeRecommendsEntity> data) {
		getActivity().setProgressBarIndeterminateVisibility(false);
		if (data != null && data.size() > 0) {
			ChannelRecommendsLoader rloader = (ChannelRecommendsLoader) loader;
			pageCount = rloader.getPageCount();
			
			emptyLayout.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
			recommends.addAll(data);
			adapter.notifyDataSetChanged();
			listView.onLoadMoreComplete();
		} else {
			// In this branch data is always null or empty, so the choice rests on page being 1:
			// page 1 means no data at all, and a later page means the list has ended.
			if ((data == null || data.size() == 0) && page == 1) {
				hasMore = false;
				emptyLayout.setVisibility(View.VISIBLE);
				listView.setVisibility(View.GONE);
				loadingView.startAnimation();
				emptyText.setText(activity.getResources().getString(R.string.has_no_data));
				listView.onLoadMoreComplete();
			} else {
				hasMore = false;
				adapter.notifyDataSetChanged();
				listView.onLoadMoreComplete();
				CommonHelper.display(activity, R.string.load_finished);
			}

		}

	}

	/**
	 * Created at construction, before onActivityCreated attaches it to the list.
	 */
	AdapterView.OnItemClickListener itemClickListener = new RecommendItemClickListener(this);

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
		if (downloadObserver != null) {
			// The observer and activity are both set in onActivityCreated, so activity is non-null
			// whenever an observer is registered.
			activity.getContentResolver().unregisterContentObserver(downloadObserver);
		}
	}

	public void updateView() {
		// The adapter and updateHandler are both created in onActivityCreated, so this guard also
		// keeps updateHandler from being used before it exists.
		if (adapter != null)
			if (adapter.getmDownloadIds().size() > 0) {
				// A message is posted only while the adapter tracks at least one download id.
				updateHandler.sendMessage(updateHandler.obtainMessage(0, 0, 0, 0));
			}
	}

}
