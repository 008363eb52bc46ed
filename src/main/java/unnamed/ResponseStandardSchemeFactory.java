package unnamed;

import analytics.bg;
import analytics.bh;

/**
 * Supplies ResponseStandardScheme objects through bh; b() delegates to getScheme(), which builds a
 * fresh scheme on every call.
 */
public class ResponseStandardSchemeFactory implements bh {
  @Override
  public bg b() {
    return getScheme();
  }

  private ResponseStandardSchemeFactory() {
  }

  // accessor constructor; the argument is ignored
  public ResponseStandardSchemeFactory(ResponseStandardSchemeFactory other) {
    this();
  }

  public ResponseStandardScheme getScheme() {
    return new ResponseStandardScheme();
  }
}
