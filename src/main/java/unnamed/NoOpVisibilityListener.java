/*
 * Fits where a SystemUiHider listener must be supplied but nothing should react to visibility
 * changes.
 */
package unnamed;

import com.duowan.gamebox.app.activities.util.SystemUiHider;

/**
 * A no-operation OnVisibilityChangeListener.
 */
 public final class NoOpVisibilityListener implements SystemUiHider.OnVisibilityChangeListener {
    @Override
    public void onVisibilityChange(boolean visible) {

    }
}
