/*
 * Supplies a task list that mixes section header rows with task rows. getItemViewType sorts each
 * item into one of two row types by its softType, and getView builds the matching row: a header
 * showing softName, or a task row with name, diamond reward, hammer reward and icon. Task rows are
 * reused through a ViewHolder kept in the row's tag; header rows are inflated fresh every time.
 * Two addData overloads add a page of items or a single item to the backing list and create the
 * list if there is none.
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
import com.duowan.mobile.minersdk.net.entity.TaskListFetchEntity;
import com.duowan.mobile.minersdk.util.SdkImageLoader;

import java.util.ArrayList;
import java.util.List;

public class TaskAdapter extends BaseAdapter {
    private List<TaskListFetchEntity.ResultItem> tasks;
    private LayoutInflater inflater;
    private Context context;
    private SdkImageLoader imageLoader;

    public TaskAdapter(Context context, List<TaskListFetchEntity.ResultItem> tasks) {
        this.context = context;
        this.tasks = tasks;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        imageLoader = SdkImageLoader.getInstance(context);
    }

    @Override
    public int getCount() {
        return tasks != null ? tasks.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return tasks.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        // Must match the number of distinct values getItemViewType returns (0 and 1), so the
        // ListView only hands back a convertView of the same type.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        TaskListFetchEntity.ResultItem item = tasks.get(position);
        // "head" gives type 0; any other softType, an empty one, or a null item gives type 1. The
        // match is case-sensitive, so "HEAD" is a task row.
        if (item != null && !TextUtils.isEmpty(item.softType)) {
            if (item.softType.equals("head")) {
                return 0;
            } else {
                return 1;
            }
        } else {
            return 1;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        // getItemViewType returns only 0 or 1, so one of these cases always sets view.
        switch (getItemViewType(position)) {
        case 0:
            view = getHeadView(position, convertView, parent);
            break;
        case 1:
            view = getTaskView(position, convertView, parent);
            break;
        }
        return view;
    }

    private View getTaskView(int position, View convertView, ViewGroup parent) {
        TaskAdapter.ViewHolder holder;
        // A recycled view is reused only if its id is taskitem_layout, which the
        // miner_tasklist_item root must carry; otherwise a new row and holder are made.
        if (convertView != null && convertView.getId() == R.id.taskitem_layout) {
            holder = (TaskAdapter.ViewHolder) convertView.getTag();
        } else {
            holder = new TaskAdapter.ViewHolder(this);
            convertView = inflater.inflate(R.layout.miner_tasklist_item, null);
            holder.mGameImage = (ImageView) convertView.findViewById(R.id.task_game_img);
            holder.mGameName = (TextView) convertView.findViewById(R.id.task_game_name);
            holder.mGameCoinCount = (TextView) convertView.findViewById(R.id.task_coin_count);
            holder.mHammerCount = (TextView) convertView.findViewById(R.id.task_hammer_count);
            convertView.setTag(holder);
        }
        TaskListFetchEntity.ResultItem item = tasks.get(position);
        holder.mGameName.setText(tasks.get(position).softName);
        // Both counts are cleared first so a recycled row never shows the previous task's rewards
        // when the new values are empty or not numbers.
        holder.mGameCoinCount.setText("");
        holder.mHammerCount.setText("");
        // Each reward is parsed the same way: "30" is shown through coin_count_format, while "x1"
        // throws, prints its trace, and leaves that count blank without affecting the other.
        if (!TextUtils.isEmpty(tasks.get(position).diamondReward)) {
            try {
                holder.mGameCoinCount.setText(String.format(context.getString(R.string.coin_count_format),
                        Integer.parseInt(tasks.get(position).diamondReward)));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        if (!TextUtils.isEmpty(tasks.get(position).hammerReward)) {
            try {
                holder.mHammerCount.setText(String.format(context.getString(R.string.coin_count_format),
                        Integer.parseInt(tasks.get(position).hammerReward)));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        int imgheight = -1;
        float roundDp = context.getResources().getDimension(R.dimen.miner_small_icon_Round);
        // The height argument is -1 and the corner radius is the dimen in pixels with its fraction
        // dropped.
        imageLoader.DisplayImage(tasks.get(position).softIcon, holder.mGameImage, imgheight, (int) roundDp);

        return convertView;
    }

    private View getHeadView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored here, so every header row is built from the layout again and no
        // holder is kept.
        convertView = inflater.inflate(R.layout.miner_tasklist_itemhead, null);
        TextView textView = (TextView) convertView.findViewById(R.id.head_name);
        textView.setText(tasks.get(position).softName);
        return convertView;
    }

    public void addData(List<TaskListFetchEntity.ResultItem> tasks) {
        // Appends into the list already held, so a list passed to the constructor is changed in
        // place. With no list yet, the given list is used directly.
        if (this.tasks != null) {
            this.tasks.addAll(tasks);
        } else {
            this.tasks = tasks;
        }
    }

    /**
     * Adds one item at the end. If no list exists yet, a new ArrayList is created, which the
     * adapter alone holds.
     */
    public void addData(TaskListFetchEntity.ResultItem task) {
        if (tasks != null) {
            tasks.add(task);
        } else {
            tasks = new ArrayList<TaskListFetchEntity.ResultItem>();
            tasks.add(task);
        }
    }

    public static class ViewHolder {
        public ImageView mGameImage;
        public TextView mGameName;
        public TextView mGameCoinCount;
        public TextView mHammerCount;
        final TaskAdapter adapter;

        public ViewHolder(TaskAdapter taskadapter) {
            adapter = taskadapter;
        }
    }
}
