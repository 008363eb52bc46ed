/*
 * Calls the fragment's login method on any click of the view this listener is attached to.
 */
package unnamed;

import android.view.View;

import com.duowan.gamebox.app.fragments.MoreFragment;

public class LoginClickListener implements View.OnClickListener {
   final MoreFragment fragment;

   public LoginClickListener(MoreFragment more) {
      fragment = more;
   }

   @Override
   public void onClick(View v) {
      fragment.login();
   }
}
