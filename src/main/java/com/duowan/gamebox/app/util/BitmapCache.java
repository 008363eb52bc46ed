package com.duowan.gamebox.app.util;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.util.LruCache;

import com.android.volley.toolbox.ImageLoader.ImageCache;

import unnamed.BitmapLruCache;

public class BitmapCache implements ImageCache {

	private static final String logTag = LogUtils.makeLogTag(BitmapCache.class);

	private LruCache<String, Bitmap> memoryCache;

	public static BitmapCache getInstance(FragmentManager fragmentManager, String uniqueName, int memCacheSizePercent) {
		RetainFragment cacheFragment = null;
		BitmapCache cache = null;
		if (fragmentManager != null) {
			cacheFragment = findOrCreateRetainFragment(fragmentManager, uniqueName);
			cache = (BitmapCache) cacheFragment.getObject();
		}
		if (cache == null) {
			cache = new BitmapCache(memCacheSizePercent);
			if (cacheFragment != null) {
				cacheFragment.setObject(cache);
			}
		}
		return cache;

	}

	public static BitmapCache getInstance(FragmentManager fragmentManager, int memCacheSize) {
		return getInstance(fragmentManager, logTag, memCacheSize);
	}

	public static BitmapCache getInstance(FragmentManager fragmentManager, float percent) {
		return getInstance(fragmentManager, calculateMemCacheSize(percent));
	}

	public static BitmapCache getInstance(FragmentManager fragmentManager) {
		return getInstance(fragmentManager, 0.15f);
	}

	private BitmapCache(int memCacheSizePercent) {
		initMemoryCache(memCacheSizePercent);
	}

	private void initMemoryCache(int memCacheSizePercent) {
		LogUtils.LOGD(logTag, "Memory cache created (size = " + (memCacheSizePercent) + "KB)");
		memoryCache = new BitmapLruCache(this, memCacheSizePercent);
	}

	public void addBitmapToCache(String key, Bitmap bitmap) {
		// Add to memory cache
		if (key != null && bitmap != null) {
			synchronized (memoryCache) {
				// Check if item was added to cache first
				if (memoryCache.get(key) == null) {
					LogUtils.LOGD(logTag, "Memory cache put - " + key);
					memoryCache.put(key, bitmap);
				}
			}
		}
	}

	/**
	 * Get from memory cache.
	 * 
	 * @param data
	 *            Unique identifier for which item to get
	 * @return The bitmap drawable if found in cache, null otherwise
	 */
	public Bitmap getBitmapFromMemCache(String data) {
		if (data != null) {
			synchronized (memoryCache) {
				Bitmap memBitmap = memoryCache.get(data);
				if (memBitmap != null) {
					LogUtils.LOGD(logTag, "Memory cache hit - " + data);
					return memBitmap;
				}
			}
			LogUtils.LOGD(logTag, "Memory cache miss - " + data);
		}
		return null;
	}

	/**
	 * Clears the image cache used internally to improve performance.
	 */
	public void clearCache() {
		if (memoryCache != null) {
			memoryCache.evictAll();
			LogUtils.LOGD(logTag, "Memory cache cleared");
		}
	}

	/**
	 * Calculate an appropriate cache size given a percentage of total application memory.
	 * 
	 * @param availableMemoryFactor
	 *            Percent of total app memory to use for memory cache
	 */
	public static int calculateMemCacheSize(float availableMemoryFactor) {
		if (availableMemoryFactor < 0.05f || availableMemoryFactor > 0.8f) {
			throw new IllegalArgumentException("setMemCacheSizePercent - percent must be "
					+ "between 0.05 and 0.8 (inclusive)");
		}

		return Math.round(availableMemoryFactor * Runtime.getRuntime().maxMemory() / 1024);
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
	public static int getBitmapSize(Bitmap bitmap) {
		if (UIUtils.hasHoneycombMR1()) {
			return bitmap.getByteCount();
		} else {
			return bitmap.getRowBytes() * bitmap.getHeight();
		}
	}

	/**
	 * Locate an existing instance of this Fragment or if not found, create and add it using
	 * FragmentManager.
	 * 
	 * @param fm
	 *            The FragmentManager manager to use.
	 * @param uniqueName
	 *            The tag of the Fragment.
	 * @return The existing instance of the Fragment or the new instance if just created.
	 */
	private static RetainFragment findOrCreateRetainFragment(FragmentManager fm, String uniqueName) {
		RetainFragment fragment = (RetainFragment) fm.findFragmentByTag(uniqueName);
		if (fragment == null) {
			fragment = new RetainFragment();
			fm.beginTransaction().add(fragment, uniqueName).commitAllowingStateLoss();
		}
		return fragment;
	}

	@Override
	public Bitmap getBitmap(String url) {
		return getBitmapFromMemCache(url);
	}

	@Override
	public void putBitmap(String url, Bitmap bitmap) {
		addBitmapToCache(url, bitmap);
	}

	public static class RetainFragment extends Fragment{
		/**
		 * The object to store.
		 */
		private Object object;
		
		@Override  
	    public void onCreate(Bundle savedInstanceState) {  
	        super.onCreate(savedInstanceState);  
	        // 设置配置发生变化时该Fragment不重新创建。
	        setRetainInstance(true);  
	    } 
		
		/**
		 * Store a single object in this Fragment.
		 * 
		 * @param object
		 *            The object to store
		 */
		public void setObject(Object object) {
			this.object = object;
		}

		/**
		 * Get the stored object.
		 * 
		 * @return The stored object
		 */
		public Object getObject() {
			return object;
		}
	}
}
