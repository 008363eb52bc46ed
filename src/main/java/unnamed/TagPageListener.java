/*
 * Reacts to the tag pager settling on a page: it passes the tag at that position to the activity's
 * click handler, redraws the tag strip and scrolls it. Category mode reads tagsList; otherwise
 * gameTagsList is used if it is non-empty.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.duowan.gamebox.app.activities.GameSingleListActivity;
import com.duowan.gamebox.app.model.GameTags;
import com.duowan.gamebox.app.model.TagsEntity;

public class TagPageListener implements ViewPager.OnPageChangeListener {
	final GameSingleListActivity activity;

	public TagPageListener(GameSingleListActivity activity) {
		this.activity = activity;
	}

	public void onPageScrollStateChanged(int state) {
	}

	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	public void onPageSelected(int position) {
		// Page changes are ignored until the tag adapter exists.
		if (this.activity.tagAdapter == null)
			return;
		if (this.activity.category != null) {
			TagsEntity tagsEntity = this.activity.tagsList
					.get(position);
			this.activity.TagClick(tagsEntity);
			this.activity.tagAdapter.notifyDataSetChanged();
			if (position > this.activity.lastPosition) {
				// The strip scrolls by 300 pixels per page step from lastPosition; for example,
				// moving from page 1 to page 3 scrolls to x=600, and lastPosition then records
				// page 3.
				int forwardOffset = 300 * (position - this.activity.lastPosition);
				this.activity.tagScrollView.scrollTo(forwardOffset, 0);
				this.activity.lastPosition = position;
			} else {
				// Moving back, for example from page 3 to page 1, gives a backwardOffset of 600
				// and scrollTo(-600, 0).
				int backwardOffset = 300 * (-position + this.activity.lastPosition);
				this.activity.tagScrollView.scrollTo(-backwardOffset, 0);
				this.activity.lastPosition = position;
			}
		} else {
			if ((this.activity.gameTagsList == null) || (this.activity.gameTagsList.size() <= 0))
				return;
			GameTags gameTags = this.activity.gameTagsList.get(position);
			this.activity.GameTagClick(gameTags);
			this.activity.tagAdapter.notifyDataSetChanged();
			if (position > this.activity.lastPosition) {
				int forwardOffset = 300 * (position - this.activity.lastPosition);
				this.activity.tagScrollView.scrollTo(forwardOffset, 0);
				this.activity.lastPosition = position;
			} else {
				int backwardOffset = 300 * (-position + this.activity.lastPosition);
				this.activity.tagScrollView.scrollTo(-backwardOffset, 0);
				this.activity.lastPosition = position;
			}
		}
	}
}
