/*
 * Forwards taps on a download control to the fragment's downloadClickContent, passing the tapped
 * view along.
 */
package unnamed;

import android.view.View;

import com.duowan.gamebox.app.fragments.GameDetailFragment;

public class DownloadClickListener2 implements View.OnClickListener {
   final GameDetailFragment fragment;

   public DownloadClickListener2(GameDetailFragment fragment) {
      this.fragment = fragment;
   }

   public void onClick(View v) {
      fragment.downloadClickContent(v);
   }
}
