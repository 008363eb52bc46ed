/*
 * Parses an XML stream into a flat map from element name to trimmed text and answers lookups from
 * that map. Parsing runs once, in the constructor. A null or unreadable stream leaves the map
 * empty, so getString then returns null.
 */
package com.duowan.mobile.minersdk.util;

import android.util.Xml;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

public class SdkSharedDataParser {

	Map<String, String> values = new HashMap<String, String>();

	public SdkSharedDataParser(InputStream content) {
		parse(content);
	}

	public int getSize() {
		return values.size();
	}

	public String getString(String name) {
		return values.get(name);
	}

	private boolean parse(InputStream content) {
		boolean ok = false;
		do {
			if (null == content) {
				break;
			}

			// 清除原有数据
			values.clear();

			XmlPullParser parser = Xml.newPullParser();
			try {
				parser.setInput(content, "UTF-8");
				// 获取true、fale等基本类型时，中间多个空格、回车将被作为一个空，所以忽略空格、回车等。
				int eventType = parser.getEventType();
				String str = "";
				// Text is held until the next end tag. An end tag with non-empty trimmed text
				// stores that text under the tag's name and resets it. Nesting is ignored, so
				// elements with the same name overwrite each other and the last one wins. For
				// example, <root><channelid> X </channelid></root> stores only channelid mapped to
				// "X".
				while (eventType != XmlPullParser.END_DOCUMENT) {
					switch (eventType) {
					case XmlPullParser.START_TAG:
						break;
					case XmlPullParser.TEXT:
						str = parser.getText();
						break;
					case XmlPullParser.END_TAG:
						// Line breaks become spaces before trimming, so text made only of
						// whitespace stores nothing.
						str = str.replace('\n', ' ');
						str = str.replace('\r', ' ');
						str = str.trim();
						if (str.length() > 0) {
							String name = parser.getName();
							values.put(name, str);
							str = "";
						}
						break;
					}
					eventType = parser.next();
				}
				content.close();
				ok = true;
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				try {
					// The stream is also closed here when parsing throws. A stream that was
					// already closed may be closed a second time.
					content.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} while (false);
		return ok;
	}
}
