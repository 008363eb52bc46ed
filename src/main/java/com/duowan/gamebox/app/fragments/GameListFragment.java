/*
 * Shows a paged list of games filtered by a key, a tag type and a sort order, fetched 20 entries
 * at a time by GameListLoader under loader id 0. Filter values come from the bundle given to
 * setArgs, or else from the fragment arguments, and are read in onCreateView. onActivityCreated
 * builds the adapter over the shared recommends list, wires the views and starts the first load if
 * the network is up. onLoadMore and the reflash methods change page or filter state and then
 * restart the loader; onLoadFinished appends each result and updates pageCount and hasMore. The
 * static GameSingleListActivity.isFinish flag is set false when a loader is created and true when
 * it delivers; reflashData reads it to pick between destroying and restarting the loader.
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
import com.duowan.gamebox.app.activities.GameListActivity;
import com.duowan.gamebox.app.activities.GameSingleListActivity;
import com.duowan.gamebox.app.adapter.HomeRecommendsAdapter;
import com.duowan.gamebox.app.loader.GameListLoader;
import com.duowan.gamebox.app.model.HomeRecommendsEntity;
import com.duowan.gamebox.app.model.TagsEntity;
import com.duowan.gamebox.app.provider.DownloadManager;
import com.duowan.gamebox.app.provider.downloads.Downloads;
import com.duowan.gamebox.app.sync.EventBusDownloadManage;
import com.duowan.gamebox.app.ui.LoadingImageView;
import com.duowan.gamebox.app.util.CommonHelper;
import com.duowan.gamebox.app.util.DownloadManagerPro;
import com.duowan.gamebox.app.util.NetworkHelper;
import com.duowan.gamebox.app.util.ReportDataUtil;
import com.duowan.gamebox.app.widget.LoadMoreListView;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.DownloadCallbackHandler2;
import unnamed.GameListReloadClickListener;
import unnamed.RecommendItemClickListener2;
import unnamed.ListContentObserver;
import unnamed.GameListHandler;

public class GameListFragment extends Fragment implements LoaderCallbacks<List<HomeRecommendsEntity>>,
		LoadMoreListView.OnLoadMoreListener {

	private Activity activity;
	private DownloadManager downloadManager;
	private DownloadManagerPro downloadManagerPro;

	private RelativeLayout loadingLayout;

	private LoadMoreListView listView;

	private TextView emptyText;

	private LoadingImageView loadingImage;

	private List<HomeRecommendsEntity> recommends;

	private HomeRecommendsAdapter adapter;

	private GameListHandler updateHandler;

	private ListContentObserver contentObserver;

	/**
	 * All three start empty and are replaced in onCreateView. Bundle.getString returns null for a
	 * missing key, so any of them can be null afterwards.
	 */
	private String key = "";
	private String sortOrder = "";
	private String tagType = ""; // 参见TagsEntity的type

	private RelativeLayout networkErrorLayout;

	private TextView retryText;

	/**
	 * One-based number of the page that onCreateLoader will request next.
	 */
	private int page = 1;

	GameSingleListActivity singleListActivity;

	/**
	 * Largest total page count any loader has reported so far; it only grows, and onLoadMore
	 * compares it with page.
	 */
	private int pageCount = 1;

	/**
	 * Once hasMore is false, onLoadMore stops requesting pages until a reflash method sets it back
	 * to true. flingEnabled comes from the "ifFling" argument and defaults to false.
	 */
	private boolean hasMore = true;
	private boolean flingEnabled = false;

	private final String title = "列表Fragment";

	/**
	 * Optional bundle from setArgs; when present, onCreateView reads it instead of getArguments().
	 */
	Bundle args = null;

	public Bundle getArgs() {
		return args;
	}

	public void setArgs(Bundle args) {
		this.args = args;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Both analytics SDKs are wrapped so that any exception they throw is swallowed and does
		// not break the pause.
		try {
			MobclickAgent.onPageEnd(title);
			StatService.onPageEnd(getActivity(), title);
			StatService.onPause(this);
		} catch (Exception e) {
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		try {
			MobclickAgent.onPageStart(title); // 统计页面

			StatService.onPageStart(getActivity(), title);
			StatService.onResume(this);
		} catch (Exception e) {
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The fragment stays registered from onCreate to onDestroy, so events can arrive before
		// onActivityCreated has created the adapter.
		EventBus.getDefault().register(this);
	}
	
	// 注册下载状态改变
	public void onEvent(EventBusDownloadManage event) {
		if (adapter != null)
			adapter.notifyDataSetChanged();
	}

	/**
	 * Requires onActivityCreated to have run, because recommends and adapter are null before that.
	 * The list is cleared and paging reset before restartLoader, so the new loader starts at page
	 * 1 with the new key and tagType; sortOrder is kept.
	 */
	public void reflashSearchData(String url, String key, String tagType) {

		this.key = key;
		this.tagType = tagType;
		page = 1;
		pageCount = 1;
		hasMore = true;
		recommends.clear();
		adapter.notifyDataSetChanged();
		loadingLayout.setVisibility(View.VISIBLE);

		getLoaderManager().restartLoader(0, null, this);
	}

	/**
	 * A null type leaves all state unchanged and only refreshes the adapter. Otherwise the filter
	 * is taken from the tag and the list is emptied and hidden until onLoadFinished shows it
	 * again.
	 */
	public void reflashData(TagsEntity type) {
		if (type != null) {
			this.key = type.getMeta();
			this.tagType = type.getTagType();
			
			Map<String, String> map = new HashMap<String, String>();
            map.put("type", tagType);
            map.put("key", key);
            map.put("sort",sortOrder);
            ReportDataUtil.onEvent(activity, "tag_recommend_click/" + key + "_" + tagType, "游戏标签");
            
			page = 1;
			pageCount = 1;
			hasMore = true;
			recommends.clear();
			adapter.notifyDataSetChanged();
			loadingLayout.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
			// isFinish is false while a load is in flight, meaning onCreateLoader ran and
			// onLoadFinished has not. In that case the loader is destroyed and created afresh
			// instead of restarted.
			if (GameSingleListActivity.isFinish != true) {
				getLoaderManager().destroyLoader(0);
				GameSingleListActivity.isFinish = true;
				getLoaderManager().initLoader(0, null, this);
			} else {
				getLoaderManager().restartLoader(0, null, this);
			}
		}
		adapter.notifyDataSetChanged();

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.layout_listview, container, false);
		
		if (getArgs() != null)
		{
			sortOrder = getArgs().getString("order_by");
			key = getArgs().getString("key");
			tagType = getArgs().getString("type");
			flingEnabled = getArgs().getBoolean("ifFling",false);
		}else
		{
			sortOrder = getArguments().getString("order_by");
			key = getArguments().getString("key");
			tagType = getArguments().getString("type");
			flingEnabled = getArguments().getBoolean("ifFling",false);
		}
		
		 Map<String, String> map = new HashMap<String, String>();
         map.put("type", tagType);
         map.put("key", key);
         map.put("sort",sortOrder);
		 // The event name joins the key and the tag type; for example, key "rpg" and type "1" give
		 // "tag_recommend_click/rpg_1".
		 ReportDataUtil.onEvent(getActivity(), "tag_recommend_click/" + key + "_" + tagType, "游戏标签");
		
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		activity = getActivity();
		// Download managers come from the host. For any other host type they stay null and are
		// passed to the adapter as null.
		if (activity instanceof GameListActivity) {
			GameListActivity gameListActivity = (GameListActivity) activity;
			downloadManager = gameListActivity.getDownloadManager();
			downloadManagerPro = gameListActivity.getDownloadManagerPro();
		} else if (activity instanceof GameSingleListActivity) {
			GameSingleListActivity gameSingleListActivity = (GameSingleListActivity) activity;
			singleListActivity = (GameSingleListActivity) activity;
			downloadManager = gameSingleListActivity.getDownloadManager();
			downloadManagerPro = gameSingleListActivity.getDownloadManagerPro();
		}

		// The adapter holds this same list object. Later updates change the list in place and then
		// call notifyDataSetChanged.
		recommends = new ArrayList<HomeRecommendsEntity>();

		adapter = new HomeRecommendsAdapter(activity, recommends, downloadManager, downloadManagerPro);
		adapter.setDownLoadHandler(downloadHandler);
		loadingLayout = (RelativeLayout) getView().findViewById(R.id.loadinglayout);
		listView = (LoadMoreListView) getView().findViewById(R.id.main_listview);
		emptyText = (TextView) getView().findViewById(R.id.tv_empty);
		loadingImage = (LoadingImageView) getView().findViewById(R.id.tv_loading);

		listView.setOnLoadMoreListener(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(itemClickListener);
		
		networkErrorLayout = (RelativeLayout) getView().findViewById(R.id.networkerrorlayout);
		retryText = (TextView) getView().findViewById(R.id.retry_button);
		
		// Initial state: the list stays hidden and the loading layout stays visible until
		// onLoadFinished delivers data.
		listView.setVisibility(View.GONE);
		loadingLayout.setVisibility(View.VISIBLE);
		emptyText.setText(activity.getResources().getString(R.string.listview_refreshing));

		updateHandler = new GameListHandler(this);

		contentObserver = new ListContentObserver(this);
		// Registered with descendant notification on (true) and unregistered in onDestroy.
		activity.getContentResolver().registerContentObserver(Downloads.CONTENT_URI, true, contentObserver);

		// 检查网络状态
		if (!NetworkHelper.isNetworkAvailable(getActivity(), false)) {
			// While offline no loader is started; the retry listener attached here is the only way
			// to load from this state.
			networkErrorLayout.setVisibility(View.VISIBLE);
			loadingLayout.setVisibility(View.GONE);
			retryText.setOnClickListener(new GameListReloadClickListener(this));
		} else {
			// 添加loadmanager监听
			getLoaderManager().initLoader(0, null, this);
		}
	}

	@Override
	public void onLoadMore() {
		// A further page is requested only while pageCount exceeds page: with pageCount 3 and page
		// 2, page becomes 3 and the loader restarts. Otherwise the footer is completed at once.
		if (hasMore && pageCount > page) {
			GameSingleListActivity.isFinish = false;
			page += 1;
			getLoaderManager().restartLoader(0, null, this);
		} else {
			listView.onLoadMoreComplete();
		}
	}

	/**
	 * Restarts from page 1 under loader id 0. hasMore and recommends are left as they are.
	 */
	public void reLoad() {
		GameSingleListActivity.isFinish = false;
		page = 1;
		pageCount = 1;
		getLoaderManager().restartLoader(0, null, this);
	}

	@Override
	public Loader<List<HomeRecommendsEntity>> onCreateLoader(int id, Bundle args) {
		// The loader captures page, key, sortOrder and tagType when it is created, so callers set
		// those fields before calling restartLoader or initLoader.
		GameSingleListActivity.isFinish = false;
		getActivity().setProgressBarIndeterminateVisibility(true);
		return new GameListLoader(getActivity(), key, sortOrder, page, 20, tagType);
	}

	@Override
	public void onLoadFinished(Loader<List<HomeRecommendsEntity>> loader, List<HomeRecommendsEntity> data) {
		GameSingleListActivity.isFinish = true;
		getActivity().setProgressBarIndeterminateVisibility(false);

		if (data != null && data.size() > 0) {
			GameListLoader gameListLoader = (GameListLoader) loader;
			// With pageCount 3, the load of page 3 makes page equal pageCount and clears hasMore.
			// A single-page result clears it right away.
			if (gameListLoader.getPageCount() > pageCount) {
				pageCount = gameListLoader.getPageCount();
			}
			if (pageCount == 1 || pageCount == page) {
				hasMore = false;
			}
			loadingLayout.setVisibility(View.GONE);
			emptyText.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
			recommends.addAll(data);
			adapter.notifyDataSetChanged();
			listView.onLoadMoreComplete();
		} else {
			// An empty first result shows the "no items" text with the loading animation inside
			// the loading layout. An empty later page leaves the list as it is and shows the
			// load_complete message.
			if (recommends.size() == 0) {
				hasMore = false;
				loadingLayout.setVisibility(View.VISIBLE);
				listView.setVisibility(View.GONE);
				loadingImage.startAnimation();
				emptyText.setVisibility(View.VISIBLE);
				emptyText.setText(activity.getResources().getString(R.string.no_items_now));
				listView.onLoadMoreComplete();
			} else {
				hasMore = false;
				adapter.notifyDataSetChanged();
				emptyText.setVisibility(View.GONE);
				loadingLayout.setVisibility(View.GONE);
				CommonHelper.display(activity, R.string.load_complete);
				listView.onLoadMoreComplete();
			}
		}
	}

	@Override
	public void onLoaderReset(Loader<List<HomeRecommendsEntity>> loader) {
	}

	/**
	 * Both helpers are built when the fragment is constructed and keep a reference to it.
	 */
	AdapterView.OnItemClickListener itemClickListener = new RecommendItemClickListener2(this);

	Handler downloadHandler = new DownloadCallbackHandler2(this);

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
		// contentObserver and activity are both set in onActivityCreated, so a non-null observer
		// means activity is set too.
		if (contentObserver != null)
			activity.getContentResolver().unregisterContentObserver(contentObserver);
	}

	/**
	 * These static accessors give the listener and handler classes, which receive the fragment,
	 * access to its private views and state.
	 */
	public static HomeRecommendsAdapter getAdapter(GameListFragment fragment) {
		return fragment.adapter;
	}

	public static LoadMoreListView getListView(GameListFragment fragment) {
		return fragment.listView;
	}

	public static RelativeLayout getLoadingLayout(GameListFragment fragment) {
		return fragment.loadingLayout;
	}

	public static Activity getHostActivity(GameListFragment fragment) {
		return fragment.activity;
	}

	public static TextView getEmptyText(GameListFragment fragment) {
		return fragment.emptyText;
	}

	public static GameListHandler getUpdateHandler(GameListFragment fragment) {
		return fragment.updateHandler;
	}

	/**
	 * A message with what 0 is posted only while the adapter tracks at least one download id.
	 */
	public void updateView() {
		if (adapter != null) {
			if (adapter.getmDownloadIds().size() > 0) {
				updateHandler.sendMessage(updateHandler.obtainMessage(0, 0, 0, 0));
			}
		}
	}
}
