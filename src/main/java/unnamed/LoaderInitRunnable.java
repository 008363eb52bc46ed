/*
 * Runnable that starts loader 0 with no arguments on the fragment's LoaderManager, using the
 * fragment itself as the callbacks. Any exception is printed and swallowed.
 */
package unnamed;

import com.duowan.gamebox.app.fragments.GameCategoryFragment;

public class LoaderInitRunnable implements Runnable {
    final GameCategoryFragment fragment;

    public LoaderInitRunnable(GameCategoryFragment gameCategoryFragment) {
        this.fragment = gameCategoryFragment;
    }

    @Override
    public void run() {
        try {
            fragment.getLoaderManager().initLoader(0, null, fragment);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
