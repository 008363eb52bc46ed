/*
 * Builds one GameListFragment per tag page of GameSingleListActivity and gives each page its tag
 * name as title. It uses tagsList when a category is set and gameTagsList otherwise. The count and
 * the titles follow the same choice of list, so the pages line up with the entries in the tag
 * strip.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.duowan.gamebox.app.activities.GameSingleListActivity;
import com.duowan.gamebox.app.fragments.GameListFragment;
import com.duowan.gamebox.app.model.GameTags;
import com.duowan.gamebox.app.model.TagsEntity;

import java.util.Locale;

public class TagPagerAdapter extends FragmentStatePagerAdapter {
	final GameSingleListActivity activity;

	public TagPagerAdapter(GameSingleListActivity activity,FragmentManager fragmentManager) {
		super(fragmentManager);
		this.activity = activity;
	}

	public Fragment getItem(int position) {
		String tag = "";
		String category = "";
		String type = "";
		// In category mode, the tag's meta value becomes the query key, its title the fragment
		// title and its tag type the type.
		if (this.activity.category != null) {
			TagsEntity imgStyleTagsEntity = this.activity.tagsList.get(position);
			tag = imgStyleTagsEntity.getMeta();
			category = imgStyleTagsEntity.getTagTitle();
			type = imgStyleTagsEntity.getTagType();
		} else if ((this.activity.gameTagsList != null) && (this.activity.gameTagsList.size() > 0)) {
			GameTags gameTags = this.activity.gameTagsList.get(position);
			category = gameTags.getTagName();
			// A GameTags with tagId -10086 is queried by type with its gameTagId as key; any other
			// is queried as a tag by its name.
			if (gameTags.getTagId() == -10086) {
				type = "type";
				tag = gameTags.getGameTagId() + "";
			} else {
				type = "tag";
				tag = gameTags.getTagName();
			}
		}
		// Each call makes a new fragment with arguments fixed at creation; order_by is always auto
		// and ifFling is always true.
		Fragment fragment = new GameListFragment();
		Bundle args = new Bundle();
		args.putString("order_by", "auto");
		args.putString("key", tag);
		args.putString("title", category);
		args.putString("type", type);
		args.putBoolean("ifFling", true);
		fragment.setArguments(args);
		return fragment;
	}

	public CharSequence getPageTitle(int position) {
		Locale.getDefault();
		if (this.activity.category != null) {
			// A position past the end of the list gives an empty title instead of throwing.
			if (position < this.activity.tagsList.size())
				return this.activity.tagsList.get(position).getTagTitle();
			return "";
		}
		if ((this.activity.gameTagsList != null) && (this.activity.gameTagsList.size() > 0)) {
			if (position < this.activity.gameTagsList.size())
				return this.activity.gameTagsList.get(position).getTagName();
			return "";
		}
		return "";
	}

	public int getCount() {
		int i = 0;
		if (this.activity.category != null) {
			if (this.activity.tagsList != null)
				i = this.activity.tagsList.size();
		} else if ((this.activity.gameTagsList != null) && (this.activity.gameTagsList.size() > 0)
				&& (this.activity.gameTagsList != null))
			i = this.activity.gameTagsList.size();
		return i;
	}
}
