/*
 * Handler that passes a download result back to the recommendations adapter. The message carries
 * the Button in obj, plus a Bundle holding the serialized "entity" and a long "downloadId".
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Button;

import com.duowan.gamebox.app.fragments.GameRecommendsFragment;
import com.duowan.gamebox.app.model.HomeRecommendsEntity;

public class GameRecommendsDownloadHandler extends Handler {

    final GameRecommendsFragment fragment;

    public GameRecommendsDownloadHandler(GameRecommendsFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        Bundle data = msg.getData();
        if (data != null) {
            Button button = (Button) msg.obj;
            HomeRecommendsEntity entity = (HomeRecommendsEntity) data.getSerializable("entity");
            // If the bundle lacks "downloadId", getLong yields 0, and that value is passed on.
            long downloadId = data.getLong("downloadId");
            // With a null adapter the result is dropped and no callback runs.
            if (fragment.adapter != null) {
                fragment.adapter.downloadCallback(entity, downloadId, button);
            }
        }
    }

}
