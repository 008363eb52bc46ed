/*
 * Handles taps on the top recommendation items. The tapped view's tag holds the
 * HomeRecommendsEntity, and its recommend type picks the target screen and extras in the same way
 * as GameRecommendsItemClickListener, but events use the "top_recommend_click/" prefix. An extra
 * "minner" type calls CommonHelper.startMinner and logs nothing. Types with no match do nothing.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.duowan.gamebox.app.activities.GameDetailActivity;
import com.duowan.gamebox.app.activities.GameListActivity;
import com.duowan.gamebox.app.activities.GameSingleListActivity;
import com.duowan.gamebox.app.fragments.GameRecommendsFragment;
import com.duowan.gamebox.app.model.HomeRecommendsEntity;
import com.duowan.gamebox.app.util.CommonHelper;
import com.duowan.gamebox.app.util.ReportDataUtil;

/**
 * 广告点击监听器
 */
public class GameRecommendsTopClickListener implements View.OnClickListener {

    final GameRecommendsFragment fragment;

    public GameRecommendsTopClickListener(GameRecommendsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Views without a tag are ignored. A tagged view must carry a HomeRecommendsEntity, or the
        // cast fails.
        if (v.getTag() != null) {
            HomeRecommendsEntity recommend = (HomeRecommendsEntity) v.getTag();
            if (recommend.getRecommendType().equals("game")) {
                Intent intent = new Intent(GameRecommendsFragment.getHostActivity(fragment), GameDetailActivity.class);
                intent.putExtra("desc", recommend.getRecommendDesc());
                intent.putExtra("key", recommend.getMeta());
                intent.putExtra("title", recommend.getRecommendTitle());
                // Starting from the fragment sends the result to the fragment's onActivityResult;
                // request code 0 is shared by every target.
                fragment.startActivityForResult(intent, 0);
                // For example, meta "88" logs "top_recommend_click/88", with the title as the
                // third argument.
                ReportDataUtil.onEvent(GameRecommendsFragment.getHostActivity(fragment), "top_recommend_click/" + recommend.getMeta(), recommend.getRecommendTitle());
            } else if (recommend.getRecommendType().equals("games") || recommend.getRecommendType().equals("search")
                    || recommend.getRecommendType().equals("tag") || recommend.getRecommendType().equals("type") || recommend.getRecommendType().equals("rank")) {
                Intent intent = new Intent(GameRecommendsFragment.getHostActivity(fragment), GameListActivity.class);
                intent.putExtra("title", recommend.getRecommendTitle());
                intent.putExtra("key", recommend.getMeta());
                intent.putExtra("type", recommend.getRecommendType());
                fragment.startActivityForResult(intent, 0);
                // List types get the type appended after an underscore. For example, meta "hot"
                // and type "rank" give "top_recommend_click/hot_rank".
                ReportDataUtil.onEvent(GameRecommendsFragment.getHostActivity(fragment), "top_recommend_click/" + recommend.getMeta() + "_" + recommend.getRecommendType(), recommend.getRecommendTitle());
            } else if (recommend.getRecommendType().equals("container")) {
                Intent intent = new Intent(GameRecommendsFragment.getHostActivity(fragment), GameSingleListActivity.class);
                intent.putExtra("title", recommend.getRecommendTitle());
                intent.putExtra("key", recommend.getMeta());
                intent.putExtra("type", recommend.getRecommendType());
                fragment.startActivityForResult(intent, 0);
                ReportDataUtil.onEvent(GameRecommendsFragment.getHostActivity(fragment), "top_recommend_click/" + recommend.getMeta() + "_" + recommend.getRecommendType(), recommend.getRecommendTitle());
            } else if (recommend.getRecommendType().equals("minner")) {
                // This branch starts nothing from the fragment and sends no analytics event.
                CommonHelper.startMinner(GameRecommendsFragment.getHostActivity(fragment));
            }
        }
    }
}
