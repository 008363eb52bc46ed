package com.duowan.gamebox.app.dataprovider;

interface GameBoxDataSchema$DownloadTaskColumns {
    /**
     * DOWNLOAD_ID is the descending default sort key in DownloadTaskTableColumns.
     */
    String DOWNLOAD_ID = "download_id";
    String PACKAGE_TYPE = "pkg_type";
    String GAME_ID = "game_id";
    String PACKAGE_NAME = "package_name";
    String IMG_URL = "img_url";
}
