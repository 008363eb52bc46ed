/*
 * Writes up to six tag titles onto a GameClassifyViewHolder's tag views. Each view gets its list
 * index as its tag, plus the shared click listener. TagClickListener later parses that index to
 * find the clicked TagsEntity, so the order here must match the order of the tag list.
 */
package unnamed;

import android.view.View;

import com.duowan.gamebox.app.model.TagsEntity;

import java.util.List;

class TagBindRunnable implements Runnable{
    final GameClassifyViewHolder holder;
    final List tags;
    final View.OnClickListener listener;
	TagBindRunnable(GameClassifyViewHolder holder, List tags, View.OnClickListener listener){
		  this.holder = holder;
	      this.tags= tags;
	      this.listener = listener;
	}
	public void run() {
        // Index i maps to tag(i+1)View. With three tags, only tag1View to tag3View are written and
        // the rest are not touched; entries past the sixth match no case and are skipped.
        for (int i = 0; i < tags.size(); i++)
        {
          // Each element is cast to TagsEntity, so the list must hold only those.
          String str = ((TagsEntity) tags.get(i)).getTagTitle();
          switch (i)
          {
            case 0:
              this.holder.tag1View.setText(str);
              this.holder.tag1View.setTag(Integer.valueOf(i));
              this.holder.tag1View.setOnClickListener(this.listener);
              break;
            case 1:
            this.holder. tag2View.setText(str);
            this.holder. tag2View.setTag(Integer.valueOf(i));
            this.holder. tag2View.setOnClickListener(this.listener);
              break;
            case 2:
            this.holder. tag3View.setText(str);
            this.holder. tag3View.setTag(Integer.valueOf(i));
            this.holder. tag3View.setOnClickListener(this.listener);
              break;
            case 3:
            this.holder. tag4View.setText(str);
            this.holder. tag4View.setTag(Integer.valueOf(i));
            this.holder. tag4View.setOnClickListener(this.listener);
              break;
            case 4:
            this.holder. tag5View.setText(str);
            this.holder. tag5View.setTag(Integer.valueOf(i));
            this.holder. tag5View.setOnClickListener(this.listener);
              break;
            case 5:
            this.holder. tag6View.setText(str);
            this.holder. tag6View.setTag(Integer.valueOf(i));
            this.holder. tag6View.setOnClickListener(this.listener);
              break;
          }

        }

	}

}
