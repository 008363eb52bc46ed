/*
 * Reads and writes all nine fields of an ah struct in a fixed order, with no headers and no
 * presence bits, so both sides must agree on every field. Reading marks each field as set.
 */
package unnamed;

import analytics.aF;
import analytics.aY;
import analytics.ah;
import analytics.az;
import analytics.be;
import analytics.bj;

public class TimedRecordTupleScheme extends bj {

	TimedRecordTupleScheme() {}

	@Override
	public void a(aY prot, az struct) throws aF {
		read(prot, (ah) struct);
	}

	@Override
	public void b(aY prot, az struct) {
		write(prot, (ah) struct);
	}

	public void read(aY prot, ah iface) throws aF {
		be iprot = (be) prot;
		iface.a = iprot.z();
		iface.a(true);
		iface.b = iprot.z();
		iface.b(true);
		iface.c = iprot.z();
		iface.c(true);
		iface.d = iprot.w();
		iface.d(true);
		iface.e_2 = iprot.w();
		iface.e(true);
		iface.f = iprot.w();
		iface.f(true);
		// g uses A(), as field 7 does in the standard scheme.
		iface.g = iprot.A();
		iface.g(true);
		iface.h = iprot.z();
		iface.h(true);
		iface.i = iprot.z();
		iface.i(true);
	}

	public void write(aY prot, ah iface) {
		be oprot = (be) prot;
		oprot.a(iface.a);
		oprot.a(iface.b);
		oprot.a(iface.c);
		oprot.a(iface.d);
		oprot.a(iface.e_2);
		oprot.a(iface.f);
		oprot.a(iface.g);
		oprot.a(iface.h);
		oprot.a(iface.i);
	}

}
