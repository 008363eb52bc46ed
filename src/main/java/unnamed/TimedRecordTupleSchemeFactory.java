/*
 * Hands out a new TimedRecordTupleScheme on each b() call; the public constructor ignores its
 * argument.
 */
package unnamed;

import analytics.bg;
import analytics.bh;

public class TimedRecordTupleSchemeFactory implements bh {

	private TimedRecordTupleSchemeFactory() {}

	public TimedRecordTupleSchemeFactory(TimedRecordTupleSchemeFactory factory) {
		this();
	}

	@Override
	public bg b() {
		return getScheme();
	}

	public TimedRecordTupleScheme getScheme() {
		return new TimedRecordTupleScheme();
	}

}
