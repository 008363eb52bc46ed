/*
 * Opens the single-list screen for the tapped game tag. The view's tag holds the index into the
 * detail entity's tag list, and the extras carry the whole list and that index. The tag name is
 * sent as both title and key, with an empty type. The detail entity must already be loaded and the
 * tag must be numeric, or this throws.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.duowan.gamebox.app.activities.GameSingleListActivity;
import com.duowan.gamebox.app.fragments.GameDetailFragment;
import com.duowan.gamebox.app.model.GameTags;

import java.io.Serializable;
import java.util.List;

public class GameTagClickListener implements View.OnClickListener {
   final GameDetailFragment fragment;

   public GameTagClickListener(GameDetailFragment fragment) {
      this.fragment = fragment;
   }

   public void onClick(View v) {
      int position = Integer.valueOf(v.getTag().toString());
      List<GameTags> list = GameDetailFragment.getGameDetailEntity(fragment).getGameTags();
      GameTags gameTags = list.get(position);
      Intent intent = new Intent(GameDetailFragment.getGameDetailActivity(fragment), GameSingleListActivity.class);
      Bundle extras = new Bundle();
      intent.putExtra("title", gameTags.getTagName());
      intent.putExtra("key", gameTags.getTagName());
      intent.putExtra("type", "");
      // The cast needs the list returned by the entity to be Serializable, otherwise it throws.
      extras.putSerializable("GameTagsList", (Serializable)list);
      extras.putInt("position", position);
      intent.putExtras(extras);
      fragment.startActivity(intent);
   }
}
