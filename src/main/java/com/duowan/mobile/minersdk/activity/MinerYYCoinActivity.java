/*
 * Exchanges an item for YY coins: the user enters a YY number, confirms it, and a trade request is
 * sent in the background. The screen switches between two overlaid layouts, a bind layout for
 * typing the number and a trade layout showing the number to confirm. A number saved by an earlier
 * success opens straight on the trade layout. The confirm button builds a TradeEntity, wraps it in
 * an HttpClientCommunication and runs it on the shared async executor; the public static
 * storeResult and showResult set the response and show the outcome toast.
 */
package com.duowan.mobile.minersdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.duowan.mobile.minersdk.R;
import com.duowan.mobile.minersdk.net.HttpClientCommunication;
import com.duowan.mobile.minersdk.net.entity.TradeEntity;
import com.duowan.mobile.minersdk.report.PASReport;
import com.duowan.mobile.minersdk.util.ActivityDispatchUtils;
import com.duowan.mobile.minersdk.util.Const;
import com.duowan.mobile.minersdk.util.CustomAsynTaskExecutor;
import com.duowan.mobile.minersdk.util.MainSetting;

import unnamed.YYCoinReceiver;
import unnamed.YYCoinSendTask;

/**
 * YY币兑换界面
 * 
 */
public class MinerYYCoinActivity extends Activity implements View.OnClickListener {
    private ImageView backImage;
    private TextView titleText;
    private LinearLayout tradeLayout;
    private LinearLayout bindLayout;
    private EditText yyInput;
    private TextView confirmTip;
    private TextView confirmYy;
    private Button nextButton;
    private Button confirmButton;

    private String yyCoinMessage;
    private int goodsId;
    private int price;
    private InputMethodManager inputMethodManager;

    private TradeEntity.ResultItem result;

    /**
     * True only after the next button moved the user from the bind layout to the trade layout.
     * Back then returns to the bind layout instead of closing.
     */
    private boolean submitted = false;

    /**
     * Stores the trade response on the given activity and returns the same object, so a caller can
     * assign and use it in one expression.
     */
    public static TradeEntity.ResultItem storeResult(MinerYYCoinActivity activity, TradeEntity.ResultItem result) {
        activity.result = result;
        return result;
    }

    /**
     * Shows the toast for whatever result was last stored; it touches views, so it has to be
     * called on the main thread.
     */
    public static void showResult(MinerYYCoinActivity activity) {
        activity.showResultDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.miner_yycoin);
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        backImage = (ImageView) findViewById(R.id.header_left_img);
        titleText = (TextView) findViewById(R.id.header_txt);
        titleText.setText(R.string.miner_yycoin_title);
        tradeLayout = (LinearLayout) findViewById(R.id.yy_trade_layout);
        bindLayout = (LinearLayout) findViewById(R.id.bind_yy_layout);

        yyInput = (EditText) findViewById(R.id.input_yy);
        confirmTip = (TextView) findViewById(R.id.confirm_input_yy_tip);
        nextButton = (Button) findViewById(R.id.next_btn);
        confirmButton = (Button) findViewById(R.id.confirm_btn);

        confirmYy = (TextView) findViewById(R.id.confirm_yy);

