/*
 * Plain holder for a category row's title, description and icon views, together with the
 * CategoryAdapter passed at construction.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.gamebox.app.adapter.CategoryAdapter;

public class CategoryViewHolder {
      
     final CategoryAdapter adapter; 
     public TextView title;
     public TextView description;
	 public ImageView icon;
	 public CategoryViewHolder(CategoryAdapter adapter){
		 super();
		 this.adapter=adapter;
	 }
}
