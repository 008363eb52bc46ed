/*
 * Hands out a new PayloadTupleScheme on each b() call; the public constructor ignores its
 * argument.
 */
package unnamed;

import analytics.bg;
import analytics.bh;

public class PayloadTupleSchemeFactory implements bh {

	private PayloadTupleSchemeFactory() {}

	public PayloadTupleSchemeFactory(PayloadTupleSchemeFactory factory) {
		this();
	}

	@Override
	public bg b() {
		return getScheme();
	}

	public PayloadTupleScheme getScheme() {
		return new PayloadTupleScheme();
	}

}
