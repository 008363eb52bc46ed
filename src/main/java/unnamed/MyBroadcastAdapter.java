/*
 * Feeds a list view with the fragment's broadcasts list, which is read on every call. getView
 * reuses rows through a MyBroadcastViewHolder kept in the view tag. It loads the avatar with
 * Picasso, using a placeholder and a RoundTransform, and fills in name, time, bean count, quoted
 * broadcast and content. Each bind attaches a new MyBroadcastClickListener, carrying the entity
 * and position, to the row container so that a tap opens that item.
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
import com.duowan.gamebox.app.circularimageview.RoundTransform;
import com.duowan.gamebox.app.fragments.MyBroadcasetFrament;
import com.duowan.gamebox.app.model.MyBroadcastEntity;
import com.squareup.picasso.Picasso;

public class MyBroadcastAdapter extends BaseAdapter {
   final MyBroadcasetFrament fragment;

   public MyBroadcastAdapter(MyBroadcasetFrament myBroadcastFragment) {
      this.fragment = myBroadcastFragment;
   }
   @Override
   public Object getItem(int position) {
      return getEntity(position);
   }
   @Override
   public int getCount() {
      return fragment.broadcasts.size();
   }

   public MyBroadcastEntity getEntity(int position) {
      return fragment.broadcasts.get(position);
   }

   @Override
   public long getItemId(int position) {
      return position;
   }

   @Override
   public View getView(int position, View view, ViewGroup parent) {
      // Kept local, so each call works only with the holder of the row it binds.
      MyBroadcastViewHolder holder = null;
      if (view == null) {
         view = LayoutInflater.from(fragment.activity).inflate(
               R.layout.my_broadcast_item, null);
         holder = new MyBroadcastViewHolder(this);
         holder.avatarView = (ImageView) view.findViewById(R.id.userface);
         holder.userNameView = (TextView) view.findViewById(R.id.username);
         holder.timeView = (TextView) view.findViewById(R.id.time);
         holder.beanView = (TextView) view.findViewById(R.id.bean);
         holder.broadcastView = (TextView) view
               .findViewById(R.id.origin_broadcast);
         holder.contentView = (TextView) view.findViewById(R.id.content);
         holder.containerView = (RelativeLayout) view
               .findViewById(R.id.broadcast_container);
         view.setTag(holder);
      } else {
         holder = (MyBroadcastViewHolder) view.getTag();
      }
      MyBroadcastEntity entity = getEntity(position);
      // Picasso drops an earlier pending load into the same image view, so a recycled row shows
      // the placeholder and then this entity's avatar.
      Picasso
            .with(fragment.activity)
            .load(entity.getUserFace())
            .placeholder(R.drawable.default_avatar)
            .transform(
                  new RoundTransform(50, 0)
            ).into(holder.avatarView);
      holder.userNameView.setText(entity.getUserName());
      holder.timeView.setText(entity.getTime());
      // A bean count of zero hides the line; otherwise it shows the amount given to the poster, so
      // 5 appears as 给了楼主：5.
      if (entity.getBean() == 0) {
         holder.beanView.setVisibility(View.GONE);
      } else {
         holder.beanView.setVisibility(View.VISIBLE);
         holder.beanView.setText("给了楼主：" + entity.getBean());
      }
      // Both branches set the text, so a recycled row never keeps an earlier quoted broadcast, and
      // a missing original becomes empty text.
      if (entity.getBroadcast() != null) {
         holder.broadcastView.setText(entity.getBroadcast().getContent());
      } else {
         holder.broadcastView.setText("");
      }

      // Replaced on every bind, so the listener always matches the entity this row now shows.
      holder.containerView.setOnClickListener(new MyBroadcastClickListener(
            this, entity, position));

      holder.contentView.setText(entity.getContent());

      return view;
   }
}
