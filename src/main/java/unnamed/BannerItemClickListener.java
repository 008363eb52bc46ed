/*
 * Opens a screen for a tapped banner item and logs a click event, choosing the screen from the
 * item's recommend type. The TopRecommendsEntity is read from the view's tag, so the adapter must
 * set the tag before any click. "game" opens the detail screen, "games", "search", "tag", "type"
 * and "rank" open the game list, and "container" opens the single list. Types starting with
 * "minner" start that helper, and any other type does nothing.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.duowan.gamebox.app.activities.GameDetailActivity;
import com.duowan.gamebox.app.activities.GameListActivity;
import com.duowan.gamebox.app.activities.GameSingleListActivity;
import com.duowan.gamebox.app.adapter.ImageBannerPagerAdapter;
import com.duowan.gamebox.app.model.TopRecommendsEntity;
import com.duowan.gamebox.app.util.CommonHelper;
import com.duowan.gamebox.app.util.ReportDataUtil;

public class BannerItemClickListener implements View.OnClickListener {
    final ImageBannerPagerAdapter adapter;
    public BannerItemClickListener(ImageBannerPagerAdapter adapter) {
        this.adapter=adapter;
    }
    @Override
    public  void onClick(View view) {
        Intent intent;
        // A view without a TopRecommendsEntity tag throws: a null tag fails at getRecommendType,
        // and a tag of another type fails at the cast.
        TopRecommendsEntity entity = (TopRecommendsEntity) view.getTag();
        if (entity.getRecommendType().equals("game")) {
             intent = new Intent(ImageBannerPagerAdapter.getActivity(adapter), GameDetailActivity.class);
            intent.putExtra("key", entity.getMeta());
            intent.putExtra("title", entity.getRecommendTitle());
            // For games the event name carries only the meta, e.g. meta "123" gives
            // "top_recommend_click/123".
            ReportDataUtil.onEvent(ImageBannerPagerAdapter.getActivity(adapter), "top_recommend_click/" + entity.getMeta(), entity.getRecommendTitle());
            ImageBannerPagerAdapter.getActivity(adapter).startActivityForResult(intent, 0);
        } else if (entity.getRecommendType().equals("games") || entity.getRecommendType().equals("search")
                || entity.getRecommendType().equals("tag") || entity.getRecommendType().equals("type") ||
                entity.getRecommendType().equals("rank")) {
             intent = new Intent(ImageBannerPagerAdapter.getActivity(adapter), GameListActivity.class);
            intent.putExtra("title", entity.getRecommendTitle());
            intent.putExtra("key", entity.getMeta());
            intent.putExtra("type", entity.getRecommendType());
            // List types append the type, e.g. meta "7" with type "tag" gives
            // "top_recommend_click/7_tag".
            ReportDataUtil.onEvent(ImageBannerPagerAdapter.getActivity(adapter), "top_recommend_click/" + entity.getMeta() + "_" + entity.getRecommendType(),
                    entity.getRecommendTitle());
            ImageBannerPagerAdapter.getActivity(adapter).startActivityForResult(intent, 0);
        } else if (entity.getRecommendType().equals("container")) {
             intent = new Intent(ImageBannerPagerAdapter.getActivity(adapter),GameSingleListActivity.class);
            intent.putExtra("title", entity.getRecommendTitle());
            intent.putExtra("key", entity.getMeta());
            intent.putExtra("type", entity.getRecommendType());
            ReportDataUtil.onEvent(ImageBannerPagerAdapter.getActivity(adapter), "top_recommend_click/" + entity.getMeta() + "_" + entity.getRecommendType(),
                    entity.getRecommendTitle());
            ImageBannerPagerAdapter.getActivity(adapter).startActivityForResult(intent, 0);
        } else if (entity.getRecommendType().startsWith("minner")) {
            try {
                CommonHelper.startMinner(ImageBannerPagerAdapter.getActivity(adapter));
            } catch (Exception e) {
            }
        }
    }
}
