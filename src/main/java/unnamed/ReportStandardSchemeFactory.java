/*
 * Supplies ReportStandardScheme objects through bh; b() forwards to getScheme(), which constructs
 * a new scheme every time, so callers never share an instance.
 */
package unnamed;

import analytics.bg;
import analytics.bh;

public class ReportStandardSchemeFactory implements bh {
  @Override
  public bg b() {
    return getScheme();
  }

  private ReportStandardSchemeFactory() {
  }

  // accessor constructor; the argument is ignored
  public ReportStandardSchemeFactory(ReportStandardSchemeFactory other) {
    this();
  }

  public ReportStandardScheme getScheme() {
    return new ReportStandardScheme();
  }
}
