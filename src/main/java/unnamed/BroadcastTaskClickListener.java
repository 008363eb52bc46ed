/*
 * Dialog button listener that starts a BroadcastAsyncTask with action code 3 for one broadcast,
 * passing the fragment's handler so that the task can deliver its result there.
 */
package unnamed;

import android.content.DialogInterface;

import com.duowan.gamebox.app.fragments.BroadcastBeanFrament;
import com.duowan.gamebox.app.sync.BroadcastAsyncTask;

public class BroadcastTaskClickListener implements DialogInterface.OnClickListener {
	final BroadcastBeanFrament fragment;
	final int entityId;
	final int position;

	public BroadcastTaskClickListener(BroadcastBeanFrament broadcastBeanFrament, int entityId,
			int position) {
		this.fragment = broadcastBeanFrament;
		this.entityId = entityId;
		this.position = position;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The entity id and list position were fixed when the listener was built. The pressed
		// button index is ignored.
		BroadcastAsyncTask task = new BroadcastAsyncTask(
				3,
				BroadcastBeanFrament.getBroadcastActivity(fragment),
				fragment.handler, entityId, position);
		task.execute();
	}
}
