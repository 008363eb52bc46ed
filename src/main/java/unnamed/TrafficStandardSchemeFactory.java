package unnamed;

import analytics.bg;
import analytics.bh;

/**
 * Supplies TrafficStandardScheme objects through bh: b() delegates to getScheme(), which builds a
 * fresh instance on every call.
 */
public class TrafficStandardSchemeFactory implements bh {
  @Override
  public bg b() {
    return getScheme();
  }

  private TrafficStandardSchemeFactory() {
  }

  // accessor constructor; the argument is ignored
  public TrafficStandardSchemeFactory(TrafficStandardSchemeFactory other) {
    this();
  }

  public TrafficStandardScheme getScheme() {
    return new TrafficStandardScheme();
  }
}
