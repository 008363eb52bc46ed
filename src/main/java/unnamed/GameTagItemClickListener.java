/*
 * Handles a click on a game-tag cell: it reads the cell's position from its view tag, stores it as
 * selectedIndex and moves the pager there.
 */
package unnamed;

import android.view.View;

class GameTagItemClickListener implements View.OnClickListener {
	GameTagItemClickListener(TagAdapter adapter) {
		this.adapter = adapter;
	}

	final TagAdapter adapter;

	@Override
	public void onClick(View view) {
		Object tag = view.getTag();
		this.adapter.activity.selectedIndex = Integer.valueOf(tag.toString()).intValue();
		this.adapter.activity.viewPager.setCurrentItem(this.adapter.activity.selectedIndex);
	}
}
