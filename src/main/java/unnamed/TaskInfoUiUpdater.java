/*
 * Fills the MinerTaskDoActivity detail screen from the stored task item: game name, diamond and
 * hammer counts, task and app descriptions, package size and icon, and then it restores the
 * download controls. Everything is read through getTaskItem, so a non-null item must already be
 * stored; TaskInfoReceiver checks this before posting it.
 */
package unnamed;

import android.view.View;

import com.duowan.mobile.minersdk.R;
import com.duowan.mobile.minersdk.activity.MinerTaskDoActivity;
import com.duowan.mobile.minersdk.util.GlobalUtils;

class TaskInfoUiUpdater implements Runnable {
    
    final TaskInfoReceiver receiver;

    TaskInfoUiUpdater(TaskInfoReceiver receiver) {
        this.receiver = receiver;
    }
    
    public void run() {
        MinerTaskDoActivity.getIndicatorLayout(this.receiver.activity).setVisibility(View.GONE);
        MinerTaskDoActivity.getGameNameText(this.receiver.activity).setText(MinerTaskDoActivity.getTaskItem(this.receiver.activity).name);
        // Diamond and hammer counts share the coin_count_format string, so both are shown the same
        // way.
        MinerTaskDoActivity.getCoinCountText(this.receiver.activity).setText(
                String.format(this.receiver.activity.getString(R.string.coin_count_format),
                        MinerTaskDoActivity.getTaskItem(this.receiver.activity).diamond));
        MinerTaskDoActivity.getHammerCountText(this.receiver.activity).setText(
                String.format(this.receiver.activity.getString(R.string.coin_count_format),
                        MinerTaskDoActivity.getTaskItem(this.receiver.activity).hammer));
        MinerTaskDoActivity.getAwardHowText(this.receiver.activity).setText(MinerTaskDoActivity.getTaskItem(this.receiver.activity).taskdesc);
        MinerTaskDoActivity.getAppDescText(this.receiver.activity).setText(MinerTaskDoActivity.getTaskItem(this.receiver.activity).appinfo);

        long getSize = MinerTaskDoActivity.getTaskItem(this.receiver.activity).size;
        // The size label is only set for a positive size; with 0 or less it keeps whatever text it
        // had before, and a set label always starts with "/".
        if (getSize > 0) {
            MinerTaskDoActivity.getApkSizeText(this.receiver.activity).setText("/" + GlobalUtils.formatApkSize(getSize));
        }
        MinerTaskDoActivity.getScrollView(this.receiver.activity).setVisibility(View.VISIBLE);

        MinerTaskDoActivity.getImageLoader(this.receiver.activity).DisplayImage(MinerTaskDoActivity.getTaskItem(this.receiver.activity).imgurl, MinerTaskDoActivity.getGameImage(this.receiver.activity), -1,
                (int) this.receiver.activity.getResources().getDimension(R.dimen.miner_big_icon_Round));
        // Download state is restored only after the detail views are filled and the content is
        // shown.
        MinerTaskDoActivity.restoreDownloadState(this.receiver.activity);
    }
}
