package unnamed;

import android.os.AsyncTask;

import feedback.d;
import u.fb.d$a;
import feedback.e;
import u.fb.f$a;

/**
 * AsyncTask that runs the engine request in the background and reports to the callback.
 */
public class FbAsyncTask extends AsyncTask<Integer, Void, f$a> {

	/**
	 * The engine used.
	 */
	final d engine;

	/**
	 * The request params.
	 */
	private e params;

	/**
	 * The callback listener.
	 */
	private d$a callback;

	/**
	 * Creates the task.
	 *
	 * @param engine the engine used.
	 * @param params the request params
	 * @param callback the callback listener
	 */
	public FbAsyncTask(d engine, e params, d$a callback) {
		this.engine = engine;
		this.params = params;
		this.callback = callback;
	}

	/**
	 * Runs on the UI thread before the work starts. A null callback only skips the notice.
	 */
	@Override
	protected void onPreExecute() {
		if (callback != null) {
			callback.a();
		}
	}

	@Override
	protected f$a doInBackground(Integer... integers) {
		return engine.a(params);
	}

	@Override
	protected void onPostExecute(f$a result) {
		if (callback != null) {
			callback.a(result);
		}
	}
}
