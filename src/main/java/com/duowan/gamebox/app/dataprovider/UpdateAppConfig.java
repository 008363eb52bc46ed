package com.duowan.gamebox.app.dataprovider;

import com.umeng.update.UpdateResponse;

/**
 * Holds the last self-update answer, for the update dialog.
 */
public class UpdateAppConfig {

    public static UpdateResponse mResponse;
}
