/*
 * Shows the app's about screen. onCreate fills the version and update texts by replacing their
 * "%1$s" placeholder with values from PrefUtils, builds device info from the display metrics, and
 * attaches listeners to a button and an update-check view. The static accessors let listener and
 * task classes read and set the private fields and call the private methods. refreshDeviceInfo
 * rebuilds device info and starts an AboutVersionCheckTask. showVersionDialog reads the stored
 * MobileVersionEntity and does nothing while it is null. onResume and onPause add page tracking
 * for two analytics services on top of BaseActivity's agent.
 */
package com.duowan.gamebox.app.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.duowan.gamebox.app.R;
import com.duowan.gamebox.app.model.MobileDeviceEntity;
import com.duowan.gamebox.app.model.MobileVersionEntity;
import com.duowan.gamebox.app.ui.LightAlertDialog;
import com.duowan.gamebox.app.util.MobileDeviceUtils;
import com.duowan.gamebox.app.util.PrefUtils;
import com.duowan.gamebox.app.util.ReportDataUtil;
import com.umeng.analytics.MobclickAgent;

import unnamed.AboutCancelListener;
import unnamed.AboutClickListener;
import unnamed.AboutVersionCheckTask;
import unnamed.AgreementClickListener;
import unnamed.NoopDialogListener;
import unnamed.UpgradeDialogClickListener;

public class AboutActivity extends BaseActivity {
    /**
     * Set to this activity in onCreate, so it is null until then; the analytics calls and the
     * dialogs use it.
     */
    private Context context;
    private DisplayMetrics displayMetrics;
    private MobileDeviceEntity deviceEntity;
    private Button button;
    private MobileVersionEntity versionEntity;
    /**
     * The same key goes to both services' page start and page end calls, so resume and pause
     * match.
     */
    private final String pageName = "AboutActivity";
    private final String flag = "1";
    private TextView updateTextView, versionTextView, checkUpdateView;

    // Accessors used by the listeners and tasks in the unnamed package
    public static Context getContext(AboutActivity activity) {
        return activity.context;
    }

    /**
     * Returns the entity it stores, so a caller can assign it and use it in one expression.
     */
    public static MobileVersionEntity setVersionEntity(AboutActivity activity, MobileVersionEntity entity) {
        activity.versionEntity = entity;
        return entity;
    }

    public static void invokeRefreshDeviceInfo(AboutActivity activity) {
        activity.refreshDeviceInfo();
    }

    public static MobileDeviceEntity getDeviceEntity(AboutActivity activity) {
        return activity.deviceEntity;
    }

    public static MobileVersionEntity getVersionEntity(AboutActivity activity) {
        return activity.versionEntity;
    }

    public static void invokeShowVersionDialog(AboutActivity activity) {
        activity.showVersionDialog();
    }

    public static void invokeShowDialog(AboutActivity activity) {
        activity.showDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Any exception from the analytics calls is swallowed, so a tracking failure does not stop
        // the resume.
        try {
            MobclickAgent.onPageStart(pageName);
            MobclickAgent.onResume(context);
            StatService.onPageStart(this, pageName);
            StatService.onResume(context);
        } catch (Exception e) {
        }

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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abouts_list);
        context = this;
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setTitle(getResources().getString(R.string.action_about));

        // The metrics are filled from the default display before genDeviceInfo reads them.
        displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        deviceEntity = MobileDeviceUtils.genDeviceInfo(context, displayMetrics);
        button = (Button) findViewById(R.id.about_understand);
        button.setOnClickListener(homeClickListener);
        updateTextView = (TextView) findViewById(R.id.version_update);
        versionTextView = (TextView) findViewById(R.id.version_name);
        checkUpdateView = (TextView) findViewById(R.id.update_text);
        checkUpdateView.setOnClickListener(updateClickListener);
        // Plain string replace, not format: if the layout text were "Version %1$s" and the stored
        // number "2.1", the view would show "Version 2.1".
        versionTextView.setText(versionTextView.getText().toString().replace("%1$s", PrefUtils.getVersionNumber(this)));
        // The update text is looked up by passing in the current version number.
        updateTextView.setText(updateTextView.getText().toString().replace("%1$s", PrefUtils.getVersionUpdate(this,
                PrefUtils.getVersionNumber(this))));
        ReportDataUtil.onEvent(this, "about", "关于我们");
    }

    /**
     * Field initializers run before onCreate, so both listeners exist by the time onCreate
     * attaches them to the views.
     */
    View.OnClickListener updateClickListener = new AgreementClickListener(this);

    View.OnClickListener homeClickListener = new AboutClickListener(this);

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            // The action bar's up button simply closes the screen and reports the item as handled.
            case android.R.id.home:
                finish();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    /**
     * 刷新版本信息
     */
    private void refreshDeviceInfo() {
        // Each call rebuilds the metrics and device entity from scratch, then starts a fresh check
        // task with no arguments.
        displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        deviceEntity = MobileDeviceUtils.genDeviceInfo(context, displayMetrics);
        AboutVersionCheckTask checkTask = new AboutVersionCheckTask(this, context);
        checkTask.execute(new Void[0]);
    }

    /**
     * 当没有网络提示网络
     */
    private void showDialog() {
        // The dialog is cancelable. Its positive button goes to NoopDialogListener, and a cancel
        // goes to AboutCancelListener.
        AlertDialog dialog = LightAlertDialog.create(this);
        dialog.setTitle(getResources().getString(R.string.fee_network_status));
        dialog.setMessage(getResources().getString(R.string.fee_network_set));
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定", new NoopDialogListener(this));
        dialog.setCancelable(true);
        dialog.setOnCancelListener(new AboutCancelListener(this));
        dialog.show();
    }

    /**
     * 当版本需要更新时提示新版本自新信息
     */
    private void showVersionDialog() {
        // Without a stored version entity, no dialog is shown.
        if (versionEntity != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.tip_message));
            builder.setIcon(R.drawable.abc_ic_menu_moreoverflow_holo_dark);
            // The message is the localized description label, then ": \r\n " and the version
            // description, filled into the %s.
            builder.setMessage(String.format(context.getString(R.string.msg_version_desc) + ": \r\n %s",
                    versionEntity.getVersionDesc()));

            builder.setPositiveButton(getString(R.string.msg_update), new UpgradeDialogClickListener(this));
            builder.show();
        }
    }

}
