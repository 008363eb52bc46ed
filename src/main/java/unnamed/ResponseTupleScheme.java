/*
 * Compact form of the ab struct: field a as a bare value, then a two-bit mask, then b if bit 0 is
 * set and the nested T if bit 1 is set.
 */
package unnamed;

import java.util.BitSet;

import analytics.T;
import analytics.aF;
import analytics.aY;
import analytics.aZ;
import analytics.ab;
import analytics.az;
import analytics.be;
import analytics.bj;

public class ResponseTupleScheme extends bj {

  // dispatches to read
  @Override
  public void a(aY prot, az struct) throws aF {
    read(prot, (ab) struct);
  }

  // dispatches to write
  @Override
  public void b(aY prot, az struct) throws aZ {
    write(prot, (ab) struct);
  }

  ResponseTupleScheme() {
  }

  public void write(aY prot, ab struct) throws aZ {
    be oprot = (be) prot;
    oprot.a(struct.a);
    BitSet optionals = new BitSet();
    if (struct.i()) {
      optionals.set(0);
    }
    if (struct.l()) {
      optionals.set(1);
    }
    oprot.a(optionals, 2);
    if (struct.i()) {
      oprot.a(struct.b);
    }
    if (struct.l()) {
      struct.c.b(oprot);
    }
  }

  public void read(aY prot, ab struct) throws aF {
    be iprot = (be) prot;
    struct.a = iprot.w();
    struct.a(true);
    // The width 2 must match the 2 passed by write. With only bit 1 set, the reader goes straight
    // from the mask to the T value.
    BitSet incoming = iprot.b(2);
    if (incoming.get(0)) {
      struct.b = iprot.z();
      struct.b(true);
    }
    if (incoming.get(1)) {
      struct.c = new T();
      struct.c.a(iprot);
      struct.c(true);
    }
  }
}
