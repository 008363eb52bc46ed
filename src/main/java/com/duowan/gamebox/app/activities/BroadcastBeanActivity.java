/*
 * Hosts the broadcast hall. A BroadcastBeanFrament sits in the container; the action bar shows a
 * custom view with like, share and comment buttons and a message count. A panel shows the
 * signed-in user's avatar, nickname and coin count. onResume starts the signature and broadcast
 * tasks only when both a passport and an access token are stored, and hands them signatureCallback
 * and broadcastHandler. The listeners, callbacks and handler are all built from this activity, and
 * many of its members are public. onActivityResult forwards a published BroadcastEntity to the
 * fragment, and the up button returns allMsgCount to the caller.
 */
package com.duowan.gamebox.app.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.duowan.gamebox.app.R;
import com.duowan.gamebox.app.callbacks.IAsyncCallback;
import com.duowan.gamebox.app.circularimageview.RoundTransform;
import com.duowan.gamebox.app.dialog.CommenDialog;
import com.duowan.gamebox.app.fragments.BroadcastBeanFrament;
import com.duowan.gamebox.app.model.BroadcastEntity;
import com.duowan.gamebox.app.sync.BroadcastAsyncTask;
import com.duowan.gamebox.app.sync.SignatureAsyncTask;
import com.duowan.gamebox.app.ui.LightAlertDialog;
import com.duowan.gamebox.app.util.PrefUtils;
import com.duowan.gamebox.app.util.ReportDataUtil;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import unnamed.BroadcastBeanClickListener;
import unnamed.BroadcastBeanClickListener2;
import unnamed.BroadcastBeanDialogClickListener;
import unnamed.MsgClickListener;
import unnamed.SignInCallback;
import unnamed.SignInHandler;

public class BroadcastBeanActivity extends BaseActivity {
    private Context context;
    public RelativeLayout layout;
    ImageView shareView, likeView, commentView, photoView;
    public TextView msgCountView;
    TextView nicknameView;
    public TextView coinsView;
    private final String pageName = "BroadcastBeanActivity";
    public boolean flag = false;
    /**
     * Sent back to the caller under "allMsgCount" when the up button closes the screen; starts at
     * 0.
     */
    public int allMsgCount = 0;

    /**
     * This field is static, so all instances share it. onCreate sets it to the fragment it adds,
     * or on recreation to the restored one, so onActivityResult forwards to the fragment shown.
     */
    static BroadcastBeanFrament fragment = null;

    // Accessor used by the listeners in the unnamed package
    public static Context getContext(BroadcastBeanActivity activity) {
        return activity.context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_broadcastbean);
        context = this;

