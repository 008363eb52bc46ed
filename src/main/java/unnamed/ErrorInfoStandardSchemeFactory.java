/*
 * Hands out a new ErrorInfoStandardScheme on each b() call; the public constructor ignores its
 * argument.
 */
package unnamed;

import analytics.bg;
import analytics.bh;

public class ErrorInfoStandardSchemeFactory implements bh {

	private ErrorInfoStandardSchemeFactory() {}

	public ErrorInfoStandardSchemeFactory(ErrorInfoStandardSchemeFactory factory) {
		this();
	}

	@Override
	public bg b() {
		return getScheme();
	}

	public ErrorInfoStandardScheme getScheme() {
		return new ErrorInfoStandardScheme();
	}

}
