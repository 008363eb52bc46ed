/*
 * Hands out a new ErrorInfoTupleScheme on each b() call; the public constructor ignores its
 * argument.
 */
package unnamed;

import analytics.bg;
import analytics.bh;

public class ErrorInfoTupleSchemeFactory implements bh {

	private ErrorInfoTupleSchemeFactory() {}

	public ErrorInfoTupleSchemeFactory(ErrorInfoTupleSchemeFactory factory) {
		this();
	}

	@Override
	public bg b() {
		return getScheme();
	}

	public ErrorInfoTupleScheme getScheme() {
		return new ErrorInfoTupleScheme();
	}

}
