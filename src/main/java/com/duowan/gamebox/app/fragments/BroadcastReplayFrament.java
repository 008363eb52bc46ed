/*
 * Shows one broadcast as a list header, followed by its replies fetched page by page through
 * loader 0, a BroadcastReplayLoader built from currentPage and the broadcast id. onActivityCreated
 * wires the list and header, fills broadcastEntity from the arguments, then starts the loader.
 * onLoadFinished appends each page to replies, and onLoadMore advances currentPage and restarts
 * the loader. EditReplay posts a new reply through a BroadcastAsyncTask that reports to the
 * ReplyResultHandler in handler, with pendingReply holding the locally built entry meanwhile.
 * returnResult packs changed and position for the host activity.
 */
package com.duowan.gamebox.app.fragments;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager.LoaderCallbacks;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duowan.gamebox.app.GameBoxApplication;
import com.duowan.gamebox.app.R;
import com.duowan.gamebox.app.activities.BroadcastReplayActivity;
import com.duowan.gamebox.app.circularimageview.RoundTransform;
import com.duowan.gamebox.app.dialog.LoadingUtil;
import com.duowan.gamebox.app.loader.BroadcastReplayLoader;
import com.duowan.gamebox.app.model.Broadcast;
import com.duowan.gamebox.app.model.BroadcastEntity;
import com.duowan.gamebox.app.model.HaveBeanBroadcastReplysEntity;
import com.duowan.gamebox.app.sync.BroadcastAsyncTask;
import com.duowan.gamebox.app.ui.LightAlertDialog;
import com.duowan.gamebox.app.ui.LoadingImageView;
import com.duowan.gamebox.app.util.CommonHelper;
import com.duowan.gamebox.app.util.PrefUtils;
import com.duowan.gamebox.app.util.ReportDataUtil;
import com.duowan.gamebox.app.util.TimeUtils;
import com.duowan.gamebox.app.widget.LoadMoreListView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import unnamed.NoOpDialogListener;
import unnamed.ReplyListAdapter;
import unnamed.ReplyResultHandler;

