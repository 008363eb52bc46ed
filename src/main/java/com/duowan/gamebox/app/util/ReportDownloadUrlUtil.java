/*
 * Posts a download report for one game off the main thread as an AsyncTask.
 */
package com.duowan.gamebox.app.util;

import android.content.Context;
import android.os.AsyncTask;

import com.duowan.gamebox.app.network.GameBoxRestClient;

public class ReportDownloadUrlUtil extends AsyncTask<Void, Void, Void> {

	Context context;
	String gameId;
	String downloadUrlTemplate = "http://www.downloads.example/game/download/{gameId}/1-10-12-1?present=json";
	String downloadUrlTemplateAlt = "http://www.downloads.example/game/download/{gameId}/1-11-12-1?present=json";
	int downloadType;

	public ReportDownloadUrlUtil(Context context, String gameId, int downloadType) {
		this.context = context;
		this.gameId = gameId;
		this.downloadType = downloadType;
	}

	@Override
	protected Void doInBackground(Void... params) {
		try {
			// Types 0 and 1 pick one of the two templates with the game id substituted; any other
			// type posts nothing, and exceptions from the request are dropped.
			if(downloadType==0){
				GameBoxRestClient.postUrl(downloadUrlTemplate.replace("{gameId}", gameId));
			}else if(downloadType==1){
				GameBoxRestClient.postUrl(downloadUrlTemplateAlt.replace("{gameId}", gameId));
			}
		} catch (Exception e) {
		}
		return null;
	}

}
