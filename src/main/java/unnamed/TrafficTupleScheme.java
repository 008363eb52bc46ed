/*
 * Writes and reads an ae struct as two bare values through be, with no header objects or presence
 * bits, so the read order must match the write order exactly.
 */
package unnamed;

import analytics.aY;
import analytics.ae;
import analytics.az;
import analytics.be;
import analytics.bj;
import analytics.bn;

public class TrafficTupleScheme extends bj {

  // dispatches to read
  @Override
  public void a(aY prot, az struct) throws bn {
    read(prot, (ae) struct);
  }

  // dispatches to write
  @Override
  public void b(aY prot, az struct) {
    write(prot, (ae) struct);
  }

  TrafficTupleScheme() {
  }

  public void write(aY prot, ae struct) {
    be oprot = (be) prot;
    oprot.a(struct.a);
    oprot.a(struct.b);
  }

  public void read(aY prot, ae struct) throws bn {
    be iprot = (be) prot;
    // Both flags are set once the reads return; no required-field check happens here.
    struct.a = iprot.w();
    struct.a(true);
    struct.b = iprot.w();
    struct.b(true);
  }
}
