/*
 * Converts an ae struct to and from tagged fields on aY. Method a reads headers from iprot.l()
 * until type code 0, stores ids 1 and 2 from iprot.w() only when their type code is 8, and throws
 * aZ naming upload_traffic or download_traffic when either is missing. Method b writes both
 * unconditionally, each after ae's static l() or m() and before oprot.c().
 */
package unnamed;

import analytics.aF;
import analytics.aT;
import analytics.aY;
import analytics.aZ;
import analytics.ae;
import analytics.bb;
import analytics.bi;

public class TrafficStandardScheme extends bi<ae> {

  TrafficStandardScheme() {
  }

  @Override
  public void a(aY iprot, ae struct) throws aF {
    iprot.j();
    while (true)
    {
      aT schemeField = iprot.l();
      if (schemeField.b == 0) { 
        break;
      }
      // A known id with any type code but 8, or an unknown id, is handed to bb.a and nothing is
      // stored.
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
          if (schemeField.b == 8) {
            struct.b = iprot.w();
            struct.b(true);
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
      throw new aZ("Required field 'upload_traffic' was not found in serialized data! Struct: " + toString());
    }
    if (!struct.i()) {
      throw new aZ("Required field 'download_traffic' was not found in serialized data! Struct: " + toString());
    }
    struct.j();
  }

  @Override
  public void b(aY oprot, ae struct) {
    struct.j();
    oprot.a(ae.k());
    oprot.a(ae.l());
    oprot.a(struct.a);
    oprot.c();
    oprot.a(ae.m());
    oprot.a(struct.b);
    oprot.c();
    oprot.d();
    oprot.b();
  }

}
