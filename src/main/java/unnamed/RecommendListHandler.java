/*
 * Picks recommended games the user has not installed and gives them to the detail activity. The
 * message obj is the candidate list. With more than four candidates, the indices tried come from
 * CommonHelper.ramdomCount; otherwise every candidate is tried in order. Up to four uninstalled
 * entries are kept, and they are passed along with the game name only when at least three were
 * found.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.duowan.gamebox.app.fragments.GameDetailFragment;
import com.duowan.gamebox.app.lpkinstaller.GeneralUtils;
import com.duowan.gamebox.app.model.HomeRecommendsEntity;
import com.duowan.gamebox.app.util.CommonHelper;

import java.util.ArrayList;
import java.util.List;

public class RecommendListHandler extends Handler {
   final GameDetailFragment fragment;

   public RecommendListHandler(GameDetailFragment fragment) {
      this.fragment = fragment;
   }

   public void handleMessage(Message msg) {
      super.handleMessage(msg);
      List listEntities = (List)msg.obj;
      if (listEntities != null) {
         List<HomeRecommendsEntity> recommendList = new ArrayList();
         if (listEntities != null) {
            int total = listEntities.size();
            if (total > 0) {
               int[] random = null;
               if (total > 4) {
                  random = CommonHelper.ramdomCount(total - 1, 4);
               }

               int count = 0;
               int i = 0;

               // When random is set, only its indices are tried, so fewer than four entries may be
               // collected even if more uninstalled candidates exist.
               for(int total2 = random != null ? random.length : listEntities.size(); i < total2; ++i) {
                  HomeRecommendsEntity entityItem = (HomeRecommendsEntity)listEntities.get(random != null ? random[i] : i);
                  if (!GeneralUtils.isInstalled(entityItem.getPackageName())) {
                     recommendList.add(entityItem);
                     ++count;
                     if (count >= 4) {
                        break;
                     }
                  }
               }

               // Example: three candidates with one already installed leave two, which is below
               // the threshold, so nothing is set.
               if (recommendList.size() >= 3) {
                  GameDetailFragment.getGameDetailActivity(fragment).setRecommendList(recommendList, GameDetailFragment.getGameDetailEntity(fragment).getGameName());
               }
            }
         }
      }

   }
}