public class BroadcastReplayFrament extends Fragment implements LoaderCallbacks<List<HaveBeanBroadcastReplysEntity>>,
		LoadMoreListView.OnLoadMoreListener {

	
	LoadingUtil loadingUtil;

	LayoutInflater inflater;
	public BroadcastReplayActivity activity;
	public ReplyListAdapter replyAdapter;
	/**
	 * Holds every loaded page in arrival order; it is cleared only when page 1 arrives with data.
	 */
	public List<HaveBeanBroadcastReplysEntity> replies = new ArrayList<HaveBeanBroadcastReplysEntity>();
	public LoadMoreListView listView;
	RelativeLayout emptyLayout;
	public BroadcastEntity broadcastEntity;
	/**
	 * Handed back as the "change" extra by returnResult.
	 */
	public boolean changed = false;
	int currentPage = 1;// 当前页
	int pageCount = 1;// 总页数
	/**
	 * Stays -1 when the "position" argument is missing, which leaves the header unfilled; the "me"
	 * path sets it to 0.
	 */
	int position;// 列表中的位置

	/**
	 * Built by EditReplay from the local user's preferences while the reply request is in flight.
	 */
	public HaveBeanBroadcastReplysEntity pendingReply = null;

	public RelativeLayout headContainer;

	ImageView headImageView;
	TextView headContentView;
	ImageView headFaceView;
	TextView headNameView;
	TextView headTimeView;

	/**
	 * Only set on the "me" path, where the argument holds a Broadcast instead of a
	 * BroadcastEntity.
	 */
	Broadcast broadcast = null;

	LoadingImageView loadingView;
	TextView emptyText;

	/**
	 * Stays false until a loaded page shows that later pages exist.
	 */
	boolean hasMore;

	boolean isMe;
	/**
	 * Receives the result of the BroadcastAsyncTask started in EditReplay.
	 */
	Handler handler = new ReplyResultHandler(this);

	public BroadcastReplayFrament() {
		super();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Kept because getHeadView, called later from onActivityCreated, inflates with it.
		this.inflater = inflater;
		View view = inflater.inflate(R.layout.fragment_replay, null);

		return view;
	}

	/**
	 * Creates the LoadingUtil lazily on first use, so activity must already be set by
	 * onActivityCreated.
	 */
	public void progressDialog(String msg) {

		if (loadingUtil == null) {
			loadingUtil = new LoadingUtil(activity);
		}
		loadingUtil.loadingDialog(msg);
	}

	/**
	 * Does nothing if progressDialog was never called.
	 */
	public void dimissDialog() {
		if (loadingUtil != null) {
			loadingUtil.dismissDialog();
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		activity = (BroadcastReplayActivity) getActivity();
		replyAdapter = new ReplyListAdapter(this);
		listView = (LoadMoreListView) getView().findViewById(R.id.replays);
		// The header is added before setAdapter, the order ListView requires on older platform
		// versions.
		listView.addHeaderView(getHeadView());
		listView.setOnLoadMoreListener((LoadMoreListView.OnLoadMoreListener) this);
		listView.setAdapter(replyAdapter);
		loadingView = (LoadingImageView) getView().findViewById(R.id.loading);
		headContainer = (RelativeLayout) getView().findViewById(R.id.head_container);
		emptyLayout = (RelativeLayout) getView().findViewById(R.id.layout_empty);
		emptyText = (TextView) getView().findViewById(R.id.tv_empty);

		// A true "me" flag means the "broadcastEntity" argument is a Broadcast, which is converted
		// below into a BroadcastEntity.
		isMe = getArguments().getBoolean("me", false);

		if (isMe == false) {
			broadcastEntity = (BroadcastEntity) getArguments().getSerializable("broadcastEntity");
			position = getArguments().getInt("position", -1);
		} else {
			broadcast = (Broadcast) getArguments().getSerializable("broadcastEntity");
			broadcastEntity = new BroadcastEntity();
			// The face comes from the stored user photo rather than from the Broadcast.
			broadcastEntity.setUserFace(PrefUtils.getPhoto());
			broadcastEntity.setContent(broadcast.getContent());
			broadcastEntity.setId(broadcast.getId());
			broadcastEntity.setUserName(broadcast.getUserName());
			broadcastEntity.setImg(broadcast.getImage());
			// Without a creation time, the header's time text is left unset.
			if (broadcast.getCreateTime() != null) {
				String str = TimeUtils.getTimeAgo(broadcast.getCreateTime().getTime(), activity);
				broadcastEntity.setTime(str);
			}
			position = 0;
		}

		// The loader reads currentPage when it is created, so page 1 is fetched first.
		getLoaderManager().initLoader(0, null, this);

	}

	/**
	 * Inflates the in-list header and keeps its views in fields for initData to fill; it sets no
	 * content itself.
	 */
	public View getHeadView() {
		View view = inflater.inflate(R.layout.activity_replay_item, null);

		headFaceView = (ImageView) view.findViewById(R.id.face);
		headTimeView = (TextView) view.findViewById(R.id.time);
		headNameView = (TextView) view.findViewById(R.id.name);
		headContentView = (TextView) view.findViewById(R.id.content_text);
		headImageView = (ImageView) view.findViewById(R.id.content_img);
		return view;
	}

	/**
	 * Inflates a separate copy of the header into local views and fills it at once; onLoadFinished
	 * puts it in headContainer when the first page has no replies.
	 */
	public View getHeadView2() {
		View view = inflater.inflate(R.layout.activity_replay_item, null);

		ImageView headFaceView = (ImageView) view.findViewById(R.id.face);
		TextView headTimeView = (TextView) view.findViewById(R.id.time);
		TextView headNameView = (TextView) view.findViewById(R.id.name);
		TextView headContentView = (TextView) view.findViewById(R.id.content_text);
		ImageView headImageView = (ImageView) view.findViewById(R.id.content_img);
		if (position > -1) {
			Picasso.with(activity).load(broadcastEntity.getUserFace()).transform(new RoundTransform(50, 0))
					.into(headFaceView);
			headTimeView.setText(broadcastEntity.getTime());
			headContentView.setText(broadcastEntity.getContent());
			headNameView.setText(broadcastEntity.getUserName());
			if (broadcastEntity.getImg() != null && broadcastEntity.getImg().trim().length() > 0) {
				headImageView.setVisibility(View.VISIBLE);
				// 在扩展名前插入尺寸后缀
				StringBuffer sb = new StringBuffer(broadcastEntity.getImg());
				// Puts "_615" before the last dot, so "pic/a.jpg" becomes "pic/a_615.jpg".
				sb.insert(broadcastEntity.getImg().lastIndexOf("."), "_615");
				Picasso.with(activity).load(sb.toString()).into(headImageView);
			} else {
				headImageView.setVisibility(View.GONE);
			}

		}

		return view;
	}

	/**
	 * 回复帖子评论
	 */
	public void EditReplay(String replyContent) {
		// Before the request starts, this shows the list and hides the empty layout so the pending
		// reply has somewhere to appear.
		ReportDataUtil.onEvent(activity, "broadcast_replay/", "回复");
		emptyLayout.setVisibility(View.GONE);
		listView.setVisibility(View.VISIBLE);
		pendingReply = new HaveBeanBroadcastReplysEntity();
		pendingReply.setUserFace(PrefUtils.getPhoto());
		pendingReply.setContent(replyContent);
		pendingReply.setTime(TimeUtils.getTimeAgo(System.currentTimeMillis(), activity));
		pendingReply.setUserName(PrefUtils.getNickName(activity));
		progressDialog("正在回复中...");
		// The yuid is turned into a String by concatenation.
		new BroadcastAsyncTask(1, activity, handler, replyContent, 0, broadcastEntity.getYuid() + "",
				broadcastEntity.getId()).execute();

	}

	public void showErrorMsg(String msg) {
		try {
			AlertDialog ad = LightAlertDialog.create(activity);// 开启提示
			ad.setTitle(getResources().getString(R.string.alert_tips));
			ad.setMessage(msg);
			ad.setButton(AlertDialog.BUTTON_POSITIVE, "确认", new NoOpDialogListener(this));
			ad.show();
		} catch (Exception e) {
			CommonHelper.display(GameBoxApplication.getContext(), msg);
			e.printStackTrace();
		}
	}

	public Intent returnResult() {
		Intent intent = new Intent();
		intent.putExtra("change", changed);
		intent.putExtra("position", position);
		return intent;
	}

	/**
	 * 给头部填充内容
	 */
	public void initData() {

		if (position > -1) {
			Picasso.with(activity).load(broadcastEntity.getUserFace()).transform(new RoundTransform(50, 0))
					.into(headFaceView);
			headTimeView.setText(broadcastEntity.getTime());
			headContentView.setText(broadcastEntity.getContent());
			headNameView.setText(broadcastEntity.getUserName());
			if (broadcastEntity.getImg() != null && broadcastEntity.getImg().trim().length() > 0) {
				headImageView.setVisibility(View.VISIBLE);
				// 在扩展名前插入尺寸后缀
				StringBuffer sb = new StringBuffer(broadcastEntity.getImg());
				sb.insert(broadcastEntity.getImg().lastIndexOf("."), "_615");
				Picasso.with(activity).load(sb.toString()).into(headImageView);
			} else {
				headImageView.setVisibility(View.GONE);
			}

		}

	}

	@Override
	public void onLoadMore() {
		// Example: with pageCount 3 and currentPage 1, the page becomes 2 and is fetched.
		// Otherwise the footer is completed at once so it stops loading.
		if (hasMore && pageCount > currentPage) {
			currentPage = currentPage + 1;
			// Restarts rather than inits the loader, because the loader captured the old page
			// number.
			getLoaderManager().restartLoader(0, null, this);
		} else {
			listView.onLoadMoreComplete();
		}

	}

	@Override
	public Loader<List<HaveBeanBroadcastReplysEntity>> onCreateLoader(int id, Bundle args) {
		// Turned off again in onLoadFinished.
		activity.setProgressBarIndeterminateVisibility(true);
		return new BroadcastReplayLoader(activity, currentPage, broadcastEntity.getId());
	}

	@Override
	public void onLoadFinished(Loader<List<HaveBeanBroadcastReplysEntity>> arg0, List<HaveBeanBroadcastReplysEntity> data) {
		activity.setProgressBarIndeterminateVisibility(false);
		if (data != null && data.size() > 0) {
			// With replies present, the header shows as the list's own header view, so the
			// standalone container is hidden.
			headContainer.setVisibility(View.GONE);
			BroadcastReplayLoader loader = (BroadcastReplayLoader) arg0;
			// pageCount only grows: if a later page reports 2 after an earlier one reported 3, it
			// stays 3.
			if (loader.getPageCount() > pageCount) {
				pageCount = loader.getPageCount();
			}
			// Example: with pageCount 3 and currentPage 3, hasMore becomes false and onLoadMore
			// stops requesting pages.
			if (pageCount == 1 || pageCount == currentPage) {
				hasMore = false;
			} else {
				hasMore = true;
			}
			emptyLayout.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
			// Page 1 replaces the existing rows and refreshes the header.
			if (currentPage == 1) {
				initData();
				replies.clear();
				replyAdapter.notifyDataSetChanged();
			}
			replies.addAll(data);
			replyAdapter.notifyDataSetChanged();
			activity.setTitle(replies.size());
			listView.onLoadMoreComplete();
		} else {
			if (currentPage == 1) {
				// An empty first page hides the list below, so the broadcast is shown through the
				// standalone header copy instead.
				headContainer.addView(getHeadView2());
				initData();
			}
			// If no replies were ever loaded, the empty message is shown; otherwise the end of the
			// list was reached and only a "load finished" notice appears.
			if (replies.size() == 0) {
				hasMore = false;
				emptyText.setText("暂无回复，快去抢沙发吧~~");
				emptyLayout.setVisibility(View.VISIBLE);
				loadingView.setVisibility(View.GONE);
				listView.setVisibility(View.GONE);
				listView.onLoadMoreComplete();
			} else {
				hasMore = false;
				emptyLayout.setVisibility(View.GONE);
				CommonHelper.display(activity, R.string.load_finished);
				listView.onLoadMoreComplete();
			}

		}

	}

	@Override
	public void onLoaderReset(Loader<List<HaveBeanBroadcastReplysEntity>> arg0) {

	}

}
