/*
 * Supplies trade records to a ListView, one row each with the goods name, a formatted price and a
 * rounded picture. getView reuses rows through a ViewHolder kept in each row's tag. addData grows
 * the backing list, the same object the caller passed in, and leaves refreshing the view to the
 * caller.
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
import com.duowan.mobile.minersdk.net.entity.TradeListFetchEntity;
import com.duowan.mobile.minersdk.util.SdkImageLoader;

import java.util.List;

public class TradeAdapter extends BaseAdapter {
    private List<TradeListFetchEntity.ResultItem> trades;
    private LayoutInflater inflater;
    private Context context;
    private SdkImageLoader imageLoader;

    public TradeAdapter(Context context, List<TradeListFetchEntity.ResultItem> trades) {
        this.context = context;
        this.trades = trades;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        imageLoader = SdkImageLoader.getInstance(context);
    }

    @Override
    public int getCount() {
        // A null list gives 0 rows, so the list stays empty until data is set.
        return trades != null ? trades.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return trades.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TradeAdapter.ViewHolder holder;
        // Only a null convertView leads to an inflate. Any recycled view is taken to hold a
        // TradeAdapter.ViewHolder tag, which holds because every row uses one layout.
        if (convertView == null) {
            holder = new TradeAdapter.ViewHolder(this);
            convertView = inflater.inflate(R.layout.miner_tradelist_item, null);
            holder.mGameImage = (ImageView) convertView.findViewById(R.id.task_game_img);
            holder.mGameName = (TextView) convertView.findViewById(R.id.task_game_name);
            holder.mGameCoinCount = (TextView) convertView.findViewById(R.id.task_coin_count);
            convertView.setTag(holder);
        } else {
            holder = (TradeAdapter.ViewHolder) convertView.getTag();
        }
        TradeListFetchEntity.ResultItem item = trades.get(position);
        holder.mGameName.setText(trades.get(position).goodsName);
        // Cleared so a reused row does not keep the previous record's price when this record has
        // no usable price.
        holder.mGameCoinCount.setText("");
        if (!TextUtils.isEmpty(trades.get(position).goodsPrice)) {
            try {
                // "80" is parsed and shown through coin_count_format. A value such as "8.5" throws
                // NumberFormatException, its trace is printed, and the price stays blank.
                holder.mGameCoinCount.setText(String.format(context.getString(R.string.coin_count_format),
                        Integer.parseInt(trades.get(position).goodsPrice)));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        // The dimen is read in pixels and truncated to an int corner radius; the height argument
        // is passed as -1.
        float roundDp = context.getResources().getDimension(R.dimen.miner_small_icon_Round);
        imageLoader.DisplayImage(trades.get(position).goodsPic, holder.mGameImage, -1, (int) roundDp);

        return convertView;
    }

    public void addData(List<TradeListFetchEntity.ResultItem> trades) {
        // Appends into the current list, changing the caller's original list as well. A null list
        // is replaced by the given one.
        if (this.trades != null) {
            this.trades.addAll(trades);
        } else {
            this.trades = trades;
        }
    }

    public static class ViewHolder {
        public ImageView mGameImage;
        public TextView mGameName;
        public TextView mGameCoinCount;
        final TradeAdapter adapter;

        public ViewHolder(TradeAdapter tradeadapter) {
            adapter = tradeadapter;
        }
    }
}
