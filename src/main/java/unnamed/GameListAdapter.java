/*
 * Supplies installer list rows from the activity's gameItems list, reading it on every call so
 * changes show once the list is redrawn. getView inflates a game_item row only when no recycled
 * view is offered, finds its views once into a GameItemViewHolder kept as the view's tag, and then
 * lets the holder's bind fill the row.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duowan.gamebox.app.R;
import com.duowan.gamebox.app.activities.InstallerActivity;
import com.duowan.gamebox.app.lpkinstaller.GameItem;

/**
 * ListView适配器类，为每个ListView指定其对应的视图
 */
public class GameListAdapter extends BaseAdapter {
    /**
     * The activity owns the list; a null list counts as empty.
     */
    final InstallerActivity activity;

    public GameListAdapter(final InstallerActivity installeractivity) {
        super();
        activity = installeractivity;
    }

    @Override
    public int getCount() {
        // Returns 0 while gameItems is null, so the list shows no rows.
        if (activity.gameItems != null)
            return activity.gameItems.size();
        return 0;
    }

    public GameItem getGameItem(int position) {
        // A null list gives null; an out-of-range position throws from the list's get.
        if (activity.gameItems != null)
            return activity.gameItems.get(position);
        return null;
    }

    @Override
    public Object getItem(int position) {
        return this.getGameItem(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so ids are not stable across list changes.
        return position;
    }

    /**
     * 获取每一行的视图信息
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        GameItemViewHolder gameItemViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity.context).inflate(R.layout.game_item, null);
            gameItemViewHolder = new GameItemViewHolder(activity);
            // 选择框视图
            gameItemViewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.select_btn);
            // 游戏图标视图
            gameItemViewHolder.icon = (ImageView) convertView.findViewById(R.id.app_icon);
            gameItemViewHolder.rootLayout = (RelativeLayout) convertView.findViewById(R.id.rootLayout);
            // 下载百分比视图
            gameItemViewHolder.percentText = (TextView) convertView.findViewById(R.id.percentText);
            // 游戏名视图
            gameItemViewHolder.nameText = (TextView) convertView.findViewById(R.id.name);
            // 游戏下载进度条视图
            gameItemViewHolder.progressBar = (ProgressBar) convertView.findViewById(R.id.progressBar);
            gameItemViewHolder.descriptionText = (TextView) convertView.findViewById(R.id.desText);
            gameItemViewHolder.sizeText = (TextView) convertView.findViewById(R.id.sizeText);
            gameItemViewHolder.progressLayout = (RelativeLayout) convertView.findViewById(R.id.progressLayout);
            // 安装或打开按钮视图
            gameItemViewHolder.actionButton = (Button) convertView.findViewById(R.id.download);
            // The tag lets a recycled view hand back its holder without repeated findViewById
            // calls.
            convertView.setTag(gameItemViewHolder);
        } else {
            gameItemViewHolder = (GameItemViewHolder) convertView.getTag();
        }
        GameItem gameItem = this.getGameItem(position);
        // A null item skips bind, leaving the row as inflated or as last bound.
        if (gameItem != null) {
            gameItemViewHolder.bind(gameItem, position);
        }
        return convertView;
    }
}
