/*
 * Handler that turns a new-message count result (what 4) into the fragment's unread count: the
 * fetched total minus the count already stored as seen.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.duowan.gamebox.app.fragments.MoreFragment;
import com.duowan.gamebox.app.util.PrefUtils;

import java.util.Map;

public class MoreMessageHandler extends Handler {

    final MoreFragment fragment;

    public MoreMessageHandler(MoreFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 4:
                // obj is a Map whose "success" and "count" values are read through toString, so
                // both keys must be present.
                Map map = (Map) msg.obj;
                if (map.get("success").toString().equals("true")) {
                    String count = map.get("count").toString();
                    // The count arrives with a decimal part, such as "12.0", and the text before
                    // the last dot is kept, giving "12".
                    count = count.substring(0, count.lastIndexOf("."));
                    int temp = PrefUtils.getNewMsgCount(MoreFragment.getGameBoxActivity(fragment));
                    fragment.newMsgCount = Integer.valueOf(count);
                    // For example, a total of 12 with 7 stored as seen gives newMsgCount 5. The
                    // list redraws only when that result is positive and there are entities to
                    // show.
                    fragment.newMsgCount = fragment.newMsgCount - temp;
                    if (fragment.newMsgCount > 0 && fragment.activityEntities.size() > 0)
                        fragment.activityAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

}
