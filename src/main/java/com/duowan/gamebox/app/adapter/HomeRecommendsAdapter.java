/*
 * Binds a list of recommended-game entities to list rows showing icon, rating, size, download
 * count and a download button whose label and background follow install and download state. Each
 * getView call first runs setDownloadStatus to sync the entity's download id and byte counts from
 * preferences and DownloadManagerPro, then derives the button text through getDownloadButtonText,
 * which also records the ids it sees in downloadIds. downloadCallback reports analytics by URL
 * suffix and, for .lpk or .apk URLs, calls dowload2. dowload2 enqueues the request and stores the
 * meta-to-download-id mapping in preferences, where later getView calls pick it up.
 */
package com.duowan.gamebox.app.adapter;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duowan.gamebox.app.GameBoxApplication;
import com.duowan.gamebox.app.R;
import com.duowan.gamebox.app.dao.DownloadGameDao;
import com.duowan.gamebox.app.dataprovider.GameBoxDataProviderHelper;
import com.duowan.gamebox.app.lpkinstaller.GeneralUtils;
import com.duowan.gamebox.app.model.DownloadTaskEntity;
import com.duowan.gamebox.app.model.HomeRecommendsEntity;
import com.duowan.gamebox.app.provider.DownloadManager;
import com.duowan.gamebox.app.util.CommonHelper;
import com.duowan.gamebox.app.util.DownloadManagerPro;
import com.duowan.gamebox.app.util.MathUtils;
import com.duowan.gamebox.app.util.PrefUtils;
import com.duowan.gamebox.app.util.ReportDataUtil;
import com.duowan.gamebox.app.util.ReportDownloadUrlUtil;
import com.duowan.gamebox.app.util.UIUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import unnamed.DownloadClickListener;
import unnamed.HomeRecommendsViewHolder;

public class HomeRecommendsAdapter extends BaseAdapter {
	public Context context;
	/**
	 * The list handed to the constructor; setData adds to and clears this same list rather than a
	 * copy.
	 */
	List<HomeRecommendsEntity> recommends;
	/**
	 * Read once in the constructor; when false, every row shows the stub icon and no image is
	 * requested.
	 */
	boolean showImagesOn3G = false;
	final LayoutInflater inflater;
	public final DownloadManager downloadManager;
	public final DownloadManagerPro downloadManagerPro;
	/**
	 * Download ids whose button text was computed past the failed-status check;
	 * getDownloadButtonText adds each id at most once, and setmDownloadIds can swap the whole
	 * list.
	 */
	private List<Long> downloadIds = new ArrayList<Long>();
	public DownloadGameDao downloadGameDao = null;
	public Handler downloadHandler;
	public long pendingDownloadId = -1;
	/**
	 * One listener instance serves every row; getView puts the row's entity into the button tag
	 * before attaching it.
	 */
	View.OnClickListener downloadClickListener = new DownloadClickListener(this);

	public HomeRecommendsAdapter(Context context, List<HomeRecommendsEntity> recommends,
	                             DownloadManager downloadManager, DownloadManagerPro downloadManagerPro) {
		this.context = context;
		this.recommends = recommends;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.downloadManager = downloadManager;
		this.downloadManagerPro = downloadManagerPro;
		// The image setting is a snapshot, so changing it later has no effect on an existing
		// adapter.
		showImagesOn3G = PrefUtils.getShowImagesOn3GSetting(context);
		downloadGameDao = new DownloadGameDao(GameBoxApplication.dbHelper);
	}

	public void setDownLoadHandler(Handler downloadHandler) {
		this.downloadHandler = downloadHandler;
	}

	/**
	 * With clear false the new items are appended after the current ones. No notifyDataSetChanged
	 * is issued here, so the caller has to trigger a refresh after changing data.
	 */
	public void setData(List<HomeRecommendsEntity> recommends, boolean clear) {
		if (clear)
			this.recommends.clear();
		this.recommends.addAll(recommends);
	}

	@Override
	public int getCount() {
		// A null or empty list both report zero rows, so getView is never asked for a position
		// when there is no data.
		return isListEmpty(recommends) ? 0 : recommends.size();
	}

