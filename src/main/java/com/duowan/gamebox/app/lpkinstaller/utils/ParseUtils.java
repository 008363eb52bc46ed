/*
 * Reads game packages into GameItem records: parseItem takes an APK's name and version from
 * PackageManager, or opens any other file as a zip, decodes its lpkcfg.dat entry and maps the JSON
 * to a Mainifest through jsonTransMainifest. loadZipBinary supplies the raw entry bytes for that
 * zip path. checkLpk is a separate pre-install check that compares the manifest's SDK level with
 * the device and prepares the data copy directory.
 */
package com.duowan.gamebox.app.lpkinstaller.utils;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.DisplayMetrics;

import com.duowan.gamebox.app.GameBoxApplication;
import com.duowan.gamebox.app.lpkinstaller.GameItem;
import com.duowan.gamebox.app.lpkinstaller.GeneralUtils;
import com.duowan.gamebox.app.lpkinstaller.Mainifest;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.json.JSONException;
import org.json.JSONObject;

public class ParseUtils {

    /**
     * Returns 1011 when the manifest needs a newer SDK level than the device reports, otherwise 0.
     * On the 0 path it also creates the manifest's data copy directory, and it still returns 0 if
     * mkdirs fails.
     */
    public static int checkLpk(Mainifest mainifest, File filename) {
        int result = 0;
        // 读取crc值
        String mPath = filename.getAbsolutePath();
        long crcValue = ZipUtils.getCrcValue(mPath, "application.apk");
        // 当前android版本
        int androidVersion = Integer.valueOf(Build.VERSION.SDK);
        int appSdk = mainifest.getSdkVersion();
        // Build.VERSION.SDK is a string and is parsed above; for example, manifest sdk 21 on a
        // device reporting "19" gives 1011.
        if (appSdk > androidVersion) {
            result = 1011;
        } else {
            String mCpuType = ShellUtils.getCpuType();
            DisplayMetrics dm = new DisplayMetrics();
            dm = GameBoxApplication.getContext().getResources().getDisplayMetrics();
            // Backslashes in the manifest path become forward slashes, so "sdcard\\game\\data"
            // becomes "sdcard/game/data" before mkdirs.
            File dataCopyFile = new File(mainifest.getDataCopypath().replace(
                    "\\", "/"));
            if (!dataCopyFile.exists()) {
                dataCopyFile.mkdirs();
            }
        }
        return result;
    }

    public static String getUninstallAPKLabel(String apkPath, PackageManager packageManager) {
        return null;
    }

    /**
     * Expects top-level objects "apk", "lpk" and "data". A missing object or key makes org.json
     * throw JSONException, which parseItem turns into a null item.
     */
    public static Mainifest jsonTransMainifest(String js) throws JSONException {
        Mainifest mainifest = new Mainifest();
        JSONObject jo = new JSONObject(js);
        JSONObject jsonObj = jo.getJSONObject("apk");
        JSONObject jsObj = jo.getJSONObject("lpk");
        mainifest.setAppCpu(jsonObj.getString("cpu"));
        mainifest.setSdkVersion(jsonObj.getInt("sdk"));
        mainifest.setAppName(jsonObj.getString("name"));
        mainifest.setPackageName(jsonObj.getString("package"));
        mainifest.setAppVersion(jsonObj.getString("ver"));
        mainifest.setAppVerCode(jsonObj.getInt("vercode"));
        mainifest.setDataCopypath(jo.getJSONObject("data")
                .getString("copypath").replace("\n", ""));
        mainifest.setDataName(jo.getJSONObject("data").getString("name")
                .replace("\n", ""));
        mainifest.setLpkAuthor(jsObj.getString("author"));
        mainifest.setLpkIcon(jsObj.getString("icon"));
        mainifest.setLpkName(jsObj.getString("name"));
        mainifest.setLpkVer(jsObj.getString("ver"));
        return mainifest;
    }

    /**
     * Reads the named entry fully into memory in 1 KB chunks until read returns -1. The caller
     * owns the ZipFile and must close it.
     */
    public static byte[] loadZipBinary(ZipFile file, String zipEntryName)
            throws IOException {
        ZipEntry entry = file.getEntry(zipEntryName);
        InputStream is = file.getInputStream(entry);
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        byte[] buff = new byte[1024];
        int len = 0;
        while ((len = is.read(buff)) != -1) {
            os.write(buff, 0, len);
        }
        os.close();
        is.close();
        return os.toByteArray();
    }

    /**
     * Returns null instead of throwing: any Throwable, such as an unreadable archive or a bad
     * lpkcfg.dat, is printed and discarded.
     */
    public static GameItem parseItem(File file) {
        GameItem item = new GameItem();
        try {
            String path = file.getAbsolutePath();
            String apkAbsolutePath;
            String versionName;
            String packageName;
            int versionCode;

            if (path.endsWith(".apk")) {
                apkAbsolutePath = path;
                PackageManager pm = GameBoxApplication.getContext().getPackageManager();
                // getPackageArchiveInfo returns null for a file it cannot parse, and the field
                // reads below then throw into the catch.
                PackageInfo pkgInfo = pm.getPackageArchiveInfo(apkAbsolutePath, 0);
                String label = ParseUtils.getUninstallAPKLabel(apkAbsolutePath, pm);
                versionName = pkgInfo.versionName;
                packageName = pkgInfo.packageName;
                versionCode = pkgInfo.versionCode;
                // apkAbsolutePath is reused to hold a display name. It takes the
                // getUninstallAPKLabel result if that is non-empty, else the archive's own label
                // when the package is not installed, else the installed package's label.
                if (GeneralUtils.isEmpty(label)) {
                    if (!GeneralUtils.isInstalled(packageName)) {
                        apkAbsolutePath = String.valueOf(pkgInfo.applicationInfo.loadLabel(pm));
                    } else {
                        pkgInfo = pm.getPackageInfo(packageName, 0);
                        apkAbsolutePath = String.valueOf(pkgInfo.applicationInfo.loadLabel(pm));
                    }
                } else {
                    apkAbsolutePath = label;
                }
            } else {
                // The zip is closed in the finally before decoding, because loadZipBinary has
                // already copied the entry into buff.
                ZipFile zFile = new ZipFile(file);
                byte[] buff;
                try {
                    buff = loadZipBinary(zFile, "lpkcfg.dat");
                } finally {
                    zFile.close();
                }
                String str = new String(buff);
                // The entry text goes through Base.decode, and the resulting bytes are read as GBK
                // before JSON parsing.
                byte[] txt = Base.decode(str);
                str = new String(txt, "gbk");
                Mainifest mainifest = jsonTransMainifest(str);
                apkAbsolutePath = mainifest.getAppName();
                versionName = mainifest.getAppVersion();
                packageName = mainifest.getPackageName();
                versionCode = mainifest.getAppVerCode();
            }

            // setApkpath receives the display name held in apkAbsolutePath, while setSavePath gets
            // the real file path; the title below is the trimmed version name.
            item.setApkpath(apkAbsolutePath);
            item.setVersion(versionName);
            item.setSavePath(file.getAbsolutePath());
            item.setTitle(versionName.trim());
            item.setPackagename(packageName);
            item.setFileType(0);
            item.setSize(file.length());
            // The id depends only on the absolute path, not on the file contents.
            item.setAppid(GeneralUtils.getMd5Long(path));
            item.setVersioncode(versionCode);
        } catch (Throwable e) {
            item = null;
            e.printStackTrace();
        }
        return item;
    }
}
