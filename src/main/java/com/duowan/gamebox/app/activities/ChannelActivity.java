/*
 * Hosts the game list of one channel. The intent's "key" and "title" extras pick the channel and
 * name the action bar. A ChannelRecommandFragment is added with the key as its "channel" argument.
 * The activity also owns a DownloadManager over the app's content resolver, wrapped in a
 * DownloadManagerPro, and exposes both through getters and setters. The menu's search item opens
 * SearchGameActivity, and the home arrow closes the screen.
 */
package com.duowan.gamebox.app.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.baidu.mobstat.StatService;
import com.duowan.gamebox.app.R;
import com.duowan.gamebox.app.fragments.ChannelRecommandFragment;
import com.duowan.gamebox.app.provider.DownloadManager;
import com.duowan.gamebox.app.util.DownloadManagerPro;
import com.duowan.gamebox.app.util.ReportDataUtil;
import com.umeng.analytics.MobclickAgent;

public class ChannelActivity extends BaseActivity {
    /**
     * Used only for Umeng page events; Baidu gets session resume and pause here, with no page
     * tracking.
     */
    private final String tag = "ChannelActivity";
    private String channelKey = "";
    private String channelTitle = "";
    private String channelExtra = "";

    DownloadManager downloadManager;
    DownloadManagerPro downloadManagerPro;

    @Override
    protected void onPause() {
        super.onPause();
        // Analytics errors are swallowed so they never stop the lifecycle callback.
        try {
            MobclickAgent.onPageEnd(tag);
            MobclickAgent.onPause(this);
            StatService.onPause(this);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            MobclickAgent.onPageStart(tag);
            MobclickAgent.onResume(this);
            StatService.onResume(this);
        } catch (Exception e) {
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel);
        ActionBar actionBar = getSupportActionBar();
        // When either extra is absent, getStringExtra returns null and replaces the "" default.
        channelKey = getIntent().getStringExtra("key");
        channelTitle = getIntent().getStringExtra("title");
        actionBar.setTitle(channelTitle);

        actionBar.setDisplayHomeAsUpEnabled(true);
        // Created on every onCreate, including after recreation, so a caller of the getters sees a
        // new instance each time.
        downloadManager = new DownloadManager(getContentResolver(), getPackageName());
        downloadManagerPro = new DownloadManagerPro(downloadManager);

        // Adds the fragment only on first creation. After recreation the fragment manager restores
        // the earlier one, and adding another would stack two lists in the container.
        if (savedInstanceState == null) {
            ChannelRecommandFragment newFragment = new ChannelRecommandFragment();
            Bundle bundle = new Bundle();
            bundle.putString("channel", channelKey);
            newFragment.setArguments(bundle);
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.channel_recommand_container, newFragment)
                    .commit();
        }

        // Logs a game-list event each time the activity is created.
        ReportDataUtil.onEvent(this, "gamelist", "游戏列表");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.channel_action, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.channel_action_search:
                Intent i = new Intent(this, SearchGameActivity.class);
                // Started for a result with request code 1.
                startActivityForResult(i, 1);
                // Leaves the switch and reaches return true, which marks the item as handled.
                break;
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * Returns the manager built in onCreate; it is null before that.
     */
    public DownloadManager getDownloadManager() {
        return downloadManager;
    }

    /**
     * Replacing the manager does not rebuild downloadManagerPro, which keeps wrapping the instance
     * it was created with.
     */
    public void setDownloadManager(DownloadManager downloadManager) {
        this.downloadManager = downloadManager;
    }

    public DownloadManagerPro getDownloadManagerPro() {
        return downloadManagerPro;
    }

    public void setDownloadManagerPro(DownloadManagerPro downloadManagerPro) {
        this.downloadManagerPro = downloadManagerPro;
    }
}
