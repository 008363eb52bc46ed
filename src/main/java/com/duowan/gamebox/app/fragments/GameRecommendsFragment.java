/*
 * Shows the home recommendation feed: a banner pager with page indicators as a list header, above
 * a paged list of games with pull-to-refresh. newInstance packs four string arguments, and
 * onCreateView reads them and saves the inflater that onActivityCreated and createIndicators need
 * later. Paging goes through loader id 0, a GameRecommendsLoader, and pull-to-refresh goes through
 * id 1, a RefreshRecommendsLoader. onLoadFinished branches on the loader type: page 1 and refresh
 * replace the list and banners, later pages append, and an empty refresh restores the page that
 * was current before it. EventBus registration follows onResume and onPause, while the download
 * content observer follows the view lifecycle.
 */
package com.duowan.gamebox.app.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager.LoaderCallbacks;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.duowan.gamebox.app.R;
import com.duowan.gamebox.app.activities.GameBoxActivity;
import com.duowan.gamebox.app.adapter.HomeRecommendsAdapter;
import com.duowan.gamebox.app.adapter.ImageBannerPagerAdapter;
import com.duowan.gamebox.app.loader.GameRecommendsLoader;
import com.duowan.gamebox.app.loader.RefreshRecommendsLoader;
import com.duowan.gamebox.app.model.HomeLoadEntity;
import com.duowan.gamebox.app.model.HomeRecommendsEntity;
import com.duowan.gamebox.app.model.TopRecommendsEntity;
import com.duowan.gamebox.app.provider.DownloadManager;
import com.duowan.gamebox.app.provider.downloads.Downloads;
import com.duowan.gamebox.app.sync.EventBusDownloadManage;
import com.duowan.gamebox.app.ui.AutoScrollViewPager;
import com.duowan.gamebox.app.util.DownloadManagerPro;
import com.duowan.gamebox.app.util.PrefUtils;
import com.duowan.gamebox.app.util.ReportDataUtil;
import com.duowan.gamebox.app.widget.PullAndLoadListView;
import com.duowan.gamebox.app.widget.PullToRefreshListView.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import unnamed.GameRecommendsRetryListener;
import unnamed.GameRecommendsDownloadHandler;
import unnamed.GameRecommendsItemClickListener;
import unnamed.GameRecommendsTopClickListener;
import unnamed.GameRecommendsObserver;
import unnamed.GameRecommendsAdapterHandler;
import unnamed.RecommendBannerPageChangeListener;

