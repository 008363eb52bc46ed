/*
 * Runs a mining mini-game screen: nine rock images sit in a grid scaled to the screen, and tapping
 * one plays a chain of frame animations while a mining request runs on a background executor. A
 * MainActivityHandler drives the chain through numbered messages (0, 1, 2, 10, 3, 5, 6), and
 * helper classes call back in through the static access methods. The hammer and diamond counts
 * live in static Const fields; the visible counters are redrawn from them. Clicks are locked from
 * rock selection until resetAfterMining or onHammerRefilled unlocks them. Animation bitmaps are
 * built on first use and recycled in onDestroy.
 */
package com.duowan.mobile.minersdk.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.duowan.mobile.minersdk.R;
import com.duowan.mobile.minersdk.net.HttpClientCommunication;
import com.duowan.mobile.minersdk.net.entity.MinerInitEntity;
import com.duowan.mobile.minersdk.net.entity.MiningEntity;
import com.duowan.mobile.minersdk.report.PASReport;
import com.duowan.mobile.minersdk.util.ActivityDispatchUtils;
import com.duowan.mobile.minersdk.util.Const;
import com.duowan.mobile.minersdk.util.Const.MINER_CODE;
import com.duowan.mobile.minersdk.util.CustomAsynTaskExecutor;
import com.duowan.mobile.minersdk.util.ImageViewUtils;
import com.duowan.mobile.minersdk.util.MainSetting;
import com.duowan.mobile.minersdk.util.ParseChannelUtil;
import com.duowan.mobile.minersdk.util.SDKConfig;
import com.duowan.mobile.minersdk.view.NumberLayout;

import unnamed.ExitConfirmListener;
import unnamed.MinerInitTask;
import unnamed.DigResultListener;
import unnamed.SendEntityTask;
import unnamed.DiamandFlyOutListener;
import unnamed.HammerFlyOutListener;
import unnamed.DismissDialogTask;
import unnamed.RestoreRockListener;
import unnamed.HideViewTask;
import unnamed.HideOverlayTask;
import unnamed.DismissDialogClickListener;
import unnamed.CheckToggleListener;
import unnamed.LoadBackgroundThread;
import unnamed.LoadAnimationsThread;
import unnamed.DismissHelpDialogListener;
import unnamed.DismissRulesDialogListener;
import unnamed.DismissDialogIfShownTask;
import unnamed.DelayedRefreshListener;
import unnamed.MainActivityHandler;

public class MinerMainActivity extends Activity implements OnClickListener
{
    // 钻头敲击动画
    private ImageView                 hammerImg;  // 大的普通动图，用来表示移动
    // 钻头近距离敲打动画
    private ImageView                 hammerKnockImg;                                                       // 大的敲打动画
    // 钻头显示宝石动画
    private ImageView                 hammerDiamandImg;
    private ImageView                 flashDiamandImg;
    private ImageView                 normalFlashDiamandImg;
    private ImageView                 hammerFlagCenter;
    private ImageView                 wealthDiamandImg;
    private ImageView                 wealthHammerImg;
    private PopupWindow               numberPopup;
    private Drawable                  selectedOriginalDrawable;
    private Dialog                    exitDialog;
    private ImageView                 marketBtn;
    private ImageView                 taskBtn;
    private TextView                  hammerText;
    private TextView                  coinText;
    private ImageView                 marketNewIcon;
    private ImageView                 taskNewIcon;

    // 石头9块
    private ImageView                 rock1;
    private ImageView                 rock2;
    private ImageView                 rock3;
    private ImageView                 rock4;
    private ImageView                 rock5;
    private ImageView                 rock6;
    private ImageView                 rock7;
    private ImageView                 rock8;
    private ImageView                 rock9;

    private ImageView                 closeBtn;
    private ImageView                 helpBtn;
    private Bitmap                    backgroundBitmap;

    private boolean                   hammerRefilled        = false;
    private RelativeLayout            contentLayout;
    private FrameLayout               rocksLayout;
    private TableRow                  rocksColumn2;
    private TableRow                  rocksColumn3;
    private MainActivityHandler       handler               = null;

    // 动画对象
    private AnimationDrawable         knockAnim             = null;
    private AnimationDrawable         showAnim              = null;
    private AnimationDrawable         flashAnim             = null;
    private AnimationDrawable         diamandFlashAnim      = null;
    private AnimationDrawable hammerAnim = null;
    private int                       hammerAnimDuration    = 200;
    private int                       knockAnimDuration     = 200;
    private int                       showAnimDuration      = 200;
    private int                       flashAnimDuration     = 200;
    private int                       diamandFlashDuration  = 200;
    // 挖矿期间，不允许点击页面
    private boolean                   canClick              = true;
    private boolean                   rockIntact            = true;
    private int                       rockSize              = 100;
    private boolean                   hammerHit             = false;
    // 选择的石头
    private ImageView                 selectedRock          = null;
    private int                 displayedCount        = 0;
    private boolean             isResumed             = false;
    // 保护错误敲击
    private boolean                   hammerHintShown       = false;
    // 敲击次数，作为超时计数器
    private int                       knockCount            = 0;
    private static int maxKnockCount = 20;
    private Dialog                    introDialog;
    private Dialog                    taskIntroDialog;
    private int lastErrorCode = 1;
    private boolean                   marketEntryFlag       = false;
    private boolean                   taskEntryFlag         = false;
    private boolean                   loadDone              = false;
    private LinearLayout              indicatorLayout;
    private int                       hammerBaseline        = 0;
    private int                       diamandBaseline       = 0;
    private int                       exitImageRes          = 0;
    private String                    exitText              = "确定退出挖矿？";
    private boolean                   showExitConfirm       = false;

    // 供外部回调类访问的方法
    public static void accessOnHammerRefilled(MinerMainActivity activity)
    {
        activity.onHammerRefilled();
    }

    public static boolean getMarketEntryFlag(MinerMainActivity activity)
    {
        return activity.marketEntryFlag;
    }

    public static boolean getTaskEntryFlag(MinerMainActivity activity)
    {
        return activity.taskEntryFlag;
    }

    public static boolean isLoadDone(MinerMainActivity activity)
    {
        return activity.loadDone;
    }

    public static LinearLayout getIndicatorLayout(MinerMainActivity activity)
    {
        return activity.indicatorLayout;
    }

    public static void accessRequestMinerInit(MinerMainActivity activity)
    {
        activity.requestMinerInit();
    }

    public static void accessShowRockIntro(MinerMainActivity activity)
    {
        activity.showRockIntro();
    }

    public static int setRockSize(MinerMainActivity activity, int size)
    {
        activity.rockSize = size;
        return size;
    }

    public static Dialog getExitDialog(MinerMainActivity activity)
    {
        return activity.exitDialog;
    }

    public static Bitmap setBackgroundBitmap(MinerMainActivity activity, Bitmap bitmap)
    {
        activity.backgroundBitmap = bitmap;
        return bitmap;
    }

    public static AnimationDrawable setKnockAnim(MinerMainActivity activity, AnimationDrawable anim)
    {
        activity.knockAnim = anim;
        return anim;
    }

    public static boolean setCanClick(MinerMainActivity activity, boolean value)
    {
        activity.canClick = value;
        return value;
    }

