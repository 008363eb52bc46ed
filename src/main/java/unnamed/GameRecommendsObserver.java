/*
 * ContentObserver that rebuilds the recommendations view whenever the observed content changes.
 * Change notices are delivered on the fragment's update handler, so updateView runs on that
 * handler's thread; selfChange is ignored.
 */
package unnamed;

import android.database.ContentObserver;

import com.duowan.gamebox.app.fragments.GameRecommendsFragment;

/**
 * 推荐列表事件监听器
 */
public class GameRecommendsObserver extends ContentObserver {

    final GameRecommendsFragment fragment;

    public GameRecommendsObserver(GameRecommendsFragment fragment) {
        super(GameRecommendsFragment.getUpdateHandler(fragment));
        this.fragment = fragment;
    }

    @Override
    public void onChange(boolean selfChange) {
        fragment.updateView();
    }
}
