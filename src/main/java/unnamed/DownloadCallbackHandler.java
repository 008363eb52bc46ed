/*
 * Relays a download callback to the recommendation adapter of ChannelRecommandFragment. The
 * message bundle holds the serialized HomeRecommendsEntity under "entity" and the download id
 * under "downloadId", and obj holds the Button to update.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Button;

import com.duowan.gamebox.app.fragments.ChannelRecommandFragment;
import com.duowan.gamebox.app.model.HomeRecommendsEntity;

/**
 * 将下载回调转交给推荐列表的适配器
 */
public class DownloadCallbackHandler extends Handler {
	final ChannelRecommandFragment fragment;

	public DownloadCallbackHandler(ChannelRecommandFragment channelRecommandFragment) {
		this.fragment = channelRecommandFragment;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		Bundle data = msg.getData();
		if (data != null) {
			Button button = (Button) msg.obj;
			HomeRecommendsEntity hotComment = (HomeRecommendsEntity) data.getSerializable("entity");
			// getLong returns 0 when "downloadId" is absent.
			long downloadId = data.getLong("downloadId");
			// Nothing happens while the fragment has no adapter.
			if (ChannelRecommandFragment.adapterOf(fragment) != null) {
				ChannelRecommandFragment.adapterOf(fragment).downloadCallback(hotComment, downloadId, button);

			}
		}
	}
}
