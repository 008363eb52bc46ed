/*
 * Keeps one shared k, built from the application context on the first call that passes a non-null
 * context, and holds a replaceable delegate of type o that starts as a j. The calls a(p), a() and
 * b() each wrap this k in a task handed to com.umeng.analytics.d.b. b(p) instead goes straight to
 * the delegate, and those tasks read the delegate back through the static a(k).
 */
package u.aly;

import android.content.Context;

import unnamed.RequestDispatchTask;
import unnamed.StartTask;
import unnamed.StopTask;

public final class k implements o {

	private static k c;
	
	private Context b;
	private o a;
	
	/** 供其他包中的任务读取当前数据源 */
	public static o a(k manager) {
		return manager.a;
	}

	private k(Context context) {
		this.b = context.getApplicationContext();
		this.a = new j(b);
	}
	
	public static k a(Context context) {
		// A null context before the first creation returns null, and once the instance exists,
		// later contexts are ignored.
		if (c == null && context != null) {
			c = new k(context);
		}
		return c;
	}
	
	public void a(o source) {
		this.a = source;
	}
	
	public void a(com.umeng.analytics.onlineconfig.a config) {
		if (config != null && a != null) {
			config.a((com.umeng.analytics.onlineconfig.c) a);
		}
	}

	@Override
	public void a(p cb) {
		com.umeng.analytics.d.b(new RequestDispatchTask(this, cb));
	}
	
	@Override
	public void b(p cb) {
		a.b(cb);
	}

	@Override
	public void a() {
		com.umeng.analytics.d.b(new StartTask(this));
	}

	@Override
	public void b() {
		com.umeng.analytics.d.b(new StopTask(this));
	}

}
