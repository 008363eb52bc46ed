/*
 * Runs when a site load fails: it re-enables the load button and shows the exception's toString in
 * a long toast.
 */
package unnamed;

import android.widget.Toast;

import com.duowan.gamebox.app.R;

class ShowErrorRunnable implements Runnable {

	final SiteLoadTask task;
	final Exception error;

	ShowErrorRunnable(SiteLoadTask task, Exception error) {
		this.task = task;
		this.error = error;
	}

	@Override
	public void run() {
		task.activity.findViewById(R.id.loadsite_btn).setEnabled(true);

		Toast.makeText(task.activity, error.toString(), Toast.LENGTH_LONG)
				.show();
	}
}
