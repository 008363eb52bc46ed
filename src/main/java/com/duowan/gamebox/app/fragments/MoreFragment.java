/*
 * Drives the "more" screen: a ListView whose header shows the user's avatar, nickname, coin count,
 * daily sign-in button and a broadcast strip, whose rows show an activity list, and whose footer
 * holds menu entries and up to four recommended games. onCreateView stores the inflater and host
 * activity, builds the header and footer, fills the rows from the data provider or a bundled JSON
 * asset, and starts the broadcast load. onActivityCreated then starts the recommendations loader,
 * whose result fills the footer. onResume and onPause pair up EventBus registration and analytics
 * paging, and restore or stop the broadcast and sign-in state. Helper classes in another package
 * get the private state and methods through the public static accessors.
 */
package com.duowan.gamebox.app.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.duowan.gamebox.app.GameBoxApplication;
import com.duowan.gamebox.app.R;
import com.duowan.gamebox.app.activities.GameBoxActivity;
import com.duowan.gamebox.app.activities.InstallerActivity;
import com.duowan.gamebox.app.activities.UdbLoginActivity;
import com.duowan.gamebox.app.callbacks.IAsyncCallback;
import com.duowan.gamebox.app.circularimageview.RoundTransform;
import com.duowan.gamebox.app.dao.DownloadGameDao;
import com.duowan.gamebox.app.dataprovider.GameBoxDataProviderHelper;
import com.duowan.gamebox.app.dialog.CommenDialog;
import com.duowan.gamebox.app.loader.MoreRecommendsLoader;
import com.duowan.gamebox.app.model.ActivityListEntity;
import com.duowan.gamebox.app.model.ActivityListEntityResponse;
import com.duowan.gamebox.app.model.DownloadTaskEntity;
import com.duowan.gamebox.app.model.MobileDeviceEntity;
import com.duowan.gamebox.app.model.MobileVersionEntity;
import com.duowan.gamebox.app.model.MoreRecommendsEntity;
import com.duowan.gamebox.app.provider.DownloadManager;
import com.duowan.gamebox.app.sync.BroacastLoadAsyncTask;
import com.duowan.gamebox.app.sync.BroadcastAsyncTask;
import com.duowan.gamebox.app.sync.EventBusMessage;
import com.duowan.gamebox.app.sync.SignatureAsyncTask;
import com.duowan.gamebox.app.ui.LightAlertDialog;
import com.duowan.gamebox.app.util.CommonHelper;
import com.duowan.gamebox.app.util.DownloadManagerPro;
import com.duowan.gamebox.app.util.MobileDeviceUtils;
import com.duowan.gamebox.app.util.NickNameBroadcastReceiver;
import com.duowan.gamebox.app.util.PrefUtils;
import com.duowan.gamebox.app.util.ReportDataUtil;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.util.EncodingUtils;

import unnamed.MoreFragmentUpdateTask;
import unnamed.MoreLogoutClickListener;
import unnamed.MoreDismissClickListener;
import unnamed.MoreSignCallback;
import unnamed.MoreSignResultCallback;
import unnamed.MoreMessageHandler;
import unnamed.MoreEmptyClickListener;
import unnamed.MoreActivityListTypeToken;
import unnamed.MoreRecommendClickListener;
import unnamed.MoreNoopClickListener;
import unnamed.MoreEmptyCancelListener;
import unnamed.MoreItemClickListener;
import unnamed.UpgradeDialogListener;
import unnamed.LoginClickListener;
import unnamed.SignClickListener;
import unnamed.SignatureRequestTask;
import unnamed.OpenBroadcastClickListener;
import unnamed.BroadcastHandler;
import unnamed.MoreMenuClickListener;
import unnamed.NicknameHandler;
import unnamed.ActivityListAdapter;
import unnamed.VersionCheckTask;

/**
 * 更多Fragment页面
 */
