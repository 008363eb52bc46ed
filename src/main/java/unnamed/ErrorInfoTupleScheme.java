/*
 * Reads and writes an ag struct in compact form: a 4-bit set says which of fields a to d follow,
 * then only those values in that fixed order, with no per-field headers.
 */
package unnamed;

import java.util.BitSet;

import analytics.P;
import analytics.aF;
import analytics.aY;
import analytics.ag;
import analytics.az;
import analytics.be;
import analytics.bj;

public class ErrorInfoTupleScheme extends bj {

	ErrorInfoTupleScheme() {}

	@Override
	public void a(aY prot, az struct) throws aF {
		read(prot, (ag) struct);
	}

	@Override
	public void b(aY prot, az struct) {
		write(prot, (ag) struct);
	}

	public void read(aY prot, ag iface) throws aF {
		// The cast throws ClassCastException unless the protocol is a be.
		be iprot = (be) prot;
		// Each set bit marks a field that follows
		BitSet incoming = iprot.b(4);
		if (incoming.get(0)) {
			iface.a = P.a(iprot.w());
			iface.a(true);
		}
		if (incoming.get(1)) {
			iface.b = iprot.w();
			iface.b(true);
		}
		if (incoming.get(2)) {
			iface.c = iprot.z();
			iface.c(true);
		}
		if (incoming.get(3)) {
			iface.d = iprot.z();
			iface.d(true);
		}
	}

	public void write(aY prot, ag iface) {
		be oprot = (be) prot;
		BitSet optionals = new BitSet();
		if (iface.e()) {
			optionals.set(0);
		}
		if (iface.i()) {
			optionals.set(1);
		}
		if (iface.l()) {
			optionals.set(2);
		}
		if (iface.o()) {
			optionals.set(3);
		}
		// Example: with only b and c set, bits 1 and 2 go out, then the int b and the string c;
		// read must test the bits in this same order to stay aligned.
		oprot.a(optionals, 4);
		if (iface.e()) {
			oprot.a(iface.a.a());
		}
		if (iface.i()) {
			oprot.a(iface.b);
		}
		if (iface.l()) {
			oprot.a(iface.c);
		}
		if (iface.o()) {
			oprot.a(iface.d);
		}
	}

}
