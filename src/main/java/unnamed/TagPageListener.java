package unnamed;

import android.support.v4.view.ViewPager;

import com.duowan.gamebox.app.activities.GameSingleListActivity;
import com.duowan.gamebox.app.model.GameTags;
import com.duowan.gamebox.app.model.TagsEntity;

public class TagPageListener implements ViewPager.OnPageChangeListener {
	final GameSingleListActivity activity;

	public TagPageListener(GameSingleListActivity paramGameSingleListActivity) {
		this.activity = paramGameSingleListActivity;
	}

	public void onPageScrollStateChanged(int paramInt) {
	}

	public void onPageScrolled(int paramInt1, float paramFloat, int paramInt2) {
	}

	/**
	 * With a category set, pages come from tagsList; otherwise from gameTagsList, and nothing
	 * happens while that list is null or empty.
	 */
	public void onPageSelected(int paramInt) {
		if (this.activity.tagAdapter == null)
			return;
		if (this.activity.category != null) {
			TagsEntity localTagsEntity = (TagsEntity) this.activity.tagsList
					.get(paramInt);
			this.activity.TagClick(localTagsEntity);
			this.activity.tagAdapter.notifyDataSetChanged();
			// The strip scrolls 300 px per page of distance from lastPosition. For example, going
			// from 2 to 5 scrolls to x=900, and going from 5 to 3 scrolls to x=-600.
			if (paramInt > this.activity.lastPosition) {
				int llistB = 300 * (paramInt - this.activity.lastPosition);
				this.activity.tagScrollView.scrollTo(llistB, 0);
				this.activity.lastPosition = paramInt;
			} else {
				int llistS = 300 * (-paramInt + this.activity.lastPosition);
				this.activity.tagScrollView.scrollTo(-llistS, 0);
				this.activity.lastPosition = paramInt;
			}
		} else {
			if ((this.activity.gameTagsList == null) || (this.activity.gameTagsList.size() <= 0))
				return;
			GameTags localGameTags = (GameTags) this.activity.gameTagsList.get(paramInt);
			this.activity.GameTagClick(localGameTags);
			this.activity.tagAdapter.notifyDataSetChanged();
			if (paramInt > this.activity.lastPosition) {
				int llistB = 300 * (paramInt - this.activity.lastPosition);
				this.activity.tagScrollView.scrollTo(llistB, 0);
				this.activity.lastPosition = paramInt;
			} else {
				int llistS = 300 * (-paramInt + this.activity.lastPosition);
				this.activity.tagScrollView.scrollTo(-llistS, 0);
				this.activity.lastPosition = paramInt;
			}
		}
	}
}
