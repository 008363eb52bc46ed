/*
 * Hands out a new TimedRecordStandardScheme on each b() call; the public constructor ignores its
 * argument.
 */
package unnamed;

import analytics.bg;
import analytics.bh;

public class TimedRecordStandardSchemeFactory implements bh {

	private TimedRecordStandardSchemeFactory() {}

	public TimedRecordStandardSchemeFactory(TimedRecordStandardSchemeFactory factory) {
		this();
	}

	@Override
	public bg b() {
		return getScheme();
	}

	public TimedRecordStandardScheme getScheme() {
		return new TimedRecordStandardScheme();
	}

}
