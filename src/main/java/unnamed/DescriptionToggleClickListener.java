/*
 * Toggles the game description between full text and a four-line view cut off with an ellipsis.
 * The fragment's isDownloadStarted flag serves as the expanded state, and the arrow drawable on
 * expandButton is swapped to match.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.duowan.gamebox.app.R;
import com.duowan.gamebox.app.fragments.GameDetailFragment;

public class DescriptionToggleClickListener implements View.OnClickListener {
   final GameDetailFragment fragment;

   public DescriptionToggleClickListener(GameDetailFragment fragment) {
      this.fragment = fragment;
   }

   public void onClick(View v) {
      if (!fragment.isDownloadStarted) {
         fragment.isDownloadStarted = true;
         // Expanding clears single-line mode and ellipsizing so the whole text wraps; collapsing
         // restores the four-line cap ending in an ellipsis.
         GameDetailFragment.getDescriptionView(fragment).setSingleLine(false);
         GameDetailFragment.getDescriptionView(fragment).setEllipsize(null);
         fragment.expandButton.setDrawablePosition(1, R.drawable.ic_arrow_down);
      } else {
         fragment.isDownloadStarted = false;
         GameDetailFragment.getDescriptionView(fragment).setMaxLines(4);
         GameDetailFragment.getDescriptionView(fragment).setEllipsize(TextUtils.TruncateAt.END);
         fragment.expandButton.setDrawablePosition(1, R.drawable.ic_arrow_up);
      }
   }
}
