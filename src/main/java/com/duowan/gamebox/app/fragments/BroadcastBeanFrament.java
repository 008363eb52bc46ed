/*
 * Shows a paged, pull-to-refresh expandable list of broadcast entries. Each page is fetched
 * through a BroadcastLoader and added to the entities list that backs the adapter. The paging
 * fields (pageIndex, maxPage, hasMore) are set before each loader restart and read again in
 * onLoadFinished, where page 1 replaces the list and later pages append to it. Row actions such as
 * opening replies or tipping start activities for result. onActivityResult turns their results
 * into Messages for the handler rather than editing the list here.
 */
package com.duowan.gamebox.app.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager.LoaderCallbacks;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.duowan.gamebox.app.R;
import com.duowan.gamebox.app.activities.BroadcastBeanActivity;
import com.duowan.gamebox.app.activities.BroadcastReplayActivity;
import com.duowan.gamebox.app.activities.BroadcastSendKdou;
import com.duowan.gamebox.app.activities.UdbLoginActivity;
import com.duowan.gamebox.app.adapter.BroadcastAdapter;
import com.duowan.gamebox.app.loader.BroadcastLoader;
import com.duowan.gamebox.app.model.BroadcastEntity;
import com.duowan.gamebox.app.model.HaveBeanBroadcastReplysEntity;
import com.duowan.gamebox.app.ui.LightAlertDialog;
import com.duowan.gamebox.app.ui.LoadingImageView;
import com.duowan.gamebox.app.util.CommonHelper;
import com.duowan.gamebox.app.util.PrefUtils;
import com.duowan.gamebox.app.util.ReportDataUtil;
import com.duowan.gamebox.app.widget.PullAndLoadExpandableListView;
import com.duowan.gamebox.app.widget.PullToRefreshExpandableListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.BroadcastMessageHandler;
import unnamed.BroadcastTaskClickListener;
import unnamed.DismissDialogListener;
import unnamed.ScrollHideListener;

/**
 * 
 *广播
 */