public class MoreFragment extends Fragment implements
        LoaderManager.LoaderCallbacks<List<MoreRecommendsEntity>>, AdapterView.OnItemClickListener {

    private final String fragmentId = "1";

    /**
     * Filled by loadDeviceInfo from the default display and passed on to build the device
     * description.
     */
    private DisplayMetrics displayMetrics;

    /**
     * Host activity, cast in onCreateView; nearly every method uses it as the Context, so none of
     * them may run before onCreateView.
     */
    private GameBoxActivity gameBoxActivity;

    private MobileDeviceEntity mobileDevice;

    /**
     * Taken from the host activity in onCreateView; downloadApk enqueues its requests here.
     */
    private DownloadManager downloadManager;

    private DownloadManagerPro downloadManagerPro;

    /**
     * Written by helper classes through setNewVersionEntity and read by promptUpgrade, where null
     * means there is no prompt.
     */
    private MobileVersionEntity newVersionEntity;

    /**
     * Created empty in onCreateView and only appended to by onLoadFinished.
     */
    private List<MoreRecommendsEntity> recommendEntities;

    /**
     * Measures the screen, builds the device entity from it, and only then starts the version
     * check, so a read through getMobileDevice from that task already finds the entity.
     */
    private void loadDeviceInfo() {
        displayMetrics = new DisplayMetrics();
        gameBoxActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        mobileDevice = MobileDeviceUtils.genDeviceInfo(gameBoxActivity, displayMetrics);

        new VersionCheckTask(this, gameBoxActivity).execute();
    }

    /**
     * Does nothing while newVersionEntity is null. Otherwise it writes the new-version flag and
     * number to preferences before showing the dialog, so they stay stored even if the user
     * dismisses it. The message is the update label, ": \r\n " and the description; with label
     * "Update" and description "Fixes" it reads "Update: \r\n Fixes".
     */
    private void promptUpgrade() {
        if (newVersionEntity != null) {
            PrefUtils.putHasNewVersion(gameBoxActivity, true);
            PrefUtils.putNewVersionNumber(gameBoxActivity, newVersionEntity.getAppVersionNumber());
            AlertDialog.Builder builder = new AlertDialog.Builder(gameBoxActivity);
            builder.setTitle(getString(R.string.app_new_version));
            builder.setIcon(R.drawable.app_icon_32);
            builder.setMessage(String.format(gameBoxActivity.getString(R.string.app_update) + ": \r\n %s",
                    newVersionEntity.getVersionDesc()));
            builder.setPositiveButton(getString(R.string.action_upgrade), new UpgradeDialogListener(this));
            builder.show();
        }
    }

    /**
     * 启动 InstallerActivity
     */
    private void openInstallerActivity() {
        // Uses request code 1; onActivityResult only refreshes the nickname and avatar for this
        // code, since its message-count branch runs just for 110.
        Intent intent = new Intent(gameBoxActivity, InstallerActivity.class);
        startActivityForResult(intent, 1);
    }

    /**
     * Has one confirm button and is cancelable; the title reuses the new-version string, and the
     * message comes from app_new_version_version.
     */
    private void showExitDialog() {
        AlertDialog dialog = LightAlertDialog.create(gameBoxActivity);
        dialog.setTitle(getResources().getString(R.string.app_new_version));
        dialog.setMessage(getResources().getString(R.string.app_new_version_version));
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定", new MoreNoopClickListener(this));
        dialog.setCancelable(true);
        dialog.setOnCancelListener(new MoreEmptyCancelListener(this));
        dialog.show();
    }

    /**
     * Shown by Signing while a sign-in runs and hidden again once the sign state is known.
     */
    public ProgressBar signProgress;

    private final String pageName = "更多Fragment";

    /**
     * Public so that helper classes can hand it to a sign-in request; it is a separate object from
     * signatureCallback.
     */
    public IAsyncCallback signatureResultCallback = new MoreSignResultCallback(this);

    /**
     * Fills the dialog_sign_message layout with String.replace rather than String.format, so the
     * tokens are swapped as plain text. The body uses the reward string when rewardFlag is
     * non-empty and not "0". %1$s and %3$s open and close the highlight, and %2$s is the nickname.
     * For example, "%1$s%2$s%3$s signed in" with nickname "Ann" becomes "<font
     * color=\"#FF9D4E\">Ann</font> signed in". Any exception leaves the method silently and shows
     * no dialog.
     */
    public void showSinatrueDialog(String days, String nickName, String userScore,
            String rewardFlag, String rewardValue) {
        try {
            CommenDialog commendialog = new CommenDialog(gameBoxActivity);
            LayoutInflater inflater = LayoutInflater.from(gameBoxActivity);
            View root = inflater.inflate(R.layout.dialog_sign_message, null);
            TextView dialogTitle = (TextView) root.findViewById(R.id.dialog_title);
            TextView dialogContent = (TextView) root.findViewById(R.id.dialog_content_nickname);

            if (rewardFlag != null && rewardFlag.length() > 0 && !rewardFlag.equals("0")) {
                String content = gameBoxActivity.getString(R.string.daily_scroe_reward_content);
                content = content.replace("%1$s", "<font color=\"#FF9D4E\">");
                content = content.replace("%2$s", nickName);
                content = content.replace("%3$s", "</font>");
                dialogContent.setText(Html.fromHtml(content));
            } else {
                String content = gameBoxActivity.getString(R.string.daily_scroe_content);
                content = content.replace("%1$s", "<font color=\"#FF9D4E\">");
                content = content.replace("%2$s", nickName);
                content = content.replace("%3$s", "</font>");
                dialogContent.setText(Html.fromHtml(content));
            }

            // The title checks only that rewardFlag is non-empty and then compares rewardValue. A
            // flag of "0" with a value of "5" therefore gets the plain body but the reward title.
            if (rewardFlag != null && rewardFlag.length() > 0 && !rewardValue.equals("0")) {
                String title = gameBoxActivity.getString(R.string.daily_scroe_reward_title);
                // In the title, %3$s and %4$s open and close the highlight, %1$s is the title,
                // %2$s the score and %5$s the reward. Because replacement runs in this order, a
                // days containing "%2$s" would itself receive the score.
                title = title.replace("%3$s", "<font color=\"#FF9D4E\">");
                title = title.replace("%1$s", days);
                title = title.replace("%5$s", rewardValue);
                title = title.replace("%2$s", userScore);
                title = title.replace("%4$s", "</font>");
                dialogTitle.setText(Html.fromHtml(title));
            } else {
                // The plain title has no %5$s slot, so rewardValue is not used.
                String title = gameBoxActivity.getString(R.string.daily_scroe_title);
                title = title.replace("%3$s", "<font color=\"#FF9D4E\">");
                title = title.replace("%1$s", days);
                title = title.replace("%2$s", userScore);
                title = title.replace("%4$s", "</font>");
                dialogTitle.setText(Html.fromHtml(title));
            }

            // Only the negative button is kept, labelled "好", and it is the one way to close the
            // dialog from its buttons.
            commendialog.setTitle("每日签到");
            commendialog.addView(root);
            commendialog.hidePositiveBtn();
            commendialog.setNegativeText("好");
            commendialog.show();
        } catch (Exception e) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Starts loader 0 with this fragment as callbacks; its result reaches onLoadFinished. The DAO
     * is created here, after onCreateView, so login() relies on this step having run.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getLoaderManager().initLoader(0, null, this);
        downloadGameDao = new DownloadGameDao(GameBoxApplication.dbHelper);
    }

    @Override
    public Loader<List<MoreRecommendsEntity>> onCreateLoader(int id, Bundle args) {
        // Ignores id and args, so every loader this fragment creates loads recommendations.
        return new MoreRecommendsLoader(getActivity());
    }

    // Accessors used by the fragment's helper classes
    public static GameBoxActivity getGameBoxActivity(MoreFragment fragment) {
        return fragment.gameBoxActivity;
    }

    /**
     * Returns the value it stores, so a caller can assign and use it in one expression.
     */
    public static MobileVersionEntity setNewVersionEntity(MoreFragment fragment, MobileVersionEntity entity) {
        fragment.newVersionEntity = entity;
        return entity;
    }

    /**
     * These static methods each forward to a private member, so helper classes can reach them
     * without those members being made public.
     */
    public static void requestDeviceInfo(MoreFragment fragment) {
        fragment.loadDeviceInfo();
    }

    public static void startInstallerActivity(MoreFragment fragment) {
        fragment.openInstallerActivity();
    }

    public static MobileDeviceEntity getMobileDevice(MoreFragment fragment) {
        return fragment.mobileDevice;
    }

    public static MobileVersionEntity getNewVersionEntity(MoreFragment fragment) {
        return fragment.newVersionEntity;
    }

    public static void showUpgradePrompt(MoreFragment fragment) {
        fragment.promptUpgrade();
    }

    public static void showExitPrompt(MoreFragment fragment) {
        fragment.showExitDialog();
    }

    /**
     * Set by setHeadView; a tap on it goes to LoginClickListener, registered in onCreateView.
     */
    public ImageView avatarImage;

    /**
     * Stored at the start of onCreateView, because setHeadView and setFootView inflate with it and
     * must run afterwards.
     */
    LayoutInflater inflater;

    /**
     * Header views found by setHeadView; kdouText always shows "X" followed by the stored coin
     * count.
     */
    public TextView nickNameText, kdouText, signText, headText1, headText2;

    /**
     * Set by stopBroadCast. The next onResume restores the broadcast strip and clears it, but only
     * if broadcast entities exist.
     */
    public boolean broadcastPending = false;

    /**
     * When true, the next onResume reapplies the sign button state from preferences and then
     * clears it.
     */
    public boolean signPending = false;

    public LinearLayout userInfoLayout, broadcastLayout;

    RelativeLayout signButton;

    /**
     * EventBus delivers here only between register in onResume and unregister in onPause. Only
     * event code 7 is handled: it reloads the activity list from the provider and hands the update
     * to the UI thread, since EventBus calls this on the thread that posted. A null or empty
     * result leaves the list as it is.
     */
    public void onEvent(EventBusMessage msg) {
        if (msg.getEvent() == 7) {
            List<ActivityListEntity> result = null;
            result = GameBoxDataProviderHelper.loadMoreActivity(gameBoxActivity);
            if (result != null && result.size() > 0) {
                gameBoxActivity.runOnUiThread(new MoreFragmentUpdateTask(this, result));
            }
        }
    }

    /**
     * Every step shares one try block, so an exception in an earlier step silently skips the later
     * ones, including the EventBus unregister.
     */
    @Override
    public void onPause() {
        super.onPause();
        // 统计
        try {
            stopBroadCast();
            MobclickAgent.onPageEnd(pageName);
            StatService.onPageEnd(getActivity(), pageName);
            StatService.onPause(this);
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {

        }

    }

    /**
     * Receives message 3 from stopBroadCast and onResume, and is also given to the broadcast load
     * task in onCreateView.
     */
    public Handler broadcastHandler = new BroadcastHandler(this);

    @Override
    public void onStop() {
        // Repeats what onPause did; a second call only sets the flag again and resends message 3.
        stopBroadCast();
        super.onStop();
    }

    /**
     * super.onResume sits inside the try, so a failure anywhere skips the remaining steps,
     * including EventBus registration.
     */
    @Override
    public void onResume() {
        // 统计
        try {
            super.onResume();
            MobclickAgent.onPageStart(pageName);
            StatService.onPageStart(getActivity(), pageName);
            StatService.onResume(this);
            // Restores the strip only if it was stopped and CommonHelper still holds entities;
            // otherwise the flag stays set for a later resume.
            if (broadcastPending && CommonHelper.broadcastEntities.size() > 0) {
                broadcastLayout.setVisibility(View.VISIBLE);
                broadcastPending = false;
                broadcastHandler.sendEmptyMessage(3);
            }

            // The broadcast refresh needs both the passport and the access token to be non-empty.
            if (PrefUtils.getPassPort(gameBoxActivity).length() > 0
                    && PrefUtils.getUdbAccessToken(gameBoxActivity).length() > 0) {
                BroadcastAsyncTask task = new BroadcastAsyncTask(4, gameBoxActivity,
                        broadcastTaskHandler);
                task.execute();
            }

            // The sign-state refresh needs only the passport. A stored value of 1 shows the signed
            // style, and any other value, including -1, shows the unsigned one.
            if (signPending) {
                if (PrefUtils.getPassPort(gameBoxActivity).length() > 0) {
                    kdouText.setVisibility(View.VISIBLE);
                    kdouText.setText("X" + PrefUtils.getKdou(gameBoxActivity));
                    if (PrefUtils.getSignatrue(gameBoxActivity) == 1) {
                        setSignStyle(1);
                        signText.setText("已签到");
                        signProgress.setVisibility(View.GONE);
                        kdouText.setText("X" + PrefUtils.getKdou(gameBoxActivity));
                    } else {
                        signProgress.setVisibility(View.GONE);
                        setSignStyle(0);
                        signText.setText("签到");
                    }
                }

                signPending = false;
            }
            // Registration comes last and pairs with the unregister in onPause; EventBus rejects a
            // second registration of the same subscriber.
            EventBus.getDefault().register(this);
        } catch (Exception e) {

        }
    }

    /**
     * The flag, not just the message, is what lets the next onResume restart the broadcast.
     */
    public void stopBroadCast() {
        broadcastPending = true;
        broadcastHandler.sendEmptyMessage(3);
    }

    /**
     * One listener is shared by the five footer texts and the settings view.
     */
    View.OnClickListener footerClickListener = new MoreMenuClickListener(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        this.inflater = inflater;
        gameBoxActivity = (GameBoxActivity) getActivity();
        downloadManager = gameBoxActivity.getDownloadManager();
        downloadManagerPro = gameBoxActivity.getDownloadManagerPro();
        recommendEntities = new ArrayList<MoreRecommendsEntity>();
        View root = inflater.inflate(R.layout.fragment_more, container, false);
        rootLayout = (RelativeLayout) root.findViewById(R.id.root_view);
        activityList = (ListView) root.findViewById(R.id.activity_list);
        // The header and footer are added before setAdapter, which older Android versions require
        // for ListView. The same calls also assign every header and footer field used below.
        activityList.addHeaderView(setHeadView());
        activityList.addFooterView(setFootView());
        activityAdapter = new ActivityListAdapter(this);
        activityList.setAdapter(activityAdapter);
        feedbackText.setOnClickListener(footerClickListener);
        shareText.setOnClickListener(footerClickListener);
        aboutText.setOnClickListener(footerClickListener);
        updateText.setOnClickListener(footerClickListener);
        logoutText.setOnClickListener(footerClickListener);
        root.findViewById(R.id.setting).setOnClickListener(footerClickListener);
        activityList.setOnItemClickListener(new MoreItemClickListener(this));
        // The user is shown as logged in only when both the passport and the access token are
        // stored.
        if (PrefUtils.getPassPort(getActivity()).length() > 0
                && PrefUtils.getUdbAccessToken(getActivity()).length() > 0) {
            nickNameText.setText(PrefUtils.getNickName(gameBoxActivity));
            kdouText.setVisibility(View.VISIBLE);
            kdouText.setText("X" + PrefUtils.getKdou(gameBoxActivity));
            Picasso.with(gameBoxActivity).load(PrefUtils.getPhoto())
                    .placeholder(R.drawable.default_avatar)
                    // 占位图片
                    .transform(new RoundTransform(50, 0))
                    .into(avatarImage);
        }

        avatarImage.setOnClickListener(new LoginClickListener(this));

        // With a passport stored, a sign state of -1 starts a sign-in query with code 0, 1 shows
        // the signed style, and any other value shows the unsigned style.
        if (PrefUtils.getPassPort(getActivity()).length() != 0) {
            if (PrefUtils.getSignatrue(gameBoxActivity) == -1) {
                SignatureAsyncTask task = new SignatureAsyncTask(0, signatureCallback,
                        gameBoxActivity);
                task.execute();
            } else if (PrefUtils.getSignatrue(gameBoxActivity) == 1) {
                setSignStyle(1);
                signText.setText("已签到");
                signProgress.setVisibility(View.GONE);
                kdouText.setVisibility(View.VISIBLE);
                kdouText.setText("X" + PrefUtils.getKdou(gameBoxActivity));
            } else {
                signProgress.setVisibility(View.GONE);
                setSignStyle(0);
                signText.setText("签到");
            }
        }
        signButton.setOnClickListener(new SignClickListener(this));
        // Registered here and unregistered in onDestroy; nickname broadcasts are passed to
        // nickNameHandler.
        nickNameReceiver = new NickNameBroadcastReceiver(nickNameHandler);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.duowan.gamebox.app.nickname");
        gameBoxActivity.registerReceiver(nickNameReceiver, filter);
        ReportDataUtil.onEvent(getActivity(), "more", "更多");
        // 加载默认数据
        List<ActivityListEntity> entities = GameBoxDataProviderHelper
                .loadMoreActivity(gameBoxActivity);
        if (entities != null && entities.size() > 0) {
            activityEntities.clear();
            activityEntities.addAll(entities);
            activityAdapter.notifyDataSetChanged();
        } else {
            initActivityData();
        }
        // Starts the broadcast load with broadcastHandler receiving its results.
        BroacastLoadAsyncTask asyncTask = new BroacastLoadAsyncTask(broadcastHandler, gameBoxActivity);
        asyncTask.execute();
        return root;
    }

    /**
     * Runs the request on a new plain thread, so the result arrives through callback and not as a
     * return value. Only errors raised while starting the thread are caught here.
     */
    public void actionSign(IAsyncCallback callback) {
        try {
            SignatureRequestTask task = new SignatureRequestTask(this, callback);
            new Thread(task).start();
        } catch (Exception e) {

        }
    }

    /**
     * Parses "key=value|key=value" and returns the value for the given key.
     */
    public String dealWithParamValue(String params, String key) {
        // Keys repeat the last pair wins, a missing key returns null, and blank segments are
        // skipped.
        Map<String, String> map = new HashMap<String, String>();
        String[] pairs = params.split("\\|");
        for (int index = 0; index < pairs.length; index++) {
            String pair = pairs[index];
            if (pair.trim().length() > 0) {
                // The split limit of 2 keeps any later '=' in the value, so "a=1|b=x=y|c" with key
                // "b" gives "x=y", while "c" has no '=' and is dropped.
                String[] keyValue = pair.split("=", 2);
                if (keyValue != null && keyValue.length == 2) {
                    map.put(keyValue[0], keyValue[1]);
                }
            }
        }
        return map.get(key);
    }

    /**
     * Style 1 serves both the in-progress and the signed look; only the label and spinner tell
     * them apart.
     */
    public void Signing() {
        signProgress.setVisibility(View.VISIBLE);
        setSignStyle(1);
        signText.setText("签到中");
        CommonHelper.display(gameBoxActivity, "正在签到中，请稍等");
    }

    public void startActivityByClassName(String className, String paramTitle, String paramValue) {
        Intent intent = new Intent();
        intent.setClassName(gameBoxActivity, className);
        intent.putExtra("paramTitle", paramTitle);
        intent.putExtra("paramValue", paramValue);
        // Request code 110 makes onActivityResult read the allMsgCount extra from the result.
        startActivityForResult(intent, 110);
    }

    /**
     * Given to the sign-state query that onCreateView starts when the stored state is -1.
     */
    IAsyncCallback signatureCallback = new MoreSignCallback(this);

    TextView feedbackText, shareText, aboutText, updateText, logoutText;

    RelativeLayout rootLayout;

    ListView activityList;

    public ActivityListAdapter activityAdapter;

    /**
     * Always refilled in place with clear then addAll, never reassigned, so holders of this
     * reference see the new rows.
     */
    public List<ActivityListEntity> activityEntities = new ArrayList<ActivityListEntity>();

    TextView recommendTitle, recommendName1, recommendName2, recommendName3, recommendName4;

    ImageView recommendImage1, recommendImage2, recommendImage3, recommendImage4;

    LinearLayout recommendItem1, recommendItem2, recommendItem3, recommendItem4;

    public int newMsgCount;

    /**
     * Stays null until onActivityCreated; login() dereferences it.
     */
    DownloadGameDao downloadGameDao = null;

    /**
     * 0 selects the active look and any other value the alternate one. Exceptions are swallowed,
     * for example getResources when the fragment is detached.
     */
    public void setSignStyle(int status) {
        try {
            if (status == 0) {
                signButton.setBackgroundResource(R.drawable.button_more_round_ellipse);
                signText.setTextColor(getResources().getColor(
                        R.color.menu_tabbwidget_bg_textRed_unselected_More));
            } else {
                signButton.setBackgroundResource(R.drawable.button_more_round_ellipse_2);
                signText.setTextColor(getResources().getColor(
                        R.color.menu_tabbwidget_bg_textRed_unselected));
            }
        } catch (Exception e) {

        }
    }

    public boolean loadingMore = false;

    /**
     * Given to the broadcast task that onResume starts for logged-in users.
     */
    Handler broadcastTaskHandler = new MoreMessageHandler(this);

    /**
     * Inflates with no parent and assigns every header field, so any code that touches those
     * fields must run after it.
     */
    public View setHeadView() {
        View headView = null;
        headView = inflater.inflate(R.layout.main_activity_head, null);
        userInfoLayout = (LinearLayout) headView.findViewById(R.id.user_info_layout);
        broadcastLayout = (LinearLayout) headView.findViewById(R.id.broadcast_layout);
        avatarImage = (ImageView) headView.findViewById(R.id.avatar_image);
        nickNameText = (TextView) headView.findViewById(R.id.nick_name_text);
        kdouText = (TextView) headView.findViewById(R.id.kdou_text);
        signButton = (RelativeLayout) headView.findViewById(R.id.sign_button);
        signText = (TextView) headView.findViewById(R.id.sign_text);
        headText1 = (TextView) headView.findViewById(R.id.head_text_1);
        headText2 = (TextView) headView.findViewById(R.id.head_text_2);
        signProgress = (ProgressBar) headView.findViewById(R.id.signture_progressbar);
        OpenBroadcastClickListener openBroadcastClickListener = new OpenBroadcastClickListener(this);
        broadcastLayout.setOnClickListener(openBroadcastClickListener);

        return headView;
    }

    /**
     * Assigns the footer menu and the four recommendation slots, which stay as inflated until
     * onLoadFinished fills them.
     */
    public View setFootView() {
        View footView = null;
        footView = inflater.inflate(R.layout.main_activity_foot, null);

        feedbackText = (TextView) footView.findViewById(R.id.feedback);
        shareText = (TextView) footView.findViewById(R.id.share_app);
        aboutText = (TextView) footView.findViewById(R.id.about_app);
        updateText = (TextView) footView.findViewById(R.id.check_update);
        logoutText = (TextView) footView.findViewById(R.id.logout);
        recommendImage1 = (ImageView) footView.findViewById(R.id.recommend_image_1);
        recommendImage2 = (ImageView) footView.findViewById(R.id.recommend_image_2);
        recommendImage3 = (ImageView) footView.findViewById(R.id.recommend_image_3);
        recommendImage4 = (ImageView) footView.findViewById(R.id.recommend_image_4);
        recommendName1 = (TextView) footView.findViewById(R.id.recommend_text_1);
        recommendName2 = (TextView) footView.findViewById(R.id.recommend_text_2);
        recommendName3 = (TextView) footView.findViewById(R.id.recommend_text_3);
        recommendName4 = (TextView) footView.findViewById(R.id.recommend_text_4);
        recommendItem1 = (LinearLayout) footView.findViewById(R.id.recommend_item_1);
        recommendItem2 = (LinearLayout) footView.findViewById(R.id.recommend_item_2);
        recommendItem3 = (LinearLayout) footView.findViewById(R.id.recommend_item_3);
        recommendItem4 = (LinearLayout) footView.findViewById(R.id.recommend_item_4);
        recommendTitle = (TextView) footView.findViewById(R.id.recommend_title);
        return footView;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the receiver registration from onCreateView.
        gameBoxActivity.unregisterReceiver(nickNameReceiver);
    }

    /**
     * Attached to each filled recommendation slot, whose tag holds that slot's entity.
     */
    View.OnClickListener recommendClickListener = new MoreRecommendClickListener(this);

    NickNameBroadcastReceiver nickNameReceiver;

    Handler nickNameHandler = new NicknameHandler(this);

    /**
     * Reports the download list on every tap before branching. An empty passport opens the login
     * screen with request code 0; otherwise the logout confirmation is shown.
     */
    public void login() {
        downloadGameDao.reportDownloadGameList();
        if (PrefUtils.getPassPort(gameBoxActivity).length() == 0) {
            ReportDataUtil.onEvent(gameBoxActivity, "login_ui", null);
            Intent intent = new Intent(gameBoxActivity, UdbLoginActivity.class);
            startActivityForResult(intent, 0);
        } else {
            loginOut();
        }

    }

    /**
     * Confirmation only: logout is left to MoreLogoutClickListener on the positive button, and the
     * negative button gets the dialog so that it can close it.
     */
    public void loginOut() {
        AlertDialog alertDialog = LightAlertDialog.create(gameBoxActivity);

        alertDialog.setTitle("提示");

        alertDialog.setMessage("是否退出登录");
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "确认", new MoreLogoutClickListener(this));
        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new MoreDismissClickListener(this, alertDialog));

        alertDialog.show();
    }

    /**
     * Exceptions while building or showing the dialog are printed and not rethrown.
     */
    public void showErrorMsg(String msg) {
        try {
            AlertDialog alertDialog = LightAlertDialog.create(gameBoxActivity);
            alertDialog.setTitle(getResources().getString(R.string.update_default_title));
            alertDialog.setMessage(msg);
            alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "确认", new MoreEmptyClickListener(this));

            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for every request code, so any returning screen refreshes the nickname and avatar
        // when a passport is stored.
        if (PrefUtils.getPassPort(getActivity()).length() > 0) {
            nickNameText.setText(PrefUtils.getNickName(gameBoxActivity));
            Picasso.with(gameBoxActivity).load(PrefUtils.getPhoto())
                    .transform(new RoundTransform(50, 0))
                    .into(avatarImage);
        }

        // An absent allMsgCount reads as -1 and is ignored. With 5 stored new messages and 3
        // returned, newMsgCount becomes 2.
        if (requestCode == 110 && data != null) {
            int msgCount = data.getIntExtra("allMsgCount", -1);
            if (msgCount > -1) {
                newMsgCount = PrefUtils.getNewMsgCount(gameBoxActivity) - msgCount;
                activityAdapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * Reads the bundled asset in a single read sized by available(), decodes it as UTF-8 and
     * parses it with Gson using the type token. Rows are replaced only when the parsed list is
     * non-empty, and errors are printed.
     */
    public void initActivityData() {
        try {

            AssetManager AManager = gameBoxActivity.getAssets();
            InputStream is = AManager.open("activity-list.json");
            int lenght = is.available();
            byte[] buffer = new byte[lenght];
            is.read(buffer);
            String jsonStr = EncodingUtils.getString(buffer, "UTF-8");
            is.close();
            if (jsonStr != null) {
                Gson gson = new Gson();
                ActivityListEntityResponse response = null;
                response = gson.fromJson(jsonStr, new MoreActivityListTypeToken(this).getType());
                if (response != null) {
                    List<ActivityListEntity> activityListEntities = null;
                    activityListEntities = response.getData();
                    if (activityListEntities != null && activityListEntities.size() > 0) {
                        activityEntities.clear();
                        activityEntities.addAll(activityListEntities);
                        activityAdapter.notifyDataSetChanged();
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onLoadFinished(Loader<List<MoreRecommendsEntity>> loader,
            List<MoreRecommendsEntity> data) {
        // Data is appended to recommendEntities rather than replacing it, and the whole list is
        // then walked, so on a repeat delivery the earliest entries fill the slots again.
        if (null != data && data.size() > 0) {
            recommendEntities.addAll(data);
            if (recommendEntities.size() > 0) {
                recommendTitle.setVisibility(View.VISIBLE);
            }

            int i = 0;
            MoreRecommendsEntity entity = null;
            // Only the first four entries fill slots 1 to 4; with six entries, the fifth and sixth
            // are skipped, and slots without an entry keep their inflated visibility.
            for (final MoreRecommendsEntity recommendsEntity : recommendEntities) {
                i++;
                entity = recommendsEntity;
                switch (i) {
                    case 1:
                        Picasso.with(getActivity()).load(recommendsEntity.getImageUrl())
                                .placeholder(R.drawable.default_res_img_android)
                                .into(recommendImage1);
                        recommendName1.setText(recommendsEntity.getGameName());
                        recommendItem1.setVisibility(View.VISIBLE);
                        recommendItem1.setTag(entity);
                        recommendItem1.setOnClickListener(recommendClickListener);
                        break;
                    case 2:
                        Picasso.with(getActivity()).load(recommendsEntity.getImageUrl())
                                .placeholder(R.drawable.default_res_img_android)
                                .into(recommendImage2);
                        recommendName2.setText(recommendsEntity.getGameName());
                        recommendItem2.setVisibility(View.VISIBLE);
                        recommendItem2.setTag(entity);
                        recommendItem2.setOnClickListener(recommendClickListener);
                        break;
                    case 3:
                        Picasso.with(getActivity()).load(recommendsEntity.getImageUrl())
                                .placeholder(R.drawable.default_res_img_android)
                                .into(recommendImage3);
                        recommendName3.setText(recommendsEntity.getGameName());
                        recommendItem3.setVisibility(View.VISIBLE);
                        recommendItem3.setTag(entity);
                        recommendItem3.setOnClickListener(recommendClickListener);
                        break;
                    case 4:
                        Picasso.with(getActivity()).load(recommendsEntity.getImageUrl())
                                .placeholder(R.drawable.default_res_img_android)
                                .into(recommendImage4);
                        recommendName4.setText(recommendsEntity.getGameName());
                        recommendItem4.setVisibility(View.VISIBLE);
                        recommendItem4.setTag(entity);
                        recommendItem4.setOnClickListener(recommendClickListener);
                        break;
                    default:
                        break;
                }

            }

        }
    }

    @Override
    public void onLoaderReset(Loader<List<MoreRecommendsEntity>> loader) {

    }

    /**
     * Any exception shows initialization_failed. Preferences already written before the failure
     * are kept.
     */
    public void downloadApk(String gameId, String gamename, String url, String packageName, String iconPath) {
        try {

            Uri apkUri = Uri.parse(url);
            DownloadManager.Request request = new DownloadManager.Request(apkUri);

            // Saves the file into the public Downloads directory and shows the download in the
            // downloads UI.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "/");
            request.setTitle(gamename);
            request.setDescription(gameBoxActivity.getString(R.string.download_directions));
            request.setVisibleInDownloadsUi(true);

            if (PrefUtils.getDownloadApkOnlyWifiSetting(gameBoxActivity)) {
                // Passes network type 2 only when the wifi-only download preference is set.
                request.setAllowedNetworkTypes(2);
            }

            request.setMimeType("application/com.duowan.android.gamebox.app.download.file");

            long id = downloadManager.enqueue(request);

            // Entries are keyed both by game id and by download id so that either one can be
            // looked up. With game "42" and download 7, the keys include "kk_download_id_42" and
            // "kk_download_game_id_by_dl_7". The icon path goes under the apk_url key.
            PrefUtils.putLong(gameBoxActivity, "kk_download_id_" + gameId, id);
            PrefUtils.putString(gameBoxActivity, "kk_download_apkname_id_" + gameId, packageName);
            PrefUtils.putString(gameBoxActivity, "kk_download_apkname_by_dl_" + String.valueOf(id), packageName);
            PrefUtils.putString(gameBoxActivity, "kk_download_game_id_by_dl_" + String.valueOf(id), gameId);
            PrefUtils.putString(gameBoxActivity, "kk_download_apk_url_" + String.valueOf(id), iconPath);

            // Add downloadtask into db
            DownloadTaskEntity task = new DownloadTaskEntity();
            task.setDownloadId(id);
            task.setGameId(gameId);
            task.setPackageName(packageName);
            task.setImgUrl(iconPath);

            // The same download is also recorded as a task row through the data provider.
            GameBoxDataProviderHelper.addDownloadTask(gameBoxActivity, task);

            HashMap<String, String> map = new HashMap<String, String>();
            map.put("gameid", gameId);
            map.put("gamename", gamename);
            map.put("package", packageName);
            ReportDataUtil.onEvent(gameBoxActivity, "download", "点击下载", map);
            CommonHelper.display(gameBoxActivity,
                    getResources().getString(R.string.download_directions_it));

        } catch (Exception e) {
            CommonHelper.display(gameBoxActivity, R.string.initialization_failed);
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

}
