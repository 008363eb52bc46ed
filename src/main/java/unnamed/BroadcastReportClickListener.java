/*
 * Click handler for reporting one broadcast entry. It sends a signed-out user to login and refuses
 * a repeat report. Otherwise it passes the entry id and row position to the BroadcastBeanFrament
 * singleton.
 */
package unnamed;

import android.view.View;

import com.duowan.gamebox.app.adapter.BroadcastAdapter;
import com.duowan.gamebox.app.fragments.BroadcastBeanFrament;
import com.duowan.gamebox.app.model.BroadcastEntity;
import com.duowan.gamebox.app.util.CommonHelper;
import com.duowan.gamebox.app.util.PrefUtils;

public class BroadcastReportClickListener  implements View.OnClickListener{
    final BroadcastEntity entity;
    final BroadcastAdapter adapter ;
    final int position;
   public BroadcastReportClickListener(BroadcastAdapter adapter ,BroadcastEntity entity, int position){
	     this.adapter =adapter;
	     this.entity = entity;
	     this.position = position;
   }

	public void onClick(View view) {
         // A non-empty passport string is taken as signed in.
         if (PrefUtils.getPassPort(this.adapter.context).length() > 0){
              // Reported ids are kept in one semicolon-delimited string. Wrapping the id in
              // semicolons stops id 12 from matching inside ";123;", while ";5;12;" does match.
              if(PrefUtils.getReportBrocast(this.adapter.context).indexOf(";" + entity.getId() + ";")>-1)
                    CommonHelper.display(this.adapter.context,"该账号已经举报过");
              else
            	  BroadcastBeanFrament.getInstance().reportBrocast(entity.getId(),position);
         }else{
        	      BroadcastBeanFrament.getInstance().login();
         }
	}

}
