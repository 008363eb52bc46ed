/*
 * Content observer whose callbacks are delivered on the fragment's update handler, which is passed
 * to the super constructor. Each change notification, including self-changes, makes the fragment
 * call updateView.
 */
package unnamed;

import android.database.ContentObserver;

import com.duowan.gamebox.app.fragments.ChannelRecommandFragment;

public class RecommendContentObserver extends ContentObserver{
	final ChannelRecommandFragment fragment;

	public RecommendContentObserver(ChannelRecommandFragment channelRecommandFragment) {
		super(ChannelRecommandFragment.updateHandlerOf(channelRecommandFragment));
		this.fragment = channelRecommandFragment;
	}

	@Override
	public void onChange(boolean selfChange) {
		this.fragment.updateView();
	}
}
