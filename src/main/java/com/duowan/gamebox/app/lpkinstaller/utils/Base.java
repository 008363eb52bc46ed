package com.duowan.gamebox.app.lpkinstaller.utils;

public class Base {
	public static final String LPK_ENCRYPT_KEY = "";

	public static byte[] decode(String base64Value) {
		return dencrypt(base64Value).getBytes();
	}

	public static String encrypt(String str) {
		StringBuffer sb = new StringBuffer();

		for(int i = 0; i < str.length();) {
			// A blank key leaves the text as it is: an empty key array never moved i on.
			char[] key = LPK_ENCRYPT_KEY.length() > 0 ? LPK_ENCRYPT_KEY.toCharArray() : new char[] {0};

			for(int j=0; j < key.length; j++, i++){
				if(i < str.length()) {
					sb.append((char)(str.charAt(i) ^ key[j]));
				}else {
					break;
				}
			}
		}
		return sb.toString();
	}

	public static String dencrypt(String str) {
		return encrypt(str);
	}
}