	@Override
	public HomeRecommendsEntity getItem(int position) {
		return recommends.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The entity's recommend id, passed through Long.valueOf, serves as the row id.
		return Long.valueOf(recommends.get(position).getRecommendId());
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HomeRecommendsViewHolder holder = null;
		LayoutInflater inflater = LayoutInflater.from(context);
		// A new row inflates the layout once and caches its child views in the holder; recycled
		// rows reuse the holder from the tag.
		if (convertView == null) {
			holder = new HomeRecommendsViewHolder(this);
			convertView = inflater.inflate(R.layout.home_recommends_item_layout, null, false);
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.subtitle = (TextView) convertView.findViewById(R.id.subtitle);
			holder.size = (TextView) convertView.findViewById(R.id.game_size);
			holder.tagText = (TextView) convertView.findViewById(R.id.recommend_tag_text);
			holder.icon = (ImageView) convertView.findViewById(R.id.icon);
			holder.ratingBar = (RatingBar) convertView.findViewById(R.id.rating_bar);
			holder.downloadCount = (TextView) convertView.findViewById(R.id.down_count_text);
			holder.categoryText = (TextView) convertView.findViewById(R.id.category_text);
			holder.statusText = (TextView) convertView.findViewById(R.id.status_text);
			holder.downloadButton = (Button) convertView.findViewById(R.id.download_button);
			holder.versionText = (TextView) convertView.findViewById(R.id.version_text);
			holder.updateTimeText = (TextView) convertView.findViewById(R.id.update_time_text);
			holder.container = (RelativeLayout) convertView.findViewById(R.id.home_recommend_item_container);
			convertView.setTag(holder);
		} else {
			holder = (HomeRecommendsViewHolder) convertView.getTag();
		}
		final HomeRecommendsEntity recommendItem = recommends.get(position);
		// Must run before getDownloadButtonText below, because it may fill the entity's download
		// id from preferences, and the button text depends on that id.
		setDownloadStatus(recommendItem);
		if (showImagesOn3G) {
			Picasso.with(context).load(UIUtils.getCDNImageUrl(recommendItem.getImgUrl())).placeholder(R.drawable.ic_stub).resize(50, 50).centerCrop().into(holder.icon);
		} else {
			holder.icon.setImageResource(R.drawable.ic_stub);
		}
		holder.downloadCount.setText(recommendItem.getRecommendTitle());
		if (recommendItem.getRecommendContents() != null)
			holder.title.setText(Html.fromHtml(recommendItem.getRecommendContents()));

		if (recommendItem.getRateScore() != null) {
			// The score string is halved and truncated to whole stars, e.g. "7.5" gives 3.75 and
			// then 3.
			Double rateScore = Double.parseDouble(recommendItem.getRateScore())/2;
			holder.ratingBar.setRating(rateScore.intValue());
		} else {
            holder.ratingBar.setRating(0);
        }
		holder.statusText.setText(MathUtils.getFileSizeWithByte(context, recommendItem.getGameSize()));
		boolean installed = GeneralUtils.isInstalled(recommendItem.getPackageName());
		// The normal background means a download exists or the app is installed; otherwise the
		// update background is used.
		if (recommendItem.getDownloadId() > 0 || installed) {
			holder.downloadButton.setBackgroundResource(R.drawable.recommend_download_btn_normal);
		} else {
			holder.downloadButton.setBackgroundResource(R.drawable.recommend_update_btn);
		}
		// An installed package always shows the open label, whatever the download state.
		if (installed) {
			holder.downloadButton.setText(context.getResources().getString(R.string.btn_title_open));
		} else {
			holder.downloadButton.setText(getDownloadButtonText(recommendItem));
		}

		// A URL is treated as lpk if it has a /downloadlpk/ segment or ends in .lpk; only lpk rows
		// show the update time text. getApkUrl must not be null here.
		if (recommendItem.getApkUrl().contains("/downloadlpk/")
				|| recommendItem.getApkUrl().endsWith(".lpk")) {// lpk
			holder.updateTimeText.setVisibility(View.VISIBLE);
		} else {// apk
			holder.updateTimeText.setVisibility(View.GONE);
		}
		// The button tag carries the entity so the shared click listener can tell which row was
		// pressed.
		holder.downloadButton.setTag(recommendItem);
		holder.downloadButton.setOnClickListener(downloadClickListener);
		holder.tagText.setText(MathUtils.getDownloadCount(recommendItem.getDownloadCount()));
		// A missing description type is treated the same as "game".
		if (recommendItem.getRecommendDescType() == null || "game".equals(recommendItem.getRecommendDescType())) {
			holder.subtitle.setText(context.getResources().getString(R.string.recommend_all_game));
		} else {
			holder.subtitle.setText(context.getResources().getString(R.string.recommend_apk_dev));
		}
		holder.versionText.setText(recommendItem.getGameType());
		// Rows whose meta equals "3958" hide their container; getMeta must not return null here.
		if (recommendItem.getMeta().equals("3958")) {
			holder.container.setVisibility(View.GONE);
		} else {
			holder.container.setVisibility(View.VISIBLE);
		}
		return convertView;
	}

