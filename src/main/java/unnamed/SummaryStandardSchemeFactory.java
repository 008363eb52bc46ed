package unnamed;

import analytics.bg;
import analytics.bh;

/**
 * Supplies SummaryStandardScheme objects through bh; b() forwards to getScheme(), which creates a
 * new scheme each time it is called.
 */
public class SummaryStandardSchemeFactory implements bh {
  @Override
  public bg b() {
    return getScheme();
  }

  private SummaryStandardSchemeFactory() {
  }

  // accessor constructor; the argument is ignored
  public SummaryStandardSchemeFactory(SummaryStandardSchemeFactory other) {
    this();
  }

  public SummaryStandardScheme getScheme() {
    return new SummaryStandardScheme();
  }
}
