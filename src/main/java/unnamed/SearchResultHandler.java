/*
 * Turns a search message into a GameListActivity intent and closes the search screen, either
 * returning the intent as a result or starting it directly.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.duowan.gamebox.app.activities.GameListActivity;
import com.duowan.gamebox.app.activities.SearchGameActivity;
import com.duowan.gamebox.app.util.ReportDataUtil;

/***
 * 搜索游戏结果处理
 *
 */
public class SearchResultHandler extends Handler {
	SearchGameActivity activity;
	@Override
	public void handleMessage(final Message msg) {
		switch (msg.what) {
		case 1: {
			final String keyword = (String) msg.obj;
			final Intent intent = new Intent(SearchGameActivity.getActivity(activity), GameListActivity.class);
			intent.putExtra("title", keyword);
			intent.putExtra("key", keyword);
			intent.putExtra("type", "search");
			// When GameList is set, the intent goes back to the caller with RESULT_OK (-1) instead
			// of opening a new screen.
			if (activity.GameList) {
				activity.setResult(-1, intent);
			} else {
				activity.startActivity(intent);
			}
			ReportDataUtil.onEvent(SearchGameActivity.getActivity(activity), "search_game/" + keyword, "搜索游戏");
			activity.finish();
		}
		default: {}
		}
	}
}
