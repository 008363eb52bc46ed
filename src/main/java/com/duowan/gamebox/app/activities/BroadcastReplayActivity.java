/*
 * Reply screen for one broadcast. It hosts a BroadcastReplayFrament whose arguments come from the
 * launching intent, in one of two forms chosen by the "me" extra. Its views are a note title, an
 * all-replies link and an input panel with a reply field and submit and cancel buttons. The back
 * key first closes the input panel and keyboard when the panel is visible. Otherwise it, like the
 * up button, returns the fragment's returnResult() with RESULT_OK and finishes.
 * setSoftInputVisible exposes the private keyboard toggle to the listeners.
 */
package com.duowan.gamebox.app.activities;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.duowan.gamebox.app.R;
import com.duowan.gamebox.app.fragments.BroadcastReplayFrament;
import com.duowan.gamebox.app.model.Broadcast;
import com.duowan.gamebox.app.model.BroadcastEntity;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import unnamed.AllReplyClickListener;
import unnamed.NoteClickListener;
import unnamed.ReplayClickListener;
import unnamed.SubmitClickListener;

public class BroadcastReplayActivity extends BaseActivity {
    public BroadcastReplayActivity context;
    public LinearLayout inputLayout;
    ActionBar actionBar;
    /**
     * Filled only when the intent's "me" extra is false.
     */
    List<BroadcastEntity> entities;
    public BroadcastReplayFrament fragment = null;
    Button submitButton, cancelButton;
    TextView titleView, allReplyView;
    public EditText replyEdit;
    /**
     * Read from the "position" extra; -1 when that extra is missing.
     */
    int position;
    private final String pageName = "BroadcastReplayActivity";

    // Accessor used by the listeners in the unnamed package
    public static void setSoftInputVisible(BroadcastReplayActivity activity, EditText editText, int action) {
        // Action 0 shows the keyboard for editText; any other value hides it.
        activity.setSoftInput(editText, action);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_broadcast_reply);
        context = this;
        actionBar = getSupportActionBar();
        actionBar.setTitle("回复");
        actionBar.setDisplayHomeAsUpEnabled(true);
        // On recreation the restored fragment is reused instead of adding a new one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, newInstanceFragment()).commit();
        } else {
            fragment = (BroadcastReplayFrament) getSupportFragmentManager().findFragmentById(R.id.container);
        }
        titleView = (TextView) findViewById(R.id.note_title);
        inputLayout = (LinearLayout) findViewById(R.id.input_layout);
        allReplyView = (TextView) findViewById(R.id.all_reply);
        submitButton = (Button) findViewById(R.id.submit);
        cancelButton = (Button) findViewById(R.id.cancel);
        replyEdit = (EditText) findViewById(R.id.reply_edit);
        initListener();
    }

    public void initListener() {
        titleView.setOnClickListener(new NoteClickListener(this));
        allReplyView.setOnClickListener(new AllReplyClickListener(this));
        submitButton.setOnClickListener(new SubmitClickListener(this));
        cancelButton.setOnClickListener(new ReplayClickListener(this));
    }

    public BroadcastReplayFrament newInstanceFragment() {
        Bundle data = new Bundle();
        // With "me" true, the intent's single Broadcast is passed on as is. Otherwise the extra is
        // a list, and position picks the entry: position 2 passes entities.get(2), while -1 passes
        // a null entity along with position -1.
        if (getIntent().getBooleanExtra("me", false)) {
            Broadcast broadcast = (Broadcast) getIntent().getSerializableExtra("broadcastEntity");
            data.putSerializable("broadcastEntity", broadcast);
            data.putBoolean("me", true);
        } else {
            entities = (List<BroadcastEntity>) getIntent().getSerializableExtra("broadcastEntity");
            position = getIntent().getIntExtra("position", -1);
            BroadcastEntity entity = null;
            if (position > -1) {
                entity = entities.get(position);
            }
            data.putInt("position", position);
            data.putSerializable("broadcastEntity", entity);
        }

        fragment = new BroadcastReplayFrament();
        fragment.setArguments(data);
        return fragment;
    }

    /**
     * Puts the reply count in the action bar; size 5 gives "全部回复（5）".
     */
    public void setTitle(int size) {
        actionBar.setTitle("全部回复（" + size + "）");
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // With the input panel open, back clears focus, hides the keyboard (action 1) and the
            // panel, and returns false, reporting the key as not handled.
            if (inputLayout.getVisibility() == View.VISIBLE) {
                replyEdit.clearFocus();
                setSoftInput(replyEdit, 1);
                inputLayout.setVisibility(View.GONE);
                return false;
            } else {
                // With no fragment, back neither sets a result nor finishes, yet still returns
                // true.
                if (fragment != null) {
                    setResult(Activity.RESULT_OK, fragment.returnResult());
                    finish();
                }
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            case android.R.id.home:
                // Same as back: finishes only when a fragment exists, and reports the item as
                // handled either way.
                if (fragment != null) {
                    setResult(Activity.RESULT_OK, fragment.returnResult());
                    finish();
                }
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(pageName);
        MobclickAgent.onResume(context);
        StatService.onPageStart(this, pageName);
        StatService.onResume(context);
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            MobclickAgent.onPageEnd(pageName);
            MobclickAgent.onPause(context);
            StatService.onPageEnd(this, pageName);
            StatService.onPause(context);
        } catch (Exception e) {
        }
    }

    private void setSoftInput(EditText editText, int action) {
        // The input service comes from the EditText's own context; hiding uses its window token.
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        if (action == 0) {
            imm.showSoftInput(editText, 0);
        } else {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
}
