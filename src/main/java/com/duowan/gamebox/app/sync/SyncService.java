/*
 * IntentService that runs one sync job per Intent on its worker thread, chosen by the Intent's
 * action string. Each data action calls SyncHelper.performSync with the matching flag, wrapped in
 * ReportDataUtil begin/end events. When the helper reports success, publishResults posts an
 * EventBusMessage so subscribers can refresh. The pid sent with channel requests is "mgb_pid_"
 * plus the application channel. Any exception is logged and the intent is dropped without a
 * result.
 */
package com.duowan.gamebox.app.sync;

import android.app.IntentService;
import android.content.Intent;

import com.duowan.gamebox.app.GameBoxApplication;
import com.duowan.gamebox.app.util.LogUtils;
import com.duowan.gamebox.app.util.PrefUtils;
import com.duowan.gamebox.app.util.ReportDataUtil;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

public class SyncService extends IntentService {

	/**
	 * Action strings that select the job in onHandleIntent. Only TABS, HOME, FEEDBACK,
	 * CHANNEL_RECOMMAND and MORE_ACTIVITY lead to an EventBus post on success.
	 */
	public final static String HOME_NOTIFICATION = "com.duowan.gamebox.app.data.home.receiver";
	public final static String TABS_NOTIFICATION = "com.duowan.gamebox.app.data.tabs.receiver";
	public final static String SEARCH_NOTIFICATION = "com.duowan.gamebox.app.data.search.receiver";
	public final static String CATEGORY_NOTIFICATION = "com.duowan.gamebox.app.data.category.receiver";
	public final static String TAGS_NOTIFICATION = "com.duowan.gamebox.app.data.tag.receiver";
	public final static String FEEDBACK = "com.duowan.gamebox.app.data.feedback";
	public final static String REPORT_LOG = "com.duowan.gamebox.app.data.report_log";
	public final static String CHANNEL_RECOMMAND = "com.duowan.gamebox.app.data.channel_recommand";
	public final static String MORE_ACTIVITY = "com.duowan.gamebox.app.data.moreactivity";


	public SyncService() {
		super("SyncService");
	}
	
