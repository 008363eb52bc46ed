package unnamed;

import analytics.bg;
import analytics.bh;

/**
 * Supplies TrafficTupleScheme objects through bh, constructing a new one on each b() or
 * getScheme() call.
 */
public class TrafficTupleSchemeFactory implements bh {
  @Override
  public bg b() {
    return getScheme();
  }

  private TrafficTupleSchemeFactory() {
  }

  // accessor constructor; the argument is ignored
  public TrafficTupleSchemeFactory(TrafficTupleSchemeFactory other) {
    this();
  }

  public TrafficTupleScheme getScheme() {
    return new TrafficTupleScheme();
  }
}
