package unnamed;

import com.umeng.analytics.e;

import analytics.k;

/**
 * Task that calls {@code b()} on the owner's delegate.
 */
public class StopTask extends e {

	/**
	 * The owner of this task.
	 */
	final k owner;

	/**
	 * Creates the task.
	 *
	 * @param owner the owner of this task
	 */
	public StopTask(k owner) {
		this.owner = owner;
	}

	@Override
	public void a() {
		// The delegate is looked up each time the task runs.
		k.a(owner).b();
	}
}
