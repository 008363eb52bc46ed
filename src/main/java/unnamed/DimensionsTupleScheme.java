/*
 * Writes and reads an aa struct as two bare values through be, with no header objects and no
 * presence bits, so read must take them in exactly the order write emits them.
 */
package unnamed;

import analytics.aY;
import analytics.aa;
import analytics.az;
import analytics.be;
import analytics.bj;
import analytics.bn;

public class DimensionsTupleScheme extends bj {

  // dispatches to read
  @Override
  public void a(aY prot, az struct) throws bn {
    read(prot, (aa) struct);
  }

  // dispatches to write
  @Override
  public void b(aY prot, az struct) {
    write(prot, (aa) struct);
  }

  DimensionsTupleScheme() {
  }

  public void write(aY prot, aa struct) {
    be oprot = (be) prot;
    oprot.a(struct.a);
    oprot.a(struct.b);
  }

  public void read(aY prot, aa struct) throws bn {
    be iprot = (be) prot;
    // No required-field check runs here; both flags are set whenever the reads return.
    struct.a = iprot.w();
    struct.a(true);
    struct.b = iprot.w();
    struct.b(true);
  }
}
