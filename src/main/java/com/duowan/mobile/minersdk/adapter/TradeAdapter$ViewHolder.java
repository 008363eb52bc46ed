package com.duowan.mobile.minersdk.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class TradeAdapter$ViewHolder {
    public ImageView mGameImage;
    public TextView mGameName;
    public TextView mGameCoinCount;
    final TradeAdapter adapter;

    public TradeAdapter$ViewHolder(TradeAdapter tradeadapter) {
        adapter = tradeadapter;
    }
}
