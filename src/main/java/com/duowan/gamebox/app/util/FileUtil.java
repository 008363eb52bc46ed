/*
 * Static helpers that save a remote stream to disk, test for and delete files, copy directory
 * trees, extract a zip into a directory and copy an app asset onto storage. downFile chains
 * several of them: it clears any old file, makes the target directory, opens the URL through
 * getInputStreamFromURL and writes the bytes through downFileFromInput. copyFolder walks a tree
 * and hands each regular file to copyFile, which removes the source after writing the copy. Most
 * methods catch their own exceptions and report failure as null, false or -1, while upZipFile
 * throws IOException instead.
 */
package com.duowan.gamebox.app.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class FileUtil {

	/**
	 * @Description 获取远程文件的的InputStream
	 * @param url
	 * @return
	 */
	public static InputStream getInputStreamFromURL(String url) {
		// Stays null when the URL string is malformed or the connection fails, so callers must
		// check for null before reading.
		InputStream inputStream = null;
		try {
			URL downUrl = new URL(url);
			HttpURLConnection connection = (HttpURLConnection) downUrl.openConnection();
			// getInputStream performs the request, and an HTTP error status surfaces here as an
			// IOException.
			inputStream = connection.getInputStream();
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return inputStream;
	}
	
	/**
	 * @Description 文件是否存在
	 * @param path
	 * @return
	 */
	public static boolean isFileExists(String path) {
		File file = new File(path);
		return file.exists();
	}
	
	/**
	 * @Description 删除文件
	 * @param filePath
	 * @return
	 */
	public static boolean deleteFile(String filePath) {
		// The result is true once a regular file was found, whatever delete() itself returns; a
		// directory, a missing path or an empty string gives false, and a null path throws inside
		// the try and also gives false.
		boolean flag = false;
		try {
			if(!filePath.isEmpty()) {
				File file = new File(filePath);
				if(file.isFile() && file.exists()) {
					file.delete();
					flag = true;
				}
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
		return flag;
	}
	
	/**
	 * @Description 写文件
	 * @param url
	 * @param path
	 * @param fileName
	 * @return
	 */
	public static int downFile(String url, String path, String fileName) {
		InputStream inputStream = null;
		// 0 means success and -1 means any failure.
		int status = -1;
		try {
			// path and fileName are joined without a separator, so path must end with one, e.g.
			// "/sdcard/dl/" plus "a.apk".
			if(isFileExists(path + fileName)) {
				deleteFile(path + fileName);
			}
			File destDir = new File(path);
			if(!destDir.exists()) {
				// mkdir creates only the last directory level; if a parent is missing, the write
				// below fails and -1 is returned.
				destDir.mkdir();
			}
			inputStream = getInputStreamFromURL(url);
			// A null stream from a failed connection makes downFileFromInput throw internally and
			// return null, so this case also removes the file and returns -1.
			File downFileFromInput = downFileFromInput(path, fileName, inputStream);
			if (downFileFromInput == null) {
				deleteFile(path + fileName);
				return status;
			}
			status = 0;
		} catch (Exception e) {
			e.printStackTrace();
			if(isFileExists(path + fileName)) {
				deleteFile(path + fileName);
			}
		} finally {
			if(inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return status;
	}
	
	/**
	 * @Description 将输入流写入文件
	 * @param path
	 * @param fileName
	 * @param inputStream
	 * @return
	 */
	public static File downFileFromInput(String path, String fileName, InputStream inputStream) {
		OutputStream outputStream = null;
		File file = null;
		try {
			// Opening the output stream creates or truncates the target, so an existing file at
			// this path is overwritten.
			file = new File(path + fileName);
			outputStream = new FileOutputStream(file);
			byte[] buff = new byte[1024];
			int hasread=0;
			// Copies in 1 KB chunks until read signals end of stream; any read or write error
			// turns the result into null.
			while ( (hasread=inputStream.read(buff)) > 0) {
				outputStream.write(buff, 0, hasread);
			}
			outputStream.flush();
		} catch (Exception e) {
			e.printStackTrace();
			file = null;
		} finally{
			try {
				if (outputStream != null) {
					outputStream.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return file;
	}

	/**
	 * 复制整个文件夹的内容
	 * @param oldPath 准备拷贝的目录
	 * @param newPath 指定绝对路径的新目录
	 * @return
	 */
	public static boolean copyFolder(String oldPath, String newPath) {
		try {
			File orifileDir0 = new File(oldPath);
			if (orifileDir0.isFile()) {
				// A plain file is copied straight into newPath, which is treated as the target
				// directory.
				return copyFile(orifileDir0, newPath);
			} else {
				//新建目标目录
				(new File(newPath)).mkdirs();

				File filePath = new File(oldPath);
				// list() returns null for a missing or unreadable directory; the loop then throws
				// and the catch returns false.
				String[] files = filePath.list();

				for (int i = 0; i < files.length; i++) {
					File tempFile;
					if (oldPath.endsWith(File.separator)) {
						tempFile = new File(oldPath + files[i]);
					} else {
						tempFile = new File(oldPath + File.separator
								+ files[i]);
					}
					if (tempFile.isFile()) {
						// The first child that fails stops the walk with false, leaving earlier
						// children already copied and removed from the source.
						if (!copyFile(tempFile, newPath)) {
							return false;
						}
					}
					if (tempFile.isDirectory()) {
						//如果文件夹下有子文件夹
						if (!copyFolder(oldPath + "/" + files[i], newPath + "/" + files[i])) {
							return false;
						}
					}
				}

			}
		}catch (Exception e){
			return false;
		}
		return true;
	}


	public static boolean copyFile(
			File oldfile, String newPath){
		try {
			if (oldfile.isFile()) {
				InputStream inStream = new FileInputStream(oldfile); //读入原文件
				try {
					// The copy keeps the source's file name inside the newPath directory.
					FileOutputStream fs = new FileOutputStream(newPath + File.separator + oldfile.getName().toString());
					try {
						byte[] buffer = new byte[5 * 1024];
						int byteread = 0;
						while ((byteread = inStream.read(buffer)) != -1) {
							fs.write(buffer, 0, byteread);
						}
						fs.flush();
					} finally {
						fs.close();
					}
				} finally {
					inStream.close();
				}
			}
			if (oldfile.exists()) {
				// Removing the source after the copy makes this a move; an exception before this
				// point leaves the source in place.
				oldfile.delete();
			}
			System.out.println("newFile  复制成功=" + newPath);
			return true;
		} catch (Exception e) {
			System.out.println("复制整个文件夹内容操作出错!.");
			e.printStackTrace();
			return false;
		}
	}
	/**
	 * 解压zip文件到指定目录
	 * @param zip
	 * @param path
	 * @throws IOException
	 */
	public static void upZipFile(File zip, String path) throws IOException {

		File pathFile = new File(path);
		if (!pathFile.exists()) {
			pathFile.mkdirs();
		}
		// Every extracted entry must start with this canonical prefix; the trailing separator
		// keeps "/data/out2" from passing a check against "/data/out".
		String basePath = pathFile.getCanonicalPath();
		if (!basePath.endsWith(File.separator)) {
			basePath = basePath + File.separator;
		}
		ZipFile zipFile = new ZipFile(zip);
		try {
			for (Enumeration<? extends ZipEntry> entries = zipFile.entries(); entries.hasMoreElements();) {
				ZipEntry entry = entries.nextElement();
				InputStream in = zipFile.getInputStream(entry);
				if (entry.getName() == null)
					continue;
				System.out.println("entry.getName: " + entry.getName());
				String str = path + File.separator
						+ entry.getName();
				System.out.println("folderPath str: " +str);
				File desFile = new File(str);
				// Canonical resolution exposes "..": with path "/data/out", entry "../x" resolves
				// to "/data/x", which lacks the prefix, so extraction stops with IOException.
				if (!desFile.getCanonicalPath().startsWith(basePath)) {
					in.close();
					zipFile.close();
					throw new IOException("Zip entry is outside of the target dir: " + entry.getName());
				}
				if (entry.isDirectory()) {
					in.close();
					desFile.mkdirs();
					continue;
				}
				if (!desFile.exists()) {
					// Missing parents are created because an archive may list a file before the
					// folder that holds it.
					File fileParentDir = desFile.getParentFile();
					if (!fileParentDir.exists()) {
						fileParentDir.mkdirs();
					}
					desFile.createNewFile();
				}else{
					// An existing file is deleted and recreated so its old contents are replaced.
					desFile.delete();
					desFile.createNewFile();
				}
				OutputStream out = new FileOutputStream(desFile);
				try {
					byte buffer[] = new byte[1024];
					int readedBytes;
					while ((readedBytes = in.read(buffer)) > 0)
	                    out.write(buffer, 0, readedBytes);
				} finally {
					in.close();
					out.close();
				}
			}
		} finally {
			zipFile.close();
		}
	}
	/**
	 * 从assets 目录下拷贝文件到SD卡中
	 * @param content 上下文
	 * @param path assets文件路径
	 * @param outpath 要拷贝到的目录
	 * @param outFileName 拷贝到的文件名称
	 */
	public  static boolean copyAssestToSD(Context content, String path, String outpath,String outFileName) {
		boolean isCopySuccess = false;
		try {
			// Only one directory level is created, and outpath is joined to outFileName directly,
			// so it must end with a separator.
			File m_cftnDir = new File(outpath);
			if (!m_cftnDir.exists()) {
				m_cftnDir.mkdir();
			}
			InputStream myInput = content.getAssets().open(path);
			try {
				OutputStream myOutput = new FileOutputStream(outpath + outFileName);
				try {
					byte[] buffer = new byte[1024];
					int hasread = 0;
					hasread = myInput.read(buffer);
					while (hasread > 0) {
						myOutput.write(buffer, 0, hasread);
						hasread = myInput.read(buffer);
					}
					myOutput.flush();
				} finally {
					myOutput.close();
				}
			} finally {
				myInput.close();
			}
			// Reached only after reading and writing both completed, so true means the whole asset
			// was copied.
			isCopySuccess = true;
		} catch (Exception e) {
			System.out.print("copyAssestToSD"+e.getMessage());
			e.printStackTrace();
		}
		return isCopySuccess;
	}
}
