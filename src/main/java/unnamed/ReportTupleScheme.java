/*
 * Compact form of the ad struct: fields a to d go straight through oprot.a, then a three-bit mask
 * via oprot.a(optionals, 3), then only the optional parts whose bit is set. read mirrors write
 * step for step, so any change to the order or the bit numbering in one must be made in the other.
 */
package unnamed;

import java.util.ArrayList;
import java.util.BitSet;

import analytics.W;
import analytics.Y;
import analytics.aF;
import analytics.aU;
import analytics.aY;
import analytics.aZ;
import analytics.ad;
import analytics.ae;
import analytics.az;
import analytics.be;
import analytics.bj;

public class ReportTupleScheme extends bj {

  // dispatches to read
  @Override
  public void a(aY prot, az struct) throws aF {
    read(prot, (ad) struct);
  }

  // dispatches to write
  @Override
  public void b(aY prot, az struct) throws aZ {
    write(prot, (ad) struct);
  }

  ReportTupleScheme() {
  }

  public void write(aY prot, ad struct) throws aZ {
    be oprot = (be) prot;
    oprot.a(struct.a);
    oprot.a(struct.b);
    oprot.a(struct.c);
    oprot.a(struct.d);
    // Bit 0 follows t() for the Y list, bit 1 follows y() for the W list, and bit 2 follows B()
    // for the ae value. For example, t() and B() true give bits 0 and 2, so the W list is neither
    // written nor read.
    BitSet optionals = new BitSet();
    if (struct.t()) {
      optionals.set(0);
    }
    if (struct.y()) {
      optionals.set(1);
    }
    if (struct.B()) {
      optionals.set(2);
    }
    oprot.a(optionals, 3);
    if (struct.t()) {
      {
        oprot.a(struct.e_2.size());
        for (Y item : struct.e_2)
        {
          item.b(oprot);
        }
      }
    }
    if (struct.y()) {
      {
        oprot.a(struct.f.size());
        for (W item : struct.f)
        {
          item.b(oprot);
        }
      }
    }
    if (struct.B()) {
      struct.g.b(oprot);
    }
  }

  public void read(aY prot, ad struct) throws aF {
    be iprot = (be) prot;
    struct.a = iprot.z();
    struct.a(true);
    struct.b = iprot.x();
    struct.b(true);
    struct.c = iprot.x();
    struct.c(true);
    struct.d = iprot.x();
    struct.d(true);
    BitSet incoming = iprot.b(3);
    if (incoming.get(0)) {
      {
        // The count comes from a plain iprot.w() call rather than a list header, and is wrapped in
        // a local aU with type code 12 only to drive the loop.
        aU list = new aU((byte) 12, iprot.w());
        struct.e_2 = new ArrayList<Y>(list.b);
        Y element;
        for (int i = 0; i < list.b; ++i)
        {
          element = new Y();
          element.a(iprot);
          struct.e_2.add(element);
        }
      }
      struct.e(true);
    }
    if (incoming.get(1)) {
      {
        aU list = new aU((byte) 12, iprot.w());
        struct.f = new ArrayList<W>(list.b);
        W element;
        for (int i = 0; i < list.b; ++i)
        {
          element = new W();
          element.a(iprot);
          struct.f.add(element);
        }
      }
      struct.f(true);
    }
    if (incoming.get(2)) {
      struct.g = new ae();
      struct.g.a(iprot);
      struct.g(true);
    }
  }
}
