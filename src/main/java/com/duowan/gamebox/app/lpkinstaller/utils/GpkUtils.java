/*
 * Tracks install work per game in a static map from GameItem to InstallTask. installGpk starts a
 * new task for a game unless that game's task is still running. cancel raises the stop flag on the
 * running task's item. getInstallItem returns the item held by the task, and remove drops the
 * mapping. Each call catches and prints any Throwable rather than throwing.
 */
package com.duowan.gamebox.app.lpkinstaller.utils;

import android.os.AsyncTask;

import com.duowan.gamebox.app.GameBoxApplication;
import com.duowan.gamebox.app.lpkinstaller.GameItem;
import com.duowan.gamebox.app.lpkinstaller.InstallBean;
import com.duowan.gamebox.app.lpkinstaller.InstallListener;
import com.duowan.gamebox.app.lpkinstaller.InstallTask;

import java.util.HashMap;

public class GpkUtils {
	private static HashMap<GameItem, InstallTask> tasks = new HashMap<GameItem, InstallTask>();

	public static void installGpk(InstallBean item, InstallListener listener) {

		InstallTask task = null;
		try {
			GameItem game = item.getItem();
			task = tasks.get(game);
			// A running task for the same game only causes an empty Runnable to be posted, so no
			// second task starts; a finished or absent task is replaced.
			if (task != null && task.getStatus() == AsyncTask.Status.RUNNING) {
				GameBoxApplication.getHandler().post(new Runnable() {

					@Override
					public void run() {

					}
				});

			} else {
				// The stop flag is cleared before the task starts, so an earlier cancel does not
				// stop the new run.
				game.setStoped(false);
				task = new InstallTask(item);
				tasks.put(game, task);
				task.execute(listener);
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}

	}

	public static void cancel(GameItem game) {
		try {
			// With no task for the game, the map returns null, and the resulting
			// NullPointerException is caught and printed.
			tasks.get(game).getItem().setStoped(true);
		} catch (Throwable e) {
			e.printStackTrace();
		}

	}

	public static GameItem getInstallItem(GameItem game) {

		try {
			InstallTask task = tasks.get(game);
			if (task != null)
				return task.getItem();
		} catch (Throwable e) {
			e.printStackTrace();
		}

		return null;

	}

	public static void remove(GameItem game) {

		try {
			tasks.remove(game);
		} catch (Throwable e) {
			e.printStackTrace();
		}

	}

}
