/*
 * Shows the market screen: a header with back and history buttons, the user's hammer and coin
 * counts, a goods list and an auto-scrolling ad banner. onCreate wires the views and starts two
 * separate background requests, one for goods and one for ads. Each request is a fetch entity
 * wrapped in HttpClientCommunication and run on the shared executor. The receivers and handler
 * created here are given the activity itself, and the public static accessors let those outside
 * classes read and change its private lists, load flags and layouts, and rebuild the banner. The
 * retry button puts the three panels back into the loading state and sends both requests again.
 */
package com.duowan.mobile.minersdk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.duowan.mobile.minersdk.R;
import com.duowan.mobile.minersdk.adapter.MarketAdapter;
import com.duowan.mobile.minersdk.net.HttpClientCommunication;
import com.duowan.mobile.minersdk.net.entity.AdsListFetchEntity;
import com.duowan.mobile.minersdk.net.entity.GoodsListFetchEntity;
import com.duowan.mobile.minersdk.report.PASReport;
import com.duowan.mobile.minersdk.util.ActivityDispatchUtils;
import com.duowan.mobile.minersdk.util.Const;
import com.duowan.mobile.minersdk.util.CustomAsynTaskExecutor;
import com.duowan.mobile.minersdk.util.GlobalUtils;
import com.duowan.mobile.minersdk.util.MainSetting;
import com.duowan.mobile.minersdk.view.AutoScrollViewPager;
import com.duowan.mobile.minersdk.view.AutoScrollViewPager.OnViewPagerItemClickListener;

import java.util.ArrayList;

import unnamed.MarketHandler;
import unnamed.MarketItemClickListener;
import unnamed.GoodsListReceiver;
import unnamed.HttpSendTask;
import unnamed.AdsListReceiver;
import unnamed.HttpSendRetryTask;

