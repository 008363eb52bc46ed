/*
 * Opens ImageViewerActivity when a page of the game detail image pager is clicked. It sends all of
 * the game's images, the game name as the title, and the clicked page index under "index".
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.duowan.gamebox.app.activities.ImageViewerActivity;
import com.duowan.gamebox.app.adapter.GameDetailImagePagerAdapter;

import java.util.ArrayList;

public class GameImageClickListener implements View.OnClickListener{
   final GameDetailImagePagerAdapter adapter;
   final  int index;
   public GameImageClickListener(GameDetailImagePagerAdapter adapter, int index){
        super();
        this.adapter = adapter;
        this.index = index;
   }
	public void onClick(View view) {
            // Nothing happens until the adapter has a detail loaded.
            if (GameDetailImagePagerAdapter.getDetail(adapter)!= null)
              {
                // Copying into an ArrayList sends the list through putExtra's Serializable
                // overload, so each image must be serializable too.
                ArrayList images = new ArrayList();
                images.addAll(GameDetailImagePagerAdapter.getDetail(adapter).getGameImages());
                Intent intent = new Intent(GameDetailImagePagerAdapter.getActivity(adapter), ImageViewerActivity.class);
                intent.putExtra("index", index);
                intent.putExtra("title", GameDetailImagePagerAdapter.getDetail(adapter).getGameName());
                intent.putExtra("data", images);
                GameDetailImagePagerAdapter.getActivity(adapter).startActivityForResult(intent, 0);
              }

	}

}
