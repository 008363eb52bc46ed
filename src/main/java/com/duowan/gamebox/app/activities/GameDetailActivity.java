package com.duowan.gamebox.app.activities;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.duowan.gamebox.app.R;
import com.duowan.gamebox.app.dialog.LoadingUtil;
import com.duowan.gamebox.app.dialog.ReviewDialog;
import com.duowan.gamebox.app.fragments.GameDetailFragment;
import com.duowan.gamebox.app.model.GameDetailEntity;
import com.duowan.gamebox.app.model.HomeRecommendsEntity;
import com.duowan.gamebox.app.provider.DownloadManager;
import com.duowan.gamebox.app.util.DownloadManagerPro;
import com.duowan.gamebox.app.util.PrefUtils;
import com.duowan.gamebox.app.util.RCallBack;
import com.umeng.socialize.controller.UMSocialService;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActionClickListener;
import unnamed.CloseBannerClickListener;
import unnamed.CloseOverlayClickListener;
import unnamed.CommentSubmitClickListener;
import unnamed.DownloadAllClickListener;
import unnamed.GameDetailPageListener;
import unnamed.GameDetailPagerAdapter;
import unnamed.RecommendAdapter;
import unnamed.ResetListClickListener;
import unnamed.ReviewSubmitListener;
import unnamed.ShareClickListener;
import unnamed.TabClickListener;
import unnamed.TouchDismissListener;

/**
 * One game (extras key = game id, title, desc): a header with the download button, two tabs
 * (description and comments), a share banner, the bundle panel of recommended games offered with
 * a download, the review dialog and the reply box. Reviews and replies need a signed-in user.
 */
public class GameDetailActivity extends BaseActivity {
    private static final String SHARE_LINK = "http://www.games.example/game/";

    public Context context;
    public String gameId;
    public String gameName;
    public String description;
    public GameDetailEntity gameEntity;
    public Fragment detailFragment;
    public Fragment currentFragment;
    public Fragment commentsFragment;
    public int currentTab = 0;
    public ViewPager viewPager;
    public long lastCommentTime = 0;
    public EditText replyInput;
    public View replyPanel;
    public View banner;
    public View overlay;
    public boolean replyOpen = false;
    /** The games of the bundle panel, and those of them that are checked (one list each, two names). */
    public final List<HomeRecommendsEntity> recommendList = new ArrayList<HomeRecommendsEntity>();
    public final List<HomeRecommendsEntity> allItems = recommendList;
    public final List<HomeRecommendsEntity> checkedRecommends = new ArrayList<HomeRecommendsEntity>();
    public final List<HomeRecommendsEntity> selectedItems = checkedRecommends;
    public BaseAdapter downloadAdapter;
    public UMSocialService shareController;