public class MinerMarketActivity extends Activity implements OnClickListener,
        OnViewPagerItemClickListener {

    /**
     * 申明标题栏组件使用
     */
    private ImageView headerLeftImg;

    private ImageView headerRightImg;// 左按钮,右按钮

    private TextView headerTitle;// 标题

    private LinearLayout indicatorLayout;// 进度条

    private LinearLayout errorLayout;

    private Button retryButton;

    private LinearLayout contentLayout;

    private TextView hammerCountText;

    private TextView coinCountText;

    private ListView listView;// listview

    private MarketAdapter adapter;// 适配器

    /**
     * Filled from outside through getAdItems; setupAdPager and onViewPagerItemClick both index it,
     * so banner position i must match element i.
     */
    private ArrayList<AdsListFetchEntity.ResultItem> adItems = new ArrayList<AdsListFetchEntity.ResultItem>();

    private ArrayList<GoodsListFetchEntity.ResultItem> goodsItems = new ArrayList<GoodsListFetchEntity.ResultItem>();

    /**
     * Stays 0 in this file; it is passed to loadGoods both on start and on retry.
     */
    private int pageIndex = 0;

    private AutoScrollViewPager adPager;

    /**
     * Defaults to false and is changed only through setGoodsLoaded by code that holds the
     * activity; adsLoaded works the same way through setAdsLoaded.
     */
    private boolean goodsLoaded;

    private boolean adsLoaded;

    private MarketHandler marketHelper;

    // 供外部回调类访问的方法
    public static MarketHandler getMarketHelper(MinerMarketActivity activity) {
        return activity.marketHelper;
    }

    public static ArrayList<GoodsListFetchEntity.ResultItem> getGoodsItems(MinerMarketActivity activity) {
        return activity.goodsItems;
    }

    public static ArrayList<AdsListFetchEntity.ResultItem> getAdItems(MinerMarketActivity activity) {
        return activity.adItems;
    }

    public static void setGoodsLoaded(MinerMarketActivity activity, boolean loaded) {
        activity.goodsLoaded = loaded;
    }

    public static void setAdsLoaded(MinerMarketActivity activity, boolean loaded) {
        activity.adsLoaded = loaded;
    }

    public static boolean isGoodsLoaded(MinerMarketActivity activity) {
        return activity.goodsLoaded;
    }

    public static boolean isAdsLoaded(MinerMarketActivity activity) {
        return activity.adsLoaded;
    }

    public static ListView getListView(MinerMarketActivity activity) {
        return activity.listView;
    }

    public static LinearLayout getIndicatorLayout(MinerMarketActivity activity) {
        return activity.indicatorLayout;
    }

    public static LinearLayout getErrorLayout(MinerMarketActivity activity) {
        return activity.errorLayout;
    }

    public static LinearLayout getContentLayout(MinerMarketActivity activity) {
        return activity.contentLayout;
    }

    public static MarketAdapter getAdapter(MinerMarketActivity activity) {
        return activity.adapter;
    }

    /**
     * Lets a caller rebuild the banner after refilling adItems, since setupAdPager reads the list
     * at the moment it is called.
     */
    public static void refreshAdPager(MinerMarketActivity activity) {
        activity.setupAdPager();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, because Android throws if a window feature is
        // requested after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.miner_market);
        marketHelper = new MarketHandler(this, this);
        headerLeftImg = (ImageView) findViewById(R.id.header_left_img);// 标题返回按钮
        headerRightImg = (ImageView) findViewById(R.id.header_right_img);// 标题记录按钮
        // Swaps in the record selector so that the right header image serves as the history button
        // handled in onClick.
        headerRightImg.setImageResource(R.drawable.miner_button_record_selector);

        headerTitle = (TextView) findViewById(R.id.header_txt);// 标题
        indicatorLayout = (LinearLayout) findViewById(R.id.layout_indicator);
        errorLayout = (LinearLayout) findViewById(R.id.layout_error);
        retryButton = (Button) findViewById(R.id.button_retry);
        listView = (ListView) findViewById(R.id.pulllistview);// 商品显示的列表

        adPager = (AutoScrollViewPager) findViewById(R.id.pager_auto_scroll);
        hammerCountText = (TextView) findViewById(R.id.my_forture_hammer);
        coinCountText = (TextView) findViewById(R.id.my_forture_coin);
        contentLayout = (LinearLayout) findViewById(R.id.layout_content);

        headerLeftImg.setOnClickListener(this);
        headerRightImg.setOnClickListener(this);
        retryButton.setOnClickListener(this);

        headerRightImg.setVisibility(View.VISIBLE);
        headerTitle.setText(R.string.miner_market_tip);
        adItems.clear();
        goodsItems.clear();
        // The adapter starts with no data; outside code reaches it later through getAdapter.
        adapter = new MarketAdapter(this, null);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new MarketItemClickListener(this));
        // Both requests are handed to the executor, and onCreate returns without waiting for
        // either result.
        loadGoods(pageIndex);
        loadAds();

        MainSetting.setEntryMarketTime(this, Const.LAST_NEWGOODS_TIME);
        PASReport.pageReport(this, "login/market");
    }

    @Override
    public void onClick(View v) {
        if (v == headerLeftImg) {
            finish();
        } else if (v == headerRightImg) {// 右按钮
            ActivityDispatchUtils.startMinerHistoryActivity(this);
            PASReport.clickReport(this, "click/market/history");
        } else if (v == retryButton) {
            // Returns the screen to the loading state, with the spinner shown and both content and
            // error hidden, before the same two requests are sent again.
            indicatorLayout.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.INVISIBLE);
            errorLayout.setVisibility(View.INVISIBLE);

            loadGoods(pageIndex);
            loadAds();
            PASReport.clickReport(this, "click/market/retry");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs on every return to the foreground, so the counts are reread from Const
        // each time rather than only once in onCreate; both texts use the same format string.
        hammerCountText.setText(String.format(getString(R.string.coin_count_format), Const.MY_HAMMER));
        coinCountText.setText(String.format(getString(R.string.coin_count_format), Const.MY_DIAMAND));
    }

    private void loadGoods(int pageIndex) {
        // Each call builds a new entity, transport and task, with a receiver that is given this
        // activity.
        GoodsListFetchEntity entity = new GoodsListFetchEntity(this, new GoodsListReceiver(this));
        HttpClientCommunication communication = new HttpClientCommunication(entity);
        CustomAsynTaskExecutor.getAsyncTaskExecutor()
                .execute(new HttpSendTask(this, communication));
    }

    private void loadAds() {
        AdsListFetchEntity entity = new AdsListFetchEntity(this, new AdsListReceiver(this));
        HttpClientCommunication communication = new HttpClientCommunication(entity);
        // Ads are sent through HttpSendRetryTask while goods use HttpSendTask, so the two requests
        // run under different task types.
        CustomAsynTaskExecutor.getAsyncTaskExecutor().execute(
                new HttpSendRetryTask(this, communication));
    }

    /**
     * 设置广告pager高度，图片数据等
     */
    private void setupAdPager() {
        // The banner height is 45% of the screen width in pixels; for example, a 720-pixel-wide
        // screen gives a height of 324.
        int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        float density = GlobalUtils.getScreenDensity(this);
        int height = (int) (screenWidth * 0.45f);
        int size = adItems.size();
        // Only the picture addresses are copied out of adItems, in list order; an empty list gives
        // an empty array.
        String[] adImages = new String[size];
        for (int i = 0; i < size; ++i) {
            adImages[i] = adItems.get(i).adPic;
        }
        adPager.setViewSize(density, height);
        // Size, image cap, images and interval are all set before startAutoScroll and updateViews
        // are called.
        adPager.setMaxImages(10);
        adPager.setImageInfo(adImages, R.drawable.miner_indicator, R.drawable.miner_indicator_select);
        adPager.setAutoScrollInterval(3000);
        adPager.startAutoScroll();
        adPager.updateViews();
        adPager.setOnViewPagerItemClickListener(this);
    }

    @Override
    public void onViewPagerItemClick(int position) {
        // position is used directly as an index into adItems, so it must stay below
        // adItems.size(); a goodsId of 12 is reported as click/market/ad/12.
        ActivityDispatchUtils.startMinerTradeDoActivity(this, adItems.get(position).goodsId);
        PASReport.clickReport(this, String.format("click/market/ad/%1$s", adItems.get(position).goodsId),
                PASReport.CLICK_MARKET_ADS_DESC);
    }
}
