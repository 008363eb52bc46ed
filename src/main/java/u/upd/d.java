/*
 * Maps the f that super.a returns for an e to its a_3 status, or to FAIL when it is null; the
 * callback form starts an UpdAsyncTask and reports FAIL to a non-null callback if creating or
 * starting it throws.
 */
package u.upd;

import unnamed.UpdAsyncTask;

public class d extends g {
	private static final String a_4 = d.class.getName();

	public f$a a(e camsg) {
		f status = super.a(camsg, f.class);
		return status == null ? f$a.FAIL : status.a_3;
	}

	public void a(e camsg, d$a callback) {
		try {
			UpdAsyncTask readStatus = new UpdAsyncTask(this, camsg, callback);
			readStatus.execute();
		} catch (Exception e) {
			b.b(a_4, "", e);
			if (null != callback)
				callback.a(f$a.FAIL);
		}
	}

}
