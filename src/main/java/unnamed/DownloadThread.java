/*
 * Downloads a file on a background thread and posts the result code to the UI thread as a
 * DownloadDoneTask.
 */
package unnamed;

import com.duowan.gamebox.app.activities.FragmentLoader;
import com.duowan.gamebox.app.util.FileUtil;

/**
 * 下载线程
 */
public class DownloadThread extends Thread {

    final String url, savePath, fileName;

    final FragmentLoader loader;

    public DownloadThread(FragmentLoader loader, String url, String savePath, String fileName) {
	super();
	this.loader = loader;
	this.url = url;
	this.savePath = savePath;
	this.fileName = fileName;
    }

    @Override
    public void run() {
	super.run();
	// The target passed is loader.path, not fileName; fileName is used only later by the done
	// task.
	int result = FileUtil.downFile(url, savePath, loader.path);
	final int end = result;
	// The result goes through runOnUiThread because the done task shows toasts and touches the
	// dialog.
	loader.runOnUiThread(new DownloadDoneTask(this, end));
    }

}
