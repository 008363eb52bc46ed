/*
 * Main screen that shows three bottom check-box tabs (home, category, more) over one view pager.
 * The pager's pages are one per HomeRecommendsEntity delivered by HomeTabsLoader, followed by the
 * category page and then the more page. onLoadFinished fills the shared recommends list and builds
 * action bar tabs for the recommend pages. handleTabClick maps a bottom tab to a pager index and
 * switches swiping and navigation mode. onCreate also starts analytics, update checks, push setup
 * and, when no access token is stored, device registration. Lifecycle pairs register the download
 * content observer in onResume/onPause and the EventBus subscription in onStart/onStop.
 */
package com.duowan.gamebox.app.activities;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v7.app.ActionBar;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.android.pushservice.CustomPushNotificationBuilder;
import com.baidu.android.pushservice.PushManager;
import com.baidu.mobstat.StatService;
import com.duowan.gamebox.app.GameBoxApplication;
import com.duowan.gamebox.app.R;
import com.duowan.gamebox.app.fragments.GameCategoryFragment;
import com.duowan.gamebox.app.fragments.MoreFragment;
import com.duowan.gamebox.app.loader.HomeTabsLoader;
import com.duowan.gamebox.app.model.HomeRecommendsEntity;
import com.duowan.gamebox.app.provider.DownloadManager;
import com.duowan.gamebox.app.push.Utils;
import com.duowan.gamebox.app.sync.DeviceRegisterService;
import com.duowan.gamebox.app.sync.EventBusDownloadManage;
import com.duowan.gamebox.app.sync.EventBusMessage;
import com.duowan.gamebox.app.sync.GameRecommandsAsyncTask;
import com.duowan.gamebox.app.ui.NonSwipeableViewPager;
import com.duowan.gamebox.app.util.CommonHelper;
import com.duowan.gamebox.app.util.DownloadManagerPro;
import com.duowan.gamebox.app.util.PrefUtils;
import com.duowan.gamebox.app.util.PushUtils;
import com.duowan.gamebox.app.util.ReportDataUtil;
import com.duowan.gamebox.app.util.UIUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.yy.android.udbopensdk.OpenUdbSdk;
import com.yy.android.udbopensdk.UdbConfig;
import com.yy.sdk.YYAnalyseProxy;
import com.yy.sdk.report.entity.StrategyEnum;
import com.yy.sdk.report.interf.IAnalyseAgent;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ActivityClickListener;
import unnamed.ContentChangeObserver;
import unnamed.MessageHandler;
import unnamed.SearchClickListener;
import unnamed.TabPageChangeListener;
import unnamed.UpdateListener;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import com.duowan.gamebox.app.fragments.GameRecommendsFragment;
import java.util.Locale;

