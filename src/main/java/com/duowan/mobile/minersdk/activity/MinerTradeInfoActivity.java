/*
 * Shows the details of one trade, identified by a trade id taken from the intent. onCreate binds
 * the views and calls loadTradeId, which shows the loading indicator and hides the content.
 * loadTradeInfo then sends a TradeInfoEntity, with a TradeInfoReceiver, on the shared executor.
 * The static accessors let outside code store the result and fill the price, times, description
 * and code views. The copy button puts the juanMm text on the clipboard through the
 * ClipboardManager class that fits the device's SDK level.
 */
package com.duowan.mobile.minersdk.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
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
import com.duowan.mobile.minersdk.net.entity.TradeInfoEntity;
import com.duowan.mobile.minersdk.util.ActivityDispatchUtils;
import com.duowan.mobile.minersdk.util.CustomAsynTaskExecutor;
import com.duowan.mobile.minersdk.util.SdkImageLoader;

import unnamed.TradeInfoReceiver;
import unnamed.TradeInfoSendTask;

public class MinerTradeInfoActivity extends Activity implements OnClickListener {

    private ImageView headerLeftImg;

    private TextView headerTxt;

    private LinearLayout indicatorLayout;

    private LinearLayout errorLayout;

    private Button retryButton;

    private ScrollView scrollView;

    private TextView tradePrice;

    private TextView tradeBuyTime;

    private TextView goodsDesc;

    private LinearLayout juanLayout;

    private TextView juanMm;

    private Button copyButton;

    private SdkImageLoader imageLoader;

    /**
     * Holds -1 when the intent has no trade id extra, and that value is still sent in the request.
     */
    private int tradeId = -1;

    /**
     * Stays null until setTradeInfo stores the fetched result.
     */
    private TradeInfoEntity.ResultItem tradeInfo = null;

    private TextView tradeEndTime;

    /**
     * These static accessors return the live fields, so outside code reads and fills this screen
     * directly.
     */
    public static TradeInfoEntity.ResultItem getTradeInfo(MinerTradeInfoActivity activity) {
        return activity.tradeInfo;
    }

    public static TradeInfoEntity.ResultItem setTradeInfo(MinerTradeInfoActivity activity,
            TradeInfoEntity.ResultItem tradeInfo) {
        activity.tradeInfo = tradeInfo;
        return tradeInfo;
    }

    public static LinearLayout getIndicatorLayout(MinerTradeInfoActivity activity) {
        return activity.indicatorLayout;
    }

    public static TextView getGoodsDesc(MinerTradeInfoActivity activity) {
        return activity.goodsDesc;
    }

    public static TextView getJuanMm(MinerTradeInfoActivity activity) {
        return activity.juanMm;
    }

    public static LinearLayout getJuanLayout(MinerTradeInfoActivity activity) {
        return activity.juanLayout;
    }

    public static TextView getTradeBuyTime(MinerTradeInfoActivity activity) {
        return activity.tradeBuyTime;
    }

    public static TextView getTradeEndTime(MinerTradeInfoActivity activity) {
        return activity.tradeEndTime;
    }

    public static TextView getTradePrice(MinerTradeInfoActivity activity) {
        return activity.tradePrice;
    }

    public static ScrollView getScrollView(MinerTradeInfoActivity activity) {
        return activity.scrollView;
    }

    public static LinearLayout getErrorLayout(MinerTradeInfoActivity activity) {
        return activity.errorLayout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.miner_tradeinfo);
        imageLoader = SdkImageLoader.getInstance(this);
        headerLeftImg = (ImageView) findViewById(R.id.header_left_img);
        headerTxt = (TextView) findViewById(R.id.header_txt);
        indicatorLayout = (LinearLayout) findViewById(R.id.layout_indicator);
        errorLayout = (LinearLayout) findViewById(R.id.layout_error);
        retryButton = (Button) findViewById(R.id.button_retry);
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        tradePrice = (TextView) findViewById(R.id.trade_price);
        tradeBuyTime = (TextView) findViewById(R.id.trade_buy_time);
        goodsDesc = (TextView) findViewById(R.id.goods_desc);
        juanLayout = (LinearLayout) findViewById(R.id.juan_layout);
        juanMm = (TextView) findViewById(R.id.juan_mm);
        copyButton = (Button) findViewById(R.id.copy_btn);
        tradeEndTime = (TextView) findViewById(R.id.trade_end_time);

        copyButton.setOnClickListener(this);
        headerLeftImg.setOnClickListener(this);
        retryButton.setOnClickListener(this);
        headerTxt.setText(R.string.miner_trade_title);
        // This call comes last, after every view is bound and every listener is attached.
        loadTradeId();
    }

    @Override
    public void onClick(View v) {
        if (v == headerLeftImg) {
            finish();
        } else if (v == retryButton) {
            retry();
        } else if (v == copyButton) {
            // The test is strictly greater than 11. API 11 itself takes the older android.text
            // branch, which still works because the content ClipboardManager extends the text one;
            // API 14, for example, takes the first branch.
            if (android.os.Build.VERSION.SDK_INT > 11) {
                android.content.ClipboardManager c = (android.content.ClipboardManager) MinerTradeInfoActivity.this
                        .getSystemService(Context.CLIPBOARD_SERVICE);
                c.setText(juanMm.getText());
            } else {
                android.text.ClipboardManager c = (android.text.ClipboardManager) MinerTradeInfoActivity.this
                        .getSystemService(Context.CLIPBOARD_SERVICE);
                c.setText(juanMm.getText());
            }
            // The confirmation toast appears after either clipboard branch.
            Toast.makeText(this, "\u590d\u5236\u5230\u526a\u5207\u677f", Toast.LENGTH_SHORT).show();
        }
    }

    private void retry() {
        // Unlike loadTradeId, retry does not hide the scroll view before it fetches again.
        errorLayout.setVisibility(View.INVISIBLE);
        indicatorLayout.setVisibility(View.VISIBLE);
        loadTradeInfo();
    }

    private void loadTradeId() {
        tradeId = getIntent().getIntExtra(ActivityDispatchUtils.INTENT_PARAM_TRADEID_ID, -1);
        indicatorLayout.setVisibility(View.VISIBLE);
        // The content stays hidden until outside code shows it again through getScrollView.
        scrollView.setVisibility(View.GONE);
        loadTradeInfo();
    }

    private void loadTradeInfo() {
        TradeInfoEntity entity = new TradeInfoEntity(this, tradeId, new TradeInfoReceiver(this));
        HttpClientCommunication communication = new HttpClientCommunication(entity);
        CustomAsynTaskExecutor.getAsyncTaskExecutor().execute(
                new TradeInfoSendTask(this, communication));
    }

}
