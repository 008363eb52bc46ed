package com.duowan.mobile.minersdk.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class MarketAdapter$ViewHolder {
    public ImageView mGameImage;
    public TextView mGameName;
    public TextView mGameCoinCount;
    final MarketAdapter adapter;

    public MarketAdapter$ViewHolder(MarketAdapter marketadapter) {
        adapter = marketadapter;
    }
}
