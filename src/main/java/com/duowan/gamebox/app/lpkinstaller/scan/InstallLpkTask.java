/*
 * Installs a single .lpk game package and reports each stage to a DataListener. run parses the
 * file into a GameItem, saves it, and calls installLpk. installLpk checks the storage card,
 * unpacks the archive into /lpk/lpktemp/<appid>, reads the encoded lpkcfg.dat manifest, renames
 * the extracted apk to <package>.apk and moves or copies the data files. run then passes apkPath
 * to CommonHelper.install, so installLpk must set that field first. Result codes are 1000 for
 * success, -2 for low space, 1001 and 2000 for parse, missing file or extraction failures, 1007
 * for card problems and 1006 for unexpected errors. Listener calls are made directly on the thread
 * running the task.
 */
package com.duowan.gamebox.app.lpkinstaller.scan;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;

import com.duowan.gamebox.app.GameBoxApplication;
import com.duowan.gamebox.app.lpkinstaller.GameItem;
import com.duowan.gamebox.app.lpkinstaller.LpkInstallOrmLiteOpenHelper;
import com.duowan.gamebox.app.lpkinstaller.Mainifest;
import com.duowan.gamebox.app.lpkinstaller.utils.Base;
import com.duowan.gamebox.app.lpkinstaller.utils.DataListener;
import com.duowan.gamebox.app.lpkinstaller.utils.FileUtils;
import com.duowan.gamebox.app.lpkinstaller.utils.ParseUtils;
import com.duowan.gamebox.app.lpkinstaller.utils.ZipUtils;
import com.duowan.gamebox.app.util.CommonHelper;
import com.duowan.gamebox.app.util.FileUtil;
import com.duowan.gamebox.app.util.UIUtils;
import com.j256.ormlite.dao.Dao;

import java.io.File;
import java.sql.SQLException;
import java.util.List;
import java.util.zip.ZipFile;

public class InstallLpkTask implements LoaderTask {

    private Dao<GameItem, Long> dao;
    private DataListener listener;
    private String lpkPath;
    private String apkPath;
    private String dataFolder;
    private Context mContext;
    /**
     * type is not used here; it is only forwarded to CommonHelper.install.
     */
    private int type;

