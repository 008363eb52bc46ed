/*
 * Handler that asks the GameListFragment's adapter to redraw when a message with what 0 arrives;
 * other codes are ignored. For code 0, obj must be an Integer because it is unboxed first.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.duowan.gamebox.app.fragments.GameListFragment;

public class GameListHandler extends Handler {
	
	final GameListFragment fragment;
	
	public GameListHandler(GameListFragment fragment) {
		super();
		this.fragment = fragment;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 0:
			int position = (Integer) msg.obj;
			GameListFragment.getAdapter(fragment).notifyDataSetChanged();
			break;
		}
	}
	
}