	public List<Long> getmDownloadIds() {
		return downloadIds;
	}

	public void setmDownloadIds(List<Long> mDownloadIds) {
		this.downloadIds = mDownloadIds;
	}

	/**
	 * For a negative id, the preference "kk_download_id_" + meta written by dowload2 is checked.
	 * For example, id -1 and a stored value 42 make the id 42, and progress and max come from
	 * getBytesAndStatus(42). A stored value of zero or less leaves the entity unchanged. A
	 * non-negative id only has its byte counts refreshed.
	 */
	public void setDownloadStatus(HomeRecommendsEntity form) {
		if (form.getDownloadId() < 0) {
			long downloadId = PrefUtils.getLong(context,
					"kk_download_id_" + form.getMeta());
			if (downloadId > 0) {
				form.setDownloadId(downloadId);
				int[] bytesAndStatus = downloadManagerPro.getBytesAndStatus(downloadId);
				// Index 0 of the array holds downloaded bytes and index 1 the total; index 2 is
				// the status read in getDownloadButtonText.
				form.setProgressSize(bytesAndStatus[0]);
				form.setMaxSize(bytesAndStatus[1]);
			}
		} else {
			int[] bytesAndStatus = downloadManagerPro.getBytesAndStatus(form.getDownloadId());
			form.setProgressSize(bytesAndStatus[0]);
			form.setMaxSize(bytesAndStatus[1]);
		}
	}