    public static int setKnockAnimDuration(MinerMainActivity activity, int duration)
    {
        activity.knockAnimDuration = duration;
        return duration;
    }

    public static AnimationDrawable setShowAnim(MinerMainActivity activity, AnimationDrawable anim)
    {
        activity.showAnim = anim;
        return anim;
    }

    public static MainActivityHandler getHandler(MinerMainActivity activity)
    {
        return activity.handler;
    }

    public static boolean setRockIntact(MinerMainActivity activity, boolean value)
    {
        activity.rockIntact = value;
        return value;
    }

    /**
     * Returns the new total. For example, a duration of 200 plus 40 stores and returns 240.
     */
    public static int addKnockAnimDuration(MinerMainActivity activity, int duration)
    {
        return activity.knockAnimDuration += duration;
    }

    public static AnimationDrawable getKnockAnim(MinerMainActivity activity)
    {
        return activity.knockAnim;
    }

    public static AnimationDrawable setFlashAnim(MinerMainActivity activity, AnimationDrawable anim)
    {
        activity.flashAnim = anim;
        return anim;
    }

    public static boolean setMarketEntryFlag(MinerMainActivity activity, boolean value)
    {
        activity.marketEntryFlag = value;
        return value;
    }

    public static int setShowAnimDuration(MinerMainActivity activity, int duration)
    {
        activity.showAnimDuration = duration;
        return duration;
    }

    public static AnimationDrawable getShowAnim(MinerMainActivity activity)
    {
        return activity.showAnim;
    }

    public static AnimationDrawable setHammerAnim(MinerMainActivity activity, AnimationDrawable anim)
    {
        activity.hammerAnim = anim;
        return anim;
    }

    public static boolean setTaskEntryFlag(MinerMainActivity activity, boolean value)
    {
        activity.taskEntryFlag = value;
        return value;
    }

    public static int addShowAnimDuration(MinerMainActivity activity, int duration)
    {
        return activity.showAnimDuration += duration;
    }

    public static AnimationDrawable getFlashAnim(MinerMainActivity activity)
    {
        return activity.flashAnim;
    }

    public static AnimationDrawable setDiamandFlashAnim(MinerMainActivity activity, AnimationDrawable anim)
    {
        activity.diamandFlashAnim = anim;
        return anim;
    }

    public static boolean setLoadDone(MinerMainActivity activity, boolean value)
    {
        activity.loadDone = value;
        return value;
    }

    public static int setFlashAnimDuration(MinerMainActivity activity, int duration)
    {
        activity.flashAnimDuration = duration;
        return duration;
    }

    public static AnimationDrawable getDiamandFlashAnim(MinerMainActivity activity)
    {
        return activity.diamandFlashAnim;
    }

    public static int addFlashAnimDuration(MinerMainActivity activity, int duration)
    {
        return activity.flashAnimDuration += duration;
    }

    public static AnimationDrawable getHammerAnim(MinerMainActivity activity)
    {
        return activity.hammerAnim;
    }

    public static int setDiamandFlashDuration(MinerMainActivity activity, int duration)
    {
        activity.diamandFlashDuration = duration;
        return duration;
    }

    public static Dialog getIntroDialog(MinerMainActivity activity)
    {
        return activity.introDialog;
    }

    public static int addDiamandFlashDuration(MinerMainActivity activity, int duration)
    {
        return activity.diamandFlashDuration += duration;
    }

    public static Dialog getTaskIntroDialog(MinerMainActivity activity)
    {
        return activity.taskIntroDialog;
    }

    public static int getDisplayedCount(MinerMainActivity activity)
    {
        return activity.displayedCount;
    }

    public static int setHammerAnimDuration(MinerMainActivity activity, int duration)
    {
        activity.hammerAnimDuration = duration;
        return duration;
    }

    public static int getLastErrorCode(MinerMainActivity activity)
    {
        return activity.lastErrorCode;
    }

    public static int addHammerAnimDuration(MinerMainActivity activity, int duration)
    {
        return activity.hammerAnimDuration += duration;
    }

    public static int setDisplayedCount(MinerMainActivity activity, int count)
    {
        activity.displayedCount = count;
        return count;
    }

    public static ImageView getHammerFlagCenter(MinerMainActivity activity)
    {
        return activity.hammerFlagCenter;
    }

    public static int setLastErrorCode(MinerMainActivity activity, int code)
    {
        activity.lastErrorCode = code;
        return code;
    }

    public static PopupWindow getNumberPopup(MinerMainActivity activity)
    {
        return activity.numberPopup;
    }

    public static ImageView getNormalFlashDiamandImg(MinerMainActivity activity)
    {
        return activity.normalFlashDiamandImg;
    }

    public static void accessShowHammerCounter(MinerMainActivity activity, int number)
    {
        activity.showHammerCounter(number);
    }

    public static ImageView getFlashDiamandImg(MinerMainActivity activity)
    {
        return activity.flashDiamandImg;
    }

    public static void accessShowDiamandCounter(MinerMainActivity activity, int number)
    {
        activity.showDiamandCounter(number);
    }

    public static void accessStartHammerFrameAnim(MinerMainActivity activity)
    {
        activity.startHammerFrameAnim();
    }

    public static void accessStartKnockAnim(MinerMainActivity activity)
    {
        activity.startKnockAnim();
    }

    public static void accessStartShowAnim(MinerMainActivity activity)
    {
        activity.startShowAnim();
    }

    public static boolean isCanClick(MinerMainActivity activity)
    {
        return activity.canClick;
    }

    public static void accessStartDiamandFly(MinerMainActivity activity)
    {
        activity.startDiamandFly();
    }

    public static void accessRestoreSelectedRock(MinerMainActivity activity)
    {
        activity.restoreSelectedRock();
    }

    public static void accessStartNormalFlash(MinerMainActivity activity)
    {
        activity.startNormalFlash();
    }

    public static void accessShowToastError(MinerMainActivity activity)
    {
        activity.showToastError();
    }

    public static void accessResetAfterMining(MinerMainActivity activity)
    {
        activity.resetAfterMining();
    }

    public static Bitmap getBackgroundBitmap(MinerMainActivity activity)
    {
        return activity.backgroundBitmap;
    }

    public static RelativeLayout getContentLayout(MinerMainActivity activity)
    {
        return activity.contentLayout;
    }

