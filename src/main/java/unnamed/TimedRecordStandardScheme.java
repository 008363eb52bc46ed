/*
 * Reads and writes an ah struct field by field, with tagged headers. Reading stores fields 1 to 9
 * by id and skips unknown ids or mismatched types. After the end marker it throws aZ if any of the
 * three required fields named in the messages is unset. Writing emits each string field only when
 * it is non-null, but always emits the three int fields d, e_2 and f.
 */
package unnamed;

import analytics.aF;
import analytics.aT;
import analytics.aY;
import analytics.aZ;
import analytics.ah;
import analytics.bb;
import analytics.bi;

public class TimedRecordStandardScheme extends bi<ah> {

	TimedRecordStandardScheme() {}

	// Field type codes: 0 ends the struct, 8 is an i32, 11 is a string
	@Override
	public void a(aY iprot, ah struct) throws aF {
		aT field;
		iprot.j();
		while (true) {
			field = iprot.l();
			if (field.b == 0) {
				break;
			}
			switch (field.c) {
				case 1:
					if (field.b == 11) {
						struct.a = iprot.z();
						struct.a(true);
					} else {
						bb.a(iprot, field.b);
					}
					break;
				case 2:
					if (field.b == 11) {
						struct.b = iprot.z();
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
					if (field.b == 8) {
						struct.d = iprot.w();
						struct.d(true);
					} else {
						bb.a(iprot, field.b);
					}
					break;
				case 5:
					if (field.b == 8) {
						struct.e_2 = iprot.w();
						struct.e(true);
					} else {
						bb.a(iprot, field.b);
					}
					break;
				case 6:
					if (field.b == 8) {
						struct.f = iprot.w();
						struct.f(true);
					} else {
						bb.a(iprot, field.b);
					}
					break;
				case 7:
					if (field.b == 11) {
						// Field 7 is read with A() rather than z(), even though it carries the
						// same string type code as the others.
						struct.g = iprot.A();
						struct.g(true);
					} else {
						bb.a(iprot, field.b);
					}
					break;
				case 8:
					if (field.b == 11) {
						struct.h = iprot.z();
						struct.h(true);
					} else {
						bb.a(iprot, field.b);
					}
					break;
				case 9:
					if (field.b == 11) {
						struct.i = iprot.z();
						struct.i(true);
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
		// These checks run only after the whole struct is consumed, so the stream is fully read
		// even when a required field is missing.
		if (!struct.o()) {
			throw new aZ("Required field 'serial_num' was not found in serialized data! Struct: " + toString());
		}
		if (!struct.r()) {
			throw new aZ("Required field 'ts_secs' was not found in serialized data! Struct: " + toString());
		}
		if (!struct.u()) {
			throw new aZ("Required field 'length' was not found in serialized data! Struct: " + toString());
		}
		// struct.F() runs here and again at the start of writing.
		struct.F();
	}

	@Override
	public void b(aY oprot, ah struct) throws aZ {
		struct.F();
		oprot.a(ah.G());
		if (struct.a != null) {
			oprot.a(ah.H());
			oprot.a(struct.a);
			oprot.c();
		}
		if (struct.b != null) {
			oprot.a(ah.I());
			oprot.a(struct.b);
			oprot.c();
		}
		if (struct.c != null) {
			oprot.a(ah.J());
			oprot.a(struct.c);
			oprot.c();
		}
		// d, e_2 and f go out with no null or set check, so an unset int is written with whatever
		// value the field currently holds.
		oprot.a(ah.K());
		oprot.a(struct.d);
		oprot.c();
		oprot.a(ah.L());
		oprot.a(struct.e_2);
		oprot.c();
		oprot.a(ah.M());
		oprot.a(struct.f);
		oprot.c();
		if (struct.g != null) {
			oprot.a(ah.N());
			oprot.a(struct.g);
			oprot.c();
		}
		if (struct.h != null) {
			oprot.a(ah.O());
			oprot.a(struct.h);
			oprot.c();
		}
		if (struct.i != null) {
			oprot.a(ah.P());
			oprot.a(struct.i);
			oprot.c();
		}
		oprot.d();
		oprot.b();
	}

}
