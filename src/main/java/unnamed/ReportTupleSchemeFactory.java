/*
 * Supplies ReportTupleScheme objects through bh, creating a new one on each b() or getScheme()
 * call, so no state is shared between callers.
 */
package unnamed;

import analytics.bg;
import analytics.bh;

public class ReportTupleSchemeFactory implements bh {
  @Override
  public bg b() {
    return getScheme();
  }

  private ReportTupleSchemeFactory() {
  }

  // accessor constructor; the argument is ignored
  public ReportTupleSchemeFactory(ReportTupleSchemeFactory other) {
    this();
  }

  public ReportTupleScheme getScheme() {
    return new ReportTupleScheme();
  }
}
