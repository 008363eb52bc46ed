/*
 * Scans one directory, without descending into subfolders, for .lpk files and rebuilds the game
 * table from them. run first deletes every row of gamehelper_gameitems, then parses each .lpk
 * entry and saves it with createOrUpdate. Each item goes into the installed or noinstalled list
 * depending on whether GeneralUtils.isInstalled finds its package. Callers read the lists through
 * the LoaderTask getters after run returns, and setStop(true) ends the loop before the next entry.
 */
package com.duowan.gamebox.app.lpkinstaller.scan;

import android.os.Environment;

import com.duowan.gamebox.app.GameBoxApplication;
import com.duowan.gamebox.app.activities.InstallerActivity;
import com.duowan.gamebox.app.lpkinstaller.GameItem;
import com.duowan.gamebox.app.lpkinstaller.GeneralUtils;
import com.duowan.gamebox.app.lpkinstaller.utils.DataListener;
import com.duowan.gamebox.app.lpkinstaller.utils.ParseUtils;
import com.j256.ormlite.dao.Dao;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

// 扫描指定目录的 lpk数据载入任务
public class ScanDirTask implements LoaderTask {

    private List<GameItem> installed;
    private List<GameItem> noinstalled;
    private HashMap<String, GameItem> updateItems;
    private String[] dirs;
    private String[] filters;
    String currentPath;
    String sdcardPath;
    int len;
    private boolean stop;
    private long size;
    private int progress;
    private Dao<GameItem, Long> dao;
    DataListener listener;
    private InstallerActivity activity;
    private String lpkPath;

    /**
     * path is the directory to scan. If getDao throws, dao stays null; run then skips every
     * database step but still fills both lists.
     */
    public ScanDirTask(DataListener listener, InstallerActivity activity, String path) {
        installed = new ArrayList<GameItem>();
        noinstalled = new ArrayList<GameItem>();
        this.activity = activity;
        this.listener = listener;
        updateItems = new HashMap<String, GameItem>();
        lpkPath = path;
        try {
            dao = GameBoxApplication.dbHelper.getDao(GameItem.class);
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

    private void publishProgress(final long value) {
        GameBoxApplication.getHandler().post(new Runnable() {

            @Override
            public void run() {
                listener.onProgress(value, len,
                        currentPath.replace(sdcardPath, ""));
            }
        });
    }

    private void installFile(File f) {
        if (f == null || !f.exists())
            return;
        try {
            currentPath = f.getAbsolutePath();
            if (currentPath.endsWith(".lpk")) {
                GameItem item = processFile(f);
                if (GeneralUtils.isInstalled(item.getPackagename())) {
                    installed.add(item);
                } else {
                    noinstalled.add(item);
                }
                try {
                    dao.createOrUpdate(item);
                } catch (SQLException e) {
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showResult(int res) {
    }

    @Override
    public int getAllCount() {
        // The count covers only entries that parsed successfully, since null items are skipped in
        // run.
        return installed.size() + noinstalled.size();
    }

    @Override
    public List<GameItem> getInstalled() {
        return installed;
    }

    public DataListener getListener() {
        return listener;
    }

    @Override
    public List<GameItem> getNoinstalled() {
        return noinstalled;
    }

    @Override
    public long getSize() {
        return size;
    }

    @Override
    public GameItem getUpdateItem(String packageName) {
        return updateItems.get(packageName);
    }

    @Override
    public boolean isStop() {
        return stop;
    }

    @Override
    public void run() {
        try {
            // 扫描lpk文件之前 先将数据库清空
            sdcardPath = Environment.getExternalStorageDirectory()
                    .getAbsolutePath();
            // The table is cleared before scanning so that rows for files no longer in the
            // directory disappear. A SQLException from this delete silently ends run with both
            // lists empty.
            if (dao != null) {
                dao.executeRaw("delete from gamehelper_gameitems ");
            }
            File files[] = new File(lpkPath).listFiles();
            // listFiles returns null for a missing path or one that is not a directory. run then
            // returns with the table already cleared and both lists empty.
            if (files == null) {
                return;
            }
            for (File childFile : files) {
                // The stop flag is checked once per entry, so a file being parsed is always
                // finished. A stopped scan leaves the table holding only the files processed so
                // far.
                if (stop) {
                    break;
                }
                // Only the name suffix is tested, so a folder named like x.lpk is also passed to
                // the parser, and it is skipped if parsing yields null.
                if (childFile.getAbsolutePath().endsWith(".lpk")) {
                    GameItem item = processFile(childFile);// 解析该文件
                    if (item == null) {
                        continue;
                    }
                    if (dao != null) {
                        try {
                            // A failed save is only printed, and the item is still added to one of
                            // the lists below.
                            dao.createOrUpdate(item);
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }
                    }
                    if (GeneralUtils.isInstalled(item.getPackagename())) {
                        installed.add(item);
                    } else {
                        noinstalled.add(item);
                    }
                } else {// 遇到非lpk文件则跳过
                    continue;
                }
            }
        } catch (SQLException e) {
        }
    }

	@Override
	public void setSize(long size) {
		this.size = size;
	}

	@Override
	public void setStop(boolean stop) {
		// Stopping takes effect at the next loop check in run and does not undo entries already
		// saved.
		this.stop = stop;
		
	}
}
