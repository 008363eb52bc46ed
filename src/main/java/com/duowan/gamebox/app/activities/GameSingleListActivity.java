package com.duowan.gamebox.app.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.widget.GridView;
import android.widget.HorizontalScrollView;

import com.duowan.gamebox.app.R;
import com.duowan.gamebox.app.model.CategoryEntity;
import com.duowan.gamebox.app.model.GameTags;
import com.duowan.gamebox.app.model.TagsEntity;
import com.duowan.gamebox.app.provider.DownloadManager;
import com.duowan.gamebox.app.util.DownloadManagerPro;

import java.util.ArrayList;
import java.util.List;

import unnamed.TagAdapter;
import unnamed.TagPageListener;
import unnamed.TagPagerAdapter;

/**
 * Game lists by tag: a strip of tags over a pager with one game list per tag, starting at extra
 * "position". The tags are those of a category (extra "entity"; the category itself comes first
 * as "all") or of a game (extra "GameTagsList"); with neither, the extras title/key/type make a
 * one-tag category (a container list).
 */
public class GameSingleListActivity extends BaseActivity {
    /** False while a list page is loading. */
    public static boolean isFinish = true;

    public Context context;
    public CategoryEntity category;
    public List<TagsEntity> tagsList;
    public List<GameTags> gameTagsList;
    public TagAdapter tagAdapter;
    public HorizontalScrollView tagScrollView;
    public int lastPosition = 0;
    public int selectedIndex = 0;
    public ViewPager viewPager;
    private String currentTag;
    private DownloadManager downloadManager;
    private DownloadManagerPro downloadManagerPro;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_single_list);
        context = this;
        downloadManager = new DownloadManager(getContentResolver(), getPackageName());
        downloadManagerPro = new DownloadManagerPro(downloadManager);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(getIntent().getStringExtra("title"));
        actionBar.setDisplayHomeAsUpEnabled(true);

        category = (CategoryEntity) getIntent().getSerializableExtra("entity");
        gameTagsList = (List<GameTags>) getIntent().getSerializableExtra("GameTagsList");
        if (category == null && gameTagsList == null) {
            category = new CategoryEntity();
            category.setCategoryTitle(getIntent().getStringExtra("title"));
            category.setMeta(getIntent().getStringExtra("key"));
            category.setCategoryType(getIntent().getStringExtra("type"));
        }
        int position = getIntent().getIntExtra("position", 0);
        int count;
        if (category != null) {
            tagsList = new ArrayList<TagsEntity>();
            TagsEntity all = new TagsEntity();
            all.setTagTitle(category.getCategoryTitle());
            all.setMeta(category.getMeta());
            all.setTagType(category.getCategoryType());
            tagsList.add(all);
            if (category.getTags() != null) {
                tagsList.addAll(category.getTags());
            }
            count = tagsList.size();
            currentTag = tagsList.get(position).getTagTitle();
            tagAdapter = new TagAdapter(this, 0);
        } else {
            count = gameTagsList.size();
            currentTag = gameTagsList.get(position).getTagName();
            tagAdapter = new TagAdapter(this, 1);
        }

        tagScrollView = (HorizontalScrollView) findViewById(R.id.tag_scroll);
        GridView tagGrid = (GridView) findViewById(R.id.tag_grid);
        tagGrid.setNumColumns(count);
        tagGrid.getLayoutParams().width = count * getResources().getDimensionPixelSize(R.dimen.tag_cell_width);
        tagGrid.setAdapter(tagAdapter);

        viewPager = (ViewPager) findViewById(R.id.tag_pager);
        viewPager.setAdapter(new TagPagerAdapter(this, getSupportFragmentManager()));
        viewPager.setOnPageChangeListener(new TagPageListener(this));
        viewPager.setCurrentItem(position);
    }

    public void TagClick(TagsEntity tag) {
        currentTag = tag.getTagTitle();
    }

    public void GameTagClick(GameTags tag) {
        currentTag = tag.getTagName();
    }

    public static String getCurrentTag(GameSingleListActivity activity) {
        return activity.currentTag;
    }

    public DownloadManager getDownloadManager() {
        return downloadManager;
    }

    public DownloadManagerPro getDownloadManagerPro() {
        return downloadManagerPro;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
