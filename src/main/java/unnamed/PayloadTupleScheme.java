/*
 * Reads and writes an af struct in compact form. The four parts a to d are always present and go
 * first with no flags. A 5-bit set then marks which of the optional parts e_2, f, g, h and i
 * follow, in that order. Each nested part reads and writes itself through its own a and b methods.
 */
package unnamed;

import java.util.ArrayList;
import java.util.BitSet;

import analytics.H;
import analytics.I;
import analytics.J;
import analytics.K;
import analytics.S;
import analytics.T;
import analytics.V;
import analytics.X;
import analytics.aF;
import analytics.aU;
import analytics.aY;
import analytics.aZ;
import analytics.ad;
import analytics.af;
import analytics.az;
import analytics.be;
import analytics.bj;

public class PayloadTupleScheme extends bj {

	PayloadTupleScheme() {}

	@Override
	public void a(aY prot, az struct) throws aF {
		read(prot, (af) struct);
	}

	@Override
	public void b(aY prot, az struct) throws aZ {
		write(prot, (af) struct);
	}

	/**
	 * Each part is built fresh and flagged as set before the next one is read, since the stream
	 * holds no field markers.
	 */
	public void read(aY prot, af iface) throws aF {
		be iprot = (be) prot;
		iface.a = new J();
		iface.a.a(iprot);
		iface.a(true);
		iface.b = new I();
		iface.b.a(iprot);
		iface.b(true);
		iface.c = new K();
		iface.c.a(iprot);
		iface.c(true);
		iface.d = new X();
		iface.d.a(iprot);
		iface.d(true);
		// Each set bit marks an optional field that follows
		BitSet incoming = iprot.b(5);
		if (incoming.get(0)) {
			iface.e_2 = new H();
			iface.e_2.a(iprot);
			iface.e(true);
		}
		if (incoming.get(1)) {
			{
				// The list length is read straight from the stream as an int; a negative count
				// makes the ArrayList constructor throw.
				aU listHeader = new aU((byte) 12, iprot.w());
				iface.f = new ArrayList<V>(listHeader.b);
				for (int index = 0; index < listHeader.b; ++index) {
					V element;
					element = new V();
					element.a(iprot);
					iface.f.add(element);
				}
			}
			iface.f(true);
		}
		if (incoming.get(2)) {
			{
				aU listHeader = new aU((byte) 12, iprot.w());
				iface.g = new ArrayList<ad>(listHeader.b);
				for (int index = 0; index < listHeader.b; ++index) {
					ad element;
					element = new ad();
					element.a(iprot);
					iface.g.add(element);
				}
			}
			iface.g(true);
		}
		if (incoming.get(3)) {
			iface.h = new T();
			iface.h.a(iprot);
			iface.h(true);
		}
		if (incoming.get(4)) {
			iface.i = new S();
			iface.i.a(iprot);
			iface.i(true);
		}
	}

	public void write(aY prot, af iface) throws aZ {
		be oprot = (be) prot;
		// Parts a to d must be non-null, because b() is called on them with no check.
		iface.a.b(oprot);
		iface.b.b(oprot);
		iface.c.b(oprot);
		iface.d.b(oprot);
		BitSet optionals = new BitSet();
		if (iface.r()) {
			optionals.set(0);
		}
		if (iface.w()) {
			optionals.set(1);
		}
		if (iface.B()) {
			optionals.set(2);
		}
		if (iface.E()) {
			optionals.set(3);
		}
		if (iface.H()) {
			optionals.set(4);
		}
		oprot.a(optionals, 5);
		if (iface.r()) {
			iface.e_2.b(oprot);
		}
		if (iface.w()) {
			{
				// Example: a list f of two V items sets bit 1, then writes the count 2, then each
				// item in turn.
				oprot.a(iface.f.size());
				for (V item : iface.f) {
					item.b(oprot);
				}
			}
		}
		if (iface.B()) {
			{
				oprot.a(iface.g.size());
				for (ad item : iface.g) {
					item.b(oprot);
				}
			}
		}
		if (iface.E()) {
			iface.h.b(oprot);
		}
		if (iface.H()) {
			iface.i.b(oprot);
		}
	}

}
