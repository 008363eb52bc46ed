/*
 * Supplies ResponseTupleScheme objects through bh, building a new instance on every b() or
 * getScheme() call.
 */
package unnamed;

import analytics.bg;
import analytics.bh;

public class ResponseTupleSchemeFactory implements bh {
  @Override
  public bg b() {
    return getScheme();
  }

  private ResponseTupleSchemeFactory() {
  }

  // accessor constructor; the argument is ignored
  public ResponseTupleSchemeFactory(ResponseTupleSchemeFactory other) {
    this();
  }

  public ResponseTupleScheme getScheme() {
    return new ResponseTupleScheme();
  }
}
