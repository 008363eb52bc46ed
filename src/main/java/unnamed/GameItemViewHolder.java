/*
 * Fills one installer list row from a GameItem and wires its check box and install/open button.
 * bind checks whether the package is installed, shows the apk name, size and a cached icon, then
 * picks one of three states: an open button for installed items with no valid download count, a
 * progress display while a count is present, or an install button. Along the way it consumes the
 * activity's single pending request, marking it handled and clearing its key and path, and
 * messages the activity's handler when that request matches this row or no row has matched by the
 * last one.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Message;
import android.text.format.Formatter;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duowan.gamebox.app.R;
import com.duowan.gamebox.app.activities.InstallerActivity;
import com.duowan.gamebox.app.lpkinstaller.GameItem;
import com.duowan.gamebox.app.lpkinstaller.GeneralUtils;

import java.io.File;

/**
 * GameItemViewHolder用于在ListView中绘制每项的具体内容
 * 如游戏图标、名称、大小、下载进度等工作
 */
public class GameItemViewHolder {
    CheckBox       checkBox;
    ImageView      icon;
    RelativeLayout rootLayout;
    TextView       percentText;
    TextView       nameText;
    ProgressBar    progressBar;
    TextView       descriptionText;
    TextView       sizeText;
    RelativeLayout progressLayout;
    // 安装或打开按钮
    Button              actionButton;
    /**
     * The owning activity supplies the context, icon cache, item list, handler, selection string
     * and pending-request state that bind uses.
     */
    final InstallerActivity activity;

    GameItemViewHolder(final InstallerActivity installeractivity) {
        super();
        activity = installeractivity;
    }

    /**
     * Expects every view field to be set first, as GameListAdapter does when it creates the
     * holder.
     */
    public void bind(final GameItem gameItem, final int position) {
        final boolean installed = GeneralUtils.isInstalled(gameItem.getPackagename());
        String nameStr = gameItem.getPackagename();
        String apkname = gameItem.getApkpath();
        // 获取游戏名
        apkname = apkname.trim();
        // The shown name is the apk path with every '.apk' removed, e.g. " game.apk " becomes
        // "game".
        if (apkname.endsWith(".apk")) {
            apkname = apkname.replace(".apk", "");
        }
        final String apkname1 = apkname;
        // 显示游戏名
        nameText.setText(apkname1);
        // The box is cleared on every bind; bind never reads activity.selectedIds to restore it.
        checkBox.setChecked(false);
        // 获取游戏大小
        if (gameItem.getSize() != null) {
            String strSize = Formatter.formatFileSize(activity.context, gameItem.getSize().longValue());
            // 显示游戏大小
            sizeText.setText(strSize);
        } else {
            sizeText.setText("");
        }
        // The expected apk lives at <activity path>/<appid>/<package name>.apk, e.g. appid 12 and
        // package com.a.b give <path>/12/com.a.b.apk.
        final String apkpath = (activity.getPath().getAbsolutePath() + File.separator + gameItem.getAppid()) + File.separator + nameStr +
                ".apk";
        // Icons are cached by package name; when the apk yields none, the default icon is cached
        // too, so later binds skip the lookup.
        Drawable drawable = activity.iconCache.get(nameStr);
        if (drawable == null) {
            drawable = InstallerActivity.getApkIcon(activity.context, apkpath, gameItem.getPackagename(), installed);
            if (drawable == null) {
                drawable = activity.context.getResources().getDrawable(R.drawable.default_app_icon);
            }
            activity.iconCache.put(nameStr, drawable);
        }
        icon.setImageDrawable(drawable);
        // Rows are recycled, so progress and text views are reset before a state is chosen.
        progressBar.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        descriptionText.setText("");
        percentText.setText("");
        // 判断游戏是否已经安装
        if (installed && (gameItem.getDownloadscount() == null || gameItem.getDownloadscount().intValue() == -1)) {
            // 如果游戏已经安装且下载次数为非法次数则显示打开按钮
            actionButton.setText("打开");
        } else if (gameItem.getDownloadscount() != null && gameItem.getDownloadscount().intValue() != -1) {
            // 下载次数合法说明正在下载，显示下载进度
            descriptionText.setText(gameItem.getDescription());
            progressBar.setVisibility(View.VISIBLE);
            int downcounts = gameItem.getDownloadscount().intValue();
            // Counts above 10 are divided by 10 and others multiplied by 10, e.g. 450 shows 45%
            // and 7 shows 70%.
            if (downcounts > 10) {
                // 如果下载进度过大则将进度除10
                progressBar.setProgress(downcounts / 10);
                percentText.setText((gameItem.getDownloadscount().intValue() / 10) + "%");
            } else {
                // 否则将进度乘10
                progressBar.setProgress(gameItem.getDownloadscount().intValue() * 10);
                percentText.setText((gameItem.getDownloadscount().intValue() * 10) + "%");
            }
            // The button area stays hidden while downloading and reappears only when the count is
            // exactly 10, which shows as 100%.
            progressLayout.setVisibility(View.GONE);
            // 当下载次数等于10时游戏下载完毕，更改按钮为安装或打开
            if (gameItem.getDownloadscount().intValue() == 10) {
                progressLayout.setVisibility(View.VISIBLE);
                if (installed) {
                    actionButton.setText("打开");
                } else {
                    actionButton.setText("安装");
                }
            }
            // A pending request whose path ends with this package name is consumed here without
            // any message being sent.
            if (!InstallerActivity.isPendingHandled(activity) && InstallerActivity.getPendingKey(activity) != null &&
            		InstallerActivity.getPendingKey(activity).length() > 0 &&
                    InstallerActivity.getPendingPath(activity) != null && 
                    InstallerActivity.getPendingPath(activity).endsWith(nameStr)) {
                // 重置标签
            	InstallerActivity.setPendingHandled(activity, true);
            	InstallerActivity.setPendingKey(activity, "");
            	InstallerActivity.setPendingPath(activity, "");
            }
        } else {
            if (!InstallerActivity.isPendingHandled(activity) && InstallerActivity.getPendingKey(activity) != null
                    && InstallerActivity.getPendingKey(activity).length() > 0) {
                // A matching pending request sends this item, its description set to the apk path
                // and the pending tag attached, to the handler.
                if (InstallerActivity.getPendingPath(activity) != null && InstallerActivity.getPendingPath(activity).endsWith(nameStr)) {
                	InstallerActivity.setPendingHandled(activity, true);
                    gameItem.setDescription(apkpath);
                    gameItem.setTag(InstallerActivity.getPendingTag(activity));
                    final Message message = new Message();
                    message.arg1 = 0x6e;
                    message.obj = gameItem;
                    activity.handler.sendMessage(message);
                    InstallerActivity.setPendingKey(activity, "");
                    InstallerActivity.setPendingPath(activity, "");
                } else if (!InstallerActivity.isPendingHandled(activity) && position == activity.gameItems.size() - 1) {
                	InstallerActivity.setPendingHandled(activity, true);
                    final Message message2 = new Message();
                    message2.arg1 = 0x78;
                    message2.obj = InstallerActivity.getPendingKey(activity);
                    activity.handler.sendMessage(message2);
                    InstallerActivity.setPendingKey(activity, "");
                    InstallerActivity.setPendingPath(activity, "");
                }
            }
            // 更改按钮为“安装”
            actionButton.setText("安装");
        }
        // Listeners are replaced on each bind so they carry the current position, paths and item
        // of a recycled row.
        checkBox.setOnClickListener(new CheckBoxClickListener(this, position));
        actionButton.setOnClickListener(new InstallOpenClickListener(this, nameStr, apkpath, gameItem));
    }
}