public class BroadcastBeanFrament extends Fragment implements
		LoaderCallbacks<List<BroadcastEntity>>,
		PullAndLoadExpandableListView.OnLoadMoreListener, PullToRefreshExpandableListView.OnRefreshListener {
	private BroadcastBeanActivity activity;

	/**
	 * Null until onActivityCreated runs, and then holds the most recently created fragment, which
	 * getInstance returns.
	 */
	static BroadcastBeanFrament instance;

	/**
	 * Gives code outside the class access to the private activity field, which is null before
	 * onCreateView runs.
	 */
	public static BroadcastBeanActivity getBroadcastActivity(
			BroadcastBeanFrament broadcastFrament) {
		return broadcastFrament.activity;
	}

	public static BroadcastBeanFrament getInstance() {
		return instance;
	}

	/**
	 * The 1-based page to fetch next. onCreateLoader reads it when a loader is built, so it must
	 * be changed before restartLoader.
	 */
	private int pageIndex = 1;
	/**
	 * The highest page count any loader has reported. onLoadFinished only raises it, and reLoad
	 * sets it back to 1.
	 */
	private int maxPage = 1;

	public BroadcastAdapter adapter;
	public List<BroadcastEntity> entities = new ArrayList<BroadcastEntity>();
	public PullAndLoadExpandableListView listView;
	View emptyView;
	TextView emptyText;
	LoadingImageView loadingView;

	public Handler handler = new BroadcastMessageHandler(this);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.activity_broadcast, null);
		activity = (BroadcastBeanActivity) getActivity();
		ReportDataUtil.onEvent(activity, "broadcast/", "广播");
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		instance = this;
		activity = (BroadcastBeanActivity) getActivity();
		emptyView = getView().findViewById(R.id.empty);
		listView = (PullAndLoadExpandableListView) getView().findViewById(
				R.id.broadcast_list);
		emptyText = (TextView) getView().findViewById(R.id.empty_text);
		loadingView = (LoadingImageView) getView().findViewById(
				R.id.empty_loading);
		adapter = new BroadcastAdapter(activity, entities);
		listView.setOnLoadMoreListener(this);
		listView.setOnRefreshListener(this);
		listView.setGroupIndicator(null);
		listView.setAdapter(adapter);
		listView.setOnScrollListener(new ScrollHideListener(this));
		// Loader 0 fetches page 1 first, and results return through onLoadFinished.
		getLoaderManager().initLoader(0, null, this);
	}

	/**
	 * Posts the new item to the handler as message 104 instead of changing entities here.
	 */
	public void publicshData(BroadcastEntity newItem) {
		Message message = new Message();
		message.what = 104;
		message.obj = newItem;
		handler.sendMessage(message);
	}

	/**
	 * 展开一级目录
	 */
	public void expandAllGroup() {
		// Expands groups 0 through entities.size()-1, so call it after entities has changed and
		// the adapter has been notified.
		int groupCount = entities.size();
		for (int i = 0; i < groupCount; i++) {
			listView.expandGroup(i);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request codes 100 (reply screen) and 102 (tipping screen) read extras from data, so a
		// null data Intent on those codes throws. Any other OK result, such as from the login
		// screen started with code 0, sends message 103.
		if (resultCode == Activity.RESULT_OK) {
			Message message = new Message();
			if (requestCode == 100) {
				if (data.getBooleanExtra("change", false)) {
					// A missing position gives -1, and then no message is sent.
					int positoin = data.getIntExtra("position", -1);
					if (positoin > -1) {
						message.what = 100;
						message.arg2 = positoin;
						handler.sendMessage(message);
					}

				}
			} else if (requestCode == 102) {
				if (data.getBooleanExtra("sendToLou", false)) {
					HaveBeanBroadcastReplysEntity haveBeanEntity = (HaveBeanBroadcastReplysEntity) data
							.getSerializableExtra("bean");
					int positoin = data.getIntExtra("position", -1);
					if (positoin > -1) {
						message.what = 102;
						message.arg2 = positoin;
						message.obj = haveBeanEntity;
						handler.sendMessage(message);
					}

				}
			} else {
				message.what = 103;
				handler.sendMessage(message);
			}

		}
	}

	/**
	 * 弹窗
	 */
	public void reportBrocast(int userid, int id) {
		try {
			final AlertDialog dlg = LightAlertDialog.create(activity);
			dlg.setTitle("提示");
			dlg.setMessage("是否要举报");
			dlg.setButton(AlertDialog.BUTTON_NEGATIVE, "取消",
					new DismissDialogListener(this, dlg));
			dlg.setButton(AlertDialog.BUTTON_POSITIVE, "确认",
					new BroadcastTaskClickListener(this, userid, id));
			dlg.show();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * 提示登录
	 */
	public void login() {
		CommonHelper.display(activity, "请先登录");
		Intent login = new Intent(activity, UdbLoginActivity.class);
		startActivityForResult(login, 0);
		ReportDataUtil.onEvent(activity, "login_ui", null);
	}

	/**
	 * 打开回复详情页
	 */
	public void ToDetailReplay(int position) {
		activity.hideActionMunue();
		Intent intent = new Intent(activity, BroadcastReplayActivity.class);
		// Passes the whole list together with the tapped position. The cast succeeds because
		// entities is an ArrayList, which is Serializable.
		intent.putExtra("broadcastEntity", (Serializable) entities);
		intent.putExtra("position", position);
		startActivityForResult(intent, 100);
	}

	/**
	 * 打赏
	 */
	public void sendKdou(int position) {
		activity.hideActionMunue();
		// Both the passport and the access token must be non-empty. Otherwise the same login flow
		// as login() runs instead.
		if (PrefUtils.getPassPort(activity).length() > 0
				&& PrefUtils.getUdbAccessToken(activity).length() > 0) {
			Intent mIntent = new Intent(activity, BroadcastSendKdou.class);
			// position must index into entities, or get throws IndexOutOfBoundsException.
			BroadcastEntity mEntity = entities.get(position);
			mIntent.putExtra("Yuid", mEntity.getYuid());
			mIntent.putExtra("id", mEntity.getId());
			mIntent.putExtra("position", position);
			startActivityForResult(mIntent, 102);
		} else {
			CommonHelper.display(activity, "请先登录");
			Intent mIntent = new Intent(activity, UdbLoginActivity.class);
			startActivityForResult(mIntent, 0);
			ReportDataUtil.onEvent(activity, "login_ui", null);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public Loader<List<BroadcastEntity>> onCreateLoader(int id, Bundle args) {
		// The id is ignored, so loader 0 and loader 1 both build a BroadcastLoader for the current
		// pageIndex.
		getActivity().setProgressBarIndeterminateVisibility(true);
		return new BroadcastLoader(activity, pageIndex);
	}

	@Override
	public void onLoaderReset(Loader<List<BroadcastEntity>> arg0) {
	}

	boolean hasMore;

	@Override
	public void onLoadFinished(Loader<List<BroadcastEntity>> cursor,
			List<BroadcastEntity> data) {
		getActivity().setProgressBarIndeterminateVisibility(false);
		if (data != null && data.size() > 0) {
			listView.onRefreshComplete();
			listView.onLoadMoreComplete();
			listView.onStopLoadMore();
			BroadcastLoader loader = (BroadcastLoader) cursor;
			// maxPage only grows. For example, pageCount 3 on page 1 gives hasMore true, and on
			// page 3 hasMore becomes false.
			if (loader.getPageCount() > maxPage) {
				maxPage = loader.getPageCount();
			}
			if (maxPage == 1 || maxPage == pageIndex) {
				hasMore = false;
			} else {
				hasMore = true;
			}
			emptyView.setVisibility(View.GONE);
			emptyText.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
			// Page 1 clears the list before appending. It also resets CommonHelper's shared index
			// and shared entity list, which holds only this first page.
			if (pageIndex == 1) {
				entities.clear();
				adapter.notifyDataSetChanged();
				CommonHelper.BroadcastIndex = 0;
				CommonHelper.broadcastEntities.clear();
				CommonHelper.broadcastEntities.addAll(data);
			}
			entities.addAll(data);
			adapter.notifyDataSetChanged();
			expandAllGroup();
		} else if (entities.size() == 0) {
			hasMore = false;
			emptyView.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
			loadingView.setVisibility(View.GONE);
			emptyText.setVisibility(View.VISIBLE);
			emptyText.setText(activity.getResources().getString(
					R.string.database_error_hint));
			listView.onRefreshComplete();
			listView.onLoadMoreComplete();
			listView.onStopLoadMore();
		} else {
			hasMore = false;
			emptyText.setVisibility(View.GONE);
			emptyView.setVisibility(View.GONE);
			CommonHelper.display(activity, R.string.no_more_data);
			listView.onRefreshComplete();
			listView.onLoadMoreComplete();
			listView.onStopLoadMore();
		}
	}

	@Override
	public void onLoadMore() {
		// Loads the next page only when hasMore is set and a page remains. Otherwise the load-more
		// footer is just stopped.
		if (hasMore && maxPage > pageIndex) {
			pageIndex += 1;
			// The restarted loader picks up the incremented pageIndex in onCreateLoader.
			getLoaderManager().restartLoader(0, null, BroadcastBeanFrament.this);
		} else {
			listView.onStopLoadMore();
			listView.onLoadMoreComplete();
		}
	}

	/**
	 * Resets paging to page 1 and restarts loader 0 so a fresh fetch replaces the list.
	 */
	public void reLoad() {
		maxPage = 1;
		pageIndex = 1;
		getLoaderManager().restartLoader(0, null, this);
	}

	@Override
	public void onRefresh() {
		// Unlike reLoad, this keeps maxPage and restarts loader 1. Its result still reaches
		// onLoadFinished with pageIndex 1, so the list is replaced.
		pageIndex = 1;
		hasMore = true;
		getLoaderManager().restartLoader(1, null, BroadcastBeanFrament.this);
	}
}
