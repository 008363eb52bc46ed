/*
 * Routes a tap on a recommended item to a screen chosen by its recommend type. "game" opens the
 * game detail; "games", "search", "tag", "type" and "rank" open the game list; "container" opens
 * the single list; any other type does nothing. Each launch sends meta as key and the recommend
 * title, starts for a result with request code 0, and logs a tag_recommend_click event.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.duowan.gamebox.app.activities.GameDetailActivity;
import com.duowan.gamebox.app.activities.GameListActivity;
import com.duowan.gamebox.app.activities.GameSingleListActivity;
import com.duowan.gamebox.app.fragments.GameListFragment;
import com.duowan.gamebox.app.model.HomeRecommendsEntity;
import com.duowan.gamebox.app.util.ReportDataUtil;

public class RecommendItemClickListener2 implements AdapterView.OnItemClickListener {
   final GameListFragment fragment;

   public RecommendItemClickListener2(GameListFragment fragment) {
      this.fragment = fragment;
   }

   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      // A null item at the tapped position ends the handler with no action.
      if (parent.getAdapter().getItem(position) != null) {
         HomeRecommendsEntity entity = (HomeRecommendsEntity)parent.getAdapter().getItem(position);
         Intent intent;
         // getRecommendType must not be null, because each comparison calls equals on it.
         if (entity.getRecommendType().equals("game")) {
            intent = new Intent(GameListFragment.getHostActivity(fragment), GameDetailActivity.class);
            intent.putExtra("key", entity.getMeta());
            intent.putExtra("title", entity.getRecommendTitle());
            intent.putExtra("desc", entity.getRecommendDesc());
            fragment.startActivityForResult(intent, 0);
            ReportDataUtil.onEvent(GameListFragment.getHostActivity(fragment), "tag_recommend_click/" + entity.getMeta(), entity.getRecommendTitle());
         } else if (!entity.getRecommendType().equals("games") && !entity.getRecommendType().equals("search") && !entity.getRecommendType().equals("tag") && !entity.getRecommendType().equals("type") && !entity.getRecommendType().equals("rank")) {
            if (entity.getRecommendType().equals("container")) {
               intent = new Intent(GameListFragment.getHostActivity(fragment), GameSingleListActivity.class);
               intent.putExtra("title", entity.getRecommendTitle());
               intent.putExtra("key", entity.getMeta());
               intent.putExtra("type", entity.getRecommendType());
               fragment.startActivityForResult(intent, 0);
               ReportDataUtil.onEvent(GameListFragment.getHostActivity(fragment), "tag_recommend_click/" + entity.getMeta() + "_" + entity.getRecommendType(), entity.getRecommendTitle());
            }
         } else {
            intent = new Intent(GameListFragment.getHostActivity(fragment), GameListActivity.class);
            intent.putExtra("title", entity.getRecommendTitle());
            intent.putExtra("key", entity.getMeta());
            intent.putExtra("type", entity.getRecommendType());
            fragment.startActivityForResult(intent, 0);
            // List and container events append "_" plus the type to meta. For example, meta 12
            // with type rank gives "tag_recommend_click/12_rank", while the game event uses meta
            // alone.
            ReportDataUtil.onEvent(GameListFragment.getHostActivity(fragment), "tag_recommend_click/" + entity.getMeta() + "_" + entity.getRecommendType(), entity.getRecommendTitle());
         }
      }

   }
}
