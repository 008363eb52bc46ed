package com.duowan.mobile.minersdk.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class TaskAdapter$ViewHolder {
    public ImageView mGameImage;
    public TextView mGameName;
    public TextView mGameCoinCount;
    public TextView mHammerCount;
    final TaskAdapter adapter;

    public TaskAdapter$ViewHolder(TaskAdapter taskadapter) {
        adapter = taskadapter;
    }
}
