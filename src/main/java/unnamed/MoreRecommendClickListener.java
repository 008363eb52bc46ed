/*
 * Handles a tap on a recommended game by either reporting that it is already installed or asking
 * whether to download it. The view tag holds the MoreRecommendsEntity. If its package exists on
 * the device, a tips message is shown. Otherwise a dialog offers confirm, which calls the
 * fragment's downloadApk through MoreDownloadConfirmListener, and cancel, whose listeners take no
 * action.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.duowan.gamebox.app.R;
import com.duowan.gamebox.app.fragments.MoreFragment;
import com.duowan.gamebox.app.model.MoreRecommendsEntity;
import com.duowan.gamebox.app.ui.LightAlertDialog;
import com.duowan.gamebox.app.util.CommonHelper;

/**
 * 广告点击监听器
 */
public class MoreRecommendClickListener implements View.OnClickListener {
	
	/**
	 * MoreDownloadConfirmListener reaches the fragment through this field.
	 */
	final MoreFragment fragment;
	
	public MoreRecommendClickListener(MoreFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		if (v.getTag() != null) {
			final MoreRecommendsEntity entity = (MoreRecommendsEntity) v.getTag();
			if (CommonHelper.checkApkExist(MoreFragment.getGameBoxActivity(fragment), entity.getPackageName())) {
				CommonHelper.display(MoreFragment.getGameBoxActivity(fragment), MoreFragment.getGameBoxActivity(fragment).getString(R.string.tips_already_install));
			} else {
                AlertDialog dialog = LightAlertDialog.create(MoreFragment.getGameBoxActivity(fragment));
				dialog.setTitle(fragment.getResources().getString(R.string.update_default_title));
				dialog.setMessage("是否下载推荐的" + entity.getGameName());
				dialog.setButton(DialogInterface.BUTTON_POSITIVE, "确认", new MoreDownloadConfirmListener(this, entity));
				dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new MoreCancelClickListener(this));
				// Because the dialog is cancelable, pressing back closes it; the cancel listener
				// then runs and no download starts.
				dialog.setCancelable(true);
				dialog.setOnCancelListener(new MoreCancelListener(this));
				dialog.show();
			}
		}
	}
	

}
