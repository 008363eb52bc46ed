/*
 * Handler that redraws the recommendations fragment's adapter on a message with what 0 and ignores
 * every other code. For code 0, obj must be an Integer, since it is cast and unboxed first.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.duowan.gamebox.app.fragments.GameRecommendsFragment;

public class GameRecommendsAdapterHandler extends Handler {
	
	final GameRecommendsFragment fragment;
	
	public GameRecommendsAdapterHandler(GameRecommendsFragment fragment) {
		super();
		this.fragment = fragment;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 0:
			int position = (Integer) msg.obj;
			fragment.adapter.notifyDataSetChanged();
			break;
		}
	}
}