        // On first creation a new fragment is added. On recreation the FragmentManager has already
        // restored it, so only the static reference is refreshed; adding again would put a second
        // fragment in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, newInstanceFragment()).commit();
        } else {
            fragment = (BroadcastBeanFrament) getSupportFragmentManager().findFragmentById(R.id.container);
        }

        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated with no parent because it is handed to the action bar as its custom view.
        View customView = inflater.inflate(R.layout.custom_broadcastbean, null);
        likeView = (ImageView) customView.findViewById(R.id.like);
        msgCountView = (TextView) customView.findViewById(R.id.msg_count);
        shareView = (ImageView) customView.findViewById(R.id.share);
        commentView = (ImageView) customView.findViewById(R.id.comment);
        shareView.setOnClickListener(imageClickListener);
        commentView.setOnClickListener(imageClickListener);
        likeView.setOnClickListener(imageClickListener);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("广播大厅");
        actionBar.setCustomView(customView);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        // Must run after setContentView, because it finds its views in the content layout.
        setBroadcastNote();
        ReportDataUtil.onEvent(context, "broadcast/", "广播大厅");
    }

    public void setNewMsg(String msg) {
        // A count of "0" changes nothing, so a count that is already visible stays shown. A null
        // msg throws a NullPointerException.
        if (!msg.equals("0")) {
            msgCountView.setVisibility(View.VISIBLE);
            msgCountView.setText(msg);
        }
    }

    View.OnClickListener imageClickListener = new BroadcastBeanClickListener(this);

    View.OnClickListener itemClickListener = new BroadcastBeanClickListener2(this);

    /**
     * The four text items share one listener; setData then fills the user panel.
     */
    public void setBroadcastNote() {
        layout = (RelativeLayout) findViewById(R.id.broadcast_note);
        photoView = (ImageView) findViewById(R.id.photo);
        nicknameView = (TextView) findViewById(R.id.nickname);
        coinsView = (TextView) findViewById(R.id.coins);
        TextView broadcastView = (TextView) findViewById(R.id.broadcast);
        TextView hideView = (TextView) findViewById(R.id.hide);
        TextView modifyView = (TextView) findViewById(R.id.modify);
        TextView helpView = (TextView) findViewById(R.id.help);
        broadcastView.setOnClickListener(itemClickListener);
        hideView.setOnClickListener(itemClickListener);
        modifyView.setOnClickListener(itemClickListener);
        helpView.setOnClickListener(itemClickListener);
        setData();
    }

    /**
     * 设置头像和名字金豆子
     */
    public void setData() {
        // Unless both the passport and the access token are non-empty, the panel keeps the
        // layout's defaults.
        if (!(PrefUtils.getPassPort(this).length() > 0 && PrefUtils.getUdbAccessToken(this).length() > 0))
            return;
        nicknameView.setText(PrefUtils.getNickName(context));
        // Concatenating "" turns the value into a string, so setText shows it as text.
        coinsView.setText(PrefUtils.getKdou(context) + "");
        // The photo loads into photoView with the default avatar as placeholder and is shaped by
        // RoundTransform.
        Picasso.with(context).load(PrefUtils.getPhoto()).placeholder(R.drawable.defalut_avatar)
                .transform(new RoundTransform(50, 0)).into(photoView);
    }

    public void hideActionMunue() {
        layout.setVisibility(View.GONE);
    }

    /**
     * These are built during field initialization, before onCreate runs.
     */
    public IAsyncCallback asyncCallback = new SignInCallback(this);
    IAsyncCallback signatureCallback = new MsgClickListener(this);
    Handler broadcastHandler = new SignInHandler(this);

    /**
     * 显示签名签到框
     */
    public void showSinatrueDialog(String m, String days, String kdou, String isAlways, String ak) {
        // Any exception while building or showing the dialog is swallowed, so no dialog appears
        // and nothing is logged.
        try {
            CommenDialog sign = new CommenDialog(context);
            LayoutInflater inflater = LayoutInflater.from(context);
            View customView = inflater.inflate(R.layout.custom_broadcast_dialog, null);
            TextView titleView = (TextView) customView.findViewById(R.id.sign_in_message);
            TextView bottomView = (TextView) customView.findViewById(R.id.broadcast_sign);
            // A null, empty or "0" isAlways picks broadcast_sign_message; any other value picks
            // broadcast_sign_sucess_message2. In both, %1$s and %3$s become the opening and
            // closing font tags and %2$s becomes days, so days "3" renders as an orange 3 through
            // Html.fromHtml.
            if (isAlways == null || isAlways.length() <= 0 || isAlways.equals("0")) {
                bottomView
                        .setText(Html.fromHtml(context
                                .getString(R.string.broadcast_sign_message)
                                .replace("%1$s", "<font color=\"#FF9D4E\">")
                                .replace("%2$s", days)
                                .replace("%3$s", "</font>")));
            } else {
                bottomView.setText(Html.fromHtml(context
                        .getString(R.string.broadcast_sign_sucess_message2).replace("%1$s", "<font color=\"#FF9D4E\">")
                        .replace("%2$s", days)
                        .replace("%3$s", "</font>")));
            }
            // A non-empty ak other than "0" selects the text with a fifth placeholder for ak.
            // Otherwise only m, kdou and the font tags (%3$s, %4$s) are filled in.
            if (ak != null && ak.length() > 0 && !ak.equals("0")) {
                titleView.setText(Html.fromHtml(context.getString(R.string.broadcast_sign_more_tip).replace("%3$s", "<font color=\"#FF9D4E\">").replace("%1$s", m).replace("%5$s", ak)
                        .replace("%2$s", kdou)
                        .replace("%4$s", "</font>")));
            } else {
                titleView.setText(Html.fromHtml(context
                        .getString(R.string.broadcast_sign_sucess).replace("%3$s", "<font color=\"#FF9D4E\">")
                        .replace("%1$s", m)
                        .replace("%2$s", kdou)
                        .replace("%4$s", "</font>")));
            }
            sign.setTitle("每日签到");
            sign.addView(customView);
            // Only the negative button is left, labeled "好".
            sign.hidePositiveBtn();
            sign.setNegativeText("好");
            sign.show();
        } catch (Exception e) {
        }
    }

    /**
     * 显示错误提示框
     */
    public void showErrorMsg(String errorMsg) {
        try {
            // On failure only a stack trace is printed; the user sees nothing.
            AlertDialog dialog = LightAlertDialog.create(context);
            dialog.setTitle(getResources().getString(R.string.sync_error));
            dialog.setMessage(errorMsg);
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, "确认", new BroadcastBeanDialogClickListener(this));
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static, so creating the fragment also sets the shared field that onActivityResult uses.
     */
    public static BroadcastBeanFrament newInstanceFragment() {
        fragment = new BroadcastBeanFrament();
        return fragment;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK for request code 110 is handled. Its BroadcastEntity extra goes to the
        // fragment only if one is set.
        if (resultCode == RESULT_OK && requestCode == 110) {
            BroadcastEntity entity = (BroadcastEntity) data.getSerializableExtra("BroadcastEntity");
            // 刷新
            if (fragment != null) {
                fragment.publicshData(entity);
            }
        }
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            case android.R.id.home:
                // The result carries allMsgCount before the screen finishes.
                Intent intent = new Intent();
                intent.putExtra("allMsgCount", allMsgCount);
                setResult(Activity.RESULT_OK, intent);
                finish();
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
        // When not logged in, the analytics above still run but neither background task is
        // started.
        if (!(PrefUtils.getPassPort(this).length() > 0 && PrefUtils.getUdbAccessToken(this).length() > 0))
            return;

        // The signature task runs only while the stored signature flag is not 1.
        if (PrefUtils.getSignatrue(context) != 1) {
            SignatureAsyncTask signatureTask = new SignatureAsyncTask(0, signatureCallback, context);
            signatureTask.execute(new Void[0]);
        }
        // 广播更新
        BroadcastAsyncTask broadcastTask = new BroadcastAsyncTask(4, context, broadcastHandler);
        broadcastTask.execute(new Void[0]);

    }

    @Override
    protected void onPause() {
        // Unlike onResume, these analytics calls are wrapped, so their exceptions are swallowed.
        super.onPause();
        try {
            MobclickAgent.onPageEnd(pageName);
            MobclickAgent.onPause(context);
            StatService.onPageEnd(this, pageName);
            StatService.onPause(context);
        } catch (Exception e) {
        }
    }
}
