/*
 * Holds a classify row's views and binds one CategoryEntity to them: the title, a CDN icon loaded
 * by Picasso, a row-wide category click and up to six tag labels. All tag views share one
 * TagClickListener, and each view's index tag tells it which TagsEntity was clicked.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.duowan.gamebox.app.R;
import com.duowan.gamebox.app.adapter.GameClassfyAdapter;
import com.duowan.gamebox.app.model.CategoryEntity;
import com.duowan.gamebox.app.model.TagsEntity;
import com.duowan.gamebox.app.util.UIUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

public class GameClassifyViewHolder{
	public ImageView icon;
	public TextView tag1View;
	public TextView tag2View;
	public TextView tag3View;
	public TextView tag4View;
	public TextView tag5View;
	public TextView tag6View;
	public LinearLayout tagsLayout;
	public TextView title;
	final   GameClassfyAdapter adapter; 
	
	public GameClassifyViewHolder(GameClassfyAdapter adapter ){
		   super();
		   this.adapter=adapter;
	}
	        
	  public void bind(CategoryEntity entity)
	    {
	      TagClickListener tagClickListener = new TagClickListener(this,entity);
	      this.tagsLayout.setOnClickListener(new CategoryClickListener(this,entity));
	      this.title.setText(entity.getCategoryTitle());
	      // The default app icon shows while the image loads.
	      Picasso.with(GameClassfyAdapter.getContext(this.adapter)).load(UIUtils.getCDNImageUrl(entity.getImgUrl())).placeholder(R.drawable.default_app_icon).into(this.icon);
	      List<TagsEntity> tagList = entity.getTags();
	      // A null or empty tag list ends binding here, and the tag views are not touched.
	      if ((tagList == null) || (tagList.size() <= 0))
	        return;
	      // Runs synchronously on the caller's thread; it is not posted.
	      new TagBindRunnable(this,tagList,tagClickListener).run();
	 };
}
