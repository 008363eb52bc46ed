/*
 * Supplies DimensionsTupleScheme objects through bh; every b() or getScheme() call builds a new
 * instance, and the public constructor accepts null because it never reads its argument.
 */
package unnamed;

import analytics.bg;
import analytics.bh;

public class DimensionsTupleSchemeFactory implements bh {
  @Override
  public bg b() {
    return getScheme();
  }

  private DimensionsTupleSchemeFactory() {
  }

  // accessor constructor; the argument is ignored
  public DimensionsTupleSchemeFactory(DimensionsTupleSchemeFactory other) {
    this();
  }

  public DimensionsTupleScheme getScheme() {
    return new DimensionsTupleScheme();
  }
}
