/*
 * Holds five string values, R1 to R5, whose getters turn an unset or null field into the string
 * "0". Empty strings are returned unchanged.
 */
package com.duowan.gamebox.app.model;

import java.io.Serializable;

public class CommentStart implements Serializable {
	
	private String R1;
	private String R2;
	private String R3;
	private String R4;
	private String R5;
	
	public String getR1() {
		// After setR1(null), getR1() returns "0", so a caller cannot tell a stored "0" from a
		// missing value. R2 to R5 follow the same rule.
		if (R1==null) {
			return "0";
		}
		return R1;
	}
	public void setR1(String r1) {
		R1 = r1;
	}
	public String getR2() {
		if (R2==null) {
			return "0";
		}
		return R2;
	}
	public void setR2(String r2) {
		R2 = r2;
	}
	public String getR3() {
		if (R3==null) {
			return "0";
		}
		return R3;
	}
	public void setR3(String r3) {
		R3 = r3;
	}
	public String getR4() {
		if (R4==null) {
			return "0";
		}
		return R4;
	}
	public void setR4(String r4) {
		R4 = r4;
	}
	public String getR5() {
		if (R5==null) {
			return "0";
		}
		return R5;
	}
	public void setR5(String r5) {
		R5 = r5;
	}

}
