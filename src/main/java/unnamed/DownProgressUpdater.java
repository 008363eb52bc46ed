/*
 * Pushes one download progress sample into the MinerTaskDoActivity views: the progress bar, the
 * percentage label, the downloaded size and the transfer speed per second.
 */
package unnamed;

import com.duowan.mobile.minersdk.activity.MinerTaskDoActivity;
import com.duowan.mobile.minersdk.activity.MinerTaskDoActivity.DownCallBack;
import com.duowan.mobile.minersdk.util.GlobalUtils;

public class DownProgressUpdater implements Runnable {
    final DownCallBack callBack;
    final long currentSize;
    final long totalSize;
    final long speed;

    public DownProgressUpdater(DownCallBack callBack, long currentSize, long totalSize, long speed) {
        this.callBack = callBack;
        this.currentSize = currentSize;
        this.totalSize = totalSize;
        this.speed = speed;
    }

    public void run() {
        // Multiplies before dividing so integer math keeps the percentage: 512 of 2048 bytes gives
        // 51200 / 2048 = 25, whereas dividing 512 / 2048 first would give 0; the long result is
        // then cast to int.
        int precent = (int) (currentSize * 100 / totalSize);
        MinerTaskDoActivity.getDownProgress(this.callBack.owningActivity).setProgress(precent);
        MinerTaskDoActivity.getPercentText(this.callBack.owningActivity).setText(precent + "%");
        MinerTaskDoActivity.getDownSizeText(this.callBack.owningActivity).setText(GlobalUtils.formatApkSize(currentSize));
        // Speed goes through the same size formatter as the byte count and gets a "/S" suffix.
        MinerTaskDoActivity.getSpeedText(this.callBack.owningActivity).setText(GlobalUtils.formatApkSize(speed) + "/S");
    }
}
