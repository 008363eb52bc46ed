/*
 * Supplies DimensionsStandardScheme objects through bh: b() delegates to getScheme(), which builds
 * a fresh scheme on each call, so no instance is shared.
 */
package unnamed;

import analytics.bg;
import analytics.bh;

public class DimensionsStandardSchemeFactory implements bh {
  @Override
  public bg b() {
    return getScheme();
  }

  private DimensionsStandardSchemeFactory() {
  }

  // accessor constructor; the argument is ignored
  public DimensionsStandardSchemeFactory(DimensionsStandardSchemeFactory other) {
    this();
  }

  public DimensionsStandardScheme getScheme() {
    return new DimensionsStandardScheme();
  }
}
