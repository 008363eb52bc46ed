/*
 * Scroll listener that asks the broadcast activity to hide its action menu on every scroll state
 * change, including the return to idle. The per-frame onScroll callbacks do nothing.
 */
package unnamed;

import android.widget.AbsListView;

import com.duowan.gamebox.app.fragments.BroadcastBeanFrament;

/**
 * 滚动监听，滚动隐藏ActionMenuItem
 * 
 * 
 */
public class ScrollHideListener implements AbsListView.OnScrollListener {
	
	final BroadcastBeanFrament fragment;

	public ScrollHideListener(BroadcastBeanFrament broadcastBeanFrament) {
		this.fragment = broadcastBeanFrament;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		BroadcastBeanFrament.getBroadcastActivity(fragment).hideActionMunue();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		;
	}
}
