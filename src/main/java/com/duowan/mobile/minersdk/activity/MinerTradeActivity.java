/*
 * Shows one goods item and lets the user exchange it. initLoad reads goodsId from the intent,
 * shows the loading indicator, hides the content and fetches the goods details through a
 * GoodsInfoEntity on the shared executor. Outside code stores results through the static setters
 * and fills the views through the getters. On confirm, goodsType decides the path: normal goods
 * open a confirmation dialog, and type 2 goods open a separate activity. requestTrade sends a
 * TradeEntity. showTradeResult then shows a toast built from tradeResult; on success it lowers
 * Const.MY_DIAMAND by the price and opens the trade info screen.
 */
package com.duowan.mobile.minersdk.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.duowan.mobile.minersdk.R;
import com.duowan.mobile.minersdk.net.HttpClientCommunication;
import com.duowan.mobile.minersdk.net.entity.GoodsInfoEntity;
import com.duowan.mobile.minersdk.net.entity.TradeEntity;
import com.duowan.mobile.minersdk.report.PASReport;
import com.duowan.mobile.minersdk.util.ActivityDispatchUtils;
import com.duowan.mobile.minersdk.util.Const;
import com.duowan.mobile.minersdk.util.CustomAsynTaskExecutor;
import com.duowan.mobile.minersdk.util.SdkImageLoader;

import unnamed.GoodsInfoReceiver;
import unnamed.TradeActionSendEntityRunnable;
import unnamed.TradeDismissAndFinishClickListener;
import unnamed.TradeDismissClickListener;
import unnamed.TradeInfoSendEntityRunnable;
import unnamed.TradeReceiver;

public class MinerTradeActivity extends Activity implements OnClickListener {

    /**
     * goodsType value that leads to the in-app confirmation dialog.
     */
    private static int TYPE_NORMAL = 1;

    /**
     * goodsType value that leads to startMinerYYtradeActivity instead of the dialog.
     */
    private static int TYPE_YY = 2;

    private ImageView headerLeftImg;

    private TextView headerTxt;

    private Button confirmButton;

    private LinearLayout indicatorLayout;

    private LinearLayout errorLayout;

    private Button retryButton;

    private ScrollView scrollView;

    private ImageView goodsImg;

    private TextView goodsName;

    private TextView goodsDiamond;

    private TextView goodsDesc;

    private SdkImageLoader imageLoader;

    /**
     * Holds -1 when the intent has no goods id extra, and that value is still sent in the request
     * and the report path.
     */
    private int goodsId = -1;

    private String placeholderText = "";

    /**
     * Built once, the first time showConfirmDialog runs, and reused on later confirms.
     */
    private Dialog confirmDialog;

    /**
     * Stays null until setGoods stores the fetched item, and confirm clicks do nothing while it is
     * null.
     */
    private GoodsInfoEntity.ResultItem goods = null;

    /**
     * requestTrade clears this before each trade, and showTradeResult treats a null value as a
     * failed exchange.
     */
    private TradeEntity.ResultItem tradeResult = null;

    public static Dialog getConfirmDialog(MinerTradeActivity activity) {
        return activity.confirmDialog;
    }

    /**
     * Returns the value it stores, the same way an assignment expression does.
     */
    public static GoodsInfoEntity.ResultItem setGoods(MinerTradeActivity activity,
            GoodsInfoEntity.ResultItem goods) {
        activity.goods = goods;
        return goods;
    }

    public static TradeEntity.ResultItem setTradeResult(MinerTradeActivity activity,
            TradeEntity.ResultItem tradeResult) {
        activity.tradeResult = tradeResult;
        return tradeResult;
    }

    public static void callRequestTrade(MinerTradeActivity activity) {
        activity.requestTrade();
    }

    public static LinearLayout getIndicatorLayout(MinerTradeActivity activity) {
        return activity.indicatorLayout;
    }

