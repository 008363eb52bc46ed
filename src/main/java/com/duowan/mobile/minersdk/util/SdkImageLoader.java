/*
 * Loads images from URLs into ImageViews through one process-wide instance, trying the memory
 * cache, then the file cache, then the network. DisplayImage either shows a cached bitmap at once
 * or sets a placeholder, records the URL requested for that view in viewTasks, and submits an
 * ImageLoadTask to a shared executor. That task reaches loadBitmap through the static accessors.
 * loadBitmap downloads to a temp file, decodes it with decodeSampled, renames the file into place
 * and can round its corners. viewTasks holds views weakly, so a view's record disappears once the
 * view is garbage-collected.
 */
package com.duowan.mobile.minersdk.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;

import unnamed.ImageLoadRecord;
import unnamed.ImageLoadTask;

public class SdkImageLoader {

	/**
	 * The Context from the first getInstance call is kept for the life of the singleton; later
	 * calls ignore their argument.
	 */
	private static SdkImageLoader instance = null;

	private Context context;

	/**
	 * One value is shared by all views, and each DisplayImage call overwrites it. The value -1
	 * means no placeholder is set.
	 */
	private int placeholderRes; // 如果没图片的时候的占位图
	private FileCache fileCache; // 文件缓存
	private ExecutorService executor;
	private MemoryCache memoryCache = new MemoryCache();
	/**
	 * A record with state 1 marks a load in progress; state 0 marks an image already shown from
	 * memory.
	 */
	private Map<ImageView, ImageLoadRecord> viewTasks = Collections.synchronizedMap(new WeakHashMap<ImageView, ImageLoadRecord>()); // 要加载的图像和其支持线程的map

	// 供加载任务访问内部状态
	public static Bitmap loadBitmapFor(SdkImageLoader loader, String url, int borderRadius) {
		return loader.loadBitmap(url, borderRadius);
	}

	public static MemoryCache getMemoryCache(SdkImageLoader loader) {
		return loader.memoryCache;
	}

	public static Map getViewTasks(SdkImageLoader loader) {
		return loader.viewTasks;
	}

	private SdkImageLoader(Context context) {
		this.context = context;
		init(8);
	}

	public static synchronized SdkImageLoader getInstance(Context context) {
		if (instance == null) {
			instance = new SdkImageLoader(context);
		}
		return instance;
	}


	public void DisplayImage(String url, ImageView imageView, int placeholderRes, int borderRadius) {
		this.placeholderRes = placeholderRes;
		Bitmap bitmap = memoryCache.get(url); // 内存缓存中取得图片
		if (bitmap == null) {
			boolean isTaskLoading = false;
			// If another view already has a load in progress for the same URL, no second download
			// is submitted for this view.
			Iterator<Map.Entry<ImageView, ImageLoadRecord>> iter = viewTasks.entrySet().iterator();
			while (iter.hasNext()) {
				Map.Entry<ImageView, ImageLoadRecord> entry = iter.next();
				ImageLoadRecord record = entry.getValue();
				if (record != null && record.url != null) {
					if (record.url.equals(url) && record.state == 1) {
						isTaskLoading = true;
						break;
					}
				}
			}

			if (this.placeholderRes != -1) {
				imageView.setImageResource(this.placeholderRes); // 先设置占位图片
			}
			// This replaces any earlier record for the view, so the most recent URL requested for
			// a view is the one recorded.
			ImageLoadRecord record = new ImageLoadRecord(this, url, 1);// 再记录加载状态
			viewTasks.put(imageView, record);

			if (!isTaskLoading) {
				submitLoad(url, imageView, borderRadius);
			} 
			// 加入线程池任务ExecutorService
		} else {
			ImageLoadRecord record = new ImageLoadRecord(this, url, 0);
			viewTasks.put(imageView, record);

			imageView.setImageBitmap(bitmap);
		}
	}

	/**
	 * 线程池初始化函数、文件缓存初始化函数
	 */
	private void init(int nThreads) {
		// 文件缓存初始化
		if (GlobalUtils.isSdcardMounted()) {
			// The second argument is false when the SD card is mounted and true otherwise;
			// FileCache decides what the flag means.
			fileCache = new FileCache(context, false, "YYMiner/image");
		} else {
			fileCache = new FileCache(context, true, "YYMiner/image");
		}
		executor = CustomAsynTaskExecutor.getAsyncTaskExecutor();

	}

	/**
	 * 向线程池提交运行任务 加入线程池队列ExecutorService
	 * 
	 * @param url
	 * @param imageView
	 * @param borderRadius
	 */
	private void submitLoad(String url, ImageView imageView, int borderRadius) {
		executor.submit(new ImageLoadTask(this, url, imageView, borderRadius));
	}

