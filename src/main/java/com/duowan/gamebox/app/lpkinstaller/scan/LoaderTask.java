/*
 * Task contract shared by the game scan and install tasks: run does the work, and callers read
 * game lists, counts, size and update items.
 */
package com.duowan.gamebox.app.lpkinstaller.scan;

import com.duowan.gamebox.app.lpkinstaller.GameItem;

import java.util.List;

public interface LoaderTask extends Runnable {
    public int getAllCount();

    public List<GameItem> getInstalled();

    public List<GameItem> getNoinstalled();

    public long getSize();

    public GameItem getUpdateItem(String packageName);

    public boolean isStop();

    public void setSize(long size);

    public void setStop(boolean b);
}
