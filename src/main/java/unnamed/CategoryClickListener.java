/*
 * Forwards a click on a classify row's tags layout to the adapter's fragment as a category click,
 * passing the bound CategoryEntity and 0.
 */
package unnamed;

import android.view.View;

import com.duowan.gamebox.app.model.CategoryEntity;

class CategoryClickListener  implements View.OnClickListener{
	final GameClassifyViewHolder holder ;
	final CategoryEntity entity;
	CategoryClickListener(GameClassifyViewHolder holder, CategoryEntity entity){
		   this.holder = holder;
		   this.entity = entity;
	};

	public void onClick(View view) {
              holder.adapter.fragment.onCategoryItemClick(entity, 0);
	}
}
