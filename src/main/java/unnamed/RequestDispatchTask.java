package unnamed;

import com.umeng.analytics.e;

import analytics.k;
import analytics.p;

/**
 * Task that hands the request to the owner's delegate.
 */
public class RequestDispatchTask extends e {

	/**
	 * The owner of this task.
	 */
	final k owner;

	/**
	 * The request to hand on.
	 */
	private final p request;

	/**
	 * Creates a new request dispatch task.
	 *
	 * @param owner the owner of this task
	 * @param request the request
	 */
	public RequestDispatchTask(k owner, p request) {
		this.owner = owner;
		this.request = request;
	}

	@Override
	public void a() {
		// The delegate is looked up through k.a(owner) when the task runs, not when it is built.
		k.a(owner).a(request);
	}
}