    /**
     * If getDao throws, dao stays null, and the createOrUpdate call in run then throws; that
     * exception is caught and printed by run's outer catch.
     */
    public InstallLpkTask(Context context, DataListener callback, LpkInstallOrmLiteOpenHelper helper, String lpkPath, int type) {
        listener = callback;
        this.lpkPath = lpkPath;
        mContext = context;
        this.type = type;
        try {
            dao = helper.getDao(GameItem.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    private GameItem processFile(File f) {
        GameItem item = null;
        try {
            item = ParseUtils.parseItem(f);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return item;
    }

    @Override
    public void run() {
        try {
            // A path without the .lpk suffix is ignored, and the listener gets no callback.
            if (lpkPath.endsWith(".lpk")) {
                GameItem item = processFile(new File(lpkPath));
                if (item == null) {
                    listener.onError(1001, null, "游戏" + lpkPath + "解析失败", null);
                    return;
                }
                try {
                    // The item is saved before the install starts, so its record stays in the
                    // database even when installLpk fails.
                    dao.createOrUpdate(item);
                    listener.onCompleting(item);
                    // Only 1000 goes on to install. Every other result has already been reported
                    // through onError inside installLpk.
                    int res = installLpk(item);
                    if (res == 1000) {
                        // These two steps report progress on a scale of 10, while installLpk
                        // reports progress on a scale of 100.
                        listener.onProgress(9, 10, "开始安装游", item.getPackagename());
                        CommonHelper.install(mContext, apkPath, type);
                        listener.onProgress(10, 10, "游戏安装完成", item.getPackagename());
                        listener.onComplete(item);
                    }
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    // 判断内存卡容量
    public boolean isAvaiableSpace(int sizeMb) {
        // Free space is computed in whole megabytes with integer division. For example, 2000 free
        // blocks of 4096 bytes is 8192000 bytes, which becomes 7 MB, so a request for 8 returns
        // false. An unmounted card also gives false.
        boolean ishasSpace = false;
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            String sdcard = Environment.getExternalStorageDirectory().getPath();
            StatFs statFs = new StatFs(sdcard);
            long blockSize = statFs.getBlockSize();
            long blocks = statFs.getAvailableBlocks();
            long availableSpare = (blocks * blockSize) / (1024 * 1024);
            if (sizeMb <= availableSpare)
                ishasSpace = true;

        }
        return ishasSpace;
    }

    public int installLpk(GameItem item) {
        int result;
        String lpkpath = item.getSavePath();
        GameBoxApplication.getContext();
        try {
            // The byte size is formatted into a readable label, and UIUtils.getMbSize turns that
            // label back into megabytes for the space check. The same label also appears in the
            // low-space message.
            String sizeLable = Formatter.formatFileSize(mContext,
                    item.getSize());
            try {
                // 内存卡存在且足够
                 if(!isAvaiableSpace(UIUtils.getMbSize(sizeLable))){
                   listener.onError(-2, null,
                           "内存卡空间不足" + sizeLable+",请先清理你的内存卡空间", item.getPackagename()); return -2; }
            } catch (Exception e) {
            	 // A failure inside the space check is reported as 1007 but does not return, so
            	 // the method goes on to the mount check below.
            	 listener.onError(1007, null,
                         "游戏" + item.getApkpath() + "获取内存卡失败：" +e.getMessage(), item.getPackagename());
            	e.printStackTrace();
            }
            // 内存卡不存在或者不可写，返回
            if (!Environment.MEDIA_MOUNTED.equals(Environment
                    .getExternalStorageState())) {
                listener.onError(1007, null, "找不到存储卡",
                        item.getPackagename());
                result = 1007;
                return result;
            }

            // 创建根目录文件夹
            File rootFile = new File(Environment.getExternalStorageDirectory()
                    + "/lpk");
            // The result of mkdirs is not checked, so a later step fails instead if the folder
            // could not be made.
            if (!rootFile.exists()) {
                rootFile.mkdirs();
            }

            // 判断lpk包是否存在
            if (!(new File(lpkpath).exists())) {
                // The existence check uses the item's save path, not the lpkPath field passed to
                // the constructor.
                listener.onError(1001, null, "在" + lpkpath
                        + "找不到该游戏安装包", item.getPackagename());
                result = 1001;
                return result;
            } else {
                File lpktempFile = new File(
                        Environment.getExternalStorageDirectory()
                                + "/lpk/lpktemp/" + item.getAppid());
                // Any earlier extraction for the same appid is removed first, so old files are not
                // mixed with the new ones.
                if (lpktempFile.exists()) {
                    // 清空lpktemp目录
                    FileUtils.deleteFile(lpktempFile);
                }

                ZipFile zipFile = new ZipFile(lpkpath);
                byte[] config;
                try {
                    config = ParseUtils.loadZipBinary(zipFile, "lpkcfg.dat");
                } finally {
                    // Closing the zip in finally releases the file handle even if reading
                    // lpkcfg.dat throws.
                    zipFile.close();
                }
                // The config bytes become a string in the platform's default charset, Base.decode
                // turns them into bytes again, and those bytes are read as GBK to get the JSON
                // that builds the manifest.
                String configs = new String(config);
                String configsJson = new String(Base.decode(configs), "gbk");
                Mainifest manifest = ParseUtils.jsonTransMainifest(configsJson);
                listener.onProgress(10, 100, "读取LPK数据", item.getPackagename());
                // Backslashes in the manifest's data copy path become forward slashes. That folder
                // must already exist or be creatable; otherwise the method returns 1001.
                File data = new File(manifest.getDataCopypath().replace("\\", "/"));
                if (data.exists() || data.mkdirs()) {
                    dataFolder = data.getAbsolutePath();
                } else {
                    listener.onError(1001, null, "游戏"
                            + item.getApkpath() + "解压失败", item.getPackagename());
                    result = 1001;
                    return result;
                }

                listener.onProgress(30, 100, "正在解压LPK数据", item.getPackagename());
                // 解压到指定的文件 lpktemp + appid
                ZipUtils.zipToDirectory(lpkpath, lpktempFile.getAbsolutePath(), listener, item.getPackagename());
                // The stopped flag is read only after extraction has finished, and a stopped item
                // ends the method with 2000.
                if(item.isStoped()){
                    listener.onError(2000, null, "游戏"
                            + item.getApkpath() + "解压LPK数据失败", item.getPackagename());
                    result = 2000;
                    return result;
                }
                // 解压到xxx/lpktemp/111 成功之后 进行文件操作
                File tempDataFile = new File(lpktempFile.getAbsolutePath()
                        + "/" + manifest.getDataName());// data解压目录
                // apkPath is lpktemp/<appid>/<manifest package>.apk. Any file already at that path
                // is deleted before the extracted apk, found by the manifest's app name, is
                // renamed onto it.
                apkPath = lpktempFile.getAbsolutePath() + "/" + manifest.getPackageName() + ".apk";
                File tempApkPath = new File(apkPath);
                if (tempApkPath.exists()) {
                    tempApkPath.delete();
                }

                File tempApkFile = new File(lpktempFile.getAbsolutePath()
                        + "/" + manifest.getAppName());// apk解压文件
                tempApkFile.renameTo(tempApkPath);// apk解压改名放到指定文件

                // 拷贝obb并且删除临时文件
                dataFolder = Environment.getExternalStorageDirectory()
                        + "/Android/obb/" + manifest.getPackageName();
                listener.onProgress(70, 100, "解压游戏obb数据", item.getPackagename());
                // 创建data文件夹，并且拷贝文件
                result = -1;
                try {
                    File obbFile = new File(dataFolder);
                    if (!obbFile.exists()) {
                        obbFile.mkdirs();
                    }
                    boolean isok = true;
                    // listFiles returns null when the extracted data folder is missing. Reading
                    // length then throws, and that lands in the catch below as a 1001 error
                    // message.
                    File[] dataChilds = tempDataFile.listFiles();

                    for (int i = 0, size = dataChilds.length; i < size; i++) {
                        File childFile = dataChilds[i];
                        childFile.getName();
                        // 无法直接移动时拷贝到obb目录
                        File copyPath = new File(manifest.getDataCopypath(),
                                childFile.getName());
                        // Each entry is first moved into the manifest's copy path. If the move
                        // fails, it is copied into dataFolder instead, and the first failed copy
                        // stops the loop with isok false.
                        if (!childFile.renameTo(copyPath)) {
                            // 文件拷贝
                            isok = FileUtil.copyFolder(childFile.getAbsolutePath(),
                                    dataFolder);
                            if (!isok) {
                                break;
                            }
                        }
                    }
                    if (isok) {
                        result = 1000;

                        // 拷贝完后：删除临时目录
                        String packageFilePath = Environment
                                .getExternalStorageDirectory()
                                + "/lpk/lpktemp/" + item.getAppid()
                                + File.separator + item.getPackagename();
                        // Only one of two cleanups runs: if lpktemp/<appid>/<packagename> exists,
                        // that folder is deleted; otherwise the whole lpktemp/<appid> folder is
                        // cleaned. The apk at apkPath sits outside the package folder, so run can
                        // still install it.
                        File pakcageFile = new File(packageFilePath);
                        if (pakcageFile.exists()) {
                            FileUtils.DeleteFile(pakcageFile);// 游戏解压到包名后->将目录删除了
                        } else {
                            // 删除lpktemp/appid
                            File tempFile = new File(
                                    Environment.getExternalStorageDirectory()
                                            + "/lpk/lpktemp/" + item.getAppid());
                            if (tempFile.exists()) {
                                FileUtils.deleteFileNotApk(tempFile);// 将
                                // lpktemp/appid/*.apk
                                // 其他的删除了
                            }
                        }
                    } else {
                        result = 1001;
                        listener.onError(1001, null, "游戏"
                                + item.getApkpath() + "解压obb数据失败", item.getPackagename());
                    }
                } catch (Exception e) {
                    listener.onError(1001, null, "游戏"
                            + item.getApkpath() + "解压obb数据失败" + e.getMessage(), item.getPackagename());
                    e.printStackTrace();
                }
            }
        } catch (Throwable e) {
            // Any other throwable, such as a corrupt zip or a bad manifest, becomes 1006.
            result = 1006;
            listener.onError(1006, null, "游戏"
                    + item.getApkpath() + "安装失败：" + e.getMessage(), item.getPackagename());
            e.printStackTrace();
        }
        return result;
    }

    public Dao<GameItem, Long> getDao() {
        return dao;
    }

    public void setDao(Dao<GameItem, Long> dao) {
        this.dao = dao;
    }

    public String getLpkPath() {
        return lpkPath;
    }

    public void setLpkPath(String lpkPath) {
        this.lpkPath = lpkPath;
    }

    public DataListener getListener() {
        return listener;
    }

    public void setListener(DataListener listener) {
        this.listener = listener;
    }

    /**
     * apkPath is set only by installLpk or by this setter; run reads it after a 1000 result.
     */
    public String getApkPath() {
        return apkPath;
    }

    public void setApkPath(String apkPath) {
        this.apkPath = apkPath;
    }

    public String getDataFolder() {
        return dataFolder;
    }

    public void setDataFolder(String dataFolder) {
        this.dataFolder = dataFolder;
    }

    @Override
    public int getAllCount() {
        // The LoaderTask query methods here return fixed values of zero or null, and setSize and
        // setStop ignore their arguments, so isStop always returns false.
        return 0;
    }

    @Override
    public List<GameItem> getInstalled() {
        return null;
    }

    @Override
    public List<GameItem> getNoinstalled() {
        return null;
    }

    @Override
    public long getSize() {
        return 0;
    }

    @Override
    public GameItem getUpdateItem(String packageName) {
        return null;
    }

    @Override
    public boolean isStop() {
        return false;
    }

    @Override
    public void setSize(long size) {

    }

    @Override
    public void setStop(boolean b) {

    }

}
