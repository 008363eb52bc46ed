/*
 * Shows a game's comments as a paged list with a star-rating summary header. onCreateView reads
 * the game id from the arguments. If the network is available, onActivityCreated adds the header
 * and adapter and starts loader 0. Each CommentLoader fetches page pageIndex at 20 per page.
 * onLoadFinished appends the page, redraws the summary, updates pageCount and hasMore, and passes
 * the loaded count to GameDetailActivity. onLoadMore advances pageIndex and restarts the loader.
 * onResume reloads from page 1 when PrefUtils.REFLASHDATA is set.
 */
package com.duowan.gamebox.app.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager.LoaderCallbacks;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duowan.gamebox.app.R;
import com.duowan.gamebox.app.activities.GameDetailActivity;
import com.duowan.gamebox.app.loader.CommentLoader;
import com.duowan.gamebox.app.model.CommentStart;
import com.duowan.gamebox.app.model.CommentsListEntity;
import com.duowan.gamebox.app.ui.LoadingImageView;
import com.duowan.gamebox.app.util.CommonHelper;
import com.duowan.gamebox.app.util.NetworkHelper;
import com.duowan.gamebox.app.util.PrefUtils;
import com.duowan.gamebox.app.widget.LoadMoreListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import unnamed.CommentsAdapter;
import unnamed.CommentsHandler;

public class GameDetailComments extends Fragment implements LoaderCallbacks<List<CommentsListEntity>>,LoadMoreListView.OnLoadMoreListener{
	/**
	 * Header widgets are assigned only in getHeadView, so setStart depends on the header being
	 * built first.
	 */
	RatingBar ratingBar;
	TextView peopleCountText;
	TextView fiveStarText, fourStarText, threeStarText, twoStarText, oneStarText;
	ProgressBar fiveStarBar, fourStarBar, threeStarBar, twoStarBar, oneStarBar;
	TextView ratingText, emptyText;
	private final String pageName = "游戏详情评论Fragment";
	private LoadMoreListView listView;
	public CommentsAdapter commentAdapter;
	/**
	 * Created in the constructor and grows by one page per load; only the refresh in onResume
	 * clears it.
	 */
	private List<CommentsListEntity> commentList;
	
	public GameDetailActivity detailActivity;
	/**
	 * Replaced by the "gameid" argument in onCreateView, before any loader is created.
	 */
	private String gameId = "";
	LinearLayout startLayout;
	public CommentStart commentStart;
	public RelativeLayout loadingLayout;
	LoadingImageView loadingImage; 
	
	/**
	 * The page the next CommentLoader requests, starting at 1.
	 */
	private int pageIndex = 1;
	/**
	 * The largest page count any loader has reported; it only goes up until the refresh resets it
	 * to 1.
	 */
	private int pageCount = 1;
	boolean hasMore = true;
	/**
	 * The total from the latest non-empty load, used by setStart as the divisor for the star
	 * percentages.
	 */
	public int commentTotal = 0;
	
	/**
	 * The list is built here so the static getters work before any view exists.
	 */
	public GameDetailComments(){
		commentList = new ArrayList<CommentsListEntity>();
	}

	// Give the adapter and handler classes outside this package access to the fragment's state.
	public static List<CommentsListEntity> getCommentList(GameDetailComments comments){
		return comments.commentList;
	}

	public static String getGameId(GameDetailComments comments){
		return comments.gameId;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.report_comments_layout, container,false);
		
		Bundle bundle = getArguments();
		gameId = bundle.getString("gameid");
		return view;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		detailActivity = (GameDetailActivity)getActivity();
		listView = (LoadMoreListView)getView().findViewById(R.id.comment_listview);
		loadingImage = (LoadingImageView)getView().findViewById(R.id.loadingImg);
		loadingLayout = (RelativeLayout)getView().findViewById(R.id.loadingLayout);