    public static GoodsInfoEntity.ResultItem getGoods(MinerTradeActivity activity) {
        return activity.goods;
    }

    public static TextView getHeaderTxt(MinerTradeActivity activity) {
        return activity.headerTxt;
    }

    public static TextView getGoodsName(MinerTradeActivity activity) {
        return activity.goodsName;
    }

    public static TextView getGoodsDiamond(MinerTradeActivity activity) {
        return activity.goodsDiamond;
    }

    public static TextView getGoodsDesc(MinerTradeActivity activity) {
        return activity.goodsDesc;
    }

    public static ScrollView getScrollView(MinerTradeActivity activity) {
        return activity.scrollView;
    }

    public static ImageView getGoodsImg(MinerTradeActivity activity) {
        return activity.goodsImg;
    }

    public static SdkImageLoader getImageLoader(MinerTradeActivity activity) {
        return activity.imageLoader;
    }

    public static LinearLayout getErrorLayout(MinerTradeActivity activity) {
        return activity.errorLayout;
    }

    public static void callShowTradeResult(MinerTradeActivity activity) {
        activity.showTradeResult();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.miner_goodsinfo);
        imageLoader = SdkImageLoader.getInstance(this);
        headerLeftImg = (ImageView) findViewById(R.id.header_left_img);
        headerTxt = (TextView) findViewById(R.id.header_txt);
        confirmButton = (Button) findViewById(R.id.trade_confirm);
        indicatorLayout = (LinearLayout) findViewById(R.id.layout_indicator);
        errorLayout = (LinearLayout) findViewById(R.id.layout_error);
        retryButton = (Button) findViewById(R.id.button_retry);
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        goodsImg = (ImageView) findViewById(R.id.goods_img);
        goodsName = (TextView) findViewById(R.id.goods_name);
        goodsDiamond = (TextView) findViewById(R.id.goods_diamand);
        goodsDesc = (TextView) findViewById(R.id.goods_desc);