public class GameRecommendsFragment extends Fragment implements LoaderCallbacks<HomeLoadEntity>,
        PullAndLoadListView.OnLoadMoreListener, OnRefreshListener {

    /**
     * The host must be a GameBoxActivity; the cast in onActivityCreated throws ClassCastException
     * otherwise.
     */
    private GameBoxActivity activity;
    private DownloadManager downloadManager;
    private DownloadManagerPro downloadManagerPro;

    private RelativeLayout loadingLayout;

    private PullAndLoadListView listView;

    private TextView emptyText;

    /**
     * recommends is the list object held by adapter, and topRecommends is the one held by
     * bannerAdapter. Both are changed in place and then followed by notifyDataSetChanged.
     */
    private List<HomeRecommendsEntity> recommends; // 完整的推荐列表
    private List<TopRecommendsEntity> topRecommends;

    public HomeRecommendsAdapter adapter;

    private GameRecommendsAdapterHandler updateHandler;

    private GameRecommendsObserver contentObserver;

    private String key;
    private String containerKey;
    private String recommendType;
    private String meta;

    private int page = 1;
    /**
     * Saved by onRefresh so that a refresh returning no data can put page back.
     */
    private int pageBeforeRefresh = 1;

    private AutoScrollViewPager bannerPager;

    private LinearLayout indicatorLayout;

    private RelativeLayout networkErrorLayout;
    /**
     * Saved in onCreateView. onActivityCreated and createIndicators use it, so onCreateView must
     * run before them.
     */
    private LayoutInflater layoutInflater;
    
    private boolean hasMore = true; // 判断是否还有更多数据

    private final String title = "推荐Fragment";

    /**
     * onCreateView reads these four keys back; null values pass straight through to the loaders.
     */
    public static GameRecommendsFragment newInstance(String dataKey, String containerKey, String recommendType, String meta) {
        GameRecommendsFragment fragment = new GameRecommendsFragment();
        // 传参数
        Bundle args = new Bundle();
        args.putString("key", dataKey);
        args.putString("containerKey", containerKey);
        args.putString("recommendType", recommendType);
        args.putString("meta", meta);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        topRecommends = new ArrayList<TopRecommendsEntity>();
        recommends = new ArrayList<HomeRecommendsEntity>();
        page = 1;
        activity = (GameBoxActivity) getActivity();
        downloadManager = activity.getDownloadManager();
        downloadManagerPro = activity.getDownloadManagerPro();

        adapter = new HomeRecommendsAdapter(activity, recommends, downloadManager, downloadManagerPro);
        adapter.setDownLoadHandler(downloadHandler);
        bannerAdapter = new ImageBannerPagerAdapter(getActivity(), topRecommends);
        loadingLayout = (RelativeLayout) getView().findViewById(R.id.loadinglayout);
        listView = (PullAndLoadListView) getView().findViewById(R.id.main_listview);
        emptyText = (TextView) getView().findViewById(R.id.tv_empty);

        // The inflater saved in onCreateView builds the header. The banner advances every 6000 ms,
        // wraps around, and pauses while it is touched.
        View headerview = layoutInflater.inflate(R.layout.fragment_home_header, null, false);
        bannerPager = (AutoScrollViewPager) headerview.findViewById(R.id.pager);
        bannerPager.setAdapter(bannerAdapter);
        bannerPager.setOnClickListener(topViewPagerClick);
        bannerPager.setOnPageChangeListener(new RecommendBannerPageChangeListener(this));
        bannerPager.setInterval(6000L);
        bannerPager.setCycle(true);
        bannerPager.setBorderAnimation(true);
        bannerPager.setStopScrollWhenTouch(true);
        bannerPager.setSlideBorderMode(1);

        indicatorLayout = (LinearLayout) headerview.findViewById(R.id.indicator_container);

        emptyText.setText(activity.getResources().getString(R.string.listview_refreshing));

        listView.addHeaderView(headerview);
        listView.setOnLoadMoreListener(this);
        listView.setOnRefreshListener(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);
        // The list stays hidden until onLoadFinished has data to show.
        listView.setVisibility(View.GONE);

        networkErrorLayout = (RelativeLayout) getView().findViewById(R.id.networkerrorlayout);
        final TextView retryText = (TextView) getView().findViewById(R.id.retry_button);
        retryText.setOnClickListener(new GameRecommendsRetryListener(this));

        updateHandler = new GameRecommendsAdapterHandler(this);

        contentObserver = new GameRecommendsObserver(this);
        // Registered here and unregistered in onDestroyView, which also nulls the field so a later
        // call does not unregister it again.
        activity.getContentResolver().registerContentObserver(Downloads.CONTENT_URI, true, contentObserver);
        
        // 添加loadmanager监听
        getLoaderManager().initLoader(0, null, this);

        // 是网络加载控制判断
        showImagesOn3G = PrefUtils.getShowImagesOn3GSetting(activity);
    }

    /**
     * Set once in onActivityCreated. onLoadFinished and onResume query PrefUtils again instead of
     * reading this field.
     */
    boolean showImagesOn3G;
    ImageBannerPagerAdapter bannerAdapter;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        this.layoutInflater = layoutInflater;
        containerKey = this.getArguments().getString("containerKey");
        recommendType = this.getArguments().getString("recommendType");
        meta = this.getArguments().getString("meta");
        key = this.getArguments().getString("key");
        ReportDataUtil.onEvent(getActivity(), "gamerecommend/" + key, "首页推荐");
        View view = layoutInflater.inflate(R.layout.fragment_home, container, false);
        return view;
    }

    // 注册下载状态改变
    public void onEvent(EventBusDownloadManage event){
        // Registered only between onResume and onPause, which come after onActivityCreated has
        // created the adapter.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (contentObserver != null && activity != null) {
            activity.getContentResolver().unregisterContentObserver(contentObserver);
            contentObserver = null;
        }
    }

    AdapterView.OnItemClickListener itemClickListener = new GameRecommendsItemClickListener(this);

    public View.OnClickListener topViewPagerClick = new GameRecommendsTopClickListener(this);

    Handler downloadHandler = new GameRecommendsDownloadHandler(this);

    private void createIndicators() {
        // With no banners the old indicators stay. A single banner clears them and adds none. With
        // n greater than 1, n dots are added and the first is highlighted; three banners give
        // scale, origin, origin.
        if (indicatorLayout != null && topRecommends.size() > 0) {

            indicatorLayout.removeAllViews();
            if (topRecommends.size() > 1) {
                // 动态添加指示器
                for (int i = 0; i < topRecommends.size(); i++) {
                    ImageView indicator = (ImageView) layoutInflater.inflate(R.layout.fragment_home_indicator, null);
                    if (i == 0) {
                        indicator.setImageResource(R.drawable.indicator_scale);
                    } else {
                        indicator.setImageResource(R.drawable.indicator_origin);
                    }

                    indicatorLayout.addView(indicator);
                }
            }
        }
    }

    // 设置指示器位置
    private void highlightIndicator(int position) {
        // Every dot is reset first and then the one at position is highlighted. If position has no
        // child, getChildAt returns null and the resulting exception is caught and printed; the
        // same happens when a single banner leaves no dots.
        try {
            if (indicatorLayout != null) {
                int count = indicatorLayout.getChildCount();
                // 全部重置为默认样式
                for (int i = 0; i < count; i++) {
                    ((ImageView) indicatorLayout.getChildAt(i)).setImageResource(R.drawable.indicator_origin);
                }
                // 选中当前position
                ((ImageView) indicatorLayout.getChildAt(position)).setImageResource(R.drawable.indicator_scale);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRefresh() {
        // Saves the current page and requests page 1 through loader id 1. Auto-scroll stops here
        // and restarts in onLoadFinished if the preference allows it.
        pageBeforeRefresh = page;
        page = 1;
        hasMore = true;
        bannerPager.stopAutoScroll();
        getLoaderManager().restartLoader(1, null, this);
    }

    /**
     * Goes through loader id 0 with page 1, so the result replaces the lists rather than being
     * appended.
     */
    public void onReloadRefresh() {
        page = 1;
        hasMore = true;
        getLoaderManager().restartLoader(0, null, this);
    }

    @Override
    public void onLoadMore() {
        //会再走一次的onLoadFinished()
        if (hasMore) {
            page += 1;
            getLoaderManager().restartLoader(0, null, this);
        }
    }

    @Override
    public Loader<HomeLoadEntity> onCreateLoader(int id, Bundle args) {
        getActivity().setProgressBarIndeterminateVisibility(true);

        // Any id above 0 picks the refresh loader. Both loaders get the same page, a page size of
        // 20 and the four arguments.
        return (id > 0) ? new RefreshRecommendsLoader(getActivity(), page, 20, key, containerKey, recommendType, meta)
                : new GameRecommendsLoader(getActivity(), page, 20, key, containerKey, recommendType, meta);
    }

    @Override
    public void onLoadFinished(Loader<HomeLoadEntity> loader, HomeLoadEntity data) {
        // Any exception is caught and printed, including a null data object reaching
        // data.isNetworkFailed().
        try {
            getActivity().setProgressBarIndeterminateVisibility(false);
            loadingLayout.setVisibility(View.GONE);
            if (loader instanceof GameRecommendsLoader) {
                GameRecommendsLoader gameRecommendsLoader = (GameRecommendsLoader) loader;
                // The error layout shows only when the network failed, nothing is displayed yet
                // and the result has no data; otherwise cached content stays on screen.
                if (data.isNetworkFailed() && recommends.size() == 0 && !data.isHasData()) {
                    networkErrorLayout.setVisibility(View.VISIBLE);
                    loadingLayout.setVisibility(View.GONE);
                    listView.setVisibility(View.GONE);
                } else {
                    if (data.isHasData()) {
                        listView.setVisibility(View.VISIBLE);
                        if (page == 1) {
                            // A non-empty page replaces the list; an empty one keeps what is
                            // shown. hasMore is not read from the loader on page 1, so it keeps
                            // the value set by onRefresh or onReloadRefresh.
                            if (data.getGameRecommends() != null && data.getGameRecommends().size() > 0) {
                                recommends.clear();
                                recommends.addAll(data.getGameRecommends());
                                adapter.notifyDataSetChanged();
                            }
                            listView.onLoadMoreComplete();
                            if (data.getTopRecommends() != null && data.getTopRecommends().size() > 0) {
                                topRecommends.clear();
                                topRecommends.addAll(data.getTopRecommends());
                                createIndicators();
                                bannerAdapter.notifyDataSetChanged();
                            }
                            if (PrefUtils.getShowImagesOn3GSetting(getActivity())) {
                            	bannerPager.startAutoScroll();
							}
                            
                            if(!hasMore){
                            	listView.onStopLoadMore();
                            }
                        } else {
                            // Later pages take hasMore from the loader and append. If page 3
                            // reports no more data, the footer is stopped and later onLoadMore
                            // calls do nothing.
                            hasMore = gameRecommendsLoader.isHasMoreData(); //是否还有更多数据
                            recommends.addAll(data.getGameRecommends());
                            adapter.notifyDataSetChanged();
                            listView.onLoadMoreComplete();
                            if(!hasMore){
                            	listView.onStopLoadMore();
                            }
                        }
                    } else {
                        listView.setVisibility(View.VISIBLE);
                        if (page == 1) {
                            adapter.notifyDataSetChanged();
                            listView.onLoadMoreComplete();
                        } else {
                            hasMore = gameRecommendsLoader.isHasMoreData(); //是否还有更多数据
                            adapter.notifyDataSetChanged();
                            listView.onStopLoadMore();
                            listView.onLoadMoreComplete();
                            if(!hasMore){
                            	listView.onStopLoadMore();
                            }
                        }
                    }
                }
            } else if (loader instanceof RefreshRecommendsLoader) {
                // Refresh results show the error layout under the same three conditions as the
                // paging branch.
                if (data.isNetworkFailed() && !data.isHasData() && recommends.size() <= 0) {
                    networkErrorLayout.setVisibility(View.VISIBLE);
                    loadingLayout.setVisibility(View.GONE);
                    listView.setVisibility(View.GONE);
                } else {
                    if (data.isHasData()) {
                        listView.setVisibility(View.VISIBLE);
                        if (data.getGameRecommends() != null && data.getGameRecommends().size() > 0) {
                            recommends.clear();
                            recommends.addAll(data.getGameRecommends());
                            adapter.notifyDataSetChanged();
                        }
                        listView.onRefreshComplete();
                        if (data.getTopRecommends() != null && data.getTopRecommends().size() > 0) {
                            topRecommends.clear();
                            topRecommends.addAll(data.getTopRecommends());
                            createIndicators();
                            bannerAdapter.notifyDataSetChanged();
                        }
                        if (PrefUtils.getShowImagesOn3GSetting(getActivity())) {
                        	bannerPager.startAutoScroll();
						}
                    } else {
                        // For example, at page 4 a refresh sets page to 1. If the refresh returns
                        // no data, page goes back to 4, so the next load-more requests page 5 and
                        // does not repeat page 2.
                        page = pageBeforeRefresh;
                        adapter.notifyDataSetChanged();
                        listView.onRefreshComplete();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoaderReset(Loader<HomeLoadEntity> loader) {
    }

    @Override
    public void onPause() {
        super.onPause();
        // Registration follows onPause and onResume, so download events update the adapter only
        // while the fragment is in the foreground.
        EventBus.getDefault().unregister(this);
        try {
            bannerPager.stopAutoScroll();
            MobclickAgent.onPageEnd(title);
            StatService.onPageEnd(getActivity(), title);
            StatService.onPause(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);

        try {
            // Auto-scroll resumes only when the show-images-on-3G preference is on; otherwise the
            // banner stays still.
            if (PrefUtils.getShowImagesOn3GSetting(getActivity()))
            {
            	bannerPager.startAutoScroll();
            }
            MobclickAgent.onPageStart(title); // 统计页面
            StatService.onPageStart(getActivity(), title);
            StatService.onResume(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * These static accessors give the listener, observer and handler classes, which receive the
     * fragment, access to its private views and state.
     */
    public static PullAndLoadListView getListView(GameRecommendsFragment fragment) {
        return fragment.listView;
    }

    public static RelativeLayout getLoadingLayout(GameRecommendsFragment fragment) {
        return fragment.loadingLayout;
    }

    public static GameBoxActivity getHostActivity(GameRecommendsFragment fragment) {
        return fragment.activity;
    }

    public static TextView getEmptyText(GameRecommendsFragment fragment) {
        return fragment.emptyText;
    }

    public static GameRecommendsAdapterHandler getUpdateHandler(GameRecommendsFragment fragment) {
        return fragment.updateHandler;
    }

    public static void setIndicatorPosition(GameRecommendsFragment fragment, int position) {
        fragment.highlightIndicator(position);
    }

    public static RelativeLayout getNetworkErrorLayout(GameRecommendsFragment fragment) {
        return fragment.networkErrorLayout;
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
