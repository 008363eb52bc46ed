/*
 * Reads and writes an ag struct field by field, with each field tagged by its id and type. Reading
 * loops over field headers until the end marker, stores fields 1 to 4, and skips unknown ids or
 * mismatched types. Writing emits only the fields whose set flag is on and, for objects, are
 * non-null.
 */
package unnamed;

import analytics.P;
import analytics.aF;
import analytics.aT;
import analytics.aY;
import analytics.ag;
import analytics.bb;
import analytics.bi;

public class ErrorInfoStandardScheme extends bi<ag> {

	ErrorInfoStandardScheme() {}

	// Field type codes: 0 ends the struct, 8 is an i32, 11 is a string
	@Override
	public void a(aY iprot, ag struct) throws aF {
		aT field;
		iprot.j();
		while (true) {
			field = iprot.l();
			if (field.b == 0) {
				break;
			}
			switch (field.c) {
				case 1:
					if (field.b == 8) {
						// P.a turns the wire int into struct.a; writing reverses this with
						// struct.a.a().
						struct.a = P.a(iprot.w());
						struct.a(true);
					} else {
						// Skipping a mistyped field consumes its data, so the next header read
						// starts at the right place.
						bb.a(iprot, field.b);
					}
					break;
				case 2:
					if (field.b == 8) {
						struct.b = iprot.w();
						struct.b(true);
					} else {
						bb.a(iprot, field.b);
					}
					break;
				case 3:
					if (field.b == 11) {
						struct.c = iprot.z();
						struct.c(true);
					} else {
						bb.a(iprot, field.b);
					}
					break;
				case 4:
					if (field.b == 11) {
						struct.d = iprot.z();
						struct.d(true);
					} else {
						bb.a(iprot, field.b);
					}
					break;
				default:
					bb.a(iprot, field.b);
			}
			iprot.m();
		}
		iprot.k();
		struct.p();
	}

	@Override
	public void b(aY oprot, ag struct) {
		// struct.p() runs both after reading and before writing.
		struct.p();
		oprot.a(ag.q());
		if (struct.a != null && struct.e()) {
			oprot.a(ag.r());
			oprot.a(struct.a.a());
			oprot.c();
		}
		if (struct.i()) {
			oprot.a(ag.s());
			oprot.a(struct.b);
			oprot.c();
		}
		if (struct.c != null && struct.l()) {
			oprot.a(ag.t());
			oprot.a(struct.c);
			oprot.c();
		}
		if (struct.d != null && struct.o()) {
			oprot.a(ag.u());
			oprot.a(struct.d);
			oprot.c();
		}
		oprot.d();
		oprot.b();
	}

}
