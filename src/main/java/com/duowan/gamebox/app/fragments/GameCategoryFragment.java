/*
 * Shows a game-category screen with three grids (categories, tags and a classify grid) that are
 * all filled from one CategoryAndTagsLoader result. onActivityCreated binds the views, gives each
 * grid an adapter over a fresh empty list and shows the loading layout. It then posts a
 * LoaderInitRunnable for one second later. onLoadFinished hides the loading layout, shows the
 * content and passes the three result lists to the adapters. Click listeners built around this
 * fragment call back into onCategoryItemClick and onTagClick, which pick a target activity from
 * the click index and a type string, start it and report an event.
 */
package com.duowan.gamebox.app.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager.LoaderCallbacks;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.duowan.gamebox.app.R;
import com.duowan.gamebox.app.activities.GameDetailActivity;
import com.duowan.gamebox.app.activities.GameListActivity;
import com.duowan.gamebox.app.activities.GameSingleListActivity;
import com.duowan.gamebox.app.adapter.CategoryAdapter;
import com.duowan.gamebox.app.adapter.GameClassfyAdapter;
import com.duowan.gamebox.app.adapter.TagsAdapter;
import com.duowan.gamebox.app.loader.CategoryAndTagsLoader;
import com.duowan.gamebox.app.model.CategoryEntity;
import com.duowan.gamebox.app.model.CategoryLoadEntity;
import com.duowan.gamebox.app.model.TagsEntity;
import com.duowan.gamebox.app.ui.ScrollGridView;
import com.duowan.gamebox.app.util.ReportDataUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import unnamed.CategoryItemClickListener;
import unnamed.HideViewClickListener;
import unnamed.LoaderInitRunnable;
import unnamed.StartMinnerClickListener;
import unnamed.TagItemClickListener2;

public class GameCategoryFragment extends Fragment implements LoaderCallbacks<CategoryLoadEntity>{

	/**
	 * Public and assigned in onActivityCreated, where it gets a StartMinnerClickListener built
	 * with this fragment.
	 */
	public View moreView;
	
	/**
	 * Starts empty in onActivityCreated and is handed to its adapter; loaded data reaches the
	 * adapter through setCategoryData, not by adding to this list here.
	 */
	private List<CategoryEntity> categoryList;
	private CategoryAdapter categoryAdapter;
	
	private List<TagsEntity> tagsList; 
	private TagsAdapter tagsAdapter;
	
	/**
	 * Backs the classify grid; GameClassfyAdapter also receives this fragment.
	 */
	private List<CategoryEntity> classifyList; 
	GameClassfyAdapter classifyAdapter;
	
	private ScrollGridView categoryGrid;
	private ScrollGridView tagsGrid;
	private ScrollGridView classifyGrid;
		
	/**
	 * Set true only when onLoadFinished receives a result that has data.
	 */
	private boolean dataLoaded = false;
	ImageView searchIcon;
	LinearLayout contentLayout;
	RelativeLayout loadingLayout;

	/**
	 * Reported as the page name to both analytics SDKs; the same value goes to the start calls in
	 * onResume and the end calls in onPause so the two pair up.
	 */
	private final String pageName = "分类Fragment";
	
	/**
	 * Created when the fragment is constructed and used only for the delayed loader start.
	 */
	Handler handler = new Handler();
	
	/**
	 * Null until onActivityCreated. The click handlers, onCreateLoader and getFragmentContext all
	 * read it, so they return or use null before then.
	 */
	private Context context;

	// Gives the listener classes outside this package access to the fragment's context.
	public static Context getFragmentContext(GameCategoryFragment fragment){
		return fragment.context;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
	}

	@Override
	public void onStop() {
		super.onStop();
	}


