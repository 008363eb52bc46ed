/*
 * Converts an aa struct to and from tagged fields on aY. Method a reads headers from iprot.l()
 * until one has type code 0, stores ids 1 and 2 from iprot.w() only when their type code is 8,
 * then throws aZ unless both were found. Method b writes both fields unconditionally, each after a
 * value from aa's static l() or m() and before oprot.c().
 */
package unnamed;

import analytics.aF;
import analytics.aT;
import analytics.aY;
import analytics.aZ;
import analytics.aa;
import analytics.bb;
import analytics.bi;

public class DimensionsStandardScheme extends bi<aa> {

  DimensionsStandardScheme() {
  }

  @Override
  public void a(aY iprot, aa struct) throws aF {
    iprot.j();
    while (true)
    {
      aT schemeField = iprot.l();
      if (schemeField.b == 0) { 
        break;
      }
      // The field id picks the slot; a known id with any type code but 8, or an unknown id, is
      // handed to bb.a and nothing is stored.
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
      throw new aZ("Required field 'height' was not found in serialized data! Struct: " + toString());
    }
    if (!struct.i()) {
      throw new aZ("Required field 'width' was not found in serialized data! Struct: " + toString());
    }
    struct.j();
  }

  @Override
  public void b(aY oprot, aa struct) {
    struct.j();
    oprot.a(aa.k());
    oprot.a(aa.l());
    oprot.a(struct.a);
    oprot.c();
    oprot.a(aa.m());
    oprot.a(struct.b);
    oprot.c();
    oprot.d();
    oprot.b();
  }

}
