/*
 * Installs one package archive per intent on the IntentService worker thread and reports each
 * stage as an LPKACTION broadcast. onHandleIntent loads the GameItem DAO, then passes the URL and
 * the listener to CommonHelper.install. The listener turns install callbacks into broadcasts whose
 * "rstCode" is 0 for progress, 1 while completing, -1 on error and -2 on completion or cancel.
 * Detailed progress and completion also write the stage into the matching GameItem row through
 * saveGameItem and send analytics events.
 */
package com.duowan.gamebox.app.sync;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;

import com.duowan.gamebox.app.GameBoxApplication;
import com.duowan.gamebox.app.lpkinstaller.GameItem;
import com.duowan.gamebox.app.lpkinstaller.utils.DataListener;
import com.duowan.gamebox.app.util.CommonHelper;
import com.duowan.gamebox.app.util.ReportDataUtil;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.UpdateBuilder;

import java.sql.SQLException;

public class LpkInstallService extends IntentService {
	
	public LpkInstallService() {
		super("LpkInstallService");
	}
	
	private Dao<GameItem, Long> dao;
	DataListener listener =  new DataListener() {
		
		@Override
		public void onPrepare() {
		}
		
		@Override
		public void onError(int errorCode,Throwable throwable,Object message,String packagename) {
			try {
				
				Intent intent = new Intent();
				intent.setAction(LpkInstallBrocast.LPKACTION);
				Bundle bundle = new Bundle();
				// The -1 code marks failure. The "error" string joins the numeric code and the
				// message, and the message is also passed to CommonHelper.writeLog and
				// CommonHelper.display.
				bundle.putInt("rstCode", -1);
				bundle.putString("packagename", packagename);
				bundle.putString("error", "错误码："+errorCode+",错误信息："+message);
				intent.putExtras(bundle);
				LpkInstallService.this.sendBroadcast(intent);
				CommonHelper.writeLog(GameBoxApplication.getContext(), packagename+":"+message);
				CommonHelper.display(GameBoxApplication.getContext(), ""+message);
			}catch(Exception e){}
		}
		
		@Override
		public void onComplete(Object object) {
			if(object!=null){
				GameItem item;
				try {
					// If the object is not a GameItem, this cast throws, and the catch below drops
					// the callback silently.
					item = (GameItem) object;
					if(item!=null){
						String packagename = item.getPackagename();
						Intent intent = new Intent();
						intent.setAction(LpkInstallBrocast.LPKACTION);
						Bundle bundle = new Bundle();
						bundle.putInt("rstCode", -2);
						bundle.putString("packagename", packagename);
						intent.putExtras(bundle);
						LpkInstallService.this.sendBroadcast(intent);
						// On completion the row's description is cleared and downloadscount is set
						// to -1, whereas progress stores the current step there.
						saveGameItem(packagename, "",-1);
						ReportDataUtil.onEvent(GameBoxApplication.getContext(), "download_install_lpk_progress_100/"+item.getPackagename(),item.getPackagename());
						ReportDataUtil.onEvent(GameBoxApplication.getContext(), "download_install_lpk_complete/"+item.getPackagename(),item.getPackagename());
					}
				}catch(Exception e){
				}
			}
		}
		
		@Override
		public void onCompleting(Object object) {
			if(object!=null){
				GameItem item;
				try {
					item = (GameItem) object;
					String packagename = item.getPackagename();
					Intent intent = new Intent();
					intent.setAction(LpkInstallBrocast.LPKACTION);
					Bundle bundle = new Bundle();
					bundle.putInt("rstCode", 1);
					bundle.putString("packagename", packagename);
					intent.putExtras(bundle);
					LpkInstallService.this.sendBroadcast(intent);
				}catch(Exception e){}
			}
		}
		
		@Override
		public void onCancel(String packagename) {
			try {
				Intent intent = new Intent();
				intent.setAction(LpkInstallBrocast.LPKACTION);
				Bundle bundle = new Bundle();
				// Cancel reuses -2, the completion code. The extra "error" string is what sets it
				// apart in the bundle.
				bundle.putInt("rstCode", -2);
				bundle.putString("error", "该apk已安装");
				bundle.putString("packagename", packagename);
				intent.putExtras(bundle);
				LpkInstallService.this.sendBroadcast(intent);
				ReportDataUtil.onEvent(GameBoxApplication.getContext(), "download_install_lpk_cancel/"+packagename,packagename);
			}catch(Exception e){
			}
		}

		@Override
		public void onProgress(long current, long count, String packagename) {
			Intent intent = new Intent();
			intent.setAction(LpkInstallBrocast.LPKACTION);
			Bundle bundle = new Bundle();
			bundle.putInt("rstCode", 0);
			bundle.putString("packagename", packagename);
			bundle.putLong("paramLong1", current);
			bundle.putLong("paramLong2", count);
			
			intent.putExtras(bundle);
			LpkInstallService.this.sendBroadcast(intent);
		}

		@Override
		public void onProgress(long current, long count, String desc,String packagename) {
			try {
				
				Intent intent = new Intent();
				intent.setAction(LpkInstallBrocast.LPKACTION);
				Bundle bundle = new Bundle();
				bundle.putInt("rstCode", 0);
				bundle.putString("packagename", packagename);
				bundle.putLong("paramLong1", current);
				bundle.putLong("paramLong2", count);
				bundle.putString("paramString", desc);
				intent.putExtras(bundle);
				LpkInstallService.this.sendBroadcast(intent);
				saveGameItem(packagename, desc, current);
				// The event name embeds the step. For example, current 3 of count 5 for package p
				// gives "download_install_lpk_progress_3/p", with the label desc followed by
				// "(3/5)".
				ReportDataUtil.onEvent(GameBoxApplication.getContext(), "download_install_lpk_progress_"+current+"/"+packagename,desc+"("+current+"/"+count+")");
			}catch(Exception e){}
		}
	};
	
	
	@Override
	protected void onHandleIntent(Intent intent) {
		String url = intent.getStringExtra("lpk_url");
        try {
	 	  	// The DAO is fetched for each intent before the install starts, because the listener's
	 	  	// saveGameItem calls use it. If the lookup fails, the error is only printed and the
	 	  	// install still runs.
	 	  	dao = GameBoxApplication.dbHelper.getDao(GameItem.class);
	 	} catch (SQLException e) {
	 		 e.printStackTrace();
	  	}
        CommonHelper.install((GameBoxApplication)getApplication(), url, listener, 0);
     }
	
	/**
	 * Updates every GameItem row whose packagename matches, setting description and storing
	 * downloadstate in downloadscount after narrowing it to int. Any exception is printed and
	 * swallowed, so the calling callback carries on.
	 */
	public  void saveGameItem(String packagename,String description,long downloadstate) {
	 	try {
	 		int installstate = (int)downloadstate;
		    UpdateBuilder<GameItem, Long> updateBuilder = dao.updateBuilder();
		    updateBuilder.where().eq("packagename", packagename);
		    updateBuilder.updateColumnValue("description", description);
		    updateBuilder.updateColumnValue("downloadscount", installstate);
		    updateBuilder.update();
	 	   } catch (Exception e) {
	 		   e.printStackTrace();
	 	}
	}
}
