/*
 * Screen for sending K豆 to another user. onCreate shows the stored bean balance and looks up the
 * recipient, amount and message inputs. It then lets setData fix the recipient to the intent's
 * Yuid and attaches separate touch and click listeners to the inputs and the send button. Those
 * listeners and KdouSendHandler act on this activity through its public fields and its
 * progressDialog, dimissDialog and showErrorMsg methods.
 */
package com.duowan.gamebox.app.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.duowan.gamebox.app.R;
import com.duowan.gamebox.app.dialog.LoadingUtil;
import com.duowan.gamebox.app.model.HaveBeanBroadcastReplysEntity;
import com.duowan.gamebox.app.ui.LightAlertDialog;
import com.duowan.gamebox.app.util.PrefUtils;
import com.umeng.analytics.MobclickAgent;

import unnamed.ClearHintTouchListener;
import unnamed.DefaultHintTouchListener;
import unnamed.KdouConfirmListener;
import unnamed.KdouDialogListener;
import unnamed.KdouSendHandler;
import unnamed.SendKdouClickListener;

public class BroadcastSendKdou extends BaseActivity {
    /**
     * Page name given to both analytics SDKs, so the start events in onResume pair with the end
     * events in onPause.
     */
    private final String tag = "BroadcastSendKdou";

    private Context context;
    public EditText amountInput, messageInput, uidInput;
    // The listeners read the three inputs under these names; onCreate points them at the same views.
    public EditText beanCountText, kdouEdit, messageText, userIdText;
    public boolean customInput;
    public String kdouValue;
    // A gift always goes to the broadcast's author, so the hall adds it under that broadcast.
    public boolean sendToLou = true;
    public boolean canSend = true;
    /**
     * Recipient id as text; it is "0" when the intent carries no Yuid extra.
     */
    public String yuid;
    /**
     * Intent "position" extra, or -1 when it is absent.
     */
    public int position;
    /**
     * Intent "id" extra, or 0 when it is absent.
     */
    public int sourceId;
    public HaveBeanBroadcastReplysEntity replyEntity = null;
    LoadingUtil loadingUtil;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_kdou);
        context = this;
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("赠送K豆");
        actionBar.setDisplayHomeAsUpEnabled(true);

        TextView totalKdouTextView = (TextView) findViewById(R.id.send_kdou_total);
        // The balance is read from preferences rather than fetched, so it shows whatever was last
        // stored; appending "" turns it into a String for setText.
        totalKdouTextView.setText(PrefUtils.getKdou(context) +"");

        sendButton = (Button) findViewById(R.id.share_to_friend_btn);
        uidInput = (EditText) findViewById(R.id.send_kdou_uid);
        amountInput = (EditText) findViewById(R.id.send_kdou_amount);
        messageInput = (EditText) findViewById(R.id.send_kdou_message);
        beanCountText = kdouEdit = amountInput;
        messageText = messageInput;
        userIdText = uidInput;

        // Must follow the lookups above, because setData writes into uidInput.
        setData();
        messageInput.requestFocus();
        // Posts what=-10 to the handler 500 ms after the views above exist.
        handler.sendEmptyMessageDelayed(-10, 500);
        // 设置点击事件
        amountInput.setOnTouchListener(new ClearHintTouchListener(this));
        messageInput.setOnTouchListener(new DefaultHintTouchListener(this));
        sendButton.setOnClickListener(new SendKdouClickListener(this));
    }

    Button sendButton;

    /**
     * Creates the LoadingUtil on first use and reuses it afterwards, so repeated calls drive the
     * same loading dialog.
     */
    public void progressDialog(String msg) {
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
     * Built while the activity is constructed, before onCreate runs.
     */
    public Handler handler = new KdouSendHandler(this);

    /**
     * The confirm button receives type and payload, and only type 0 also gets a cancel button. Any
     * exception while building or showing the dialog is printed and swallowed, so callers get no
     * sign that it failed.
     */
    public void showErrorMsg(String msg, String payload, final int type) {
        // 弹出对话框
        try {
            android.app.AlertDialog dialog = LightAlertDialog.create(context);
                    dialog.setTitle(getResources().getString(R.string.error_info));
                    dialog.setMessage(msg);
                    dialog.setButton(AlertDialog.BUTTON_POSITIVE, "确认", new KdouConfirmListener(this, type, payload));
                    if (type == 0) {
            dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "取消", new KdouDialogListener(this, dialog));
            }
            dialog.show();


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Example: with no "Yuid" extra getLongExtra gives 0, so yuid becomes "0"; a missing
     * "position" gives -1 and a missing "id" gives 0.
     */
    public void setData() {
        // yuid,position,id
        long y = getIntent().getLongExtra("Yuid", 0);
        yuid = y + "";
        position = getIntent().getIntExtra("position", -1);
        sourceId = getIntent().getIntExtra("id", 0);

        uidInput.setText(yuid); // 设置Yuid
        // The recipient is set by the caller, so the field is shown but cannot be edited.
        uidInput.setEnabled(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Starts the page and the session in both Umeng and Baidu under the tag that onPause ends.
        MobclickAgent.onPageStart(tag);
        MobclickAgent.onResume(context);
        StatService.onPageStart(this, tag);
        StatService.onResume(context);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Analytics errors are ignored so they cannot break the pause.
        try {
            MobclickAgent.onPageEnd(tag);
            MobclickAgent.onPause(context);
            StatService.onPageEnd(this, tag);
            StatService.onPause(context);
        } catch (Exception e) {
        }
    }

    /**
     * Static accessor for the stored context, which stays null until onCreate has run.
     */
    public static Context getContext(BroadcastSendKdou broadcastSendKdou) {
        return broadcastSendKdou.context;
    }
}