	@Override
	protected void onHandleIntent(Intent intent) {
		// Starts false, so an unmatched action, or REPORT_LOG whose result is not stored, posts
		// nothing.
		boolean isNotifyFetched = false;
		GameBoxApplication app = (GameBoxApplication) getApplication();
		String pid = "mgb_pid_" + app.getChannel();

		SyncHelper syncHelper = new SyncHelper(this);
		try {
			SyncHelper sync = new SyncHelper(this);
			// home
			if (intent.getAction().equals(HOME_NOTIFICATION)) {
				// Home paging starts from the last id stored under the "1_bjtj" key, 20 items per
				// page; both values are also sent as parameters of the end event.
				int page = PrefUtils.getHomeRecommendsLastId(this, "1_bjtj");
				int count = 20;
				ReportDataUtil.onEventBegin(this, "sync_home_recommends", "sync_home_recommends", "");
				isNotifyFetched = sync.performSync(pid, SyncHelper.FLAG_SYNC_HOME_RECOMMENDS,page,count);
				HashMap<String,String> paramsMap = new HashMap<String,String>();
                paramsMap.put("lastId",String.valueOf(page));
                paramsMap.put("pageSize",String.valueOf(count));
                ReportDataUtil.onEventEnd(this, "sync_home_recommends", "sync_home_recommends", paramsMap);
			} else if (intent.getAction().equals(CATEGORY_NOTIFICATION)) {
				ReportDataUtil.onEventBegin(this, "sync_category", "sync_category", "");
				// Category and category tags run back to back. The second call overwrites
				// isNotifyFetched, so the flag reflects only the category-tags sync.
				isNotifyFetched = sync.performSync(pid,SyncHelper.FLAG_SYNC_CATEGORY,0,0);
				ReportDataUtil.onEventEnd(this, "sync_category", "sync_category", null);

				ReportDataUtil.onEventBegin(this, "sync_category_tags", "sync_category_tags", "");
				isNotifyFetched = sync.performSync(pid,SyncHelper.FLAG_SYNC_CATEGORY_TAGS,0,0);
				ReportDataUtil.onEventEnd(this, "sync_category_tags", "sync_category_tags", null);
			//tags
			} else if (intent.getAction().equals(TAGS_NOTIFICATION)) {
				ReportDataUtil.onEventBegin(this, "sync_tags", "sync_tags", "");
				isNotifyFetched = sync.performSync(pid,SyncHelper.FLAG_SYNC_TAGS,0,0);
				ReportDataUtil.onEventEnd(this, "sync_tags", "sync_tags", null);
			}
			// tabs
			else if (intent.getAction().equals(TABS_NOTIFICATION)) {
				ReportDataUtil.onEventBegin(this, "sync_tabs", "sync_tabs", "");
				isNotifyFetched = sync.performSync(pid,SyncHelper.FLAG_SYNC_TABS,0,0);
				ReportDataUtil.onEventEnd(this, "sync_tabs", "sync_tabs", null);

			}
			// search
			else if (intent.getAction().equals(SEARCH_NOTIFICATION)) {
				ReportDataUtil.onEventBegin(this, "sync_search_recommends", "sync_search_recommends", "");
				isNotifyFetched = sync.performSync(pid, SyncHelper.FLAG_SYNC_SEARCH_RECOMMENDS,0,0);
				ReportDataUtil.onEventEnd(this, "sync_search_recommends", "sync_search_recommends", null);

			}
			// send feedback
			else if (intent.getAction().equals(FEEDBACK)) {
				ReportDataUtil.onEventBegin(this, "sync_feedback", "sync_feedback", "");
				isNotifyFetched = sync.performSyncFeedback(intent.getStringExtra("feedback"));
				ReportDataUtil.onEventEnd(this, "sync_feedback", "sync_feedback", null);

			}else if (intent.getAction().equals(REPORT_LOG)) {
				// Log upload reads the file path from the "filePath" extra; its outcome does not
				// affect isNotifyFetched.
				sync.performSyncFeedback(intent.getStringExtra("filePath"),true);
			}else if (intent.getAction().equals(CHANNEL_RECOMMAND) && app.getChannel().equals("yjaz")) {
				ReportDataUtil.onEventBegin(this, "sync_channel_recommends", "sync_channel_recommends", "");
				isNotifyFetched = sync.performSync(pid,SyncHelper.FLAG_SYNC_CHANNEL_RECOMMENDS,1,40);
				ReportDataUtil.onEventEnd(this, "sync_channel_recommends", "sync_channel_recommends", null);

			}else if (intent.getAction().equals(MORE_ACTIVITY)) {
				ReportDataUtil.onEventBegin(this, "more_activity", "more_activity", "");
				isNotifyFetched = sync.performSync(pid,SyncHelper.FLAG_SYNC_MORE_ACTIVITY,0,0);
				ReportDataUtil.onEventEnd(this, "more_activity", "more_activity", null);
			}
			if(isNotifyFetched) {
                publishResults(intent.getAction());
			}
		} catch (Exception e) {
			// Also catches a NullPointerException when the intent has no action, since every
			// branch calls equals on getAction().
			LogUtils.LOGD("SyncService", "can not sync data",e);
		}
	}

    /**
     * Maps a successful action to an EventBusMessage code: TABS 5, HOME 2, FEEDBACK 3,
     * CHANNEL_RECOMMAND 4, MORE_ACTIVITY 7. Subscribers match on these numbers, so changing one
     * here must be mirrored where the message is handled. Other actions post nothing.
     */
    private void publishResults(String flag) {
		//send new tabs / home data
			if(flag.equals(SyncService.TABS_NOTIFICATION)) {
				EventBus.getDefault().post(new EventBusMessage(5));
			}else if (flag.equals(SyncService.HOME_NOTIFICATION)){
				EventBus.getDefault().post(new EventBusMessage(2));
			}
			if(flag.equals(SyncService.FEEDBACK)){
				//send sync feedback
				EventBus.getDefault().post(new EventBusMessage(3));
			}
			if(flag.equals(SyncService.CHANNEL_RECOMMAND)){
				//send sync channel recommand
				EventBus.getDefault().post(new EventBusMessage(4));
			}

			if(flag.equals(SyncService.MORE_ACTIVITY)){
				//send sync more activity
				EventBus.getDefault().post(new EventBusMessage(7));
			}
    }



}
