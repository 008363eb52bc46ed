/*
 * Loads one page of channel recommendations from the provider. In the same pass it counts all
 * stored rows to derive the page count exposed by getPageCount. The page itself comes from
 * GameBoxDataProviderHelper.loadChannelRecommend with the page and size given at construction.
 */
package com.duowan.gamebox.app.loader;

import android.content.Context;
import android.database.Cursor;

import com.duowan.gamebox.app.dataprovider.GameBoxDataProviderHelper;
import com.duowan.gamebox.app.dataprovider.GameBoxDataSchema;
import com.duowan.gamebox.app.model.HomeRecommendsEntity;

import java.util.List;

/**
 * Loads one page of the channel recommendations that the sync stored in the provider; the page
 * count follows from the number of stored rows.
 */
public class ChannelRecommendsLoader extends CachingLoader<List<HomeRecommendsEntity>> {
    private final int page;
    private final int size;
    private int pageCount = 1;

    public ChannelRecommendsLoader(Context context, int page, int size) {
        super(context);
        this.page = page;
        this.size = size;
    }

    @Override
    public List<HomeRecommendsEntity> loadInBackground() {
        Cursor cursor = getContext().getContentResolver().query(
                GameBoxDataSchema.ChannelRecommends.CONTENT_URI, null, null, null, null);
        try {
            // Ceiling division with a floor of 1: 23 rows at size 10 give (23 + 9) / 10 = 3, and 0
            // rows give 0, raised to 1. size must be positive.
            pageCount = Math.max(1, (cursor.getCount() + size - 1) / size);
        } finally {
            // Closing in finally releases the cursor even if counting throws.
            cursor.close();
        }
        return GameBoxDataProviderHelper.loadChannelRecommend(getContext(), page, size);
    }

    /**
     * Valid after a load; before one it reads 1.
     */
    public int getPageCount() {
        return pageCount;
    }
}
