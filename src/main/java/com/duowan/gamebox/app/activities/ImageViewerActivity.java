package com.duowan.gamebox.app.activities;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v4.view.WindowCompat;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.view.WindowManager;

import com.duowan.gamebox.app.R;
import com.duowan.gamebox.app.adapter.ImageFullScreenPagerAdapter;
import com.duowan.gamebox.app.model.GameImageEntity;

import java.util.ArrayList;
import java.util.List;

import unnamed.CloseClickListener;
import unnamed.HideBarRunnable;
import unnamed.ShowBarClickListener;
import unnamed.SystemUiVisibilityListener;

/**
 * A game's screenshots full screen, starting at extra "index". The action bar (title from extra
 * "title") shows on a tap and hides again after a few seconds.
 */
public class ImageViewerActivity extends BaseActivity {
    private static final long HIDE_DELAY = 3000;

    private ActionBar actionBar;
    private final Handler handler = new Handler();
    private final Runnable hideBar = new HideBarRunnable(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        supportRequestWindowFeature(WindowCompat.FEATURE_ACTION_BAR_OVERLAY);
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_image_viewer);
        actionBar = getSupportActionBar();
        actionBar.setTitle(getIntent().getStringExtra("title"));
        actionBar.setDisplayHomeAsUpEnabled(true);
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new SystemUiVisibilityListener(this));

        List<String> urls = new ArrayList<String>();
        List<GameImageEntity> images = (List<GameImageEntity>) getIntent().getSerializableExtra("data");
        for (GameImageEntity image : images) {
            urls.add(image.getFullBigImageUrl());
        }
        ViewPager pager = (ViewPager) findViewById(R.id.image_viewer_pager);
        pager.setAdapter(new ImageFullScreenPagerAdapter(this, urls));
        pager.setCurrentItem(getIntent().getIntExtra("index", 0));
        findViewById(R.id.image_viewer_root).setOnClickListener(new ShowBarClickListener(this));
        findViewById(R.id.image_viewer_close).setOnClickListener(new CloseClickListener(this));
        showActionBar();
    }

    public void showActionBar() {
        actionBar.show();
        handler.removeCallbacks(hideBar);
        handler.postDelayed(hideBar, HIDE_DELAY);
    }

    public static ActionBar getViewerActionBar(ImageViewerActivity activity) {
        return activity.actionBar;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(hideBar);
        super.onDestroy();
    }
}
