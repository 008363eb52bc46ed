/*
 * Maps a clicked tag view back to its TagsEntity through the index stored as the view's tag, so
 * tag 2 picks the third tag. It then reports that tag and its category to the adapter's fragment.
 */
package unnamed;

import android.view.View;

import com.duowan.gamebox.app.model.CategoryEntity;
import com.duowan.gamebox.app.model.TagsEntity;

 class TagClickListener implements View.OnClickListener{
	 final GameClassifyViewHolder holder ;
	 final CategoryEntity entity;
	 TagClickListener( GameClassifyViewHolder holder, CategoryEntity entity){
		   this.holder = holder;
		   this.entity = entity;
	 };

	public void onClick(View view) {
         int i = Integer.valueOf(view.getTag().toString());
         TagsEntity tagsEntity = entity.getTags().get(i);
         if (tagsEntity != null)
        	 holder.adapter.fragment.onTagClick(tagsEntity, entity, 0, i);
	}
}
