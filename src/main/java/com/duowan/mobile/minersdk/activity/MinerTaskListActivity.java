/*
 * Shows a task list fetched from the server, followed by a header row and rows built from finished
 * items. onCreate binds the views, installs an empty TaskAdapter and calls loadTaskList.
 * loadTaskList wraps a TaskListFetchEntity, with a TaskListReceiver, in HttpClientCommunication
 * and queues it on the shared async executor. The static get and call methods hand the private
 * views, adapter, filterTasks and showFinishedTasks to code outside the class. onResume refreshes
 * the hammer and coin counts from Const each time the screen returns to the front.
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
import com.duowan.mobile.minersdk.adapter.TaskAdapter;
import com.duowan.mobile.minersdk.database.DownInfoTable.Item;
import com.duowan.mobile.minersdk.net.HttpClientCommunication;
import com.duowan.mobile.minersdk.net.entity.TaskListFetchEntity;
import com.duowan.mobile.minersdk.report.PASReport;
import com.duowan.mobile.minersdk.util.Const;
import com.duowan.mobile.minersdk.util.CustomAsynTaskExecutor;
import com.duowan.mobile.minersdk.util.GlobalUtils;
import com.duowan.mobile.minersdk.util.MainSetting;
import com.duowan.mobile.minersdk.util.ParseChannelUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.TaskListItemClickListener;
import unnamed.TaskListReceiver;
import unnamed.TaskListSendEntityRunnable;

public class MinerTaskListActivity extends Activity implements OnClickListener {

    /**
     * softType value given to the header row built by addHeader.
     */
    public static final String SOFT_TYPE_HEAD = "head";

    /**
     * softType value given to every row that convertToItems builds from a finished item.
     */
    public static final String SOFT_TYPE_FINISH = "finish";

    private ImageView headerLeftImg;

    private TextView headerTxt;

    private TextView hammerCount;

    private TextView coinCount;

    private ListView listView;

    private TaskAdapter adapter;

    private LinearLayout indicatorLayout;

    private LinearLayout errorLayout;

    private LinearLayout noResultLayout;

    private Button retryButton;

    /**
     * These static accessors give code outside the class direct access to private fields and
     * methods, so callers share the same adapter and layout instances this activity uses.
     */
    public static TaskAdapter getAdapter(MinerTaskListActivity activity) {
        return activity.adapter;
    }

    public static List callFilterTasks(MinerTaskListActivity activity, List list) {
        return activity.filterTasks(list);
    }

    public static LinearLayout getIndicatorLayout(MinerTaskListActivity activity) {
        return activity.indicatorLayout;
    }

    public static void callShowFinishedTasks(MinerTaskListActivity activity, List list) {
        activity.showFinishedTasks(list);
    }

    public static ListView getListView(MinerTaskListActivity activity) {
        return activity.listView;
    }

    public static LinearLayout getNoResultLayout(MinerTaskListActivity activity) {
        return activity.noResultLayout;
    }

    public static LinearLayout getErrorLayout(MinerTaskListActivity activity) {
        return activity.errorLayout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.miner_tasklist);
        listView = (ListView) findViewById(R.id.listview);
        headerLeftImg = (ImageView) findViewById(R.id.header_left_img);
        headerTxt = (TextView) findViewById(R.id.header_txt);
        hammerCount = (TextView) findViewById(R.id.my_forture_hammer);
        coinCount = (TextView) findViewById(R.id.my_forture_coin);
        indicatorLayout = (LinearLayout) findViewById(R.id.layout_indicator);
        errorLayout = (LinearLayout) findViewById(R.id.layout_error);
        noResultLayout = (LinearLayout) findViewById(R.id.layout_noresult);
        retryButton = (Button) findViewById(R.id.button_retry);
        headerTxt.setText(R.string.miner_task_title);
        indicatorLayout.setVisibility(View.VISIBLE);
        // The adapter starts with null data, and rows arrive later through addData.
        adapter = new TaskAdapter(this, null);
        listView.setAdapter(adapter);
        bindListeners();
        loadTaskList();
        // Stores Const.LAST_NEWSOFT_TIME as the entry time for this task page when the screen is
        // created.
        MainSetting.setEntryTaskTime(this, Const.LAST_NEWSOFT_TIME);
        // 页面上报
        PASReport.pageReport(this, "login/soft");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so static balances changed on other screens show up here. For
        // example, a successful exchange in MinerTradeActivity lowers Const.MY_DIAMAND.
        coinCount.setText(String.format(getString(R.string.coin_count_format), Const.MY_DIAMAND));
        hammerCount.setText(String.format(getString(R.string.coin_count_format), Const.MY_HAMMER));
    }

    private void bindListeners() {
        headerLeftImg.setOnClickListener(this);
        retryButton.setOnClickListener(this);
        listView.setOnItemClickListener(new TaskListItemClickListener(this));
    }

    @Override
    public void onClick(View v) {
        // The click source is matched by reference against the stored views. Clicks from any other
        // view are ignored.
        if (v == headerLeftImg) {
            finish();
        } else if (v == retryButton) {
            reload();
            // 点击上报
            PASReport.clickReport(this, "click/soft/retry");
        }
    }

    private void loadTaskList() {
        // The receiver gets this activity so the response handling can reach its views and helpers
        // through the static accessors.
        TaskListFetchEntity entity = new TaskListFetchEntity(this, new TaskListReceiver(this));
        HttpClientCommunication communication = new HttpClientCommunication(entity);
        CustomAsynTaskExecutor.getAsyncTaskExecutor().execute(
                new TaskListSendEntityRunnable(this, communication));
    }

    /**
     * 过滤无效安装包
     */
    private List<TaskListFetchEntity.ResultItem> filterTasks(
            List<TaskListFetchEntity.ResultItem> resultList) {
        // An item is kept if its package is not installed, or if it is installed and passes
        // checkChannelVaild. Example: A is not installed, B is installed with a valid channel, C
        // is installed with an invalid channel; the result is [A, B]. A null input gives an empty
        // list, never null.
        List<TaskListFetchEntity.ResultItem> items = new ArrayList<TaskListFetchEntity.ResultItem>();
        if (resultList != null) {
            Iterator<TaskListFetchEntity.ResultItem> iter = resultList.iterator();
            while (iter.hasNext()) {
                TaskListFetchEntity.ResultItem item = iter.next();
                if (GlobalUtils.checkApkExist(this, item.packageName)) {
                    if (ParseChannelUtil.checkChannelVaild(this, item.packageName)) {
                        items.add(item);
                    }
                } else {
                    items.add(item);
                }
            }
        }
        return items;
    }

    private void showFinishedTasks(List<Item> finishedList) {
        // The header is handed to the adapter before the converted finished rows.
        addHeader();
        adapter.addData(convertToItems(finishedList));
    }

    private List<TaskListFetchEntity.ResultItem> convertToItems(List<Item> finishedList) {
        List<TaskListFetchEntity.ResultItem> items = new ArrayList<TaskListFetchEntity.ResultItem>();
        if (finishedList != null) {
            for (int i = 0; i < finishedList.size(); i++) {
                TaskListFetchEntity.ResultItem item = new TaskListFetchEntity.ResultItem();
                item.softId = finishedList.get(i).taskid;
                item.softName = finishedList.get(i).name;
                item.packageName = finishedList.get(i).packageName;
                item.softIcon = finishedList.get(i).imgurl;
                item.softType = SOFT_TYPE_FINISH;
                // Counts of zero or less become "0". For example, diamond 5 gives "5" and diamond
                // -3 gives "0". hammerReward follows the same rule.
                item.diamondReward = finishedList.get(i).diamond > 0 ? String
                        .valueOf(finishedList.get(i).diamond) : "0";
                item.hammerReward = finishedList.get(i).hammer > 0 ? String
                        .valueOf(finishedList.get(i).hammer) : "0";
                items.add(item);
            }
        }
        return items;
    }

    private void addHeader() {
        // The header item carries only a name and a type; its other fields keep their default
        // values.
        TaskListFetchEntity.ResultItem item = new TaskListFetchEntity.ResultItem();
        item.softName = getString(R.string.miner_tasklist_finishhead);
        item.softType = SOFT_TYPE_HEAD;
        adapter.addData(item);
    }

    private void reload() {
        // Existing adapter rows are not cleared before the fetch runs again.
        errorLayout.setVisibility(View.INVISIBLE);
        indicatorLayout.setVisibility(View.VISIBLE);
        loadTaskList();
    }
}
