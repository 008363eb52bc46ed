/*
 * Converts an ab struct to and from tagged fields: id 1 with type code 8 through iprot.w(), id 2
 * with type code 11 through iprot.z(), and id 3 with type code 12 as a nested T filled by its
 * a(iprot). Input lacking the field named resp_code is rejected with aZ, while ids 2 and 3 may be
 * absent; struct.m() closes a read and opens a write.
 */
package unnamed;

import analytics.T;
import analytics.aF;
import analytics.aT;
import analytics.aY;
import analytics.aZ;
import analytics.ab;
import analytics.bb;
import analytics.bi;

public class ResponseStandardScheme extends bi<ab> {

  ResponseStandardScheme() {
  }

  @Override
  public void a(aY iprot, ab struct) throws aF {
    iprot.j();
    while (true)
    {
      aT schemeField = iprot.l();
      if (schemeField.b == 0) { 
        break;
      }
      // Mismatched type codes and unknown ids go to bb.a; those slots keep whatever values the
      // struct already held.
      switch (schemeField.c) {
        case 1:
          if (schemeField.b == 8) {
            struct.a = iprot.w();
            struct.a(true);
          } else { 
            bb.a(iprot, schemeField.b);
          }
          break;
        case 2:
          if (schemeField.b == 11) {
            struct.b = iprot.z();
            struct.b(true);
          } else { 
            bb.a(iprot, schemeField.b);
          }
          break;
        case 3:
          if (schemeField.b == 12) {
            struct.c = new T();
            struct.c.a(iprot);
            struct.c(true);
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
    if (!struct.e()) {
      throw new aZ("Required field 'resp_code' was not found in serialized data! Struct: " + toString());
    }
    struct.m();
  }

  @Override
  public void b(aY oprot, ab struct) throws aZ {
    struct.m();
    oprot.a(ab.n());
    oprot.a(ab.o());
    oprot.a(struct.a);
    oprot.c();
    // Ids 2 and 3 are written only when non-null and reported present by i() or l(); id 1 is
    // always written.
    if (struct.b != null) {
      if (struct.i()) {
        oprot.a(ab.p());
        oprot.a(struct.b);
        oprot.c();
      }
    }
    if (struct.c != null) {
      if (struct.l()) {
        oprot.a(ab.q());
        struct.c.b(oprot);
        oprot.c();
      }
    }
    oprot.d();
    oprot.b();
  }

}
