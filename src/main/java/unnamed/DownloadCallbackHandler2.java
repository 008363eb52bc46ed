/*
 * Passes a download result back to the game list adapter. The message carries the tapped button in
 * obj, and its data bundle holds the serialized entity under "entity" and the id under
 * "downloadId".
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Button;

import com.duowan.gamebox.app.fragments.GameListFragment;
import com.duowan.gamebox.app.model.HomeRecommendsEntity;

public class DownloadCallbackHandler2 extends Handler {
   final GameListFragment fragment;

   public DownloadCallbackHandler2(GameListFragment fragment) {
      this.fragment = fragment;
   }

   public void handleMessage(Message msg) {
      super.handleMessage(msg);
      Bundle data = msg.getData();
      if (data != null) {
         Button btn = (Button)msg.obj;
         HomeRecommendsEntity entity = (HomeRecommendsEntity)data.getSerializable("entity");
         long sessionId = data.getLong("downloadId");
         // When the fragment has no adapter, the message is dropped without effect.
         if (GameListFragment.getAdapter(fragment) != null) {
            GameListFragment.getAdapter(fragment).downloadCallback(entity, sessionId, btn);
         }
      }

   }
}
