/*
 * Applies the results of broadcast actions to the owning fragment's broadcast list on the
 * handler's thread, choosing the action by msg.what. Codes 100 and 102 rebuild the entry at
 * msg.arg2, after raising its reply count or adding a reply. Code 103 only refreshes, and 104 puts
 * a new broadcast at the top. Any other code is a report result that carries the broadcast id in
 * arg1 and a BrocastReportEntity in obj. Each branch edits fragment.entities in place and then
 * calls notifyDataSetChanged on the fragment's adapter.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.duowan.gamebox.app.fragments.BroadcastBeanFrament;
import com.duowan.gamebox.app.model.BroadcastEntity;
import com.duowan.gamebox.app.model.BrocastReportEntity;
import com.duowan.gamebox.app.model.HaveBeanBroadcastReplysEntity;
import com.duowan.gamebox.app.util.CommonHelper;
import com.duowan.gamebox.app.util.PrefUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 处理广播回复消息
 * 
 * 
 */
public class BroadcastMessageHandler extends Handler {
	final BroadcastBeanFrament fragment;

	public BroadcastMessageHandler(BroadcastBeanFrament broadcastBeanFrament) {
		this.fragment = broadcastBeanFrament;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		int what = msg.what;
		if (what == 100) {
			// arg2 is the list index of the broadcast, and it must be a valid index into entities
			// or get throws.
			final int position = msg.arg2;
			BroadcastEntity entity = fragment.entities.get(position);
			// 更新当前回复显示列表中的广播，并更新相应的item
			entity.setReplyNumber(entity.getReplyNumber() + 1);
			// The entry is removed and re-added at the same index while the list is hidden, so the
			// order is kept; for example, position 3 goes back in at 3.
			fragment.listView.setVisibility(View.GONE);
			fragment.entities.remove(position);
			fragment.entities.add(position, entity);
			fragment.adapter.notifyDataSetChanged();
			fragment.listView.setVisibility(View.VISIBLE);
		} else if (msg.what == 102) {
			final int position = msg.arg2;
			HaveBeanBroadcastReplysEntity replay = (HaveBeanBroadcastReplysEntity) msg.obj;
			BroadcastEntity broadcast = fragment.entities.get(position);
			List<HaveBeanBroadcastReplysEntity> replies = broadcast
					.getHaveBeanBroadcastReplys();
			// A broadcast with no replies yet has a null list, so a new list is created and set
			// back on the entity.
			if (replies == null) {
				replies = new ArrayList<HaveBeanBroadcastReplysEntity>();
			}
			replies.add(replay);
			broadcast.setHaveBeanBroadcastReplys(replies);

			// 对列表中的当前广播项进行更新，请求UI进行刷新
			fragment.listView.setVisibility(View.GONE);
			fragment.entities.remove(position);
			fragment.entities.add(position, broadcast);
			fragment.adapter.notifyDataSetChanged();
			fragment.listView.setVisibility(View.VISIBLE);
		} else if (msg.what == 103) {
			fragment.adapter.notifyDataSetChanged();
		} else if (msg.what == 104) {
			BroadcastEntity entity = (BroadcastEntity) msg.obj;
			fragment.entities.add(0, entity);
			fragment.adapter.notifyDataSetChanged();
		} else {
			// An arg1 of -1 or a missing result object is handled as a failed report.
			if (msg.arg1 != -1 && msg.obj != null) {
				BrocastReportEntity result = (BrocastReportEntity) msg.obj;
				int state = result.getErrorCode();
				// Error codes 1 and -2 both record the report locally, 2 means the broadcast was
				// removed, and any other code shows the failure message.
				if (state == 1 || state == -2) {
					int entityId = msg.arg1;
					// The stored string is searched for ";id;", so id 12 matches ";12;" but not
					// ";112;". The id is written only when it is absent, which keeps it from being
					// recorded twice.
					if (PrefUtils.getReportBrocast(
							BroadcastBeanFrament.getBroadcastActivity(fragment))
							.indexOf(";" + entityId + ";") == -1) {
						PrefUtils.setReportBrocast(
								BroadcastBeanFrament.getBroadcastActivity(fragment),
								entityId + "");
					}
					fragment.adapter.notifyDataSetChanged();
				} else if (state == 2) {
					int position = msg.arg2;
					CommonHelper.display(
							BroadcastBeanFrament.getBroadcastActivity(fragment),
							"该广播已被举报三次，被删除");
					fragment.listView.setVisibility(View.GONE);
					// The entry is removed without being re-added, so every later index shifts
					// down by one.
					fragment.entities.remove(position);
					fragment.adapter.notifyDataSetChanged();
					fragment.listView.setVisibility(View.VISIBLE);
				} else {
					CommonHelper.display(
							BroadcastBeanFrament.getBroadcastActivity(fragment),
							"举报失败，请稍后重试");
				}
			} else {
				CommonHelper.display(
						BroadcastBeanFrament.getBroadcastActivity(fragment),
						"举报失败，请稍后重试");
			}

		}
	}
}