	/**
	 * The pendingDownloadId argument is not read here; only the entity and button are used.
	 */
	public void dowload2(final HomeRecommendsEntity entity, long pendingDownloadId, Button btn) {
		final DownloadManager.Request request = new DownloadManager.Request(Uri.parse(entity.getApkUrl()));
		// The public Downloads directory is created if missing so the destination set next exists.
		if (!Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).exists()) {
			Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).mkdirs();
		}
		request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "/");
		request.setTitle(entity.getRecommendTitle());
		request.setDescription(entity.getRecommendTitle());
		request.setVisibleInDownloadsUi(true);
		// When the download-only-on-Wi-Fi setting is on, the request is limited in its allowed
		// network types.
		if (PrefUtils.getDownloadApkOnlyWifiSetting(context)) {
			request.setAllowedNetworkTypes(2);
		}
		request.setMimeType("application/com.duowan.android.gamebox.app.download.file");
		// The id returned by enqueue is stored on the entity so the next getView shows progress
		// for this row.
		final long downloadId = downloadManager.enqueue(request);
		entity.setDownloadId(downloadId);
		// 首页游戏按钮显示
		PrefUtils.putLong(context, "kk_download_id_" + entity.getMeta(), downloadId);
		// 本地存储游戏包名到本地
		PrefUtils.putString(context, "kk_download_apkname_id_" + entity.getMeta(), entity.getPackageName());
		// 本地存储游戏包名到本地
		PrefUtils.putString(context, "kk_download_apkname_by_dl_" + String.valueOf(downloadId), entity.getPackageName());
		// 本地存储游戏ID到本地
		PrefUtils.putString(context, "kk_download_game_id_by_dl_" + String.valueOf(downloadId), String.valueOf(entity.getMeta()));
		PrefUtils.putString(context, "kk_download_game_id_by_dl_" + String.valueOf(downloadId), String.valueOf(entity.getMeta()));
		// 本地存储游戏icon到本地
		PrefUtils.putString(context, "kk_download_apk_url_" + String.valueOf(downloadId), entity.getImgUrl());

		// 添加下载任务
		DownloadTaskEntity taskEntity = new DownloadTaskEntity();
		// The task record mirrors the preference entries in the data provider, keyed by the same
		// download id.
		taskEntity.setDownloadId(downloadId);
		taskEntity.setGameId(entity.getMeta());
		taskEntity.setPackageName(entity.getPackageName());
		taskEntity.setImgUrl(entity.getImgUrl());
		GameBoxDataProviderHelper.addDownloadTask(context, taskEntity);
		// The button is updated at once instead of waiting for the next getView pass.
		btn.setText("正在下载");
		btn.setBackgroundResource(R.drawable.recommend_download_btn_normal);
	}

	/**
	 * Static bridge that lets code outside this class reach the private getDownloadButtonText.
	 */
	public static String getButtonText(HomeRecommendsAdapter adapter, HomeRecommendsEntity entity) {
		return adapter.getDownloadButtonText(entity);
	}

	/**
	 * A null entity does nothing. URLs ending in .lpk report with type 1 and the lpk events, and
	 * URLs ending in .apk report with type 0. Both then start the download, and any other URL is
	 * reported as a parse error and shows an error tip. downloadCount is passed on as dowload2's
	 * pendingDownloadId.
	 */
	public void downloadCallback(HomeRecommendsEntity info, long downloadCount, Button button) {
		boolean downEnable = false;
		if (info != null) {
			if (info.getApkUrl().endsWith(".lpk")) { // lpk
				// 下载lpk统计日志
				new ReportDownloadUrlUtil(context, info.getMeta(), 1).execute();
				ReportDataUtil.onEvent(context, "download_lpk/" + info.getMeta(),
						info.getRecommendTitle());
				ReportDataUtil.onEvent(context, "download_apk_or_lpk/" + info.getMeta(),
						info.getRecommendTitle());
				downEnable = true;
			} else if (info.getApkUrl().endsWith(".apk")) { // apk
				// 下载apk统计日志
				new ReportDownloadUrlUtil(context, info.getMeta(), 0).execute();
				ReportDataUtil.onEvent(context, "download/" + info.getMeta(), info.getRecommendTitle());
				ReportDataUtil.onEvent(context, "download_apk_or_lpk/" + info.getMeta(),
						info.getRecommendTitle());
				downEnable = true;
			}
			if (downEnable) {
				dowload2(info, downloadCount, button);
			} else {
				ReportDataUtil.onEvent(context, "download_url_parse_error/" + info.getMeta(),
						info.getRecommendTitle() + "下载失败，url地址错误，url=" + info.getApkUrl());
				CommonHelper.display(context, R.string.download_file_params_error_tips);
			}
		}
	}

	/**
	 * An id of -1 gives the download label, and status 16 from getStatusById gives retry.
	 * Otherwise the status in the byte array decides: downloading shows a percent, 16 shows
	 * continue and 8 shows open. After that getStatusById is queried again for 2, 1 and 4. Any
	 * exception falls back to the download label.
	 */
	private String getDownloadButtonText(HomeRecommendsEntity entity) {
		String result = null;
		try {
			long downloadId = entity.getDownloadId();
			if (downloadId == -1) {
				result = context.getResources().getString(R.string.down_btn_download);
			} else {
				int downloadStatus = downloadManagerPro.getStatusById(downloadId);
				if (downloadStatus == 16) {
					result = context.getResources().getString(R.string.retry_download);
				} else {
					if (!downloadIds.contains(downloadId)) {
						downloadIds.add(downloadId);
					}
					int[] bytesAndStatus = downloadManagerPro.getBytesAndStatus(downloadId);
					int status = bytesAndStatus[2];
					if (isDownloading(status)) {
						// A negative total shows "0%"; e.g. 300 of 1200 bytes shows "25%".
						result = bytesAndStatus[1] < 0 ? "0%" : getNotiPercent(bytesAndStatus[0], bytesAndStatus[1]);
					} else if (status == 16) {
						result = context.getResources().getString(R.string.continue_download);
					} else if (status == 8) {
						result = context.getResources().getString(R.string.btn_title_open);
					} else if (downloadManagerPro.getStatusById(downloadId) == 2) {
						result = context.getResources().getString(R.string.start_download);
					} else if (downloadManagerPro.getStatusById(downloadId) == 1) {
						result = context.getResources().getString(R.string.continue_download);
					} else if (downloadManagerPro.getStatusById(downloadId) == 4) {
						result = context.getResources().getString(R.string.continue_download);
					} else {
						result = context.getResources().getString(R.string.down_btn_download);
					}
				}
			}
		} catch (Exception e) {
			result = context.getResources().getString(R.string.down_btn_download);
		}
		return result;
	}

	/**
	 * Truncates toward zero and caps at 100: 250 of 1000 gives "25%", 999 of 1000 gives "99%", and
	 * 1500 of 1000 gives "100%". A zero or negative value on either side gives "0%".
	 */
	public static String getNotiPercent(long finished, long total) {
		int percent = 0;
		if ((finished > 0) & (total > 0)) {
			percent = finished > total ? 100 : (int) (((double) finished / (double) total) * 100.0);
		}
		StringBuilder sb = new StringBuilder(16);
		sb.append(percent).append("%");
		return sb.toString();
	}

	private boolean isListEmpty(List<HomeRecommendsEntity> list) {
		return list == null || list.size() == 0;
	}


	/**
	 * Only status 2 counts as downloading; getDownloadButtonText uses this to choose between
	 * showing a percent and the other labels.
	 */
	public static boolean isDownloading(int status) {
		return status == 2;
	}
}