		emptyText = (TextView)getView().findViewById(R.id.emptyText);
		// The header is added before setAdapter, which older ListView versions require.
		listView.addHeaderView(getHeadView());
		commentAdapter = new CommentsAdapter(this);
		listView.setAdapter(commentAdapter);
		listView.setOnLoadMoreListener(this);
		// When offline no loader starts and the list's load-more state is ended at once.
		if(NetworkHelper.isNetworkAvailable(getActivity(), true)){
			getLoaderManager().initLoader(0, null, this);
			loadingLayout.setVisibility(View.VISIBLE);
		}else{
			listView.onLoadMoreComplete();
		}
		
	}
	
	@Override
	public void onResume() {
		super.onResume();
		try {
			// The flag is a shared static and is cleared only when the network is available, so an
			// offline resume leaves the reload pending for a later resume.
			if (PrefUtils.REFLASHDATA) {
				if(NetworkHelper.isNetworkAvailable(getActivity(), true)){
					PrefUtils.REFLASHDATA = false;
					pageIndex = 1;
					pageCount = 1;
					hasMore = true;
					// Old pages are cleared and shown as gone before the restart so the reloaded
					// page 1 is not appended to them.
					commentList.clear();
					commentAdapter.notifyDataSetChanged();
					getLoaderManager().restartLoader(0, null, this);
				}
			}
			MobclickAgent.onPageStart(pageName);
			com.baidu.mobstat.StatService.onPageStart(getActivity(), pageName);
			com.baidu.mobstat.StatService.onResume(this);
		} catch (Exception e) {
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
		try {
			MobclickAgent.onPageEnd(pageName);
			com.baidu.mobstat.StatService.onPageEnd(getActivity(), pageName);
			com.baidu.mobstat.StatService.onPause(this);
		} catch (Exception e) {
		}
	}

	public View getHeadView(){
		// Inflated with no parent because the view becomes a list header.
		View view = LayoutInflater.from(detailActivity).inflate(R.layout.comments_head_layout, null);
		
		ratingBar = (RatingBar)view.findViewById(R.id.ratingBar);
		peopleCountText = (TextView)view.findViewById(R.id.peopleCount);
		startLayout = (LinearLayout)view.findViewById(R.id.startLayout);
		
		fiveStarText = (TextView)view.findViewById(R.id.fiveStarText);
		fourStarText = (TextView)view.findViewById(R.id.fourStarText);
		threeStarText = (TextView)view.findViewById(R.id.threeStarText);
		twoStarText = (TextView)view.findViewById(R.id.twoStarText);
		oneStarText = (TextView)view.findViewById(R.id.oneStarText);
		ratingText = (TextView)view.findViewById(R.id.ratingText);
		
		oneStarBar = (ProgressBar)view.findViewById(R.id.oneStarBar);
		twoStarBar = (ProgressBar)view.findViewById(R.id.twoStarBar);
		threeStarBar = (ProgressBar)view.findViewById(R.id.threeStarBar);
		fourStarBar = (ProgressBar)view.findViewById(R.id.fourStarBar);
		fiveStarBar = (ProgressBar)view.findViewById(R.id.fiveStarBar);
		return view;
	}
	@Override
	public Loader<List<CommentsListEntity>> onCreateLoader(int id, Bundle args) {
		getActivity().setProgressBarIndeterminateVisibility(true);
		// pageIndex is read when the loader is created, so a changed page needs restartLoader to
		// take effect.
		return new CommentLoader(getActivity(),gameId,pageIndex,20);
	}
	
	
	
	/**
	 * Each bar shows count*100/allPerson with integer division, for example 7 of 10 gives 70 and 1
	 * of 3 gives 33; a count equal to the total is set to 100 directly. A null commentStart leaves
	 * the header unchanged.
	 */
	public void setStart(CommentStart commentStart, int allPerson){
		if(commentStart != null){
			startLayout.setVisibility(View.VISIBLE);
			peopleCountText.setText(allPerson+"人");
			
			float rating = 0;
			int oneRating = Integer.valueOf(commentStart.getR1());
			int twoRating = Integer.valueOf(commentStart.getR2());
			int threeRating = Integer.valueOf(commentStart.getR3());
			int fourRating = Integer.valueOf(commentStart.getR4());
			int fiveRating = Integer.valueOf(commentStart.getR5());
			
			if(oneRating==allPerson)oneStarBar.setProgress(100);
			else oneStarBar.setProgress(oneRating*100/allPerson);
			
			if(twoRating==allPerson)twoStarBar.setProgress(100);
			else twoStarBar.setProgress(twoRating*100/allPerson);
			
			if(threeRating==allPerson)threeStarBar.setProgress(100);
			else threeStarBar.setProgress(threeRating*100/allPerson);
			
			if(fourRating==allPerson)fourStarBar.setProgress(100);
			else fourStarBar.setProgress(fourRating*100/allPerson);
			
			if(fiveRating==allPerson)fiveStarBar.setProgress(100);
			else fiveStarBar.setProgress(fiveRating*100/allPerson);
			
			// For example, counts 1,0,0,2,7 with total 10 give (1+8+35)*5 = 220, and 220/50f = 4.4
			// rounds to 4.
			rating = Math.round((oneRating*1+twoRating*2+threeRating*3+fourRating*4+fiveRating*5)*5/(allPerson*5f));
			fiveStarText.setText(fiveRating+"");
			fourStarText.setText(fourRating+"");
			threeStarText.setText(threeRating+"");
			twoStarText.setText(twoRating+"");
			oneStarText.setText(oneRating+"");
			
			ratingBar.setRating(rating);
			// rating holds a rounded float, so the text shows a whole number such as "4.0".
			ratingText.setText(rating+"");
		}
	}
	@Override
	public void onLoadFinished(Loader<List<CommentsListEntity>> loader,
			List<CommentsListEntity> data) {
		getActivity().setProgressBarIndeterminateVisibility(false);
		loadingLayout.setVisibility(View.GONE);
		if(data!=null&&data.size()>0){
			CommentLoader commentLoader = (CommentLoader)loader;
			commentStart = commentLoader.getData2();
			commentTotal = commentLoader.getTotal();
			setStart(commentStart,commentTotal);
			// pageCount is raised but never lowered by a later page.
			if(commentLoader.getPageCount()>pageCount){
				pageCount = commentLoader.getPageCount();
			}
				
			// For example, pageCount 3 and pageIndex 3 stops paging, while pageCount 3 and a
			// loader page number of 1 keeps it going.
			if(pageCount==1 || pageCount==pageIndex){
				hasMore = false;
			}else if(commentLoader.getPageCount()>commentLoader.getmPageNumber()){
				hasMore = true;
			}
			
			loadingLayout.setVisibility(View.GONE);
			commentList.addAll(data);
			commentAdapter.notifyDataSetChanged();
		}else{
			// An empty result with nothing loaded counts as no comments; an empty result after
			// earlier pages shows the network-error toast instead.
			if(commentList.size()==0){
				// The loading layout is reused as the empty view, with the spinner hidden and the
				// message shown.
				loadingLayout.setVisibility(View.VISIBLE);
				loadingImage.setVisibility(View.GONE);
				emptyText.setText("暂无评论，快去评论下吧！");
				hasMore = false;
			}else{
				loadingLayout.setVisibility(View.GONE);
				hasMore = false;
				CommonHelper.display(detailActivity, R.string.net_error_toast);
			}
		}
		// Passes the number of comments loaded so far, not commentTotal.
		detailActivity.setCommentCount(commentList.size());
		// Called on every outcome so the list leaves its load-more state.
		listView.onLoadMoreComplete();
	}
	@Override
	public void onLoaderReset(Loader<List<CommentsListEntity>> loader) {
		
	}
	
	@Override
	public void onLoadMore() {
		// A request past the last known page or after paging has stopped only ends the list's
		// load-more state.
		if(!hasMore || pageCount<=pageIndex){
			listView.onLoadMoreComplete();
			return;
		}
		pageIndex++;
		getLoaderManager().restartLoader(0, null, this);
	}
	
	
	/**
	 * Posts message 100 carrying the entity and its position to CommentsHandler.
	 */
	public void reflashData(CommentsListEntity model, int pos){
		Message msg = handler.obtainMessage();
    	msg.what = 100;
    	msg.obj = model;
    	msg.arg1 = pos;
    	handler.sendMessage(msg);
	}
	
	/**
	 * Initialised when the fragment is constructed, so messages are handled on the looper of the
	 * thread that built the fragment.
	 */
	Handler handler = new CommentsHandler(this);
}
