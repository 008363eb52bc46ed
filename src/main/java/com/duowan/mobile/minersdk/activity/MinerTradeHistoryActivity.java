/*
 * Shows the user's trade history as a list. onCreate binds the views, installs an empty
 * TradeAdapter and calls loadTradeList. loadTradeList sends a TradeListFetchEntity, with a
 * TradeHistoryReceiver, through HttpClientCommunication on the shared async executor. The static
 * accessors give code outside the class the adapter, the list and the loading, error and empty
 * layouts. Retry resets all three layouts and fetches again.
 */
package com.duowan.mobile.minersdk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.duowan.mobile.minersdk.R;
import com.duowan.mobile.minersdk.adapter.TradeAdapter;
import com.duowan.mobile.minersdk.net.HttpClientCommunication;
import com.duowan.mobile.minersdk.net.entity.TradeListFetchEntity;
import com.duowan.mobile.minersdk.util.CustomAsynTaskExecutor;

import unnamed.TradeHistoryItemClickListener;
import unnamed.TradeHistoryReceiver;
import unnamed.TradeHistorySendTask;

public class MinerTradeHistoryActivity extends Activity implements OnClickListener {

    private ImageView headerLeftImg;

    private TextView headerTxt;

    private ListView listView;

    private TradeAdapter adapter;

    private LinearLayout indicatorLayout;

    private LinearLayout errorLayout;

    private LinearLayout noResultLayout;

    private Button retryButton;

    /**
     * These accessors return the same instances this activity holds, so callers change the live
     * screen.
     */
    public static TradeAdapter getAdapter(MinerTradeHistoryActivity activity) {
        return activity.adapter;
    }

    public static ListView getListView(MinerTradeHistoryActivity activity) {
        return activity.listView;
    }

    public static LinearLayout getIndicatorLayout(MinerTradeHistoryActivity activity) {
        return activity.indicatorLayout;
    }

    public static LinearLayout getNoResultLayout(MinerTradeHistoryActivity activity) {
        return activity.noResultLayout;
    }

    public static LinearLayout getErrorLayout(MinerTradeHistoryActivity activity) {
        return activity.errorLayout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.miner_tradehistory);
        headerLeftImg = (ImageView) findViewById(R.id.header_left_img);
        headerTxt = (TextView) findViewById(R.id.header_txt);
        listView = (ListView) findViewById(R.id.listview);
        indicatorLayout = (LinearLayout) findViewById(R.id.layout_indicator);
        errorLayout = (LinearLayout) findViewById(R.id.layout_error);
        noResultLayout = (LinearLayout) findViewById(R.id.layout_noresult);
        retryButton = (Button) findViewById(R.id.button_retry);
        headerLeftImg.setOnClickListener(this);
        retryButton.setOnClickListener(this);
        headerTxt.setText(R.string.miner_tradehistory_tip);
        indicatorLayout.setVisibility(View.VISIBLE);
        // The adapter starts with null data until the fetched trades are handed to it.
        adapter = new TradeAdapter(this, null);
        listView.setAdapter(adapter);
        loadTradeList();
        // The fetch only queues work on the executor, and clicks arrive only after onCreate
        // returns, so attaching the listener after the fetch misses nothing.
        listView.setOnItemClickListener(new TradeHistoryItemClickListener(this));
    }

    @Override
    public void onClick(View v) {
        if (v == headerLeftImg) {
            finish();
        } else if (v == retryButton) {
            // Retry also hides the empty-result layout, so a screen that came back empty returns
            // to the loading state as well.
            indicatorLayout.setVisibility(View.VISIBLE);
            noResultLayout.setVisibility(View.INVISIBLE);
            errorLayout.setVisibility(View.INVISIBLE);
            loadTradeList();
        }
    }

    /**
     * The receiver and the task both get this activity, which lets them reach its views through
     * the static accessors.
     */
    private void loadTradeList() {
        TradeListFetchEntity entity = new TradeListFetchEntity(this, new TradeHistoryReceiver(this));
        HttpClientCommunication communication = new HttpClientCommunication(entity);
        CustomAsynTaskExecutor.getAsyncTaskExecutor().execute(
                new TradeHistorySendTask(this, communication));
    }
}