public class GameBoxActivity extends BaseActivity implements
		LoaderManager.LoaderCallbacks<List<HomeRecommendsEntity>>,
		ActionBar.TabListener {

	public NonSwipeableViewPager viewPager;
	GameBoxActivity.SectionsPagerAdapter pagerAdapter;
    private DisplayMetrics metrics;
    private Context context;
    /**
     * Pager position that handleTabClick returns to when the home tab is clicked; shared as a
     * static field across instances.
     */
    public static int TAB_POSITION = 0;
    public ActionBar actionBar;
    /**
     * Starts at 1 (home) to match tabHome being checked in onCreate, so a first click on home
     * leaves the pager where it is.
     */
    private int selectedTab = 1;
    TextView titleView;
    TextView morePoint;
    private CheckBox tabHome;
    private CheckBox tabCategory;
    private CheckBox tabMore;
	/**
	 * Lazily built fragments for the two fixed pages, keyed "tab_category" and "tab_more"; see
	 * getFrament.
	 */
	Map<String, Fragment> fragments = new HashMap<String, Fragment>();
    /**
     * Shared with SectionsPagerAdapter, which derives its page count and titles from this list's
     * size and contents.
     */
    public List<HomeRecommendsEntity> recommends;
    private final String homeTitle = "首页";
    DownloadManager downloadManager;
    DownloadManagerPro downloadManagerPro;
    UmengUpdateListener updateListener = new UpdateListener(this);
    public static final int REQUEST_CHOOSE_FILE = 999;
    public MessageHandler downloadListener;
    ContentChangeObserver downloadObserver;
    public Handler handler = new Handler();
    public NonSwipeableViewPager swipeHelper;

    protected View.OnClickListener onClickListener = new ActivityClickListener(this);


    public static Context getContext(GameBoxActivity activity) {
        return activity.context;
    }

    public static void onTabClick(GameBoxActivity activity, View view) {
        activity.handleTabClick(view);
    }


    @Override
    protected void onPostResume() {
        super.onPostResume();
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity_layout);

        tabHome = (CheckBox) findViewById(R.id.tab_home);
        tabCategory = (CheckBox) findViewById(R.id.tab_category);
        tabMore = (CheckBox) findViewById(R.id.tab_more);
        morePoint = (TextView) findViewById(R.id.more_point);

        tabCategory.setChecked(false);
        tabMore.setChecked(false);
        tabHome.setChecked(true);
        setTabTextColor(tabHome, true);

        tabHome.setOnClickListener(onClickListener);
        tabCategory.setOnClickListener(onClickListener);
        tabMore.setOnClickListener(onClickListener);

        recommends = new ArrayList<HomeRecommendsEntity>();
		// The adapter is created here but only attached to the pager in onLoadFinished.
		pagerAdapter = new GameBoxActivity.SectionsPagerAdapter(this,
				getSupportFragmentManager());

		viewPager = (NonSwipeableViewPager) findViewById(R.id.pager);
		swipeHelper = viewPager;
        viewPager.setOnPageChangeListener(new TabPageChangeListener(this));
		// Keeps up to five pages on each side of the current one alive instead of rebuilding them
		// when swiping.
		viewPager.setOffscreenPageLimit(5);

		metrics = new DisplayMetrics();
		// metrics must be filled before registerDevice2, which hands them to
		// DeviceRegisterService.
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// Device registration runs only while no access token is stored.
		if (PrefUtils.getAccessToken(this).length() == 0) {
			registerDevice2();
		}

        setupAnalytics();
        startPushIfNeeded();
        downloadListener = new MessageHandler(this, null);
        downloadManager = new DownloadManager(getContentResolver(),getPackageName());
        downloadManagerPro = new DownloadManagerPro(downloadManager);
        downloadObserver = new ContentChangeObserver(this);

        this.context = this;
		LayoutInflater inflater = (LayoutInflater) this
				.getSystemService( Context.LAYOUT_INFLATER_SERVICE);
        View newView = inflater.inflate(R.layout.title_bar, null);
        titleView = (TextView) newView.findViewById(R.id.title);
        titleView.setOnClickListener(new SearchClickListener(this));
		actionBar = getSupportActionBar();
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setCustomView(newView);

        // The "more" badge is hidden once the stored flag is true and shown otherwise.
        if (PrefUtils.getMinnerPoint(context)) {
            morePoint.setVisibility(View.GONE);
        } else {
            morePoint.setVisibility(View.VISIBLE);
        }

        // Loader id 0 with this activity as callbacks; the result arrives in onLoadFinished.
        getSupportLoaderManager().initLoader(0, null, this);
        ReportDataUtil.onEvent(this,"home","打开首页");
        OpenUdbSdk.INSTANCE.init(context);
        UdbConfig.INSTANCE.setAppId(getString(R.string.udb_app_id));
        UdbConfig.INSTANCE.setDebug(false);

        //更新
        UmengUpdateAgent.update(this);
        UmengUpdateAgent.setUpdateAutoPopup(true);
        UmengUpdateAgent.setUpdateOnlyWifi(true); //是否仅限wifi下有更新。
        UmengUpdateAgent.setUpdateListener(updateListener);

		CommonHelper.reportFileLog(context);

        //请求推荐
        new GameRecommandsAsyncTask(context).execute();

        // 以apikey的方式登录
        PushManager.startWork(getApplicationContext(),
                0,
                Utils.getMetaValue(this, "api_key"));
        // Push: 设置自定义的通知样式
        Resources resource = getResources();
        String pkgName = getPackageName();
        // Notification layout and view ids are looked up by name at runtime; getIdentifier returns
        // 0 for a name that does not exist.
        CustomPushNotificationBuilder cBuilder = new CustomPushNotificationBuilder(
                getApplicationContext(), resource.getIdentifier(
                "notification_custom_builder", "layout", pkgName),
                resource.getIdentifier("notification_icon", "id", pkgName),
                resource.getIdentifier("notification_title", "id", pkgName),
                resource.getIdentifier("notification_text", "id", pkgName));
        cBuilder.setNotificationFlags(Notification.FLAG_AUTO_CANCEL);
        cBuilder.setNotificationDefaults(Notification.DEFAULT_SOUND
                | Notification.DEFAULT_VIBRATE);
        cBuilder.setStatusbarIcon(getApplicationInfo().icon);
        cBuilder.setLayoutDrawable(getResources().getIdentifier(
                "ic_launcher", "drawable", pkgName));
        // The custom builder is registered under id 1.
        PushManager.setNotificationBuilder(this, 1, cBuilder);

    }

    private void setupAnalytics() {
        IAnalyseAgent analyseAgent = YYAnalyseProxy.getPasInstance(0, this);
        // The same meta value serves as channel, external source and channel description.
        String channel = PushUtils.getMetaValue(getApplicationContext(), ".*_CHANNEL");
        analyseAgent.setChannel(channel);
        analyseAgent.setProduct("kk_mobile");

        analyseAgent.setExternalSource(channel);
        analyseAgent.setChannelDesc(channel);
        analyseAgent.setReportInterval(10);
        analyseAgent.setHeatbeatInterval(10);
        analyseAgent.setSessionTimeOut(30);
        analyseAgent.setPlatform("yy_mobile");
        analyseAgent.setDefaultStrategy(StrategyEnum.STRATEGY_OF_IMMEDITALY);
    }

    /**
     * Hides the "more" badge; it is null-checked so a call before onCreate has found the view does
     * nothing.
     */
    public void hideMorePoint() {
        if (morePoint != null) {
            morePoint.setVisibility(View.GONE);
        }
    }

    @Override
	public void onTabSelected(ActionBar.Tab tab,
			FragmentTransaction fragmentTransaction) {
		// Action bar tab positions equal pager positions because updateTabs adds tabs only for the
		// leading recommend pages, in order.
		viewPager.setCurrentItem(tab.getPosition());
	}

	@Override
	public void onTabUnselected(ActionBar.Tab tab,
			FragmentTransaction fragmentTransaction) {
	}

	@Override
	public void onTabReselected(ActionBar.Tab tab,
			FragmentTransaction fragmentTransaction) {
	}

	/*
	 * 推送相关...
	 * 
	 */
	private void startPushIfNeeded() {
		// Push work is started here only when no binding is recorded yet.
		if (!PushUtils.hasBind(getApplicationContext())) {
			PushManager.startWork(getApplicationContext(),
					0,
					PushUtils.getMetaValue(this, "api_key"));
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
        try {
            Log.i("heheh","come to GameBoxActivty2");
            // Registered with notifyForDescendants true so changes below CONTENT_URI also reach
            // the observer; onPause unregisters it.
            getContentResolver().registerContentObserver(DownloadManagerPro.CONTENT_URI, true, downloadObserver);
            updateView();

            // A one-shot flag: it is cleared before switching to the home tab so the switch
            // happens once per set.
            if(UIUtils.TOHOME){
                UIUtils.TOHOME = false;
                tabHome.setChecked(true);
                handleTabClick(tabHome);

            }


            // 页面统计
            MobclickAgent.onPageStart( "首页" );
            MobclickAgent.onResume(context);

            StatService.onPageStart(this,"首页");
            StatService.onResume(context);

        } catch (Exception e) {
            e.printStackTrace();
        }
	}

	@Override
	protected void onPause() {
		super.onPause();
        try {
            getContentResolver().unregisterContentObserver(downloadObserver);
            // 页面统计
            MobclickAgent.onPageEnd("首页");
            MobclickAgent.onPause(context);


            StatService.onPageEnd(this,"首页");
            StatService.onPause(context);
        } catch (Exception e) {

        }
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

	}

	@Override
	protected void onStart() {
		super.onStart();
		// Subscribing in onStart and unsubscribing in onStop means onEvent is only delivered while
		// the activity is visible.
		EventBus.getDefault().register(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		EventBus.getDefault().unregister(this);

	}

	/**
	 * 安装某个应用
	 */
	public static boolean install(Context ctx, String path) {
		boolean result = true;
		Intent intent = new Intent(Intent.ACTION_VIEW);

		File file = new File(path);
		// Returns false without starting anything when the path is not an existing, non-empty
		// regular file.
		if (file == null || file.length() <= 0 || !file.exists() || !file.isFile()) {
			return false;
		}

		String type = "application/vnd.android.package-archive";
		intent.setDataAndType(Uri.parse("file://" + path), type);
		// NEW_TASK is added because ctx may be a non-activity context.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		ctx.startActivity(intent);
		return result;
	}

	/**
	 * EventBus 消息处理
	 */
	public void onEvent(EventBusMessage msg) {
		// Event 0 is accepted but ignored; event 4 opens the channel recommendations only while
		// the stored preference allows it.
		if (msg.getEvent() == 0) {
		} else if (msg.getEvent() == 4) {
			if (PrefUtils.getShowChannelRecommends(context)) {
				openChannelRecommends();
			}
		}

	}

	private void registerDevice2() {
		DeviceRegisterService drs = new DeviceRegisterService(this, metrics);
		drs.registerDevice();
	}

	@Override
	public Loader<List<HomeRecommendsEntity>> onCreateLoader(int id, Bundle args) {
		return new HomeTabsLoader(context);
	}

	@Override
	public void onLoadFinished(Loader<List<HomeRecommendsEntity>> loader, List<HomeRecommendsEntity> data) {

		// Non-empty data replaces the list, attaches the adapter, jumps to page 0 and rebuilds the
		// tabs; null or empty data only makes sure an adapter is attached, so the pager still
		// holds the two fixed pages.
		if (data != null && data.size() > 0) {
			recommends.clear();
			recommends.addAll(data);
			viewPager.setAdapter(pagerAdapter);
			viewPager.setCurrentItem(0);
			pagerAdapter.notifyDataSetChanged();
			updateTabs(true);
		} else if (viewPager.getAdapter() == null) {
			viewPager.setAdapter(pagerAdapter);
		}
	}

	private void updateTabs(boolean home) {
		if (home) {
			actionBar.removeAllTabs();
			for (int i = 0; i < pagerAdapter.getCount(); i++) {
				// getPageTitle returns "" for the two fixed pages, so only recommend pages become
				// action bar tabs.
				if (pagerAdapter.getPageTitle(i).length() > 0) {
					actionBar.addTab(actionBar.newTab()
							.setText(pagerAdapter.getPageTitle(i))
							.setTabListener(this));
				}
			}
			// Home mode allows swiping and uses tab navigation; other modes block swiping and use
			// standard navigation.
			viewPager.setCanSwip(true);
			actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		} else {
			viewPager.setCanSwip(false);
			actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
		}

	}

	@Override
	public void onLoaderReset(Loader<List<HomeRecommendsEntity>> arg0) {
		
	}

	// 下载状态：运行中、暂停、等待
	public static boolean isDownloading(int status) {
		if (status == 2
				|| status == 4
				|| status == 1) {
			return true;
		}
		// Any status other than 1, 2 or 4 counts as not downloading.
		return false;
	}

	public void updateView() {
        // Posts an EventBusDownloadManage event for any subscribers to refresh download state.
        EventBus.getDefault().post(new EventBusDownloadManage());
	}

	int tabIndex = 1;
	/**
	 * A CheckBox has already toggled itself when its click listener runs, so a click on an
	 * unchecked tab leaves it checked here. Each checked box is then toggled off and recoloured,
	 * the clicked one as selected, and box.setChecked(true) restores the clicked tab. Example:
	 * with home selected, clicking category turns home off with normal colour, turns category off
	 * with selected colour, then re-checks category.
	 */
	private void handleTabClick(View v) {
		CheckBox box = (CheckBox) v;
		tabIndex = 0;
		switch (v.getId()) {
		case R.id.tab_home:
			if (tabHome.isChecked()) {
				tabHome.toggle();
                setTabTextColor(tabHome, true);
            }
			if (tabCategory.isChecked()) {
				tabCategory.toggle();
                setTabTextColor(tabCategory, false);
            }
			if (tabMore.isChecked()) {
                tabMore.toggle();
                setTabTextColor(tabMore, false);
            }
			tabIndex = 1;
            ReportDataUtil.onEvent(context, "tab_home", null);
			break;
		case R.id.tab_category:
			if (tabHome.isChecked()) {
				tabHome.toggle();
                setTabTextColor(tabHome, false);
            }
			if (tabCategory.isChecked()) {
				tabCategory.toggle();
                setTabTextColor(tabCategory, true);
            }
			if (tabMore.isChecked()) {
				tabMore.toggle();
                setTabTextColor(tabMore, false);
            }
			tabIndex = 2;
            ReportDataUtil.onEvent(context, "tab_category", null);
			break;
		case R.id.tab_more:
			if (tabHome.isChecked()) {
				tabHome.toggle();
                setTabTextColor(tabHome, false);
            }
			if (tabCategory.isChecked()) {
				tabCategory.toggle();
                setTabTextColor(tabCategory, false);
            }
			if (tabMore.isChecked()) {
				tabMore.toggle();
                setTabTextColor(tabMore, true);
            }
			tabIndex = 3;
			ReportDataUtil.onEvent(context, "tab_more", null);
			break;
		}
		box.setChecked(true);

		// The pager only moves when a different tab is chosen; clicking the current tab again
		// changes nothing.
		if (tabIndex > 0 && tabIndex != selectedTab) {
			selectedTab = tabIndex;
			if (selectedTab == 1) {
				viewPager.setCanSwip(true);
				actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
			} else {
				viewPager.setCanSwip(false);
				actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
			}
			if(tabIndex == 1)
				viewPager.setCurrentItem(GameBoxActivity.TAB_POSITION);
			else
				viewPager.setCurrentItem(recommends.size() + selectedTab - 2);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater menuInflater = getMenuInflater();
		menuInflater.inflate(R.menu.options_menu, menu);
		return super.onCreateOptionsMenu(menu);

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.action_download_manager_menu_item: {
			Intent i = new Intent(context, DownloadListActivity.class);
			// Opens the download list with a slide-in-from-right animation.
			startActivityForResult(i, 0);
			overridePendingTransition(R.anim.anim_slide_in_right,
                    R.anim.anim_slide_out_right);
			return true;
		}

		}

		return super.onOptionsItemSelected(item);
	}

	private void setTabTextColor(CheckBox cb, boolean selected) {
		if (selected) {
			cb.setTextColor(getResources().getColor(R.color.content_bg_color));
		} else {
			cb.setTextColor(getResources().getColor(R.color.base_text_color));
		}
	}

    private void openChannelRecommends() {
        // The preference is updated before the activity is opened.
        PrefUtils.setShowChannelRecommends(context);
        String channel = ((GameBoxApplication) this.getApplication())
                .getChannel();
        Intent intent = new Intent(context, ChannelActivity.class);
        intent.putExtra("title",
                context.getResources().getString(R.string.channel_recomment));
        intent.putExtra("key", channel);
        startActivityForResult(intent, 0);
    }

    /**
     * Creates the fragment on first request and caches it; any key other than the two known ones
     * stores and returns null.
     */
    public Fragment getFrament(String key) {
        Fragment fragment = fragments.get(key);
        if (fragment == null) {
            if (key.equals("tab_category")) {
                fragment = new GameCategoryFragment();
            } else if (key.equals("tab_more")) {
                fragment = new MoreFragment();
            }
            fragments.put(key, fragment);
        }
        return fragment;
    }

    long backIntervalMillis = 2 * 1000;
    long lastBackTime = 0L;

    @Override
    public void onBackPressed() {
        long curTime = System.currentTimeMillis();
        // Two back presses less than 2000 ms apart finish the activity and kill the process; e.g.
        // presses at t and t + 1500 exit, while t and t + 2500 show the toast again and restart
        // the window from the second press.
        if (curTime - lastBackTime < backIntervalMillis) {
            this.finish();
            android.os.Process.killProcess(android.os.Process.myPid());
        } else {
            Toast.makeText(this, R.string.exit_message, Toast.LENGTH_SHORT).show();
            lastBackTime = curTime;
        }
    }

    public DownloadManager getDownloadManager() {
        return downloadManager;
    }

    public DownloadManagerPro getDownloadManagerPro() {
        return downloadManagerPro;
    }

    /**
     * Pages 0 to size - 1 are recommend pages, page size is the category fragment and page size +
     * 1 is the more fragment.
     */
    public static class SectionsPagerAdapter extends FragmentStatePagerAdapter {
        final GameBoxActivity activity;

        public SectionsPagerAdapter(GameBoxActivity activity, FragmentManager fm) {
            super(fm);
            this.activity = activity;
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            if (position < this.activity.recommends.size()) {
                // Each recommend page gets a new GameRecommendsFragment built from the entity's
                // sub key, container key, recommend type and meta.
                fragment = GameRecommendsFragment.newInstance(this.activity.recommends.get(position).getSubKey(), this.activity.recommends.get(position).getContainerKey(), this.activity.recommends.get(position).getRecommendType(), this.activity.recommends.get(position).getMeta());
            } else if (position == this.activity.recommends.size()) {
                fragment = this.activity.getFrament("tab_category");
            } else if (position == this.activity.recommends.size() + 1) {
                fragment = this.activity.getFrament("tab_more");
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // Always two more than the recommend count, e.g. 3 recommends give 5 pages, and 2 when
            // the list is empty.
            return this.activity.recommends.size() + 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            Locale locale = Locale.getDefault();
            if (position < this.activity.recommends.size()) {
                // Only recommend pages get a title; the fixed pages return "", which updateTabs
                // uses to skip them.
                return this.activity.recommends.get(position).getRecommendTitle();
            }
            return "";
        }
    }
}