    /**
     * Builds the screen, reads launch extras and starts reporting before any view is used. The
     * handler is created here so that later posts and messages have a target. applyLayoutSizes
     * must run after every rock and table row has been looked up, because it edits their layout
     * params in place.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.miner_main);
        parseIntent();
        PASReport.init(this);
        PASReport.startupReport(this);
        ParseChannelUtil.init();
        handler = new MainActivityHandler(this, this);

        // init ui element
        wealthDiamandImg = (ImageView) findViewById(R.id.wealth_diamand_img);
        wealthHammerImg = (ImageView) findViewById(R.id.wealth_hammer_img);
        hammerFlagCenter = (ImageView) findViewById(R.id.hammer_flag_center);
        indicatorLayout = (LinearLayout) findViewById(R.id.layout_indicator);
        marketBtn = (ImageView) findViewById(R.id.marketbtn);
        taskBtn = (ImageView) findViewById(R.id.taskbtn);
        hammerText = (TextView) findViewById(R.id.hammer);
        coinText = (TextView) findViewById(R.id.coin);
        closeBtn = (ImageView) findViewById(R.id.closebtn);
        helpBtn = (ImageView) findViewById(R.id.helpbtn);
        marketNewIcon = (ImageView) findViewById(R.id.marketbtn_new_icon);
        taskNewIcon = (ImageView) findViewById(R.id.taskbtn_new_icon);
        rock1 = (ImageView) findViewById(R.id.rock_1);
        rock2 = (ImageView) findViewById(R.id.rock_2);
        rock3 = (ImageView) findViewById(R.id.rock_3);
        rock4 = (ImageView) findViewById(R.id.rock_4);
        rock5 = (ImageView) findViewById(R.id.rock_5);
        rock6 = (ImageView) findViewById(R.id.rock_6);
        rock7 = (ImageView) findViewById(R.id.rock_7);
        rock8 = (ImageView) findViewById(R.id.rock_8);
        rock9 = (ImageView) findViewById(R.id.rock_9);
        contentLayout = (RelativeLayout) findViewById(R.id.layout_content);
        rocksLayout = (FrameLayout) findViewById(R.id.layout_rocks);
        rocksColumn2 = (TableRow) findViewById(R.id.rocks_colomn2);
        rocksColumn3 = (TableRow) findViewById(R.id.rocks_colomn3);
        hammerImg = (ImageView) findViewById(R.id.hammer_img);
        hammerKnockImg = (ImageView) findViewById(R.id.hammer_knock_img);
        hammerDiamandImg = (ImageView) findViewById(R.id.hammer_dimand);
        flashDiamandImg = (ImageView) findViewById(R.id.flash_daimand_img);
        normalFlashDiamandImg = (ImageView) findViewById(R.id.normal_flash_daimand_img);

        // init event listener
        closeBtn.setOnClickListener(this);
        helpBtn.setOnClickListener(this);
        rock1.setOnClickListener(this);
        rock2.setOnClickListener(this);
        rock3.setOnClickListener(this);
        rock4.setOnClickListener(this);

        rock5.setOnClickListener(this);
        rock6.setOnClickListener(this);
        rock7.setOnClickListener(this);
        rock8.setOnClickListener(this);
        rock9.setOnClickListener(this);
        marketBtn.setOnClickListener(this);
        taskBtn.setOnClickListener(this);

        
        // Cleared on every create so the out-of-hammers hint in onClick cannot show until
        // onHammerRefilled has run at least once.
        hammerRefilled = false;
        applyLayoutSizes();
        PASReport.pageReport(this, "login/homepage");
    }

    /**
     * Copies the optional launch extras into SDKConfig statics and exit-dialog fields. The run
     * name and source only replace their current values when they are non-empty. The exit text is
     * overwritten even when the extra is absent, and getStringExtra then yields null, so
     * showExitDialog keeps the layout's own text. The exit image id defaults to 0, and
     * showExitDialog only applies it when it is above 0.
     */
    private void parseIntent()
    {
        Intent intent = getIntent();
        if(intent != null)
        {
            String runname = intent.getStringExtra(SDKConfig.RUN_REPORT_NAME);
            String runfrom = intent.getStringExtra(SDKConfig.RUN_REPORT_FROM);
            if(!TextUtils.isEmpty(runfrom))
                SDKConfig.RunSource = runfrom;
            if(!TextUtils.isEmpty(runname))
                SDKConfig.UName = runname;
            exitImageRes = intent.getIntExtra(SDKConfig.RUN_EXIT_IMG, 0);
            exitText = intent.getStringExtra(SDKConfig.RUN_EXIT_STRING);
            showExitConfirm = intent.getBooleanExtra(SDKConfig.RUN_EXIT_SHOW, false);
            Log.d("miner_debug", "init:report name=" + runname + " from=" + runfrom + " exitConfirm"+showExitConfirm);
        }
    }

    /**
     * Window metrics are captured before the animation loader starts; both loaders run on their
     * own threads.
     */
    private void startLoadSequence()
    {
        startWindowMeasure();
        loadMinerInfo();
    }

    /**
     * isResumed must be set before startNormalFlash, because that method returns at once while the
     * activity is not resumed. The load sequence runs again on each resume until some helper sets
     * loadDone through setLoadDone.
     */
    @Override
    protected void onResume()
    {
        super.onResume();
        updateCountTexts();
        updateNewIcons();
        isResumed = true;
        startNormalFlash();
        // bootstrapping initialization
        if (!loadDone)
        {
            startLoadSequence();
        }
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        isResumed = false;
    }

