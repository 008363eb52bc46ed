/*
 * Shows one comment from the intent as a list header, with its replies below it and a hidden reply
 * panel. onCreate inflates the header and attaches it and the adapter to the list. It then fills
 * the header from the "CommentsListEntity" extra. showReplayView opens the panel for a chosen
 * comment after a login check and binds the submit button to that comment's id and callback. The
 * back key closes the panel again. Listeners and CommentListHandler reach the activity through its
 * public fields and the progressDialog and dimissDialog pair.
 */
package com.duowan.gamebox.app.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.duowan.gamebox.app.R;
import com.duowan.gamebox.app.dialog.LoadingUtil;
import com.duowan.gamebox.app.model.CommentsListEntity;
import com.duowan.gamebox.app.util.PrefUtils;
import com.duowan.gamebox.app.util.RCallBack;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import unnamed.CommentListAdapter;
import unnamed.CommentListHandler;
import unnamed.CommentReplyClickListener;
import unnamed.CommentSubmitListener;
import unnamed.CommentTouchListener;

public class CommentListActivity extends BaseActivity {
    /**
     * Page name used for both analytics SDKs.
     */
    private final String tag = "评论详情Activity";

    TextView userNameView;
    TextView commentsView;
    TextView repliesCountView;
    TextView dateView;
    RatingBar ratingBar;
    Button replySubmitButton;
    ListView listView;
    // 回复的输入
    public RelativeLayout replyLayout;
    public EditText replyEdit;
    Button submitButton;

    ActionBar actionBar;
    /**
     * Set to this in onCreate and used wherever the activity is needed as a Context.
     */
    public CommentListActivity activity;


    public CommentListAdapter adapter;
    /**
     * Replies of the shown comment; it stays null when there is no comment extra or the comment
     * carries no replies.
     */
    public List<CommentsListEntity> replies;

    public CommentsListEntity commentEntity;
    /**
     * Set to true when showReplayView opens the panel.
     */
    public boolean replyShown;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_list);
        activity = this;
        // 游戏ID
        gameId = getIntent().getStringExtra("gameid");
        actionBar = getSupportActionBar();
        actionBar.setTitle("评论详情");
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);
        listView = (ListView) findViewById(R.id.comment_list_comments_list);
        // The header is added before setAdapter, because on older Android releases calling
        // addHeaderView after setAdapter throws.
        listView.addHeaderView(getHeadView());

        replyLayout = (RelativeLayout) findViewById(R.id.comment_reply_edit_layout);
        replySubmitButton = (Button) findViewById(R.id.btn_comment_submit);
        replyEdit = (EditText) findViewById(R.id.comment_reply_edit);
        submitButton = (Button) findViewById(R.id.comment_list_send_reply);

        adapter = new CommentListAdapter(this);
        listView.setAdapter(adapter);
        // initData writes into the header views, so it must come after getHeadView and the adapter
        // setup.
        initData();
        submitButton.setOnClickListener(new CommentReplyClickListener(this));
    }

    public View getHeadView() {
        // Inflated with a null parent; the child views are kept in fields so initData can fill
        // them.
        View header = LayoutInflater.from(this).inflate(R.layout.best_comment_item, null);
        userNameView = (TextView) header.findViewById(R.id.best_comment_username);
        commentsView = (TextView) header.findViewById(R.id.best_comment_content);
        repliesCountView = (TextView) header.findViewById(R.id.best_comment_reply_count);
        dateView = (TextView) header.findViewById(R.id.best_comment_time);
        ratingBar = (RatingBar) header.findViewById(R.id.best_comment_rate);
        return header;
    }

    LoadingUtil loadingUtil;

    public void progressDialog(String msg) {
        // The LoadingUtil is created on first use and reused by later calls.
        if (loadingUtil == null) {
            // 创建ProgressDialog对象
            loadingUtil = new LoadingUtil(this);
        }
        loadingUtil.loadingDialog(msg);
    }

    //取消进度条
    public void dimissDialog() {
        // Does nothing if progressDialog was never called.
        if (loadingUtil != null) {
            loadingUtil.dismissDialog();
        }
    }

    /**
     * Created while the activity is constructed, before onCreate.
     */
    public Handler handler = new CommentListHandler(this);

    public void initData() {
        // The whole comment arrives serialized in the intent. If it is missing, the header stays
        // blank and the list is only refreshed.
        commentEntity = (CommentsListEntity) getIntent().getSerializableExtra("CommentsListEntity");
        if (commentEntity != null) {
            commentsView.setText(commentEntity.getComments());
            dateView.setText(commentEntity.getDate());
            userNameView.setText(commentEntity.getUserName());
            if (commentEntity.getRate() != null) {
                // The rating arrives as text. For example, "4.5" sets four and a half stars, while
                // a non-numeric value makes Float.valueOf throw NumberFormatException inside
                // onCreate.
                ratingBar.setRating(Float.valueOf(commentEntity.getRate()));
            }
            replies = commentEntity.getReplies();
            if (replies != null) {
                // The reply_number format gets the list size; for example, three replies fill it
                // with 3.
                repliesCountView.setText(String.format(activity.getString(R.string.reply_number), replies.size()));
            }
        }
        adapter.notifyDataSetChanged();
    }

    public String gameId = "";

    /**
     * 显示回复框
     */
    public void showReplayView(String name, final String commentId, RCallBack rCallBack) {
        // Without a login the panel stays closed; the user gets a toast and the login screen
        // instead.
        if (!PrefUtils.ifLogin(activity)) {
            Toast.makeText(activity, "请先登陆", Toast.LENGTH_LONG).show();
            Intent i = new Intent(this, UdbLoginActivity.class);
            startActivity(i);
            return;
        }
        replyShown = true;
        replyLayout.setVisibility(View.VISIBLE);
        // This touch listener and the submit listener below are attached again on every call, so
        // the latest commentId and callback replace any earlier ones.
        replyLayout.setOnTouchListener(new CommentTouchListener(this));

        replyEdit.setHint("回复 " + name + ":"); // 设置提示文字

        replyEdit.setFocusable(true);
        replyEdit.setFocusableInTouchMode(true);
        // Focus is taken first because showSoftInput targets this view.
        replyEdit.requestFocus();

        InputMethodManager manager = (InputMethodManager) replyEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.showSoftInput(replyEdit, 0);
        replySubmitButton.setOnClickListener(new CommentSubmitListener(this, commentId, rCallBack));
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With the panel open, back only hides it; super is skipped, so this press does not go
        // through the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (replyLayout.getVisibility() == View.VISIBLE) {
                replyLayout.setVisibility(View.GONE);
                replyShown = true;
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics errors are swallowed so they cannot break resuming.
        try {
            MobclickAgent.onPageStart(tag);
            MobclickAgent.onResume(this);
            StatService.onPageStart(this, tag);
            StatService.onResume(this);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            MobclickAgent.onPageEnd(tag);
            MobclickAgent.onPause(this);
            StatService.onPageEnd(this, tag);
            StatService.onPause(this);
        } catch (Exception e) {
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The home arrow closes the screen.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
