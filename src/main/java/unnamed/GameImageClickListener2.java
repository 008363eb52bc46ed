/*
 * Opens the full-screen image viewer at the tapped screenshot, passing the game's image list, its
 * name as title and the start index. Taps do nothing until the game detail entity is loaded.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.duowan.gamebox.app.activities.ImageViewerActivity;
import com.duowan.gamebox.app.fragments.GameDetailFragment;

import java.util.ArrayList;

public class GameImageClickListener2 implements View.OnClickListener {
   final GameDetailFragment fragment;

   public GameImageClickListener2(GameDetailFragment fragment) {
      this.fragment = fragment;
   }

   public void onClick(View v) {
      if (GameDetailFragment.getGameDetailEntity(fragment) != null) {
         int position = 0;

         // The view's tag holds the image index. A missing or non-numeric tag is caught, and the
         // viewer then opens at index 0.
         try {
            position = Integer.valueOf(v.getTag().toString());
         } catch (Exception e) {
            e.printStackTrace();
         }

         // The images are copied into an ArrayList so they can be put into the intent as a
         // Serializable extra.
         ArrayList images = new ArrayList();
         images.addAll(GameDetailFragment.getGameDetailEntity(fragment).getGameImages());
         Intent i = new Intent(GameDetailFragment.getGameDetailActivity(fragment), ImageViewerActivity.class);
         i.putExtra("index", position);
         i.putExtra("title", GameDetailFragment.getGameDetailEntity(fragment).getGameName());
         i.putExtra("data", images);
         GameDetailFragment.getGameDetailActivity(fragment).startActivityForResult(i, 0);
      }
   }
}
