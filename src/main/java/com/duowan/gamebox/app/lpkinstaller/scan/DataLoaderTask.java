/*
 * Reads the stored game records from the app's ORM database as a LoaderTask. run first posts
 * onPrepare to the application handler and then queries every GameItem row, keeping the row count
 * in len. The installed and not-installed lists, the update map and size are exposed through the
 * LoaderTask getters and setSize.
 */
package com.duowan.gamebox.app.lpkinstaller.scan;

import com.duowan.gamebox.app.GameBoxApplication;
import com.duowan.gamebox.app.activities.InstallerActivity;
import com.duowan.gamebox.app.lpkinstaller.GameItem;
import com.duowan.gamebox.app.lpkinstaller.utils.DataListener;
import com.j256.ormlite.dao.Dao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

// lpk数据载入任务
public class DataLoaderTask implements LoaderTask {

    private List<GameItem> installed;
    private List<GameItem> noinstalled;
    private HashMap<String, GameItem> updateItems;

    long len;
    String currentName;
    private long size;
    private long progress;
    private InstallerActivity activity;
    private Dao<GameItem, Long> dao;
    DataListener listener;

    /**
     * If getDao throws, the error is only printed and dao stays null, so the later query in run
     * fails inside its own try block and is printed too.
     */
    public DataLoaderTask(InstallerActivity activity, DataListener listener) {
        try {
            this.listener = listener;
            installed = new ArrayList<GameItem>();// 符合已安装条件的游戏
            noinstalled = new ArrayList<GameItem>();// 未安装的游戏
            updateItems = new HashMap<String, GameItem>();// 可被更新的游戏
            dao = GameBoxApplication.dbHelper.getDao(GameItem.class);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void publishProgress(final long value) {
        GameBoxApplication.getHandler().post(new Runnable() {

            @Override
            public void run() {
                listener.onProgress(value, len, currentName);
            }
        });
    }

    @Override
    public int getAllCount() {
        // The total is the sum of both list sizes, for example 3 installed plus 2 not installed
        // gives 5.
        return installed.size() + noinstalled.size();
    }

    @Override
    public List<GameItem> getInstalled() {
        return installed;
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
        return false;
    }

    @Override
    public void run() {
        try {
        	// onPrepare is posted to the handler, so the listener runs on that handler's thread,
        	// possibly while the query below is still running.
        	GameBoxApplication.getHandler().post(new Runnable() {

				@Override
				public void run() {
					listener.onPrepare();
				}
			});
        	
            List<GameItem> items = dao.queryForAll();

            // len is the number of rows returned, widened to long.
            len = items.size();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
	public void setSize(long size) {
		this.size = size;
	}

	@Override
	public void setStop(boolean stop) {
	}

}
