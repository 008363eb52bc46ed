/*
 * Runnable that replaces the fragment's activity entity list with the given items and then redraws
 * the adapter. The adapter-backed list is changed in place and the adapter is notified right
 * after, so both steps belong on the main thread.
 */
package unnamed;

import com.duowan.gamebox.app.fragments.MoreFragment;

import java.util.List;

/**
 * 更新列表数据并刷新适配器的任务
 */
public class MoreFragmentUpdateTask implements Runnable {

    final MoreFragment fragment;
    final List items;

    public MoreFragmentUpdateTask(MoreFragment fragment, List items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public void run() {
        fragment.activityEntities.clear();
        fragment.activityEntities.addAll(items);
        fragment.activityAdapter.notifyDataSetChanged();
    }
}
