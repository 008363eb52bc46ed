/*
 * Opens the screen for a tapped recommendations-list item according to the entity's recommend
 * type, and logs a "home_recommend_click/" analytics event. Type "game" opens GameDetailActivity
 * with desc, key and title extras. Types "games", "search", "tag", "type" and "rank" open
 * GameListActivity, and "container" opens GameSingleListActivity; both get title, key and type
 * extras. Any other type does nothing. Every screen is started from the fragment with request code
 * 0, so results return to the fragment rather than to the host activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.duowan.gamebox.app.activities.GameDetailActivity;
import com.duowan.gamebox.app.activities.GameListActivity;
import com.duowan.gamebox.app.activities.GameSingleListActivity;
import com.duowan.gamebox.app.fragments.GameRecommendsFragment;
import com.duowan.gamebox.app.model.HomeRecommendsEntity;
import com.duowan.gamebox.app.util.ReportDataUtil;

public class GameRecommendsItemClickListener implements AdapterView.OnItemClickListener {

    final GameRecommendsFragment fragment;

    public GameRecommendsItemClickListener(GameRecommendsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The entity is read from whatever adapter the AdapterView holds at this position; a null
        // item is ignored below.
        HomeRecommendsEntity entity = (HomeRecommendsEntity) parent.getAdapter().getItem(position);
        if (entity != null) {
            if (entity.getRecommendType().equals("game")) {
                Intent intent = new Intent(GameRecommendsFragment.getHostActivity(fragment), GameDetailActivity.class);
                intent.putExtra("desc", entity.getRecommendDesc());
                intent.putExtra("key", entity.getMeta());
                intent.putExtra("title", entity.getRecommendTitle());
                fragment.startActivityForResult(intent, 0);
                // The event name appends meta to the prefix. For example, meta "123" gives
                // "home_recommend_click/123", and the title is passed as the third argument.
                ReportDataUtil.onEvent(GameRecommendsFragment.getHostActivity(fragment), "home_recommend_click/" + entity.getMeta(), entity.getRecommendTitle());
            } else if (entity.getRecommendType().equals("games") || entity.getRecommendType().equals("search")
                    || entity.getRecommendType().equals("tag") || entity.getRecommendType().equals("type") || entity.getRecommendType().equals("rank")) {
                Intent intent = new Intent(GameRecommendsFragment.getHostActivity(fragment), GameListActivity.class);
                intent.putExtra("title", entity.getRecommendTitle());
                intent.putExtra("key", entity.getMeta());
                intent.putExtra("type", entity.getRecommendType());
                fragment.startActivityForResult(intent, 0);
                // List-type events add the type after an underscore. For example, meta "rpg" and
                // type "tag" give "home_recommend_click/rpg_tag".
                ReportDataUtil.onEvent(GameRecommendsFragment.getHostActivity(fragment), "home_recommend_click/" + entity.getMeta() + "_" + entity.getRecommendType(), entity.getRecommendTitle());
            } else if (entity.getRecommendType().equals("container")) {
                Intent intent = new Intent(GameRecommendsFragment.getHostActivity(fragment), GameSingleListActivity.class);
                intent.putExtra("title", entity.getRecommendTitle());
                intent.putExtra("key", entity.getMeta());
                // In this branch the "type" extra is always "container".
                intent.putExtra("type", entity.getRecommendType());
                fragment.startActivityForResult(intent, 0);
                ReportDataUtil.onEvent(GameRecommendsFragment.getHostActivity(fragment), "home_recommend_click/" + entity.getMeta() + "_" + entity.getRecommendType(), entity.getRecommendTitle());
            }
        }
    }
}
