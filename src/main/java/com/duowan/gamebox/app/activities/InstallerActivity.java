package com.duowan.gamebox.app.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.duowan.gamebox.app.GameBoxApplication;
import com.duowan.gamebox.app.R;
import com.duowan.gamebox.app.lpkinstaller.GameItem;
import com.duowan.gamebox.app.sync.LpkInstallBrocast;
import com.j256.ormlite.dao.Dao;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ClearClickListener;
import unnamed.DeleteClickListener;
import unnamed.DialogDismissListener2;
import unnamed.AlertRunnable;
import unnamed.GameListAdapter;
import unnamed.InstallHandler;
import unnamed.OpenDownloadListListener;
import unnamed.ProgressRunnable;
import unnamed.RefreshClickListener;

/**
 * LPK 游戏安装管理: lists the games the LPK installer has unpacked (GameItem rows), follows each
 * install's progress as LpkInstallService broadcasts it, and installs, opens, uninstalls or deletes
 * them. Started with type "install" and the extras fileName (the downloaded package), pkgName and
 * gameId, it installs that package: the row bound for the package, else the last row bound (or this
 * activity, while there is no row), hands it to LpkInstallService through the handler.
 */
public class InstallerActivity extends BaseActivity {

    public Context context;
    public Handler handler;
    public GameListAdapter adapter;
    public List<GameItem> gameItems = new ArrayList<GameItem>();
    public Map<String, Drawable> iconCache = new HashMap<String, Drawable>();
    /** Checked rows as "position;" entries after a leading ";", e.g. ";0;3;". */
    public String selectedIds = ";";
    public View tipsLayout;
    public GameItem installedItem;
    public AlertDialog alertDialog;

    /** The package to install (extra fileName), its package name and its game id. */
    private String pendingKey;
    private String pendingPath;
    private String pendingTag;
    private boolean pendingHandled;

    private TextView statusText;
    private Button deleteButton;
    private LpkInstallBrocast installReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lpk_installer);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.installer_title);
        context = this;
        handler = new InstallHandler(this);
        adapter = new GameListAdapter(this);
        ((ListView) findViewById(R.id.installer_list)).setAdapter(adapter);
        tipsLayout = findViewById(R.id.installer_tips);
        statusText = (TextView) findViewById(R.id.installer_status);
        deleteButton = (Button) findViewById(R.id.installer_delete);
        deleteButton.setOnClickListener(new DeleteClickListener(this));
        findViewById(R.id.installer_refresh).setOnClickListener(new RefreshClickListener(this));
        findViewById(R.id.installer_clear).setOnClickListener(new ClearClickListener(this));
        findViewById(R.id.installer_downloads).setOnClickListener(new OpenDownloadListListener(this));
        Intent intent = getIntent();
        if ("install".equals(intent.getStringExtra("type"))) {
            pendingKey = intent.getStringExtra("fileName");
            pendingPath = intent.getStringExtra("pkgName");
            pendingTag = intent.getStringExtra("gameId");
        }
        installReceiver = new LpkInstallBrocast(handler);
        registerReceiver(installReceiver, new IntentFilter(LpkInstallBrocast.LPKACTION));
        initGameList();
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(installReceiver);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        initGameList();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Where the installer unpacks each package: lpktemp/<appid>/<package>.apk. */
    public File getPath() {
        return new File(Environment.getExternalStorageDirectory(), "lpk/lpktemp");
    }

    /** Reloads the rows from the installer's database. */
    public void initGameList() {
        gameItems.clear();
        gameItems.addAll(GameBoxApplication.dbHelper.getAllGameItem());
        adapter.notifyDataSetChanged();
        tipsLayout.setVisibility(gameItems.isEmpty() ? View.VISIBLE : View.GONE);
        setDeleting(this, false);
        refreshSelection(this);
        // With no row to bind, the requested package is sent on here, as the last row would send it.
        if (gameItems.isEmpty() && !pendingHandled && pendingKey != null && pendingKey.length() > 0) {
            pendingHandled = true;
            Message message = new Message();
            message.arg1 = 120;
            message.obj = pendingKey;
            handler.sendMessage(message);
            pendingKey = "";
            pendingPath = "";
        }
    }

    public void setProgress(long current, long total, String text, String packageName) {
        runOnUiThread(new ProgressRunnable(this, text, current, total, packageName));
    }

    public void showTips(String message) {
        runOnUiThread(new AlertRunnable(this, message));
    }

    public void showAlertDialog(String title, String message, int icon) {
        alertDialog = new AlertDialog.Builder(this).setIcon(icon).setTitle(title).setMessage(message)
                .setPositiveButton("确定", new DialogDismissListener2(this)).create();
        alertDialog.show();
    }

    /** The icon of the installed app, else the one in the unpacked APK; null when neither is there. */
    public static Drawable getApkIcon(Context context, String apkPath, String packageName, boolean installed) {
        PackageManager pm = context.getPackageManager();
        try {
            if (installed) {
                return pm.getApplicationIcon(packageName);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Not installed any more: use the icon in the unpacked APK.
        }
        PackageInfo info = new File(apkPath).exists() ? pm.getPackageArchiveInfo(apkPath, 0) : null;
        if (info == null) {
            return null;
        }
        info.applicationInfo.sourceDir = apkPath;
        info.applicationInfo.publicSourceDir = apkPath;
        return info.applicationInfo.loadIcon(pm);
    }

    public static Dao<GameItem, Long> getGameItemDao(InstallerActivity activity) throws SQLException {
        return GameBoxApplication.dbHelper.getDao(GameItem.class);
    }

    public static String getPendingKey(InstallerActivity activity) {
        return activity.pendingKey;
    }

    public static void setPendingKey(InstallerActivity activity, String key) {
        activity.pendingKey = key;
    }

    public static String getPendingPath(InstallerActivity activity) {
        return activity.pendingPath;
    }

    public static void setPendingPath(InstallerActivity activity, String path) {
        activity.pendingPath = path;
    }

    public static String getPendingTag(InstallerActivity activity) {
        return activity.pendingTag;
    }

    public static boolean isPendingHandled(InstallerActivity activity) {
        return activity.pendingHandled;
    }

    public static void setPendingHandled(InstallerActivity activity, boolean handled) {
        activity.pendingHandled = handled;
    }

    public static void refresh(InstallerActivity activity) {
        activity.initGameList();
    }

    /** Shows how many rows are checked. */
    public static void refreshSelection(InstallerActivity activity) {
        int count = 0;
        for (String id : activity.selectedIds.split(";")) {
            count += id.trim().length() > 0 ? 1 : 0;
        }
        setStatusText(activity, count > 0 ? activity.getString(R.string.installer_selected, count) : "");
    }

    /** The delete button stays off while a delete runs. */
    public static void setDeleting(InstallerActivity activity, boolean deleting) {
        activity.deleteButton.setEnabled(!deleting);
    }

    public static void setStatusText(InstallerActivity activity, String text) {
        activity.statusText.setText(text);
    }

    public static void uncheckAll(InstallerActivity activity) {
        for (GameItem item : activity.gameItems) {
            item.setChecked(false);
        }
        refreshSelection(activity);
    }
}
