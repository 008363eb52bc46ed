/*
 * Feeds a list view with the entries in the fragment's activityEntities list, which the adapter
 * reads on every call instead of keeping its own copy. getView inflates the item layout only for a
 * fresh row and caches its child views in an ActivityListViewHolder stored as the row's tag. It
 * then fills title, subtitle, icon, badge and container visibility from the entity at that
 * position. The badge shows the fragment's newMsgCount only for the entry whose target names the
 * broadcast bean activity.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duowan.gamebox.app.R;
import com.duowan.gamebox.app.fragments.MoreFragment;
import com.duowan.gamebox.app.model.ActivityListEntity;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ActivityListAdapter extends BaseAdapter {

   final MoreFragment fragment;
   ImageLoader imageLoader = ImageLoader.getInstance();
   /**
    * Holds the holder of the row bound most recently; getView reassigns it on every call, so it
    * carries nothing from one row to the next.
    */
   ActivityListViewHolder holder = null;

   @Override
   public Object getItem(int position) {
      return getEntity(position);
   }

   public ActivityListAdapter(MoreFragment more) {
      fragment = more;
   }

   @Override
   public int getCount() {
      return fragment.activityEntities.size();
   }

   public ActivityListEntity getEntity(int position) {
      return fragment.activityEntities.get(position);
   }

   @Override
   public long getItemId(int position) {
      return position;
   }

   @Override
   public View getView(int position, View view, ViewGroup parent) {
      if (view == null) {
         // Runs only for a fresh row; a recycled row skips inflation and view lookups by reading
         // its holder back from the tag.
         view = LayoutInflater.from(MoreFragment.getGameBoxActivity(fragment)).inflate(
               R.layout.more_activity_item, null);
         holder = new ActivityListViewHolder(this);
         holder.subtitleView = (TextView) view.findViewById(R.id.textSubtitle);
         holder.titleView = (TextView) view.findViewById(R.id.textTitle);
         holder.iconView = (ImageView) view.findViewById(R.id.imageIcon);
         holder.badgeView = (TextView) view.findViewById(R.id.badge);
         holder.containerView = (RelativeLayout) view
               .findViewById(R.id.contenview);
         view.setTag(holder);
      } else {
         holder = (ActivityListViewHolder) view.getTag();
      }
      ActivityListEntity entity = getEntity(position);
      holder.subtitleView.setText(entity.getSubTitle());
      holder.titleView.setText(entity.getTitle());
      // Skipped when the URL is null or empty, and the image view then keeps whatever it already
      // showed.
      if (entity.getIconUrl() != null && entity.getIconUrl().length() > 0) {
         try {
            imageLoader.displayImage(entity.getIconUrl(), holder.iconView);
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

      // The badge is hidden on every other path, so a recycled row does not keep a count from an
      // earlier entry.
      if (entity.getTarget().equals(
            "com.duowan.gamebox.app.activities.BroadcastBeanActivity")) {
         if (fragment.newMsgCount > 0) {
            holder.badgeView.setVisibility(View.VISIBLE);
            holder.badgeView.setText(fragment.newMsgCount + "");
         } else {
            holder.badgeView.setVisibility(View.GONE);
         }
      } else {
         holder.badgeView.setVisibility(View.GONE);
      }

      // An entry whose param string contains active=false hides its container but stays in the
      // list, so getCount still counts it.
      if (entity.getParamValue().indexOf("active=false") > -1) {
         holder.containerView.setVisibility(View.GONE);
      } else {
         holder.containerView.setVisibility(View.VISIBLE);
      }
      return view;
   }

}