    private DownloadManager downloadManager;
    private DownloadManagerPro downloadManagerPro;
    private Button btnDescription;
    private Button btnComments;
    private Button actionButton;
    private Button replySubmit;
    private TextView overlayTitle;
    private String downloadText = "";
    private LoadingUtil loadingUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_detail);
        context = this;
        gameId = getIntent().getStringExtra("key");
        gameName = getIntent().getStringExtra("title");
        description = getIntent().getStringExtra("desc");
        downloadManager = new DownloadManager(getContentResolver(), getPackageName());
        downloadManagerPro = new DownloadManagerPro(downloadManager);
        shareController = new UMSocialService();
        getSupportActionBar().setTitle(gameName);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        detailFragment = new GameDetailFragment();
        currentFragment = detailFragment;
        viewPager = (ViewPager) findViewById(R.id.game_detail_pager);
        viewPager.setAdapter(new GameDetailPagerAdapter(this, getSupportFragmentManager()));
        viewPager.setOnPageChangeListener(new GameDetailPageListener(this));
        viewPager.setOnTouchListener(new TouchDismissListener(this));

        btnDescription = (Button) findViewById(R.id.btnDescription);
        btnComments = (Button) findViewById(R.id.btnComments);
        TabClickListener tabClickListener = new TabClickListener(this);
        btnDescription.setOnClickListener(tabClickListener);
        btnComments.setOnClickListener(tabClickListener);
        actionButton = (Button) findViewById(R.id.detail_action_button);
        actionButton.setOnClickListener(new ActionClickListener(this));

        banner = findViewById(R.id.detail_share_banner);
        ShareClickListener shareClickListener = new ShareClickListener(this);
        findViewById(R.id.share_button_wx).setOnClickListener(shareClickListener);
        findViewById(R.id.share_button_qzone).setOnClickListener(shareClickListener);
        findViewById(R.id.share_button_qq).setOnClickListener(shareClickListener);
        findViewById(R.id.share_button_weibo).setOnClickListener(shareClickListener);
        findViewById(R.id.share_button_sl).setOnClickListener(shareClickListener);
        findViewById(R.id.detail_banner_close).setOnClickListener(new CloseBannerClickListener(this));

        overlay = findViewById(R.id.detail_overlay);
        overlayTitle = (TextView) findViewById(R.id.detail_overlay_title);
        downloadAdapter = new RecommendAdapter(this);
        ((ListView) findViewById(R.id.detail_overlay_list)).setAdapter(downloadAdapter);
        findViewById(R.id.detail_overlay_download_all).setOnClickListener(new DownloadAllClickListener(this));
        findViewById(R.id.detail_overlay_select_all).setOnClickListener(new ResetListClickListener(this));
        findViewById(R.id.detail_overlay_close).setOnClickListener(new CloseOverlayClickListener(this));

        replyPanel = findViewById(R.id.detail_reply_panel);
        replyInput = (EditText) findViewById(R.id.detail_reply_input);
        replySubmit = (Button) findViewById(R.id.detail_reply_submit);
        setStats(0);
    }

    public DownloadManager getDownloadManager() {
        return downloadManager;
    }

    public DownloadManagerPro getDownloadManagerPro() {
        return downloadManagerPro;
    }

    public void setGameDetailEntity(GameDetailEntity entity) {
        gameEntity = entity;
        gameName = entity.getGameName();
    }

    public void setActionBarTitle(String title) {
        getSupportActionBar().setTitle(title);
    }

    /** The download caption, shown on the bottom button while the description tab is open. */
    public void setDownLoadText(String text) {
        downloadText = text;
        setStatue(currentTab);
    }

    /** Bottom button: download on the description tab, write a review on the comments tab. */
    public void setStatue(int tab) {
        actionButton.setText(tab == 0 ? downloadText : getString(R.string.detail_write_review));
    }

    /** Marks the open tab. */
    public void setStats(int tab) {
        btnDescription.setSelected(tab == 0);
        btnComments.setSelected(tab == 1);
    }

    public void setCommentCount(int count) {
        btnComments.setText(getString(R.string.detail_tab_comments_count, count));
    }

    /** Fills the bundle panel with games offered alongside gameName, all checked. */
    public void setRecommendList(List<HomeRecommendsEntity> list, String gameName) {
        recommendList.clear();
        recommendList.addAll(list);
        checkedRecommends.clear();
        checkedRecommends.addAll(list);
        overlayTitle.setText(getString(R.string.detail_bundle_title, gameName));
        downloadAdapter.notifyDataSetChanged();
    }

    /** Opens the bundle panel when there are games to offer. */
    public void showRecoomendList() {
        if (recommendList.size() > 0) {
            overlay.setVisibility(View.VISIBLE);
        }
    }

    public void setCloseRecommend() {
        overlay.setVisibility(View.GONE);
    }

    public void showReviewDialog() {
        if (!requireLogin()) {
            return;
        }
        ReviewDialog dialog = new ReviewDialog(this);
        dialog.setOnExecListener(new ReviewSubmitListener(this));
        dialog.show();
    }

    /** Opens the reply box for the comment uuid; the callback gets the posted reply. */
    public void showReplayView(String uuid, RCallBack callback) {
        if (!requireLogin()) {
            return;
        }
        replyOpen = true;
        replyPanel.setVisibility(View.VISIBLE);
        replyInput.requestFocus();
        replySubmit.setOnClickListener(new CommentSubmitClickListener(this, uuid, callback));
    }

    /** The app's login gate: a signed-out user is sent to the login screen. */
    private boolean requireLogin() {
        if (PrefUtils.ifLogin(this)) {
            return true;
        }
        Toast.makeText(this, "请先登陆", Toast.LENGTH_LONG).show();
        startActivity(new Intent(this, UdbLoginActivity.class));
        return false;
    }

    public void progressDialog(String message) {
        if (loadingUtil == null) {
            loadingUtil = new LoadingUtil(this);
        }
        loadingUtil.loadingDialog(message);
    }

    public void dimissDialog() {
        if (loadingUtil != null) {
            loadingUtil.dismissDialog();
        }
    }

    /** Copies the game's web page link for sharing by hand. */
    public static void copyShareLink(GameDetailActivity activity) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(activity.gameName, SHARE_LINK + activity.gameId + ".html"));
        Toast.makeText(activity, R.string.detail_link_copied, Toast.LENGTH_SHORT).show();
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