        backImage.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        loadIntentData();
    }

    @Override
    public void onClick(View view) {
        if (view == backImage) {
            // When a saved number opened the trade layout, submitted is still false, so back
            // closes the screen at once.
            if (!submitted) {
                finish();
            } else {
                tradeLayout.setVisibility(View.INVISIBLE);
                bindLayout.setVisibility(View.VISIBLE);
                submitted = false;
            }

        } else if (view == nextButton) {
            // Trimmed, so whitespace-only input counts as empty and only the prompt toast appears.
            String yy = yyInput.getText().toString().trim();
            if (!TextUtils.isEmpty(yy)) {
                confirmYy.setText(yy);
                tradeLayout.setVisibility(View.VISIBLE);
                bindLayout.setVisibility(View.INVISIBLE);
                submitted = true;
                PASReport.clickReport(this, "click/yycoin/input");
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(yyInput.getApplicationWindowToken(), 0);
                }
            } else {
                Toast.makeText(this, "请输入YY号", Toast.LENGTH_SHORT).show();
            }

        } else if (view == confirmButton) {
            // Disabled so repeated taps cannot send duplicate trades; showResultDialog is the only
            // place that enables it again.
            confirmButton.setEnabled(false);
            // The number sent is whatever confirmYy shows: the saved number from loadIntentData or
            // the input copied over by the next button.
            String yy = confirmYy.getText().toString();
            submitTrade(yy);

        }
    }

    private void loadIntentData() {
        Intent intent = getIntent();
        yyCoinMessage = intent.getStringExtra(ActivityDispatchUtils.INTENT_PARAM_YYCOIN_MES);
        // Missing extras fall back to goodsId -1 and price 0; a price of 0 leaves the diamond
        // balance untouched on success.
        goodsId = intent.getIntExtra(ActivityDispatchUtils.INTENT_PARAM_GOODSID_ID, -1);
        confirmTip.setText(String.format(getString(R.string.miner_yycoin_format_confirm_trade), yyCoinMessage));
        price = intent.getIntExtra(ActivityDispatchUtils.INTENT_PARAM_YYCOIN_PRICE, 0);
        String bindYY = MainSetting.getUserBindYY(this);
        if (!TextUtils.isEmpty(bindYY)) {
            confirmYy.setText(bindYY);
            tradeLayout.setVisibility(View.VISIBLE);
            bindLayout.setVisibility(View.INVISIBLE);
        } else {
            tradeLayout.setVisibility(View.INVISIBLE);
            bindLayout.setVisibility(View.VISIBLE);
        }

    }

    private void showResultDialog() {
        // Re-enabled for every outcome, failures included, so the user can try again.
        confirmButton.setEnabled(true);
        Toast toast = new Toast(this);
        View view = getLayoutInflater().inflate(R.layout.miner_dialog_result, null);
        ImageView iview = (ImageView) view.findViewById(R.id.result_img);
        TextView dialogContent = (TextView) view.findViewById(R.id.dialog_content);
        if (result != null) {
            // Result code 1 is success: the number is saved as the bound YY and a positive price
            // is taken from Const.MY_DIAMAND, e.g. a balance of 500 with price 120 leaves 380. Any
            // other code gets its text from Const.MINER_CODE.find.
            if (result.resultCode == 1) {
                iview.setImageResource(R.drawable.miner_succeed_icon);
                dialogContent.setText("兑换成功");
                MainSetting.setUserBindYY(this, confirmYy.getText().toString());
                if (price > 0) {
                    Const.MY_DIAMAND -= price;
                }
            } else {
                iview.setImageResource(R.drawable.miner_caution_icon);
                dialogContent.setText(Const.MINER_CODE.find(result.resultCode).getMessage());
            }

        } else {
            // A null result means no response was stored after submitTrade cleared it, shown as a
            // plain failure.
            iview.setImageResource(R.drawable.miner_caution_icon);
            dialogContent.setText("兑换失败");
        }
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();

        
        // Reported after every outcome, with the goods id in the path, e.g. goodsId 7 gives
        // "click/yycoin/buy/7".
        PASReport.clickReport(this, String.format("click/yycoin/buy/%1$s",String.valueOf(goodsId)),
                "点击/Y币换购/兑换的信息");
        
    }

    private void submitTrade(String yy) {
        // Clearing first means a showResult with no fresh storeResult shows the failure text
        // rather than the previous trade's outcome.
        result = null;
        TradeEntity tradeEntity = new TradeEntity(this, goodsId, yy, new YYCoinReceiver(this));
        HttpClientCommunication client = new HttpClientCommunication(tradeEntity);
        CustomAsynTaskExecutor.getAsyncTaskExecutor().execute(new YYCoinSendTask(this, client));
    }
}
