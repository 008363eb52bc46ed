/*
 * Returns a 32-character identifier kept in two places, a private SharedPreferences entry and a
 * file on external storage, and repairs either copy from the other. fetchUUID reads both copies
 * and handles four cases: neither present, only the file, only the preferences, or both. It reuses
 * a stored value of length 32 where it can; otherwise it generates a new value and writes it to
 * both places. When external storage is not mounted, the file copy reads as empty and cannot be
 * written, so only the preferences keep the value.
 */
package com.duowan.mobile.minersdk.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

public class UUIDManager {

	public static String fetchUUID(Context context) {
		String retUUID = "";

		String prefUUID = readPreferenceUUID(context);
		String fileUUID = readFileUUID();

		if (TextUtils.isEmpty(prefUUID) && TextUtils.isEmpty(fileUUID)) {
			retUUID = generateUUID();
			savePreferenceUUID(context, retUUID);
			saveFileUUID(retUUID);
		}

		if (TextUtils.isEmpty(prefUUID) && !TextUtils.isEmpty(fileUUID)) {

			// Only the length is checked, not the characters.
			if (fileUUID.length() == 32) {// 32位UUID
				retUUID = fileUUID;
				savePreferenceUUID(context, retUUID);
			} else {
				retUUID = generateUUID();
				savePreferenceUUID(context, retUUID);
				saveFileUUID(retUUID);
			}
		}

		if (!TextUtils.isEmpty(prefUUID) && TextUtils.isEmpty(fileUUID)) {
			if (prefUUID.length() == 32) {// 32位UUID
				retUUID = prefUUID;
				saveFileUUID(retUUID);
			} else {
				retUUID = generateUUID();
				savePreferenceUUID(context, retUUID);
				saveFileUUID(retUUID);
			}
		}

		if (!TextUtils.isEmpty(prefUUID) && !TextUtils.isEmpty(fileUUID)) {
			retUUID = prefUUID;
			// Two equal copies are returned as they are, whatever their length, without any write.
			// When they differ, the preferences copy wins if it is 32 characters long, then the
			// file copy, and otherwise a new value is generated.
			if (!prefUUID.equals(fileUUID)) {// 两处保存的UUID不一致

				if (prefUUID.length() == 32) {// 32位UUID
					retUUID = prefUUID;
					saveFileUUID(retUUID);
				} else if (fileUUID.length() == 32) {
					retUUID = fileUUID;
					savePreferenceUUID(context, retUUID);
				} else {
					retUUID = generateUUID();
					savePreferenceUUID(context, retUUID);
					saveFileUUID(retUUID);
				}
			}
		}

		return retUUID;
	}

	private static String generateUUID() {
		String uuid = UUID.randomUUID().toString();
		// A random UUID string has 36 characters including four hyphens. Removing the hyphens
		// leaves 32 hex digits, which is the length the checks above test.
		uuid = uuid.replace("-", "");
		return uuid;
	}

	private static String readPreferenceUUID(Context context) {
		String uuid = "";
		SharedPreferences sp = context.getSharedPreferences("muuid", Context.MODE_PRIVATE);
		uuid = sp.getString("key", "");
		return uuid;
	}

	private static String readFileUUID() {
		String uuid = "";
		if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) { return uuid; }
		InputStream in = null;
		try {
			File uuidfile = new File(Environment.getExternalStorageDirectory(), "YYMMiner/uuid");

			int length = (int) uuidfile.length();
			// A missing file reports length 0 and so yields an empty string.
			if (length <= 0) { return uuid; }

			byte[] uuidbytes = new byte[length];

			in = new FileInputStream(uuidfile);

			int rsize = in.read(uuidbytes, 0, length);
			// A short read returns an empty string rather than part of the value.
			if (rsize != length) { return uuid; }

			uuid = new String(uuidbytes, "UTF-8");

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return uuid;
	}

	private static boolean savePreferenceUUID(Context context, String uuid) {
		SharedPreferences sp = context.getSharedPreferences("muuid", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("key", uuid);
		return editor.commit();
	}

	private static boolean saveFileUUID(String uuid) {
		boolean ok = false;
		if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) { return false; }

		OutputStream os = null;
		try {
			File uuidfile = new File(Environment.getExternalStorageDirectory(), "YYMMiner/uuid");
			if (null != uuidfile) {
				// Calling mkdirs on the file's own path creates the YYMMiner parent directory
				// along with an empty directory named uuid, which delete then removes. If uuid
				// already exists as a file, mkdirs does nothing and delete removes the old file.
				// If delete fails, nothing is written.
				uuidfile.mkdirs();
			}

			if (!uuidfile.delete()) { return false; }

			os = new FileOutputStream(uuidfile);
			// getBytes uses the platform default charset. For the hex digits from generateUUID
			// each character is one byte, so length() matches the byte count.
			os.write(uuid.getBytes(), 0, uuid.length());
			os.flush();
			ok = true;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (os != null) {
				try {
					os.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return ok;
	}

}
