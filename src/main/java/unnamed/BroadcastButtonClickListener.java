/*
 * Click handler shared by row buttons. It chooses the action by the view's id and forwards the
 * clicked row's position to the BroadcastBeanFrament singleton.
 */
package unnamed;

import android.view.View;

import com.duowan.gamebox.app.R;
import com.duowan.gamebox.app.adapter.BroadcastAdapter;
import com.duowan.gamebox.app.fragments.BroadcastBeanFrament;

public class BroadcastButtonClickListener   implements View.OnClickListener{
   final BroadcastAdapter adapter;
  public   BroadcastButtonClickListener(BroadcastAdapter adapter){
	  this.adapter=adapter;
  }
	public void onClick(View view) {
        int id = view.getId();
        // The view's tag must hold the row position as text, so tag 3 gives position 3. A missing
        // or non-numeric tag throws here.
        String tag = view.getTag().toString();
        int position = Integer.valueOf(tag);
        switch(id){
           case R.id.send_kdou_user:
        	    BroadcastBeanFrament.getInstance().sendKdou(position);
        	    break;
           case R.id.video_replay_btn:
        	   BroadcastBeanFrament.getInstance().ToDetailReplay(position);
        }
	}

}