	@Override
	public void onPause() {
		super.onPause();
		// A failure in the analytics calls is swallowed so that it cannot break the lifecycle
		// callback.
		try {
			MobclickAgent.onPageEnd(pageName);
			com.baidu.mobstat.StatService.onPageEnd(getActivity(), pageName);
			com.baidu.mobstat.StatService.onPause(this);
		} catch (Exception e) {
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		try {
			MobclickAgent.onPageStart(pageName);
			com.baidu.mobstat.StatService.onPageStart(getActivity(), pageName);
			com.baidu.mobstat.StatService.onResume(this);
		} catch (Exception e) {
			e.printStackTrace();			
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		// Stored before the delayed loader start below, because onCreateLoader builds its loader
		// from this field.
		context = getActivity();
		
		contentLayout = (LinearLayout)getView().findViewById(R.id.category_content);
		loadingLayout = (RelativeLayout)getView().findViewById(R.id.loadingLayout);
		
		// New lists and adapters are built each time the activity is created, so a recreated view
		// starts with empty grids until the load finishes.
		categoryList = new ArrayList<CategoryEntity>();
		tagsList = new ArrayList<TagsEntity>();
		classifyList = new ArrayList<CategoryEntity>();
		
		
		categoryGrid = (ScrollGridView)getView().findViewById(R.id.category_grid_view);
		categoryGrid.setFastScrollEnabled(true);
		categoryAdapter = new CategoryAdapter(getActivity(),categoryList);
		categoryGrid.setAdapter(categoryAdapter);
		categoryGrid.setOnItemClickListener(onItemClickListener);
		classifyGrid = (ScrollGridView)getView().findViewById(R.id.classify_view);
		classifyGrid.setFastScrollEnabled(true);

		classifyAdapter = new GameClassfyAdapter(getActivity(),classifyList, this);
		classifyGrid.setAdapter(classifyAdapter);
		
		tagsGrid = (ScrollGridView)getView().findViewById(R.id.tag_grid_view); 
		tagsGrid.setFastScrollEnabled(true);
		
		tagsAdapter = new TagsAdapter(getActivity(),tagsList);
		tagsGrid.setAdapter(tagsAdapter);
		tagsGrid.setOnItemClickListener(tagClickListener);
		// Stays visible until onLoadFinished hides it and shows contentLayout.
		loadingLayout.setVisibility(View.VISIBLE);
		
		searchIcon = (ImageView)getView().findViewById(R.id.searchIcon);
		moreView = getView().findViewById(R.id.moreView);
		
		// Loader start is put off by 1000 ms on the handler, so the grids stay empty and the
		// loading layout shows for at least that second.
		handler.postDelayed(new LoaderInitRunnable(this), 1000L);
		
		searchIcon.setOnClickListener(new HideViewClickListener(this));
		moreView.setOnClickListener(new StartMinnerClickListener(this));
	}
	
	/**
	 * A field initialiser, so it exists before onActivityCreated attaches it to the category grid.
	 */
	public AdapterView.OnItemClickListener onItemClickListener = new CategoryItemClickListener(this);
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Reported every time the view is inflated, including on view recreation.
		ReportDataUtil.onEvent(getActivity(), "category","分类");
		return inflater.inflate(R.layout.category_fragment_layout, container, false);
	}
	
	/**
	 * Index 0 opens GameSingleListActivity with the whole entity serialised plus position 0. Other
	 * indexes choose by type: "game" opens GameDetailActivity; "games", "search", "tag", "type" or
	 * "rank" opens GameListActivity; "container" opens GameSingleListActivity. Any other type
	 * starts nothing and reports nothing.
	 */
	public void onCategoryItemClick(CategoryEntity category, int index){
		if(0 == index){
			Intent intent = new Intent(context,GameSingleListActivity.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("entity", category);
			intent.putExtras(bundle);
			intent.putExtra("title", category.getCategoryTitle());
			intent.putExtra("key", category.getMeta());
			intent.putExtra("type", category.getCategoryType());
			intent.putExtra("position", 0);
			startActivityForResult(intent, 0);
			ReportDataUtil.onEvent(context, "category_tag_recommend_category_click/"+category.getMeta(), category.getCategoryTitle());
		}else{
			if(category.getCategoryType().equals("game")){
				Intent intent = new Intent(context,GameDetailActivity.class);
				intent.putExtra("title", category.getCategoryTitle());
				intent.putExtra("key", category.getMeta());
				startActivityForResult(intent, 0);
				// The event key for a single game uses only the meta value; the other branches
				// append "_" and the type.
				ReportDataUtil.onEvent(context, "category_recommend_click/"+category.getMeta(), category.getCategoryTitle());
			}else if(category.getCategoryType().equals("games")||category.getCategoryType().equals("search")||category.getCategoryType().equals("tag")||category.getCategoryType().equals("type")||category.getCategoryType().equals("rank")){
				Intent intent = new Intent(context,GameListActivity.class);
				intent.putExtra("title", category.getCategoryTitle());
				intent.putExtra("key", category.getMeta());
				intent.putExtra("type", category.getCategoryType());
				startActivityForResult(intent, 0);
				ReportDataUtil.onEvent(context, "category_recommend_click/"+category.getMeta()+"_"+category.getCategoryType(), category.getCategoryTitle());
			}else if(category.getCategoryType().equals("container")){
				Intent intent = new Intent(context,GameSingleListActivity.class);
				intent.putExtra("title", category.getCategoryTitle());
				intent.putExtra("key", category.getMeta());
				intent.putExtra("type", category.getCategoryType());
				startActivityForResult(intent, 0);
				ReportDataUtil.onEvent(context, "category_recommend_click/"+category.getMeta()+"_"+category.getCategoryType(), category.getCategoryTitle());
			}
		}

	}

	
	/**
	 * Package-private listener attached to the tags grid in onActivityCreated.
	 */
	AdapterView.OnItemClickListener tagClickListener = new TagItemClickListener2(this);
	
	/**
	 * Mirrors onCategoryItemClick for tags. With index 0 the entity extra is added only when
	 * categoryEntity is not null, and position is pos+1, so pos 0 sends 1 while the category path
	 * sends 0.
	 */
	public void onTagClick(TagsEntity tagsEntity, CategoryEntity categoryEntity, int index, int pos){
		if(0 == index){
			Intent intent = new Intent(context,GameSingleListActivity.class);
			if(categoryEntity!=null){
				Bundle bundle = new Bundle();
				bundle.putSerializable("entity", categoryEntity);
				intent.putExtras(bundle);
			}
			intent.putExtra("title", tagsEntity.getTagTitle());
			intent.putExtra("key", tagsEntity.getMeta());
			intent.putExtra("type", tagsEntity.getTagType());
			intent.putExtra("position",pos+1);
			startActivityForResult(intent, 0);
			ReportDataUtil.onEvent(context, "category_tag_recommend_tag_click/"+tagsEntity.getMeta()+"_"+tagsEntity.getTagType(), tagsEntity.getTagTitle());
		}else{
			// A tag with a null or empty type is handled like "game" and opens GameDetailActivity.
			if(tagsEntity.getTagType()==null || tagsEntity.getTagType().length()==0){
				Intent intent = new Intent(context,GameDetailActivity.class);
				intent.putExtra("title", tagsEntity.getTagTitle());
				intent.putExtra("key", tagsEntity.getMeta());
				startActivityForResult(intent, 0);
				ReportDataUtil.onEvent(context, "tag_recommend_click/"+tagsEntity.getMeta(), tagsEntity.getTagTitle());
			}else{
				if(tagsEntity.getTagType().equals("game")){
					Intent intent = new Intent(context,GameDetailActivity.class);
					intent.putExtra("key", tagsEntity.getMeta());
					intent.putExtra("title", tagsEntity.getTagTitle());
					startActivityForResult(intent, 0);
					ReportDataUtil.onEvent(context, "tag_recommend_click/"+tagsEntity.getMeta(), tagsEntity.getTagTitle());
				}else if(tagsEntity.getTagType().equals("games")||tagsEntity.getTagType().equals("search")||tagsEntity.getTagType().equals("tag")||tagsEntity.getTagType().equals("type")||tagsEntity.getTagType().equals("rank")){
					Intent intent = new Intent(context,GameListActivity.class);
					intent.putExtra("title", tagsEntity.getTagTitle());
					intent.putExtra("key", tagsEntity.getMeta());
					intent.putExtra("type", tagsEntity.getTagType());
					startActivityForResult(intent, 0);
					ReportDataUtil.onEvent(context, "tag_recommend_click/"+tagsEntity.getMeta()+"_"+tagsEntity.getTagType(), tagsEntity.getTagTitle());
				}else if(tagsEntity.getTagType().equals("container")){
					Intent intent = new Intent(context,GameSingleListActivity.class);
					intent.putExtra("title", tagsEntity.getTagTitle());
					intent.putExtra("key", tagsEntity.getMeta());
					intent.putExtra("type", tagsEntity.getTagType());
					startActivityForResult(intent, 0);
					ReportDataUtil.onEvent(context, "tag_recommend_click/"+tagsEntity.getMeta()+"_"+tagsEntity.getTagType(), tagsEntity.getTagTitle());
				}
			}
		}

	}
	
	@Override
	public Loader<CategoryLoadEntity> onCreateLoader(int arg0, Bundle arg1) {
		// The id and args are ignored; every loader this fragment creates is a
		// CategoryAndTagsLoader on the stored context.
		return new CategoryAndTagsLoader(context);
	}
	@Override
	public void onLoadFinished(Loader<CategoryLoadEntity> arg0,
			CategoryLoadEntity arg1) {
		// Visibility switches even when the result has no data, so an empty result shows the
		// content layout with empty grids.
		loadingLayout.setVisibility(View.GONE);
		contentLayout.setVisibility(View.VISIBLE);
		
		// When the result has no data the adapters keep whatever they held before.
		if(arg1.isHasData()){
			categoryAdapter.setCategoryData(arg1.getCategoryEntityList());
			categoryAdapter.notifyDataSetChanged();
			
			tagsAdapter.setTagData(arg1.getTagsEntityList());
			tagsAdapter.notifyDataSetChanged();
			
			classifyAdapter.setClassfyData(arg1.getCategoryWithTagsEntityList());
			classifyAdapter.notifyDataSetChanged();
			dataLoaded = true;
		}
	}
	@Override
	public void onLoaderReset(Loader<CategoryLoadEntity> arg0) {
		// Asks the loader being reset to load again instead of clearing the adapters.
		arg0.forceLoad();
	}

}
