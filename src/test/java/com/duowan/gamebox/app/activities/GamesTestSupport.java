package com.duowan.gamebox.app.activities;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.AbsListView;
import android.widget.ListView;

import com.duowan.gamebox.app.R;
import com.duowan.gamebox.app.fragments.GameListFragment;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

/** Helpers of the games area's tests: bounded waits on the paused main looper, a game list, its rows, a scroll. */
final class GamesTestSupport {
    private GamesTestSupport() {
    }

    /** Runs the main looper until the condition holds (at most ~15 s). */
    static boolean waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 600; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return true;
            }
            Thread.sleep(25);
        }
        return false;
    }

    /** The list of the GameListFragment that loads key, once shown. */
    static ListView listOf(Activity activity, String key) {
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f instanceof GameListFragment && f.getView() != null && key.equals(f.getArguments().getString("key"))) {
                return (ListView) f.getView().findViewById(R.id.main_listview);
            }
        }
        return null;
    }

    /** Data rows of a list (headers and footers left out). */
    static int rows(ListView list) {
        return list.getAdapter() == null ? 0
                : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }


    /** Delivers a user's scroll to the end of the list, as the framework reports one. */
    static void scrollToEnd(ListView list) throws Exception {
        Field f = AbsListView.class.getDeclaredField("mOnScrollListener");
        f.setAccessible(true);
        AbsListView.OnScrollListener listener = (AbsListView.OnScrollListener) f.get(list);
        int total = list.getAdapter().getCount();
        listener.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
        listener.onScroll(list, Math.max(0, total - 5), 5, total);
        listener.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }
}
