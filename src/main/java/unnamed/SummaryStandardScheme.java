/*
 * Converts an af struct of nine fields to and from tagged fields on aY. Ids 1 to 5, 8 and 9 each
 * hold a nested struct filled through its a(iprot) and written through its b(oprot). Ids 6 and 7
 * hold lists of V and of ad, the type the Report schemes handle. Unlike the other standard schemes
 * here, reading throws nothing for absent fields; struct.I() runs after reading and before
 * writing.
 */
package unnamed;

import java.util.ArrayList;

import analytics.H;
import analytics.I;
import analytics.J;
import analytics.K;
import analytics.S;
import analytics.T;
import analytics.V;
import analytics.X;
import analytics.aF;
import analytics.aT;
import analytics.aU;
import analytics.aY;
import analytics.aZ;
import analytics.ad;
import analytics.af;
import analytics.bb;
import analytics.bi;

public class SummaryStandardScheme extends bi<af> {

  SummaryStandardScheme() {
  }

  @Override
  public void a(aY iprot, af struct) throws aF {
    iprot.j();
    while (true)
    {
      aT schemeField = iprot.l();
      // Type code 0 stops the loop before the id is examined.
      if (schemeField.b == 0) { 
        break;
      }
      // Each nested slot gets a fresh object before a(iprot) fills it, so nothing from an earlier
      // read is merged with new input; wrong type codes and unknown ids go to bb.a.
      switch (schemeField.c) {
        case 1:
          if (schemeField.b == 12) {
            struct.a = new J();
            struct.a.a(iprot);
            struct.a(true);
          } else { 
            bb.a(iprot, schemeField.b);
          }
          break;
        case 2:
          if (schemeField.b == 12) {
            struct.b = new I();
            struct.b.a(iprot);
            struct.b(true);
          } else { 
            bb.a(iprot, schemeField.b);
          }
          break;
        case 3:
          if (schemeField.b == 12) {
            struct.c = new K();
            struct.c.a(iprot);
            struct.c(true);
          } else { 
            bb.a(iprot, schemeField.b);
          }
          break;
        case 4:
          if (schemeField.b == 12) {
            struct.d = new X();
            struct.d.a(iprot);
            struct.d(true);
          } else { 
            bb.a(iprot, schemeField.b);
          }
          break;
        case 5:
          if (schemeField.b == 12) {
            struct.e_2 = new H();
            struct.e_2.a(iprot);
            struct.e(true);
          } else { 
            bb.a(iprot, schemeField.b);
          }
          break;
        case 6:
          if (schemeField.b == 15) {
            {
              // list.b sets both the ArrayList's capacity and the number of V elements read, and
              // iprot.q() follows the last one. For example, b = 0 gives an empty list, and
              // f(true) is still called.
              aU list = iprot.p();
              struct.f = new ArrayList<V>(list.b);
              V element;
              for (int i = 0; i < list.b; ++i)
              {
                element = new V();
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
          if (schemeField.b == 15) {
            {
              aU list = iprot.p();
              // Elements of id 7 are new ad objects, each filled by its a(iprot) before it is
              // appended.
              struct.g = new ArrayList<ad>(list.b);
              ad element;
              for (int i = 0; i < list.b; ++i)
              {
                element = new ad();
                element.a(iprot);
                struct.g.add(element);
              }
              iprot.q();
            }
            struct.g(true);
          } else { 
            bb.a(iprot, schemeField.b);
          }
          break;
        case 8:
          if (schemeField.b == 12) {
            struct.h = new T();
            struct.h.a(iprot);
            struct.h(true);
          } else { 
            bb.a(iprot, schemeField.b);
          }
          break;
        case 9:
          if (schemeField.b == 12) {
            struct.i = new S();
            struct.i.a(iprot);
            struct.i(true);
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
    struct.I();
  }

  @Override
  public void b(aY oprot, af struct) throws aZ {
    struct.I();
    oprot.a(af.J());
    // Ids 1 to 4 are written whenever non-null, with no presence check, while ids 5 to 9 also need
    // r(), w(), B(), E() or H() to return true.
    if (struct.a != null) {
      oprot.a(af.K());
      struct.a.b(oprot);
      oprot.c();
    }
    if (struct.b != null) {
      oprot.a(af.L());
      struct.b.b(oprot);
      oprot.c();
    }
    if (struct.c != null) {
      oprot.a(af.M());
      struct.c.b(oprot);
      oprot.c();
    }
    if (struct.d != null) {
      oprot.a(af.N());
      struct.d.b(oprot);
      oprot.c();
    }
    if (struct.e_2 != null) {
      if (struct.r()) {
        oprot.a(af.O());
        struct.e_2.b(oprot);
        oprot.c();
      }
    }
    if (struct.f != null) {
      if (struct.w()) {
        oprot.a(af.P());
        // The list header carries type code 12 and the size taken just before the elements are
        // written, so the reader's loop count matches the elements that follow.
        oprot.a(new aU((byte) 12, struct.f.size()));
        for (V item : struct.f)
        {
          item.b(oprot);
        }
        oprot.f();
        oprot.c();
      }
    }
    if (struct.g != null) {
      if (struct.B()) {
        oprot.a(af.Q());
        oprot.a(new aU((byte) 12, struct.g.size()));
        for (ad item : struct.g)
        {
          item.b(oprot);
        }
        oprot.f();
        oprot.c();
      }
    }
    if (struct.h != null) {
      if (struct.E()) {
        oprot.a(af.R());
        struct.h.b(oprot);
        oprot.c();
      }
    }
    if (struct.i != null) {
      if (struct.H()) {
        oprot.a(af.S());
        struct.i.b(oprot);
        oprot.c();
      }
    }
    oprot.d();
    oprot.b();
  }

}
