/*
 * Recursive helpers walk directories to remove files, optionally keeping .apk files. Text readers
 * return a file's whole contents as a String, either line by line in a chosen charset (UTF-8 by
 * default) or as raw bytes. The String-path overloads wrap the path in a File and delegate. The
 * readers throw RuntimeException, not IOException, when the path is not an existing regular file.
 */
package com.duowan.gamebox.app.lpkinstaller.utils;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class FileUtils {

	/**
	 * 递归遍历目录，本身不删除任何文件
	 * 
	 * @param directory
	 */
	public static void deleteFile(File directory) {
		if (directory.isDirectory()) {
			File[] files = directory.listFiles();
			if (files != null) {
				for (int i = 0; i < files.length; i++) {
					deleteFile(files[i]);
				}
			}
		}
	}
	
	/**
	 * 删除文件的方法
	 * 
	 * @param file
	 */
	public static void DeleteFile(File file) {

		if (file.isFile()) {
			file.delete();
			return;
		}

		if (file.isDirectory()) {
			File[] childFile = file.listFiles();
			if (childFile == null || childFile.length == 0) {
				file.delete();
				return;
			}
			// Children are removed depth-first before the directory itself, because File.delete
			// fails on a directory that still has entries.
			for (File f : childFile) {
				DeleteFile(f);
			}
			file.delete();
		}
	}
	
	/**
	 * 删除文件夹中的文件的方法, 不包含apk 文件
	 * 
	 * @param file
	 */
	public static void deleteFileNotApk(File file) {
		if (file.isDirectory()) {
			File[] files = file.listFiles();
			if (files != null) {
				for (int i = 0; i < files.length; i++) {
					deleteFileNotApk(files[i]);
					// The directory delete is tried after each child; it can only succeed once the
					// directory is empty, so it stays if an .apk remains inside. An already empty
					// directory is never deleted, because the loop body does not run.
					if(!file.getName().endsWith(".apk")) {
						file.delete();
					}
				}
			}
		}else{
			if(file.isFile()) {
				if(!file.getName().endsWith(".apk")) {
					file.delete();
				}
			}
		}
	}

	/**
	 * 根据字符编码读取txt文件返回字符串
	 * 
	 * @param file
	 * @param encoding
	 * @return
	 * @throws IOException
	 */
	public static String readTxtByReader(File file, String encoding)
			throws IOException {
		if (file.isFile() && file.exists()) {

			InputStreamReader isr = new InputStreamReader(new FileInputStream(
					file), encoding);

			BufferedReader reader = new BufferedReader(isr);

			StringBuffer sb = new StringBuffer("");
			String line;

			while ((line = reader.readLine()) != null) {
				// readLine strips the original line endings, so every line is rejoined with "\r";
				// the trailing one is then removed, so "a\nb\n" becomes "a\rb" and an empty file
				// gives "".
				sb.append(line).append("\r");
			}
			int lastSeparator = sb.lastIndexOf("\r");
			if (lastSeparator >= 0) {
				sb.deleteCharAt(lastSeparator);
			}
			reader.close();
			isr.close();
			return sb.toString();

		} else {
			throw new RuntimeException("File not exists!");
		}

	}

	public static String UTF8 = "UTF-8";
	public static String GBK = "";

	/**
	 * 默认用UTF8编码读取文件返回字符串
	 * 
	 * @param file
	 * @return
	 * @throws IOException
	 */
	public static String readTxtByReader(File file) throws IOException {
		return readTxtByReader(file, UTF8);
	}

	/**
	 * 根据路径，再根据字符编码读取txt文件返回字符串
	 * 
	 * @param file
	 * @param encoding
	 * @return
	 * @throws IOException
	 */
	public static String readTxtByReader(String file, String encoding)
			throws IOException {
		return readTxtByReader(new File(file), encoding);

	}

	/**
	 * 默认用UTF8编码根据路径，再读取txt文件返回字符串
	 * 
	 * @param file
	 * @return
	 * @throws IOException
	 */
	public static String readTxtByReader(String file) throws IOException {
		return readTxtByReader(new File(file));
	}

	/**
	 * 按字节块读取txt文件返回字符串
	 * 
	 * @param file
	 * @return
	 * @throws IOException
	 */
	public static String readTxtByBytes(File file) throws IOException {
		if (file.isFile() && file.exists()) {

			InputStream is = new FileInputStream(file);
			byte[] buffer = new byte[1024];
			// the bytes are decoded once at the end, so a character split between two reads stays whole
			ByteArrayOutputStream sb = new ByteArrayOutputStream();

			int len = -1;

			while ((len = is.read(buffer)) != -1) {

				sb.write(buffer, 0, len);

			}

			is.close();
			// The bytes are decoded with the platform default charset, not the encoding parameter
			// of the other reader.
			return sb.toString();

		} else {
			throw new RuntimeException("File not exists!");
		}
	}
	
}
