package unnamed;

import android.database.ContentObserver;

import com.duowan.gamebox.app.activities.GameBoxActivity;

/**
 * 内容变化监听类
 */
public class ContentChangeObserver extends ContentObserver {

    final GameBoxActivity activity;

    /**
     * Instantiates a new content change observer.
     *
     * @param activity the activity
     */

    public ContentChangeObserver(GameBoxActivity activity) {
        super(activity.handler);
        this.activity = activity;
    }


    /*
     * (non-Javadoc)
     *
     * @see android.database.ContentObserver#onChange(boolean)
     */

    @Override
    public void onChange(boolean selfChange) {
        activity.updateView();
    }

}
