package unnamed;

import android.view.View;

/**
 * Parses the position stored in the clicked view's tag and moves the pager there. The tag must
 * hold an integer.
 */
class GameTagItemClickListener implements View.OnClickListener {
	GameTagItemClickListener(TagAdapter arg2) {
		this.adapter = arg2;
	}

	final TagAdapter adapter;

	@Override
	public void onClick(View arg0) {
		Object localObject = arg0.getTag();
		this.adapter.activity.selectedIndex = Integer.valueOf(localObject.toString()).intValue();
		this.adapter.activity.viewPager.setCurrentItem(this.adapter.activity.selectedIndex);
	}
}
