/*
 * Loads search recommendation entries through a loader and shows them in a grid. The adapter
 * starts with an empty list and is given the loader's result in onLoadFinished. Clicks go to a
 * listener created when the fragment is built, which can read the context through contextOf.
 * onResume and onPause report page start and page end to two analytics agents.
 */
package com.duowan.gamebox.app.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.baidu.mobstat.StatService;
import com.duowan.gamebox.app.R;
import com.duowan.gamebox.app.adapter.SearchRecommendsAdapter;
import com.duowan.gamebox.app.loader.SearchRecommendsLoader;
import com.duowan.gamebox.app.model.SearchRecommendsEntity;
import com.duowan.gamebox.app.ui.ScrollGridView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import unnamed.SearchRecommendClickListener;

public class SearchRecommendsFragment extends Fragment implements LoaderManager.LoaderCallbacks<List<SearchRecommendsEntity>>{
    private final String pageName = "搜索Fragment";
    private Context context;
    private List<SearchRecommendsEntity> entities;
    private ScrollGridView gridView;
    private SearchRecommendsAdapter adapter;
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getActivity();
        // The adapter starts with this empty list; results are handed over through setCategoryData
        // rather than added here.
        entities = new ArrayList<SearchRecommendsEntity>();
        gridView = (ScrollGridView) getView().findViewById(R.id.search_recommends_gridview);
        gridView.setFastScrollEnabled(true);
        adapter = new SearchRecommendsAdapter(getActivity(), entities);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(itemClickListener);
        
        // Uses the context set above, so the loader must not be created before that assignment.
        getLoaderManager().initLoader(0, null, this);
    }
    
	@Override
	public void onPause() {
        // Any exception from super.onPause or the analytics calls is swallowed, so a reporting
        // failure cannot end the pause.
        try {
            super.onPause();
            MobclickAgent.onPageEnd(pageName); 
            StatService.onPageEnd(getActivity(), pageName);
            StatService.onPause(this);
        } catch (Exception e) {
        }
	}

	@Override
	public void onResume() {
        try {
            super.onResume();
            MobclickAgent.onPageStart(pageName);
            StatService.onPageStart(getActivity(), pageName);
            StatService.onResume(this);
        } catch (Exception e) {
        }
       
	}

	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View contentView = inflater.inflate(R.layout.activity_search_recommends, container, false);
        return contentView;
    }
    
    /**
     * Static accessor for the private context; it returns null until onActivityCreated has run.
     */
    public static Context contextOf(final SearchRecommendsFragment fragment){
        return fragment.context;
    }
    
    /**
     * Runs at construction, before the context exists, so the listener must fetch the context when
     * a click happens rather than when it is built.
     */
    AdapterView.OnItemClickListener itemClickListener = new SearchRecommendClickListener(this);

    @Override
    public Loader<List<SearchRecommendsEntity>> onCreateLoader(int id, Bundle args) {
        return new SearchRecommendsLoader(context);
    }

    @Override
    public void onLoadFinished(Loader<List<SearchRecommendsEntity>> loader, List<SearchRecommendsEntity> datas) {
        // An empty result leaves whatever the grid already shows; the list is expected to be
        // non-null here.
        if(datas.size() > 0){
            adapter.setCategoryData(datas);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLoaderReset(Loader<List<SearchRecommendsEntity>> loader) {
        
    }
}
