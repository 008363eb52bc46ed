package com.duowan.gamebox.app.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.duowan.gamebox.app.R;
import com.duowan.gamebox.app.activities.GameDetailActivity;
import com.duowan.gamebox.app.model.HomeRecommendsEntity;

import java.io.Serializable;
import java.util.List;

public class RelateAppFragment extends Fragment {
    
    int pop = 0;
    public Activity activity;
    GridView gridView;
    List<HomeRecommendsEntity> entities;

    RelateAppFragment$GridviewAdapter adapter;

    /**
     * The list is cast to Serializable, so a non-serializable list implementation throws
     * ClassCastException here. The page index is stored under the key "pop".
     */
    public static Fragment newInstance(List<HomeRecommendsEntity> entities, int page, int type) {
        Fragment fragment = new RelateAppFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("entities", (Serializable) entities);
        bundle.putInt("pop", page);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        pop = getArguments().getInt("pop");
        // A missing "type" argument reads as -1, matching the field default.
        type = getArguments().getInt("type", -1);

        entities = (List<HomeRecommendsEntity>) getArguments().getSerializable("entities");

        View contentView = inflater.inflate(R.layout.fragment_relate_app, container, false);
        return contentView;
    }

    public int type = -1;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Throws ClassCastException unless the host is a GameDetailActivity.
        activity = (GameDetailActivity) getActivity();
      
        gridView = (GridView) getView().findViewById(R.id.gridview);
        // The adapter shows the four-entry slice of `entities` selected by `pop`.
        adapter = new RelateAppFragment$GridviewAdapter(this, pop);
        gridView.setAdapter(adapter);
    }

}
