/*
 * Keeps decoded bitmaps in memory under string keys, tracks their total byte size, and drops the
 * least recently used entries once the total goes over a limit. The map keeps entries in access
 * order, so each get and put moves an entry to the tail, and evict removes entries starting from
 * the head. put updates the running size before it calls evict. All public methods synchronize on
 * the cache instance.
 */
package com.duowan.mobile.minersdk.util;

import android.graphics.Bitmap;
import android.util.Log;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

// 提供图片的内存cache
public class MemoryCache {

	/**
	 * The third constructor argument, true, makes iteration run from least to most recently
	 * accessed entry, and evict depends on that order.
	 */
	private Map<String, Bitmap> bitmaps = Collections.synchronizedMap(new LinkedHashMap<String, Bitmap>(10, 1.5f, true));
	private long currentSize = 0;// 当前内存cache已使用空间
	private long maxSize = 1000000;// 最大内存空间

	public MemoryCache() {
		// For example, a 256 MB heap limit gives a 64 MB budget for this cache.
		setLimit(Runtime.getRuntime().maxMemory() / 4);// 默认为1/4最大内存
	}

	public void setLimit(long new_limit) {// 设置最大内存空间
		maxSize = new_limit;
		Log.i("MemoryCache", "MemoryCache will use up to " + maxSize / 1024 / 1024 + "MB");
	}

	public synchronized Bitmap get(String key) {
		Bitmap result = null;
		try {
			if (!bitmaps.containsKey(key)) { return null; }
			result = bitmaps.get(key);// 返回图片
		} catch (NullPointerException ex) {
			ex.printStackTrace();
		}

		return result;

	}

	public synchronized void put(String key, Bitmap bitmap) {// 放到内存cache中
		try {
			// The old bitmap's size is subtracted before it is replaced, so one key is never
			// counted twice in currentSize.
			if (bitmaps.containsKey(key)) {
				currentSize -= sizeOf(bitmaps.get(key));
			}
			bitmaps.put(key, bitmap);
			currentSize += sizeOf(bitmap);
			evict();
		} catch (Throwable th) {
			th.printStackTrace();
		}
	}

	public synchronized void clear() {// 清空内存cache
		try {
			bitmaps.clear();
			currentSize = 0;
		} catch (NullPointerException ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * 当内存cache达到上限时，清除部分。remove from the cache as needed until the
	 * size is at or below the maximum size
	 */
	private void evict() {
		Log.i("MemoryCache", "cache size=" + currentSize + " length=" + bitmaps.size());
		// Entries are removed from the oldest end until the total is at or below maxSize. A single
		// bitmap larger than maxSize is removed as well, which can leave the map empty.
		if (currentSize > maxSize) {
			Iterator<Map.Entry<String, Bitmap>> iter = bitmaps.entrySet().iterator();
			while (iter.hasNext()) {
				Map.Entry<String, Bitmap> entry = iter.next();
				currentSize -= sizeOf(entry.getValue());
				iter.remove();
				if (currentSize <= maxSize) {
					break;
				}
			}
			Log.i("MemoryCache", "Clean cache. New size " + bitmaps.size());
		}
	}

	/**
	 * 
	 * @param bitmap
	 * @return bitmap 图片占用的内存空间（byte）
	 */
	private long sizeOf(Bitmap bitmap) {
		// Size is row stride times height, and null counts as zero. For example, a 100x50
		// ARGB_8888 bitmap has 400-byte rows, so it counts as 20000 bytes.
		return (bitmap == null) ? 0 : bitmap.getRowBytes() * bitmap.getHeight();
	}

}
