/*
 * Confirm-button listener for the recommended-download dialog. It passes the chosen entity's game
 * id, name, APK URL, package name and image URL to the fragment's downloadApk. It reaches the
 * fragment through the MoreRecommendClickListener that built the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.duowan.gamebox.app.model.MoreRecommendsEntity;

class MoreDownloadConfirmListener implements android.content.DialogInterface.OnClickListener {
	final MoreRecommendClickListener outer;
	final MoreRecommendsEntity entity;
	
	MoreDownloadConfirmListener(MoreRecommendClickListener outer, MoreRecommendsEntity entity) {
		this.outer = outer;
		this.entity = entity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		outer.fragment.downloadApk(entity.getGameId(), entity.getGameName(),
				entity.getApkUrl(), entity.getPackageName(), entity.getImageUrl());
		
	}
}
