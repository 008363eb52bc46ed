package unnamed;

import android.os.AsyncTask;

import analytics.al;
import u.aly.al$a;
import analytics.am;
import u.aly.an$a;

/**
 * AsyncTask that runs the engine request in the background and reports to the callback.
 */
public class EngineAsyncTask extends AsyncTask<Integer, Void, an$a> {

	/**
	 * The engine in use.
	 */
	final al engine;

	/**
	 * The request params.
	 */
	private am params;

	/**
	 * The callback listener.
	 */
	private al$a callback;

	/**
	 * Creates the task.
	 *
	 * @param engine the engine in use
	 * @param params the request params
	 * @param callback the callback listener
	 */
	public EngineAsyncTask(al engine, am params, al$a callback) {
		this.engine = engine;
		this.params = params;
		this.callback = callback;
	}

	/**
	 * Runs on the UI thread before the background work. A null callback is allowed and only skips
	 * the notice.
	 */
	@Override
	protected void onPreExecute() {
		if (callback != null) {
			callback.a();
		}
	}

	@Override
	protected an$a doInBackground(Integer... integers) {
		return engine.a(params);
	}

	@Override
	protected void onPostExecute(an$a result) {
		if (callback != null) {
			callback.a(result);
		}
	}
}