	/**
	 * 从文件缓存或网络取得图片 线程池中的线程调用的函数
	 * 
	 * @param url
	 * @param borderRadius
	 * @return
	 */
	private Bitmap loadBitmap(String url, int borderRadius) {
		// The download writes only to the temp file, which is renamed after a successful decode,
		// so a partial download never becomes the cached file.
		File tmpf = fileCache.getTempFile(url);
		Bitmap bitmap = null;
		// 查看在文件缓存中是否存在图片，如果存在则关联URL返回图片
		File out = fileCache.getFile(url);

		if (out.exists()) {
			Bitmap fileBitmap = decodeSampled(out); // 按照scale的大小解析图片

			if (fileBitmap != null) {
				if (borderRadius <= 0) {
					return fileBitmap;
				}
				bitmap = ImageViewUtils.drawRoundBitmap(fileBitmap, borderRadius, false);
				if (bitmap != null) {
					// drawRoundBitmap can return the same object it was given. Recycling only when
					// the result differs avoids recycling the bitmap being returned.
					if (bitmap != fileBitmap) {
						fileBitmap.recycle();
					}
					return bitmap;
				}
			}
			// 解析或圆角处理失败时删除缓存文件，重新下载
			out.delete();
		}
		// 从URL中加载图片
		try {
			URL urlobj = new URL(url);
			HttpURLConnection conn = (HttpURLConnection) urlobj.openConnection();
			conn.setConnectTimeout(30 * 1000);
			conn.setReadTimeout(30 * 1000);
			conn.setInstanceFollowRedirects(true);
			// The nested finally blocks close the output stream, the input stream and the
			// connection, in that order, even when copying throws.
			try {
				InputStream is = conn.getInputStream();
				try {
					OutputStream os = new FileOutputStream(tmpf);
					try {
						GlobalUtils.copyStream(is, os); // 从网络获得的图片保存（映射）到文件缓存中
					} finally {
						os.close();
					}
				} finally {
					is.close();
				}
			} finally {
				conn.disconnect();
			}
			// 按照宽高缩放图片
			bitmap = decodeSampled(tmpf);// 从文件缓存中取得图片
			if (bitmap != null) {
				fileCache.renameToNormal(url); // 图片下载完毕，修改临时文件名字
			} else {
				tmpf.delete();
			}

			if (bitmap != null && borderRadius > 0) {
				Bitmap roundbitmap = ImageViewUtils.drawRoundBitmap(bitmap, borderRadius, false);
				if (roundbitmap != null) {
					if (bitmap != roundbitmap) {
						bitmap.recycle();
					}
					return roundbitmap;
				}
			}

			return bitmap;
		} catch (Throwable ex) {
			ex.printStackTrace();
			// After an out-of-memory error the memory cache is cleared to free heap. Every failure
			// returns null.
			if (ex instanceof OutOfMemoryError) {
				memoryCache.clear();// 发生OOM，则清理内存缓存memory cache
			}
			return null;
		}
	}

	/**
	 * 按照比例对图片进行缩小加载
	 */
	private Bitmap decodeSampled(File f) {

		Bitmap bitmap = null;

		try {
			// 图片宽高的参考上限
			final int IMAGE_MAX_SIZE = 1920;
			int scale = 1;
			// 每次缩小的比例
			float slackRate = 0.8f;

			{
				// Decode bounds of input file
				BitmapFactory.Options optionsOblateBitmap = new BitmapFactory.Options();

				// 如果为true，解码器将返回null（无位图）作为返回值，
				// 但仍将设置out*字段，允许调用代码查询位图而无需为其分配内存
				optionsOblateBitmap.inJustDecodeBounds = true;

				FileInputStream fis = new FileInputStream(f);
				try {
					// 只是解析而不返回bitmap值
					BitmapFactory.decodeStream(fis, null, optionsOblateBitmap);
				} finally {
					fis.close();
				}
				// 长、宽和类型
				int width = optionsOblateBitmap.outWidth;
				int height = optionsOblateBitmap.outHeight;
				float sampleRate = 1;

				// The loop shrinks both sides by 0.8 until either side falls below 2400, so an
				// image with one side under 2400 is decoded at full size. For example, 8000x6000
				// passes through 6400x4800, 5120x3840, 4096x3072, 3276x2457 and 2620x1965.
				// sampleRate reaches about 3.05, so scale is 3. A 4000x3000 image stops at a rate
				// of 1.5625, which gives scale 1.
				while (!((width * slackRate < IMAGE_MAX_SIZE) || (height * slackRate < IMAGE_MAX_SIZE))) {
					width *= slackRate;
					height *= slackRate;
					sampleRate = sampleRate / slackRate;
				}
				scale = (int) sampleRate;
			}
			{
				// Decode with inSampleSize
				// 按照获取的scale值进行缩放
				BitmapFactory.Options option = new BitmapFactory.Options();
				option.inSampleSize = scale;
				FileInputStream fis = new FileInputStream(f);
				try {
					bitmap = BitmapFactory.decodeStream(fis, null, option);
				} finally {
					fis.close();
				}

			}

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	/**
	 * 判断url是否和imageView匹配
	 * 
	 * @param url
	 * @param imageView
	 * @return 是或否
	 */
	public boolean shouldLoadImage(String url, ImageView imageView) {

		// Returns false when this view already records this URL, or when any view has a load in
		// progress for this URL.
		ImageLoadRecord record = viewTasks.get(imageView);

		if (record != null && record.url != null) {

			if (record.url.equals(url)) {
				return false;
			}
		}

		Iterator<Map.Entry<ImageView, ImageLoadRecord>> iter = viewTasks.entrySet().iterator();
		while (iter.hasNext()) {
			Map.Entry<ImageView, ImageLoadRecord> entry = iter.next();
			record = entry.getValue();
			if (record.url.equals(url) && record.state == 1) {
				return false;
			}
		}
		return true;
	}

	public void clearCache() {
		memoryCache.clear();
	}

    public interface DiaplayCallBack {
    	public void callBack(String entity, Bitmap bitmap);
    }
}
