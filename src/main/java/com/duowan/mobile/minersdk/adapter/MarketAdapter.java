/*
 * Supplies goods items to a ListView, one row each with the goods name, a formatted price and a
 * rounded picture. getView reuses rows by keeping a ViewHolder in each row's tag. addData grows
 * the backing list, which is the same list object the caller passed in, and it does not refresh
 * the list view itself.
 */
package com.duowan.mobile.minersdk.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.mobile.minersdk.R;
import com.duowan.mobile.minersdk.net.entity.GoodsListFetchEntity;
import com.duowan.mobile.minersdk.util.SdkImageLoader;

import java.util.List;

public class MarketAdapter extends BaseAdapter {
    private List<GoodsListFetchEntity.ResultItem> goods;
    private LayoutInflater inflater;
    private Context context;
    private SdkImageLoader imageLoader;

    public MarketAdapter(Context context, List<GoodsListFetchEntity.ResultItem> goods) {
        this.context = context;
        this.goods = goods;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        imageLoader = SdkImageLoader.getInstance(context);
    }

    @Override
    public int getCount() {
        // A null list gives 0 rows, so the list shows empty until data is added.
        return goods != null ? goods.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return goods.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MarketAdapter.ViewHolder holder;
        // Only a null convertView causes an inflate. Any recycled view must carry a
        // MarketAdapter.ViewHolder tag, which holds because every row comes from the same layout.
        if (convertView == null) {
            holder = new MarketAdapter.ViewHolder(this);
            convertView = inflater.inflate(R.layout.miner_goodslist_item, null);
            holder.mGameImage = (ImageView) convertView.findViewById(R.id.task_game_img);
            holder.mGameName = (TextView) convertView.findViewById(R.id.task_game_name);
            holder.mGameCoinCount = (TextView) convertView.findViewById(R.id.task_coin_count);
            convertView.setTag(holder);
        } else {
            holder = (MarketAdapter.ViewHolder) convertView.getTag();
        }
        GoodsListFetchEntity.ResultItem item = goods.get(position);
        holder.mGameName.setText(goods.get(position).goodsName);
        // Cleared first so a recycled row never keeps the previous item's price when this item's
        // price is empty or not a number.
        holder.mGameCoinCount.setText("");
        if (!TextUtils.isEmpty(goods.get(position).goodsPrice)) {
            try {
                // A price of "150" is parsed and formatted with coin_count_format. "abc" throws,
                // the trace is printed, and the text stays empty.
                holder.mGameCoinCount.setText(String.format(context.getString(R.string.coin_count_format),
                        Integer.parseInt(goods.get(position).goodsPrice)));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        // getDimension gives the resource in pixels; the cast drops the fraction, so 10.5 becomes
        // a corner radius of 10.
        float roundDp = context.getResources().getDimension(R.dimen.miner_small_icon_Round);
        imageLoader.DisplayImage(goods.get(position).goodsPic, holder.mGameImage, -1, (int) roundDp);

        return convertView;
    }

    public void addData(List<GoodsListFetchEntity.ResultItem> goods) {
        // Appends into the list the adapter already holds, so the caller's original list changes
        // too. With no list yet, the given list is used as is.
        if (this.goods != null) {
            this.goods.addAll(goods);
        } else {
            this.goods = goods;
        }
    }

    public static class ViewHolder {
        public ImageView mGameImage;
        public TextView mGameName;
        public TextView mGameCoinCount;
        final MarketAdapter adapter;

        public ViewHolder(MarketAdapter marketadapter) {
            adapter = marketadapter;
        }
    }
}