    /**
     * Saves the static hammer and diamond counts to settings. Handler callbacks are removed before
     * recycling, so no queued animation step can touch a bitmap after it has been recycled.
     */
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        MainSetting.setUserHammer(this, Const.MY_HAMMER);
        MainSetting.setUserDiamand(this, Const.MY_DIAMAND);
        handler.removeCallbacksAndMessages(null);
        recycleFrames();
    }

    /**
     * The dialog appears only when the caller asked for it through the launch extra and the user
     * has not stored the "don't show again" setting; otherwise the activity finishes at once and
     * reports the close. The dialog is built once and then reused. When a custom exit image is
     * given, it is sized to rockSize minus 72dp. For example, with a density of 2.0 and a rockSize
     * of 300, the side is 300 - 144 = 156 px.
     */
    private void showExitDialog()
    {
        boolean showprompt = MainSetting.getExitPromptDilogNotShow(this);
        if(showExitConfirm && !showprompt)// if flag is true , then show dialog
        {
            if (exitDialog == null)
            {
                int paddingPixels = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 72, getResources().getDisplayMetrics());
                int resolvePx = rockSize - paddingPixels;
                exitDialog = new Dialog(this, R.style.miner_style_backround_dialog);
                exitDialog.setContentView(R.layout.miner_dialog_exit);
                exitDialog.setCanceledOnTouchOutside(false);
                // This local TextView hides the field of the same name, which is why the field is
                // read below as this.exitText.
                TextView exitText = (TextView) exitDialog.findViewById(R.id.exit_content);
                ImageView exitimg = (ImageView) exitDialog.findViewById(R.id.exit_img);
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)exitimg.getLayoutParams();
                if(exitImageRes > 0)
                {
                    exitimg.setImageResource(exitImageRes);
                    lp.width = resolvePx;
                    lp.height = resolvePx;
                }
                if(!TextUtils.isEmpty(this.exitText))
                    exitText.setText(this.exitText);
                Button btn_cancel = (Button) exitDialog.findViewById(R.id.exit_cancel_btn);
                Button btn_confirm = (Button) exitDialog.findViewById(R.id.exit_confirm_btn);
                CheckBox cb = (CheckBox) exitDialog.findViewById(R.id.exit_checkbox);
                LinearLayout cbvg = (LinearLayout) exitDialog.findViewById(R.id.exit_check_container);
                btn_confirm.setOnClickListener(new ExitConfirmListener(this, cb));
                btn_cancel.setOnClickListener(new DismissDialogClickListener(this));
                cbvg.setOnClickListener(new CheckToggleListener(this, cb));
            }
            exitDialog.show();
        }
        else
        {
            this.finish();
            PASReport.clickReport(this, "click/homepage/close");
        }
    }

    @Override
    public void onBackPressed()
    {
        showExitDialog();
    }

    /**
     * Rocks are identified by reference, comparing the view against each of the nine fields. A
     * rock tap with no hammers left, after the first refill and before the hint has shown, opens
     * the task intro instead of mining. Any other rock tap is ignored while canClick is false,
     * which is the case during a mining round.
     */
    @Override
    public void onClick(View clickedView)
    {
        if (clickedView == marketBtn)
        {
            ActivityDispatchUtils.startMinerMarketActivity(this);
            PASReport.clickReport(this, "click/homepage/market");
        }
        else if (clickedView == taskBtn)
        {
            ActivityDispatchUtils.startMinerTaskListActivity(this);
            PASReport.clickReport(this, "click/homepage/soft");
        }
        else if (clickedView == closeBtn)
        {
            showExitDialog();
        }
        else if(clickedView == helpBtn)
        {
            ActivityDispatchUtils.startMinerHelpActivity(this);
            PASReport.clickReport(this, "click/main_activity/help");
        }
        else if (clickedView == rock1 || clickedView == rock2 || clickedView == rock3
                || clickedView == rock4 || clickedView  == rock5 || clickedView == rock6
                || clickedView == rock7 || clickedView  == rock8 || clickedView == rock9)
        {
            if (Const.MY_HAMMER <= 0 && hammerRefilled && !hammerHintShown)
            {
                showTaskIntro();
            }
            else if (canClick)
            {
                onRockSelected((ImageView)clickedView);
            }
        }
    }

    /**
     * Frees each loaded frame bitmap and then nulls the drawable, so that the start methods build
     * it again if they run later. Each frame is cast to BitmapDrawable and recycled individually;
     * frames that are null are skipped.
     */
    private void recycleFrames()
    {
        if (backgroundBitmap != null)
        {
            backgroundBitmap.recycle();
        }
        if (hammerAnim != null)
        {
            for (int ix = 0; ix < hammerAnim.getNumberOfFrames(); ix++)
            {
                BitmapDrawable olddrawable = (BitmapDrawable) hammerAnim.getFrame(ix);
                if (olddrawable != null)
                {
                    Bitmap oldbitmap = olddrawable.getBitmap();
                    oldbitmap.recycle();
                }
            }
            hammerAnim = null;
        }
        if (knockAnim != null)
        {
            for (int ix = 0; ix < knockAnim.getNumberOfFrames(); ix++)
            {
                BitmapDrawable olddrawable = (BitmapDrawable) knockAnim.getFrame(ix);
                if (olddrawable != null)
                {
                    Bitmap oldbitmap = olddrawable.getBitmap();
                    oldbitmap.recycle();
                }
            }
            knockAnim = null;
        }
        if (showAnim != null)
        {
            for (int ix = 0; ix < showAnim.getNumberOfFrames(); ix++)
            {
                BitmapDrawable olddrawable = (BitmapDrawable) showAnim.getFrame(ix);
                if (olddrawable != null)
                {
                    Bitmap oldbitmap = olddrawable.getBitmap();
                    oldbitmap.recycle();
                }
            }
            showAnim = null;
        }
        if (diamandFlashAnim != null)
        {
            for (int i = 0; i < diamandFlashAnim.getNumberOfFrames(); i++)
            {
                BitmapDrawable olddrawable = (BitmapDrawable) diamandFlashAnim.getFrame(i);
                if (olddrawable != null)
                {
                    Bitmap oldbitmap = olddrawable.getBitmap();
                    oldbitmap.recycle();
                }
            }
            diamandFlashAnim = null;
        }

        if (flashAnim != null)
        {
            for (int ix = 0; ix < flashAnim.getNumberOfFrames(); ix++)
            {
                BitmapDrawable olddrawable = (BitmapDrawable) flashAnim.getFrame(ix);
                if (olddrawable != null)
                {
                    Bitmap oldbitmap = olddrawable.getBitmap();
                    oldbitmap.recycle();
                }
            }
            flashAnim = null;
        }
        System.gc();
    }

    /**
     * Both counters use the same format string, filled from the static Const values, so any code
     * that changes Const.MY_HAMMER or MY_DIAMAND must call this to refresh the text.
     */
    private void updateCountTexts()
    {
        hammerText.setText(String.format(getString(R.string.coin_count_format), Const.MY_HAMMER));
        coinText.setText(String.format(getString(R.string.coin_count_format), Const.MY_DIAMAND));
    }

    /**
     * A "new" badge shows while the stored last-visit time is earlier than the newest item time in
     * Const. INVISIBLE rather than GONE keeps the badge's space in the layout.
     */
    private void updateNewIcons()
    {
        long marketEntryTime = MainSetting.getEntryMarketTime(this);
        if (marketEntryTime < Const.LAST_NEWGOODS_TIME)
        {
            marketNewIcon.setVisibility(View.VISIBLE);
        }
        else
        {
              marketNewIcon.setVisibility(View.INVISIBLE);
        }

        long taskEntryTime = MainSetting.getEntryTaskTime(this);
        if (taskEntryTime < Const.LAST_NEWSOFT_TIME)
        {
            taskNewIcon.setVisibility(View.VISIBLE);
        }
        else
        {
            taskNewIcon.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Reads the display metrics and the visible window frame on the UI thread and hands both to
     * the background loader thread.
     */
    private void startWindowMeasure()
    {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        new LoadBackgroundThread(this, displaymetrics,rect).start();
    }

    /**
     * Scales the design-size background to the real width. Both zoom factors get the same width
     * ratio. When the scaled height is taller than the screen, half of the excess is stored as the
     * amount cropped from the top. For example, with a 480x800 design and a 720x1100 screen, the
     * zoom is 1.5 and the scaled height is 1200, so 100 is cropped and 50 is stored. When the
     * scaled height fits, the stored value is left as it was.
     */
    public static void imgScaleChange(int realWidth, int realHeight)
    {
        // 确定宽度比
        Const.WIDCH_ZOOM = Const.HEIGHT_ZOOM = realWidth * 1.0f / Const.IMG_WIDTH;
        // Multiplying before dividing keeps integer precision, for example 800 * 720 / 480 = 1200.
        int actualHeight = Const.IMG_HEIGHT * realWidth / Const.IMG_WIDTH;
        if (actualHeight > realHeight)
        {
            Const.BACKGROUD_ROMOVE_HEIGHT = (actualHeight - realHeight) / 2;
        }
    }

    /**
     * Positions and sizes the rock grid from the design constants times the zoom factor. The top
     * margin subtracts the cropped height so the rocks stay over the same spot in the background.
     * It also loads the saved counts into Const and records them as baselines, which
     * onHammerRefilled later compares against.
     */
    private void applyLayoutSizes()
    {
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        imgScaleChange(rect.right - rect.left,rect.bottom - rect.top);
        // 石头布局的外边框
        RelativeLayout.LayoutParams layout = (RelativeLayout.LayoutParams) rocksLayout.getLayoutParams();
        // For example, a design margin of 300 at zoom 1.5 minus a crop of 50 gives 400 px.
        layout.topMargin = (int) (Const.MINER_ROCKLAYOUT_MARGIN_TOP * Const.HEIGHT_ZOOM) - Const.BACKGROUD_ROMOVE_HEIGHT;
        layout.leftMargin = (int) (Const.MINER_ROCKLAYOUT_MARGIN_LEFT * Const.HEIGHT_ZOOM);
        layout.rightMargin = (int) (Const.MINER_ROCKLAYOUT_MARGIN_LEFT * Const.HEIGHT_ZOOM);

        // 石头布局
        TableLayout.LayoutParams rocksColumn2layout = (TableLayout.LayoutParams) rocksColumn2.getLayoutParams();
        rocksColumn2layout.topMargin = (int) (Const.MINER_ROCK_VER_DIV * Const.HEIGHT_ZOOM);
        TableLayout.LayoutParams rocksColumn3layout = (TableLayout.LayoutParams) rocksColumn3.getLayoutParams();
        rocksColumn3layout.topMargin = (int) (Const.MINER_ROCK_VER_DIV * Const.HEIGHT_ZOOM);

        // 石头1
        TableRow.LayoutParams prams1 = (TableRow.LayoutParams) rock1.getLayoutParams();
        prams1.width = (int) (Const.MINER_ROCK_WITH * Const.HEIGHT_ZOOM);
        prams1.height = (int) (Const.MINER_ROCK_HEIGHT * Const.HEIGHT_ZOOM);

        // 石头2
        TableRow.LayoutParams prams2 = (TableRow.LayoutParams) rock2.getLayoutParams();
        prams2.width = (int) (Const.MINER_ROCK_WITH * Const.HEIGHT_ZOOM);
        prams2.height = (int) (Const.MINER_ROCK_HEIGHT * Const.HEIGHT_ZOOM);

        // 石头3
        TableRow.LayoutParams prams3 = (TableRow.LayoutParams) rock3.getLayoutParams();
        prams3.width = (int) (Const.MINER_ROCK_WITH * Const.HEIGHT_ZOOM);
        prams3.height = (int) (Const.MINER_ROCK_HEIGHT * Const.HEIGHT_ZOOM);

        // 石头4
        TableRow.LayoutParams prams4 = (TableRow.LayoutParams) rock4.getLayoutParams();
        prams4.width = (int) (Const.MINER_ROCK_WITH * Const.HEIGHT_ZOOM);
        prams4.height = (int) (Const.MINER_ROCK_HEIGHT * Const.HEIGHT_ZOOM);

        // 石头5
        TableRow.LayoutParams prams5 = (TableRow.LayoutParams) rock5.getLayoutParams();
        prams5.width = (int) (Const.MINER_ROCK_WITH * Const.HEIGHT_ZOOM);
        prams5.height = (int) (Const.MINER_ROCK_HEIGHT * Const.HEIGHT_ZOOM);

        // 石头6
        TableRow.LayoutParams prams6 = (TableRow.LayoutParams) rock6.getLayoutParams();
        prams6.width = (int) (Const.MINER_ROCK_WITH * Const.HEIGHT_ZOOM);
        prams6.height = (int) (Const.MINER_ROCK_HEIGHT * Const.HEIGHT_ZOOM);

        // 石头7
        TableRow.LayoutParams prams7 = (TableRow.LayoutParams) rock7.getLayoutParams();
        prams7.width = (int) (Const.MINER_ROCK_WITH * Const.HEIGHT_ZOOM);
        prams7.height = (int) (Const.MINER_ROCK_HEIGHT * Const.HEIGHT_ZOOM);

        // 石头8
        TableRow.LayoutParams prams8 = (TableRow.LayoutParams) rock8.getLayoutParams();
        prams8.width = (int) (Const.MINER_ROCK_WITH * Const.HEIGHT_ZOOM);
        prams8.height = (int) (Const.MINER_ROCK_HEIGHT * Const.HEIGHT_ZOOM);

        // 石头9
        TableRow.LayoutParams prams9 = (TableRow.LayoutParams) rock9.getLayoutParams();
        prams9.width = (int) (Const.MINER_ROCK_WITH * Const.HEIGHT_ZOOM);
        prams9.height = (int) (Const.MINER_ROCK_HEIGHT * Const.HEIGHT_ZOOM);

        // 钻头
        hammerBaseline = Const.MY_HAMMER = MainSetting.getUserHammer(this);
        diamandBaseline = Const.MY_DIAMAND = MainSetting.getUserDiamand(this);
        updateCountTexts();
    }

    /**
     * Starts the frame-animation loader on its own thread; the thread reports back through the
     * static setters.
     */
    private void loadMinerInfo()
    {
        new LoadAnimationsThread(this).start();
    }

    /**
     * The dialog is built once, pinned to the top-centre of the window, and its y offset is placed
     * 62dp above the scaled top of the rock grid after the crop. If the dialog is already showing,
     * nothing happens.
     */
    private void showRockIntro()
    {
        if (introDialog == null || !introDialog.isShowing())
        {
            if (introDialog == null)
            {
                introDialog = new Dialog(this, R.style.miner_style_dialog);
                introDialog.setContentView(R.layout.miner_dialog_mainintro);
                TextView contentTxt = (TextView) introDialog.findViewById(R.id.dialog_content);
                contentTxt.setText(R.string.miner_main_rock_intro);
                contentTxt.setOnClickListener(new DismissHelpDialogListener(this));
                WindowManager.LayoutParams lp = introDialog.getWindow().getAttributes();
                lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
                // For example, a margin of 300 at zoom 1.5 is 450; with a crop of 50 and 62dp at
                // density 2 (124 px), y = 450 - 50 - 124 = 276.
                int actualHeight = (int) (Const.MINER_ROCKLAYOUT_MARGIN_TOP * Const.HEIGHT_ZOOM);
                int paddingh =(int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 62, getResources().getDisplayMetrics());
                lp.y = actualHeight - Const.BACKGROUD_ROMOVE_HEIGHT - paddingh;

            }
            introDialog.show();
        }
    }

    /**
     * Built once and offset by one rock width and one and a half rock heights. Each time it is
     * shown, a DismissDialogIfShownTask is posted to run 4 seconds later.
     */
    private void showTaskIntro()
    {
        if (taskIntroDialog == null || !taskIntroDialog.isShowing())
        {
            if (taskIntroDialog == null)
            {
                taskIntroDialog = new Dialog(this, R.style.miner_style_dialog);
                taskIntroDialog.setContentView(R.layout.miner_dialog_mainintro);
                TextView contentTxt = (TextView) taskIntroDialog.findViewById(R.id.dialog_content);
                contentTxt.setText(R.string.miner_main_task_intro);
                contentTxt.setOnClickListener(new DismissRulesDialogListener(this));
                WindowManager.LayoutParams lp = taskIntroDialog.getWindow().getAttributes();
                lp.y = (int) (1.5 * Const.MINER_ROCK_HEIGHT * Const.HEIGHT_ZOOM);
                lp.x = (int) (Const.MINER_ROCK_WITH * Const.HEIGHT_ZOOM);
            }
            taskIntroDialog.show();
            handler.postDelayed(new DismissDialogIfShownTask(this), 4000);
        }
    }



    /**
     * Shows the message looked up for lastErrorCode in a centred custom toast, and falls back to a
     * fixed text when that message is empty. When the error code matches the hammer-shortage code,
     * the local hammer count is forced to 0 and the counters are redrawn.
     */
    private void showToastError()
    {
        Toast toast = new Toast(this);
        LayoutInflater inflater = getLayoutInflater();
        View catutionView = inflater.inflate(R.layout.miner_dialog_caution, null);
        TextView caution = (TextView) catutionView.findViewById(R.id.dialog_content);
        String errorMsg = MINER_CODE.find(lastErrorCode).getMessage();
        caution.setText(TextUtils.isEmpty(errorMsg) ? "请求失败，请稍后重试！":errorMsg);
        toast.setView(catutionView);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
        if (lastErrorCode == MINER_CODE.error_hammer_less.getCode())
        {
            Const.MY_HAMMER = 0;
            updateCountTexts();
        }
    }

    /**
     * Starts a mining round on one rock. It saves the rock's current drawable for later restoring,
     * places the hammer, knock and diamond overlays relative to the rock, sends message 0 to start
     * the animation chain and fires the mining request. It then locks every rock and button until
     * the round ends.
     */
    private synchronized void onRockSelected(ImageView hittedRock)
    {
        selectedRock = hittedRock;
        selectedOriginalDrawable = selectedRock.getDrawable();
        Rect rect = new Rect();
        // getLocationInWindow only fills the first two slots, x and y.
        int location[] = new int[4];
        hittedRock.getLocationInWindow(location);
        hittedRock.getLocalVisibleRect(rect);

        RelativeLayout.LayoutParams layoutParam = (RelativeLayout.LayoutParams) hammerImg.getLayoutParams();
        // For a rock at (100, 400) that is 90x120, the hammer goes to (145, 340), half a width
        // right and half a height up; the knock image below goes to (70, 430).
        layoutParam.leftMargin = location[0] + (rect.right - rect.left) / 2;
        layoutParam.topMargin = location[1] - (rect.bottom - rect.top) / 2;
        hammerHit = false;

        RelativeLayout.LayoutParams knockLayoutParam = (RelativeLayout.LayoutParams) hammerKnockImg.getLayoutParams();
        knockLayoutParam.leftMargin = location[0] - (rect.right - rect.left) / 3;
        knockLayoutParam.topMargin = location[1] + (rect.bottom - rect.top) / 4;

        RelativeLayout.LayoutParams diamandlayoutParam = (RelativeLayout.LayoutParams) hammerDiamandImg.getLayoutParams();
        diamandlayoutParam.width = (int) (Const.MINER_DIAMAND_SHOW_ANIM_WITDH * Const.WIDCH_ZOOM);
        diamandlayoutParam.height = (int) (Const.MINER_DIAMAND_SHOW_ANIM_HEIGHT * Const.WIDCH_ZOOM);
        // Centres the diamond on the rock: with a 60x80 diamond and the rock above, the margins
        // are (115, 420).
        diamandlayoutParam.leftMargin = location[0] + (rect.right - rect.left) / 2 - diamandlayoutParam.width / 2;
        diamandlayoutParam.topMargin = location[1] + (rect.bottom - rect.top) / 2 - diamandlayoutParam.height / 2;
        handler.sendEmptyMessage(0);
        // 请求挖矿数据
        requestMining();
        // 不允许点击了
        canClick = false;
        rock1.setEnabled(false);
        rock2.setEnabled(false);
        rock3.setEnabled(false);
        rock4.setEnabled(false);
        rock5.setEnabled(false);
        rock6.setEnabled(false);
        rock7.setEnabled(false);
        rock8.setEnabled(false);
        rock9.setEnabled(false);
        
        
        marketBtn.setClickable(false);
        taskBtn.setClickable(false);
        helpBtn.setClickable(false);
        updateSelectedRockImage();
    }

    /**
     * The three highlight colours follow the grid pattern: rocks 1, 5 and 9 are purple, 2, 6 and 7
     * are green, and 3, 4 and 8 get the rad focus drawable.
     */
    private void updateSelectedRockImage()
    {
        if (selectedRock == rock1 || selectedRock == rock5 || selectedRock == rock9)
        {
            selectedRock.setImageResource(R.drawable.miner_ore_purple_focus);
        }
        else if (selectedRock == rock2 || selectedRock == rock6 || selectedRock == rock7)
        {
            selectedRock.setImageResource(R.drawable.miner_ore_green_focus);
        }
        else
        {
            selectedRock.setImageResource(R.drawable.miner_ore_rad_focus);
        }
    }

    /**
     * Wraps the init entity, whose listener is a DelayedRefreshListener, in an HTTP communication
     * object and runs it on the shared async executor.
     */
    private void requestMinerInit()
    {
        MinerInitEntity homeModelRequest = new MinerInitEntity(this, new DelayedRefreshListener(this));
        HttpClientCommunication homeRequest = new HttpClientCommunication(homeModelRequest);
        CustomAsynTaskExecutor.getAsyncTaskExecutor().execute(new MinerInitTask(this, homeRequest));
    }

    /**
     * Marks the rock as struck and restarts the knock counter before the request goes out, so
     * startShowAnim and startKnockAnim see the new round's state. The rock-tip counter rises by
     * one per round until it reaches the needed count, and each new value is saved to settings.
     */
    private void requestMining()
    {
        rockIntact = false;
        knockCount = 0;
        MiningEntity mineRequestEntity = new MiningEntity(this, new DigResultListener(this));
        HttpClientCommunication mining = new HttpClientCommunication(mineRequestEntity);
        CustomAsynTaskExecutor.getAsyncTaskExecutor().execute(new SendEntityTask(this, mining));
        if (Const.ROCK_TIP_HAVE_SHOW_TIMES < Const.ROCK_TIP_NEED_SHOW_TIMES)
        {
            Const.ROCK_TIP_HAVE_SHOW_TIMES++;
            MainSetting.setRockIntrTimes(this, Const.ROCK_TIP_HAVE_SHOW_TIMES);
        }
    }

    /**
     * Moves the revealed diamond from its current spot to the wealth diamond icon, minus half the
     * diamond's size, while fading it out over 500 ms. The listener handles the end of the flight.
     */
    private void startDiamandFly()
    {
        int wealthLocation[] = new int[2];
        wealthDiamandImg.getLocationInWindow(wealthLocation);
        int diamandLocation[] = new int[2];
        hammerDiamandImg.getLocationInWindow(diamandLocation);
        Rect diamandRect = new Rect();
        hammerDiamandImg.getLocalVisibleRect(diamandRect);
        AnimationSet animSet = new AnimationSet(true);
        TranslateAnimation translate = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, wealthLocation[0]
                - diamandLocation[0] - (diamandRect.right - diamandRect.left) / 2, Animation.ABSOLUTE, 0, Animation.ABSOLUTE,
                wealthLocation[1] - diamandLocation[1] - (diamandRect.bottom - diamandRect.top) / 2);
        animSet.addAnimation(translate);
        AlphaAnimation alpha = new AlphaAnimation(1.0f, 0.0f);
        animSet.addAnimation(alpha);
        animSet.setDuration(500);
        animSet.setAnimationListener(new DiamandFlyOutListener(this));
        hammerDiamandImg.startAnimation(animSet);
    }

    /**
     * The translation is measured from the centre of the visible window to the wealth hammer icon,
     * so the flag image is moved by that delta and faded out over 500 ms. flysize is passed to the
     * listener unchanged.
     */
    private void startHammerFly(int flysize)
    {
        Rect wholeRect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(wholeRect);
        int wealthLocation[] = new int[2];
        wealthHammerImg.getLocationInWindow(wealthLocation);
        AnimationSet animSet = new AnimationSet(true);
        TranslateAnimation translate = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, wealthLocation[0]
                - (wholeRect.right - wholeRect.left) / 2, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, wealthLocation[1]
                - (wholeRect.bottom - wholeRect.top) / 2);
        animSet.addAnimation(translate);
        AlphaAnimation alpha = new AlphaAnimation(1.0f, 0.0f);
        animSet.addAnimation(alpha);
        animSet.setDuration(500);
        animSet.setAnimationListener(new HammerFlyOutListener(this, flysize));
        hammerFlagCenter.setVisibility(View.VISIBLE);
        hammerFlagCenter.startAnimation(animSet);
    }

    /**
     * The number popup is shared with showDiamandCounter and created lazily by whichever runs
     * first. It is first filled with displayedCount and then immediately redrawn with number. It
     * shows 50 px below the wealth hammer icon, and a DismissDialogTask is posted for after the
     * dialog animation time.
     */
    private void showHammerCounter(int number)
    {
        int wealthLocation[] = new int[2];
        wealthHammerImg.getLocationInWindow(wealthLocation);
        if (numberPopup == null)
        {
            NumberLayout view = new NumberLayout(this);
            view.reViewByNumber(displayedCount, NumberLayout.NUMBER_TYPE_BIG);
            numberPopup = new PopupWindow(view, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
            // A ColorDrawable of 0 gives the popup a fully transparent background.
            numberPopup.setBackgroundDrawable(new ColorDrawable(0));
            numberPopup.setOutsideTouchable(true);
            numberPopup.setAnimationStyle(R.style.popupWindowAnimationStyle);
        }

        NumberLayout numberLayout = (NumberLayout) numberPopup.getContentView();
        numberLayout.reViewByNumber(number, NumberLayout.NUMBER_TYPE_BIG);
        numberPopup.update();
        numberPopup.showAtLocation(contentLayout, Gravity.LEFT | Gravity.TOP, wealthLocation[0], wealthLocation[1] + 50);
        handler.postDelayed(new DismissDialogTask(this), Const.DIALOG_ANIM_DURTING);
    }

    /**
     * Hides the revealed diamond and shows number 50 px below the wealth diamond icon, using the
     * same popup as showHammerCounter. Message 5 is sent after the dialog animation time.
     */
    private void showDiamandCounter(int number)
    {
        hammerDiamandImg.setVisibility(View.GONE);
        int wealthLocation[] = new int[2];
        wealthDiamandImg.getLocationInWindow(wealthLocation);
        if (numberPopup == null)
        {
            NumberLayout view = new NumberLayout(this);
            view.reViewByNumber(displayedCount, NumberLayout.NUMBER_TYPE_BIG);
            numberPopup = new PopupWindow(view, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
            numberPopup.setBackgroundDrawable(new ColorDrawable(0));
            numberPopup.setOutsideTouchable(true);
            numberPopup.setAnimationStyle(R.style.popupWindowAnimationStyle);
        }
        NumberLayout numberLayout = (NumberLayout) numberPopup.getContentView();
        numberLayout.reViewByNumber(number, NumberLayout.NUMBER_TYPE_BIG);
        numberPopup.showAtLocation(contentLayout, Gravity.LEFT | Gravity.TOP, wealthLocation[0], wealthLocation[1] + 50);
        numberPopup.update();
        handler.sendEmptyMessageDelayed(5, Const.DIALOG_ANIM_DURTING);// 延时更新一下界面
    }

    /**
     * Closes the counter popup, which showDiamandCounter must have created first, refreshes the
     * counts and flashes the wealth diamond. The rock's image is put back from the drawable saved
     * at selection; if that is null, the drawable named by the rock's tag is used, and the green
     * selector when there is no tag. The rock then fades in from 20% to full over one second.
     */
    private void restoreSelectedRock()
    {
        numberPopup.dismiss();
        updateCountTexts();
        startDiamandFlash();
        String id = (String) (selectedRock.getTag());
        int rockImageId = R.drawable.miner_rock_green_selector;
        if (!TextUtils.isEmpty(id))
        {
            // getIdentifier returns 0 when no drawable has that name.
            rockImageId = this.getResources().getIdentifier(id, "drawable", getPackageName());
        }
        if(selectedOriginalDrawable != null)
        {
            selectedRock.setImageDrawable(selectedOriginalDrawable);
        }
        else
        {
            selectedRock.setImageResource(rockImageId);
        }
        AnimationSet animSet = new AnimationSet(true);
        AlphaAnimation alphaAnim = new AlphaAnimation(0.2f, 1.0f);
        animSet.addAnimation(alphaAnim);
        animSet.setDuration(1000);
        selectedRock.startAnimation(animSet);
        animSet.setAnimationListener(new RestoreRockListener(this));
    }

    /**
     * Ends a round: it hides all three hammer overlays, puts back the rock's saved drawable, marks
     * rocks intact and unlocks every click target.
     */
    private void resetAfterMining()
    {
        hammerImg.setVisibility(View.GONE);
        hammerKnockImg.setVisibility(View.GONE);
        hammerDiamandImg.setVisibility(View.GONE);
        selectedRock.setImageDrawable(selectedOriginalDrawable);
        rockIntact = true;
        canClick = true;
        enableClicks();
    }

    /**
     * Flies the hammer icon only when the count has grown past the startup baseline. For example,
     * with a baseline of 5 and a count of 8, the fly size is 3. The baseline itself is not updated
     * here. Setting hammerRefilled is what later allows the out-of-hammers hint in onClick.
     */
    private void onHammerRefilled()
    {
        if (Const.MY_HAMMER > hammerBaseline)
        {
            startHammerFly(Const.MY_HAMMER - hammerBaseline);
        }
        updateCountTexts();
        updateNewIcons();
        enableClicks();
        hammerRefilled = true;
    }

    private void enableClicks()
    {
        this.marketBtn.setClickable(true);
        this.taskBtn.setClickable(true);
        this.helpBtn.setClickable(true);
        rock1.setEnabled(true);
        rock2.setEnabled(true);
        rock3.setEnabled(true);
        rock4.setEnabled(true);
        rock5.setEnabled(true);
        rock6.setEnabled(true);
        rock7.setEnabled(true);
        rock8.setEnabled(true);
        rock9.setEnabled(true);
    }

    /**
     * Repeats the idle sparkle on the wealth diamond. It plays only while the activity is resumed,
     * the flash frames are loaded and the icon has a positive window position, which it lacks
     * before layout. Message 6 is rescheduled either way, and the earlier copy is removed first,
     * so at most one is pending.
     */
    private void startNormalFlash()
    {
        if(!isResumed)
            return;
        if(flashAnim != null)
        {
            int wealthLocation[] = new int[2];
            wealthDiamandImg.getLocationInWindow(wealthLocation);
            if(wealthLocation[0] > 0 && wealthLocation[1] > 0)
            {
                RelativeLayout.LayoutParams layoutParam = (RelativeLayout.LayoutParams) normalFlashDiamandImg.getLayoutParams();
                layoutParam.leftMargin = wealthLocation[0] + 2;
                layoutParam.topMargin = wealthLocation[1] + 7;
                normalFlashDiamandImg.setVisibility(View.VISIBLE);
                // On ICE_CREAM_SANDWICH and later the animation is set as the image; on older
                // versions it is set as the background.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
                {
                    normalFlashDiamandImg.setImageDrawable(flashAnim);
                }
                else
                {
                    normalFlashDiamandImg.setBackgroundDrawable(flashAnim);
                }
                flashAnim.start();
                handler.postDelayed(new HideViewTask(this), flashAnimDuration);
            }
        }
        handler.removeMessages(6);
        handler.sendEmptyMessageDelayed(6,Const.DIAMAND_FLASH_NORMAL_INTERVAL);
    }

    /**
     * Stops any idle sparkle and then plays the larger flash at the wealth diamond, offset 12 px
     * left and 10 px up. The flash frames are built on first use, and their total time is the sum
     * of each frame's duration. A HideOverlayTask is posted to run when the flash ends.
     */
    private void startDiamandFlash()
    {
        if (flashAnim != null && flashAnim.isRunning())
        {
            flashAnim.stop();
            normalFlashDiamandImg.setVisibility(View.GONE);
        }
        if (diamandFlashAnim == null)
        {
            diamandFlashAnim = ImageViewUtils.transAnimationDrawable(
                    MinerMainActivity.this,
                    BitmapFactory.decodeResource(getResources(), R.drawable.miner_anim_diamand_flash),
                    3,
                    5,
                    14,
                    20,
                    true);
            // The default of 200 is replaced by the real sum of the frame durations.
            diamandFlashDuration = 0;
            for (int i = 0; i < diamandFlashAnim.getNumberOfFrames(); i++)
            {
                diamandFlashDuration += diamandFlashAnim.getDuration(i);
            }
        }
        normalFlashDiamandImg.setVisibility(View.GONE);
        int wealthLocation[] = new int[2];
        wealthDiamandImg.getLocationInWindow(wealthLocation);
        if (wealthLocation[0] > 0 && wealthLocation[1] > 0)
        {
            RelativeLayout.LayoutParams layoutParam = (RelativeLayout.LayoutParams) flashDiamandImg.getLayoutParams();
            layoutParam.leftMargin = wealthLocation[0] - 12;
            layoutParam.topMargin = wealthLocation[1] - 10;
            flashDiamandImg.setVisibility(View.VISIBLE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
            {
                flashDiamandImg.setImageDrawable(diamandFlashAnim);
            }
            else
            {
                flashDiamandImg.setBackgroundDrawable(diamandFlashAnim);
            }
            diamandFlashAnim.start();
            handler.postDelayed(new HideOverlayTask(this), diamandFlashDuration);
        }
    }

    /**
     * Plays the hammer's moving animation, building its frames on first use, and hides the knock
     * and diamond overlays. Message 1 is sent once the full duration of all frames has passed.
     */
    private void startHammerFrameAnim()
    {
        Log.d("miner_debug", "startHammerFrameAnim:");
        if (hammerAnim == null)
        {
            hammerAnim = ImageViewUtils.transAnimationDrawable(
                    MinerMainActivity.this,
                    BitmapFactory.decodeResource(getResources(), R.drawable.miner_anim_hammer), 3,5, 15, 25, true);
            hammerAnimDuration = 0;
            for (int i = 0; i < hammerAnim.getNumberOfFrames(); i++)
            {
                hammerAnimDuration += hammerAnim.getDuration(i);
            }
        }
        hammerKnockImg.setVisibility(View.GONE);
        hammerDiamandImg.setVisibility(View.GONE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        {
            hammerImg.setImageDrawable(hammerAnim);
        }
        else
        {
            hammerImg.setBackgroundDrawable(hammerAnim);
        }
        hammerImg.setVisibility(View.VISIBLE);
        hammerAnim.start();
        handler.sendEmptyMessageDelayed(1, hammerAnimDuration);
    }

    /**
     * Plays one knock and counts it. Message 10 is sent once canClick is back to true or after
     * more than maxKnockCount knocks, which is the 21st; until then message 2 is sent. For
     * example, if the knock frames sum to 280 ms, the 21st knock comes after about 5.9 s of
     * knocking. The hammer's moving animation is stopped first so only the knock shows.
     */
    private void startKnockAnim()
    {
        if (knockAnim == null)
        {
            knockAnim = ImageViewUtils.transAnimationDrawable(
                    MinerMainActivity.this,
                    BitmapFactory.decodeResource(getResources(), R.drawable.miner_anim_knock), 2, 4, 7, 20, true);
            knockAnimDuration = 0;
            for (int i = 0; i < knockAnim.getNumberOfFrames(); i++)
            {
                knockAnimDuration += knockAnim.getDuration(i);
            }
        }
        hammerKnockImg.setVisibility(View.VISIBLE);
        hammerDiamandImg.setVisibility(View.GONE);
        if (hammerAnim != null && hammerAnim.isRunning())
        {
            hammerAnim.stop();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        {
            hammerKnockImg.setImageDrawable(knockAnim);
        }
        else
        {
            hammerKnockImg.setBackgroundDrawable(knockAnim);
        }
        knockAnim.start();
        knockCount++;
        if(canClick || knockCount > maxKnockCount)
        {
            handler.sendEmptyMessageDelayed(10, knockAnimDuration);
        }
        else
            handler.sendEmptyMessageDelayed(2, knockAnimDuration);
    }

    /**
     * Reveals the diamond, building the frames on first use. When rockIntact is true, the rock
     * switches to its broken image, the hammer overlays are hidden and message 3 is sent after the
     * full animation. Otherwise message 0, the same message that starts a round, is sent at once.
     */
    private void startShowAnim()
    {
        if (showAnim == null)
        {
            showAnim = ImageViewUtils.transAnimationDrawable(
                    MinerMainActivity.this,
                    BitmapFactory.decodeResource(getResources(), R.drawable.miner_anim_show), 4, 5, 18, 20, true);
            showAnimDuration = 0;
            for (int i = 0; i < showAnim.getNumberOfFrames(); i++)
            {
                showAnimDuration += showAnim.getDuration(i);
            }
        }
        if (rockIntact)
        {
            selectedRock.setImageResource(R.drawable.miner_broken);
            hammerImg.setVisibility(View.GONE);
            hammerKnockImg.setVisibility(View.GONE);
            hammerDiamandImg.setVisibility(View.VISIBLE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
            {
                hammerDiamandImg.setImageDrawable(showAnim);
            }
            else
            {
                hammerDiamandImg.setBackgroundDrawable(showAnim);
            }
            showAnim.start();
            handler.sendEmptyMessageDelayed(3, showAnimDuration);
        }
        else
        {
            handler.sendEmptyMessage(0);
        }
    }
    
}
