/*
 * Works on zip archives through the Ant zip classes: calcuteDataSize sums entry sizes under a
 * top-level folder, getCrcValue reads one entry's stored CRC, and zipToDirectory extracts an
 * archive while reporting progress. The four-argument zipToDirectory puts its listener and package
 * name in the static fields listeners and pkgNames. The two-argument overload reads them for each
 * callback and clears them when it finishes, so they last for one extraction.
 */
package com.duowan.gamebox.app.lpkinstaller.utils;

import com.duowan.gamebox.app.lpkinstaller.GameItem;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Enumeration;

import org.apache.tools.zip.ZipEntry;
import org.apache.tools.zip.ZipFile;

public class ZipUtils {

    public static DataListener listeners = null;
    public static String pkgNames = "";

    /**
     * Adds the uncompressed sizes of file entries whose first path segment equals dest, ignoring
     * case. With dest "data", "Data/a.bin" and "data/x/y.bin" count, but "other/data/z" does not.
     * Any error returns 0 rather than a partial sum.
     */
    public static long calcuteDataSize(final String zipFileString, String dest) {
        long totalSize = 0;
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(zipFileString);
            Enumeration<?> files = zipFile.getEntries();
            while (files.hasMoreElements()) {
                ZipEntry element = (ZipEntry) files.nextElement();
                if (element != null
                        && element.getName().split("/")[0].equalsIgnoreCase(dest)
                        && !element.isDirectory()) {
                    totalSize += element.getSize();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            totalSize = 0;
        } finally {
            closeQuietly(zipFile);
        }
        return totalSize;
    }

    /**
     * Returns the CRC-32 recorded for the entry in the archive without reading its data. It
     * returns 0 when the entry is missing or the archive cannot be opened.
     */
    public static long getCrcValue(String zipPath, String zipEntryName) {
        // 文件完整性校验
        long crcValue = 0L;
        ZipFile mZipFile = null;
        try {
            mZipFile = new ZipFile(zipPath);
            ZipEntry entry = mZipFile.getEntry(zipEntryName);
            if (entry != null) {
                crcValue = entry.getCrc();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(mZipFile);
        }
        return crcValue;
    }

    public static void zipToFile(final String zipFileString, final String outPutFileString, String destDir, GameItem item) {
    }

    private static void unzip(String src) {
    }

    public static void zipToDirectory(final String zipFileString,
                                      final String outPutDirectoryString, DataListener listener,
                                      String pkgName) {
        // These statics are cleared in the finally of the two-argument overload, so they have to
        // be set immediately before that call.
        ZipUtils.listeners = listener;
        ZipUtils.pkgNames = pkgName;
        zipToDirectory(zipFileString, outPutDirectoryString);
    }

    /**
     * Extracts a zip file to a directory
     */
    public static void zipToDirectory(String zipFileString,
                                      String outPutDirectoryString) {
        try {
            Enumeration<ZipEntry> mEnumeration;
            org.apache.tools.zip.ZipFile zipFile = null;
            long progress = 11;
            try {
                // Entry names are decoded as GBK.
                zipFile = new org.apache.tools.zip.ZipFile(zipFileString, "GBK");
                mEnumeration = zipFile.getEntries();
                BufferedInputStream bis;
                byte[] buffer = new byte[1024];
                int read;
                int mTotalSize = 100;
                // The "." child makes the canonical form resolve to the target directory itself
                // for the containment check.
                File baseDir = new File(outPutDirectoryString, ".");
                while (mEnumeration.hasMoreElements()) {
                    ZipEntry element = mEnumeration.nextElement();
                    File fout = new File(outPutDirectoryString, element.getName());
                    // An entry such as "../x" resolves outside baseDir and aborts the whole
                    // extraction through the IOException catch below. Entries already written stay
                    // on disk.
                    if (!isInsideDirectory(baseDir, fout)) {
                        throw new IOException("Entry outside target directory: "
                                + element.getName());
                    }
                    File mParentFile = fout.getParentFile();
                    mParentFile.mkdirs();
                    // Progress starts at 11 and rises by 2 per entry, directories included, until
                    // it passes 68. Listeners therefore see 13, 15, … 69 out of 100 over at most
                    // 29 entries.
                    if (ZipUtils.listeners != null && progress < 68) {
                        progress += 2;
                        ZipUtils.listeners.onProgress(progress, mTotalSize,
                                "正在解压LPK数据", pkgNames);
                    }
                    if (!element.isDirectory()) {
                        System.out.println("Extracting " + fout);
                        bis = new BufferedInputStream(zipFile.getInputStream(element));
                        read = -1;
                        BufferedOutputStream bos = null;
                        try {
                            FileOutputStream fos = new FileOutputStream(fout);
                            bos = new BufferedOutputStream(fos, 1024);
                            while ((read = bis.read(buffer, 0, 1024)) != -1) {
                                bos.write(buffer, 0, read);
                            }
                            bos.flush();
                        } finally {
                            try {
                                if (bos != null) {
                                    bos.close();
                                }
                            } finally {
                                bis.close();
                            }
                        }
                    }
                }
            } catch (IOException e) {
                // Only an IOException is reported to the listener, with the progress reached so
                // far. Other exceptions propagate after the statics are cleared.
                if (ZipUtils.listeners != null) {
                    ZipUtils.listeners.onError((int) progress, null,
                            "解压LPK数据:" + e.getMessage(), pkgNames);
                }
                System.out.println("IOError :" + e);
            } finally {
                closeQuietly(zipFile);
            }
        } finally {
            ZipUtils.listeners = null;
            ZipUtils.pkgNames = "";
        }
    }

    private static void closeQuietly(ZipFile zipFile) {
        if (zipFile != null) {
            try {
                zipFile.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Appending the separator to the base stops a sibling such as /data/outside from matching
     * /data/out. The second test accepts the base directory itself.
     */
    private static boolean isInsideDirectory(File base, File target)
            throws IOException {
        String basePath = base.getCanonicalPath();
        String targetPath = target.getCanonicalPath();
        if (!basePath.endsWith(File.separator)) {
            basePath += File.separator;
        }
        return targetPath.startsWith(basePath)
                || (targetPath + File.separator).equals(basePath);
    }
}
