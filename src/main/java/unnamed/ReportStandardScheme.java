/*
 * Converts an ad struct to and from tagged fields on aY. Reading walks headers from iprot.l() and
 * stores ids 1 to 7 only when each carries its expected type code (11 for id 1, 10 for ids 2 to 4,
 * 15 for the lists at 5 and 6, 12 for the nested ae at 7). It then rejects input lacking the
 * fields named start_time, end_time and duration. Writing emits ids 2 to 4 always and the others
 * only when non-null and, for 5 to 7, when their presence check holds.
 */
package unnamed;

import java.util.ArrayList;

import analytics.W;
import analytics.Y;
import analytics.aF;
import analytics.aT;
import analytics.aU;
import analytics.aY;
import analytics.aZ;
import analytics.ad;
import analytics.ae;
import analytics.bb;
import analytics.bi;

public class ReportStandardScheme extends bi<ad> {

  ReportStandardScheme() {
  }

  @Override
  public void a(aY iprot, ad struct) throws aF {
    iprot.j();
    while (true)
    {
      aT schemeField = iprot.l();
      // Type code 0 ends the field list; it is tested before the id, so that header's id is never
      // examined.
      if (schemeField.b == 0) { 
        break;
      }
      // An unknown id, or a known id with a different type code, goes to bb.a and leaves the
      // struct untouched.
      switch (schemeField.c) {
        case 1:
          if (schemeField.b == 11) {
            struct.a = iprot.z();
            struct.a(true);
          } else { 
            bb.a(iprot, schemeField.b);
          }
          break;
        case 2:
          if (schemeField.b == 10) {
            struct.b = iprot.x();
            struct.b(true);
          } else { 
            bb.a(iprot, schemeField.b);
          }
          break;
        case 3:
          if (schemeField.b == 10) {
            struct.c = iprot.x();
            struct.c(true);
          } else { 
            bb.a(iprot, schemeField.b);
          }
          break;
        case 4:
          if (schemeField.b == 10) {
            struct.d = iprot.x();
            struct.d(true);
          } else { 
            bb.a(iprot, schemeField.b);
          }
          break;
        case 5:
          if (schemeField.b == 15) {
            {
              // list.b from the header given by iprot.p() both sizes the ArrayList and bounds the
              // loop, so a header with b = 3 yields three new Y values, each filled by its own
              // a(iprot), followed by iprot.q().
              aU list = iprot.p();
              struct.e_2 = new ArrayList<Y>(list.b);
              Y element;
              for (int i = 0; i < list.b; ++i)
              {
                element = new Y();
                element.a(iprot);
                struct.e_2.add(element);
              }
              iprot.q();
            }
            struct.e(true);
          } else { 
            bb.a(iprot, schemeField.b);
          }
          break;
        case 6:
          if (schemeField.b == 15) {
            {
              aU list = iprot.p();
              struct.f = new ArrayList<W>(list.b);
              W element;
              for (int i = 0; i < list.b; ++i)
              {
                element = new W();
                element.a(iprot);
                struct.f.add(element);
              }
              iprot.q();
            }
            struct.f(true);
          } else { 
            bb.a(iprot, schemeField.b);
          }
          break;
        case 7:
          if (schemeField.b == 12) {
            struct.g = new ae();
            struct.g.a(iprot);
            struct.g(true);
          } else { 
            bb.a(iprot, schemeField.b);
          }
          break;
        default:
          bb.a(iprot, schemeField.b);
      }
      iprot.m();
    }
    iprot.k();

    // required fields must have been present in the input
    if (!struct.i()) {
      throw new aZ("Required field 'start_time' was not found in serialized data! Struct: " + toString());
    }
    if (!struct.l()) {
      throw new aZ("Required field 'end_time' was not found in serialized data! Struct: " + toString());
    }
    if (!struct.o()) {
      throw new aZ("Required field 'duration' was not found in serialized data! Struct: " + toString());
    }
    struct.C();
  }

  @Override
  public void b(aY oprot, ad struct) throws aZ {
    // struct.C() runs before anything is written, matching its call at the end of a read.
    struct.C();
    oprot.a(ad.D());
    if (struct.a != null) {
      oprot.a(ad.E());
      oprot.a(struct.a);
      oprot.c();
    }
    oprot.a(ad.F());
    oprot.a(struct.b);
    oprot.c();
    oprot.a(ad.G());
    oprot.a(struct.c);
    oprot.c();
    oprot.a(ad.H());
    oprot.a(struct.d);
    oprot.c();
    if (struct.e_2 != null) {
      if (struct.t()) {
        oprot.a(ad.I());
        // Each list is written as a header built from type code 12 and the current size, then the
        // elements in list order, then oprot.f(), so a reader loops exactly that many times.
        oprot.a(new aU((byte) 12, struct.e_2.size()));
        for (Y item : struct.e_2)
        {
          item.b(oprot);
        }
        oprot.f();
        oprot.c();
      }
    }
    if (struct.f != null) {
      if (struct.y()) {
        oprot.a(ad.J());
        oprot.a(new aU((byte) 12, struct.f.size()));
        for (W item : struct.f)
        {
          item.b(oprot);
        }
        oprot.f();
        oprot.c();
      }
    }
    if (struct.g != null) {
      if (struct.B()) {
        oprot.a(ad.K());
        struct.g.b(oprot);
        oprot.c();
      }
    }
    oprot.d();
    oprot.b();
  }

}
