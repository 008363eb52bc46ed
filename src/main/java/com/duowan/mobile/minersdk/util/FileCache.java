/*
 * Maps URLs to files in one cache directory, naming each file by the MD5 of its URL. The same URL
 * therefore always resolves to the same path. getTempFile and renameToNormal share that naming, so
 * data written to the temp file becomes visible to getFile and isFileExist only after
 * renameToNormal returns true. listFiles walks subdirectories, but clear does not.
 */
package com.duowan.mobile.minersdk.util;

import android.content.Context;
import android.os.Environment;

import com.duowan.mobile.minersdk.util.encode.MD5Encode;

import java.io.File;
import java.util.ArrayList;

/**
 * 文件缓存逻辑
 */
public class FileCache {
	private File cacheDir;

	public static final String IMAGE_PATH = "YYMiner/image";
	public static final String APK_PATH = "YYMiner/apk";

	/**
	 * The mkdirs result is ignored, so when creation fails the later file operations simply fail
	 * or return false.
	 */
	public FileCache(Context context, boolean isCache, String dir) {
		// Find the dir to save cached files
		if (isCache) {// 放置缓存目录
			String path = context.getCacheDir().getPath();
			cacheDir = new File(path, dir);
		} else {
			cacheDir = new File(Environment.getExternalStorageDirectory(), context.getPackageName() + "/" + dir);
		}

		if (!cacheDir.exists()) {
			cacheDir.mkdirs();
		}
	}

	/**
	 * 获取本地文件
	 */
	public File getFile(String url) {
		String filename = MD5Encode.MD5(url);
		File f = new File(cacheDir, filename);
		return f;
	}

	/**
	 * 获取临时文件
	 */
	public File getTempFile(String url) {
		String filename = MD5Encode.MD5(url) + ".temp";
		File f = new File(cacheDir, filename);
		return f;
	}

	/**
	 * 临时文件重命名
	 */
	public boolean renameToNormal(String url) {
		String normalname = MD5Encode.MD5(url);
		String tempFileName = normalname + ".temp";
		File normalFile = new File(cacheDir, normalname);

		File tempFile = new File(cacheDir, tempFileName);
		// Returns false if no temp file exists or the rename fails. An existing normal file may
		// block the rename.
		return tempFile.renameTo(normalFile);
	}

	/**
	 * 判断本地文件是否存在
	 */
	public boolean isFileExist(String url) {
		String filename = MD5Encode.MD5(url);
		return new File(cacheDir, filename).exists();
	}
	
	/**
	 * 获取文件的绝对路径 
	 */
	public String getFileFullPath(String url) {
		String filename = MD5Encode.MD5(url);
		// Builds the same path as getFile, but as a String joined with "/".
		return cacheDir + "/" + filename;
	}

	/**
	 * 本地文件删除
	 */
	public boolean deleteFile(String url) {
		String filename = MD5Encode.MD5(url);
		File file = new File(cacheDir, filename);
		boolean result = file.delete();
		return result;
	}

	/**
	 * 获取所有缓存文件
	 */
	public File[] listFiles() {
		ArrayList<File> files = new ArrayList<File>();
		collectFiles(cacheDir, files);
		return files.toArray(new File[files.size()]);
	}

	/**
	 * Recursively walks subdirectories and adds only plain files. A directory that cannot be
	 * listed gives null and is skipped.
	 */
	private void collectFiles(File dir, ArrayList<File> files) {
		File[] fs = dir.listFiles();
		if (fs != null) {
			for (File file : fs) {
				if (file.isDirectory()) {
					collectFiles(file, files);
				} else {
					files.add(file);
				}
			}
		}
	}

	/**
	 * Deletes only the direct children. File.delete fails on non-empty subdirectories, so their
	 * contents remain.
	 */
	public void clear() {
		File[] files = cacheDir.listFiles();
		if (files == null)
			return;
		for (File f : files)
			f.delete();
	}
}
