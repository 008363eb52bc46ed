/*
 * Reports the outcome of a DownloadThread on the loader's UI thread.
 */
package unnamed;

import android.widget.Toast;

/**
 * 下载完成任务
 */
class DownloadDoneTask implements Runnable {

    //下载码
    final int resultCode;
    //下载执行体线程
    final DownloadThread owner;

    /**
     * 构造方法
     */
    DownloadDoneTask(DownloadThread owner, int resultCode) {
        this.owner = owner;
        this.resultCode = resultCode;
    }


    /**
     * 在主线程处理下载结果
     */
    @Override
    public void run() {
        // Result code 0 counts as success and hands the downloaded file name and the loader's
        // apkName to dexClass. Any other code shows an error toast and closes the loader's dialog
        // if one is present.
        if (this.resultCode == 0) {
            this.owner.loader.dexClass(this.owner.fileName, this.owner.loader.apkName);
        } else {
            Toast.makeText(this.owner.loader.context, "下载出错", Toast.LENGTH_SHORT).show();
            if (this.owner.loader.dialog != null)
                this.owner.loader.dialog.dismiss();
        }
    }
}
