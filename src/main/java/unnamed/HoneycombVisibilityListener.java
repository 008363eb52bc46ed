/*
 * Keeps SystemUiHiderHoneycomb in step with the system UI visibility the platform reports: its
 * visible state, its listener and, on older platforms, the action bar and a window flag.
 */
package unnamed;

import android.view.View;

import com.duowan.gamebox.app.activities.util.SystemUiHiderHoneycomb;

/**
 * An implementation of {@link View.OnSystemUiVisibilityChangeListener} that captures changes in system
 * UI visibility flags and reports them to the visibility change listener.
 */
  public class HoneycombVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    final SystemUiHiderHoneycomb honeycomb;
    public HoneycombVisibilityListener(SystemUiHiderHoneycomb honeycomb){
    	super();
        this.honeycomb= honeycomb;
    }
	@Override
	public void onSystemUiVisibilityChange(int visibility) {
		 // The UI counts as hidden if any layout flag bit appears in the reported visibility. Only
		 // when none is set does the branch below restore the shown state.
		 if ((SystemUiHiderHoneycomb.getLayoutFlags(this.honeycomb) & visibility) != 0)
		      {
		        // Below API 16 the action bar and the window flag are switched by hand.
		        // setFlags(1024, 1024) sets that bit here, and setFlags(0, 1024) below clears it.
		        if (android.os.Build.VERSION.SDK_INT < 16)
		        {
		        	this.honeycomb.mActivity.getActionBar().hide();
		        	this.honeycomb.mActivity.getWindow().setFlags(1024, 1024);
		        }
		        this.honeycomb.mOnVisibilityChangeListener.onVisibilityChange(false);
		        SystemUiHiderHoneycomb.setVisible(this.honeycomb,false);
		       }
		      else
		      {
		    	  // Reapplies the show flags to the anchor view before the listener is told.
		    	  this.honeycomb.mAnchorView.setSystemUiVisibility(SystemUiHiderHoneycomb.getShowFlags(this.honeycomb));
		        if (android.os.Build.VERSION.SDK_INT < 16)
		        {
		        	this.honeycomb.mActivity.getActionBar().show();
		        	this.honeycomb.mActivity.getWindow().setFlags(0, 1024);
		        }
		        this.honeycomb.mOnVisibilityChangeListener.onVisibilityChange(true);
		        SystemUiHiderHoneycomb.setVisible(this.honeycomb,true);
		      }

	}

}
