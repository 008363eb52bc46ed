package com.duowan.gamebox.app.util;

import android.content.Context;
import android.content.Intent;

import com.duowan.gamebox.app.sync.SyncService;

/**
 * Starts the catalogue sync at app start.
 */
public class IntentServiceHelper {

    private static final String[] SYNC_ACTIONS = {SyncService.TABS_NOTIFICATION, SyncService.HOME_NOTIFICATION,
            SyncService.SEARCH_NOTIFICATION, SyncService.CATEGORY_NOTIFICATION, SyncService.TAGS_NOTIFICATION,
            SyncService.CHANNEL_RECOMMAND, SyncService.MORE_ACTIVITY};

    /** Queues one SyncService intent per catalogue part: tabs, home, search, category, tags, channel, activities. */
    public static void startSyncData(Context context) {
        for (String action : SYNC_ACTIONS) {
            context.startService(new Intent(action, null, context, SyncService.class));
        }
    }
}