        headerLeftImg.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        retryButton.setOnClickListener(this);
        // initLoad has to run before the report, because it sets goodsId. For example, an id of 42
        // gives "login/market_detail/42"; if the order were swapped, the path would always end in
        // -1.
        initLoad();
        // 页面上报
        PASReport.pageReport(this,
                String.format("login/market_detail/%1$s", String.valueOf(goodsId)),
                "\u9875\u9762\u542f\u52a8/\u4ea7\u54c1\u8be6\u60c5\u9875");
    }

    @Override
    public void onClick(View v) {
        if (v == headerLeftImg) {
            finish();
        } else if (v == retryButton) {
            retry();
            PASReport.clickReport(this, "click/market_detail/retry");
        } else if (v == confirmButton) {
            onConfirmClicked();
        }
    }

    private void onConfirmClicked() {
        if (goods != null) {
            // A goodsType other than 1 or 2 makes the button do nothing.
            if (goods.goodsType == TYPE_NORMAL) {
                showConfirmDialog();
            } else if (goods.goodsType == TYPE_YY) {
                // goodsPrice must be an integer string here, because it is parsed once for the
                // formatted text and again for the price argument.
                ActivityDispatchUtils
                        .startMinerYYtradeActivity(this, String.format(
                                getString(R.string.miner_yycoin_format_tradeinfo),
                                Integer.parseInt(goods.goodsPrice), goods.goodsName), goodsId,
                                Integer.parseInt(goods.goodsPrice));
            }
        }
    }

    private void showConfirmDialog() {
        if (confirmDialog == null) {
            // The dialog text uses the goods name from the first build only, because the text is
            // set inside this null check.
            confirmDialog = new Dialog(this, R.style.miner_style_dialog);
            confirmDialog.setContentView(R.layout.miner_dialog_confirm);
            TextView dialogContent = (TextView) confirmDialog.findViewById(R.id.dialog_content);
            ImageView closeButton = (ImageView) confirmDialog.findViewById(R.id.dialog_close_btn);
            Button dialogConfirmButton = (Button) confirmDialog
                    .findViewById(R.id.dialog_confirm_btn);

            dialogContent.setText("\u786e\u8ba4\u6362\u8d2d" + goods.goodsName);
            closeButton.setOnClickListener(new TradeDismissClickListener(this));
            dialogConfirmButton.setOnClickListener(new TradeDismissAndFinishClickListener(this));
        }
        confirmDialog.show();
    }

    private void showTradeResult() {
        // A Toast with a custom view is used so the result can show an icon next to the text.
        Toast toast = new Toast(this);
        View toastView = getLayoutInflater().inflate(R.layout.miner_dialog_result, null);
        ImageView resultImg = (ImageView) toastView.findViewById(R.id.result_img);
        TextView resultText = (TextView) toastView.findViewById(R.id.dialog_content);
        if (tradeResult != null) {
            // A resultCode of 1 means success. Any other code is looked up in Const.MINER_CODE to
            // get the message shown.
            if (tradeResult.resultCode == 1) {
                resultImg.setImageResource(R.drawable.miner_succeed_icon);
                resultText.setText("\u5151\u6362\u6210\u529f");
                try {
                    // The local balance drops by the price. For example, 500 with a price of "120"
                    // becomes 380. If the price does not parse, the balance stays the same and
                    // only the stack trace is printed.
                    Const.MY_DIAMAND -= Integer.parseInt(goods.goodsPrice);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            } else {
                resultImg.setImageResource(R.drawable.miner_caution_icon);
                resultText.setText(Const.MINER_CODE.find(tradeResult.resultCode).getMessage());
            }
        } else {
            resultImg.setImageResource(R.drawable.miner_caution_icon);
            resultText.setText("\u5151\u6362\u5931\u8d25");
        }

        toast.setView(toastView);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
        // The trade info screen opens only on success, after the toast has been shown.
        if (tradeResult != null) {
            if (tradeResult.resultCode == 1) {
                ActivityDispatchUtils.startMinerTradeInfoActivity(this, tradeResult.tradeId);
            }
        }
        PASReport.clickReport(this, String.format("click/market_detail/buy/%1$s",
                String.valueOf(goodsId)),
                "\u70b9\u51fb/\u6362\u8d2d\u5546\u54c1\u8be6\u60c5/\u8d2d\u4e70/\u5546\u54c1\u4fe1\u606f");
    }

    private void retry() {
        // Fetches again with the same goodsId. The scroll view is left as it is.
        errorLayout.setVisibility(View.INVISIBLE);
        indicatorLayout.setVisibility(View.VISIBLE);
        loadGoods();
    }

    private void initLoad() {
        goodsId = getIntent().getIntExtra(ActivityDispatchUtils.INTENT_PARAM_GOODSID_ID, -1);
        indicatorLayout.setVisibility(View.VISIBLE);
        // Nothing in this class shows the content again; outside code reaches it through
        // getScrollView.
        scrollView.setVisibility(View.GONE);
        loadGoods();
    }

    private void loadGoods() {
        GoodsInfoEntity entity = new GoodsInfoEntity(this, goodsId, new GoodsInfoReceiver(this));
        HttpClientCommunication communication = new HttpClientCommunication(entity);
        CustomAsynTaskExecutor.getAsyncTaskExecutor().execute(
                new TradeInfoSendEntityRunnable(this, communication));

    }

    // 请求兑换
    private void requestTrade() {
        // Clearing the field means a failed reply cannot show the result of an earlier trade.
        tradeResult = null;
        TradeEntity entity = new TradeEntity(this, goodsId, null,
                new TradeReceiver(this));
        HttpClientCommunication communication = new HttpClientCommunication(
                entity);
        CustomAsynTaskExecutor.getAsyncTaskExecutor().execute(
                new TradeActionSendEntityRunnable(this, communication));
    }

}
