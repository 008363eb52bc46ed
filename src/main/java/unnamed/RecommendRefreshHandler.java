/*
 * Handler that redraws every row of the recommendation adapter when it receives message 0. Other
 * codes are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.duowan.gamebox.app.fragments.ChannelRecommandFragment;

public class RecommendRefreshHandler extends Handler {

	final ChannelRecommandFragment fragment;

	private RecommendRefreshHandler(ChannelRecommandFragment channelRecommandFragment) {
		this.fragment = channelRecommandFragment;
	}

	public RecommendRefreshHandler(ChannelRecommandFragment channelRecommandFragment,
			DownloadCallbackHandler downloadCallbackHandler) {
		this(channelRecommandFragment);
	}

	@Override
	public void handleMessage(Message msg) {
	    super.handleMessage(msg);
	    switch (msg.what) {
	        case 0: {
	            // obj must hold an Integer, or the cast throws.
	            int id = (Integer) msg.obj;
	            // adapterOf must return an adapter at this point, or this call throws.
	            ChannelRecommandFragment.adapterOf(fragment).notifyDataSetChanged();
	            break;
	        }
	    }
	}
}
