/*
 * Checks the content provider through the application's ContentResolver under Robolectric. Rows
 * are seeded with applyBatch using inserts built by activity(), then read back with query and
 * count(). The first test expects an item URI to narrow a query or delete to its one row and to
 * AND the caller's selection onto that. The second expects a batch that reaches an unknown URI to
 * throw and to undo every earlier operation of that batch.
 */
package com.duowan.gamebox.app.dataprovider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** Rules of the provider the sync writes through: item URIs, combined selections, all-or-nothing batches. */
@RunWith(RobolectricTestRunner.class)
public class GameBoxDataProviderTest {

    private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

    /**
     * Builds one insert into the MoreActivities table with the given id, title and seq_no. The
     * target column is fixed to "t" because no assertion reads it.
     */
    private static ContentProviderOperation activity(String id, String title, int seq) {
        return ContentProviderOperation.newInsert(GameBoxDataSchema.MoreActivities.CONTENT_URI)
                .withValue("activity_id", id).withValue("title", title).withValue("target", "t")
                .withValue("seq_no", seq).build();
    }

    /**
     * Counts the rows matched by a query with all columns and no sort order. The cursor is closed
     * in finally, so an exception from getCount does not leave it open.
     */
    private int count(Uri uri, String selection, String... args) {
        Cursor c = resolver.query(uri, null, selection, args, null);
        try {
            return c.getCount();
        } finally {
            c.close();
        }
    }

    @Test
    public void itemUrisSelectTheirRowAndAddTheCallersSelection() throws Exception {
        ArrayList<ContentProviderOperation> ops = new ArrayList<ContentProviderOperation>();
        ops.add(activity("1", "签到", 1));
        ops.add(activity("2", "挖矿", 2));
        resolver.applyBatch(GameBoxDataSchema.CONTENT_AUTHORITY, ops);

        // Builds the item URI for activity_id "2". With a null selection the query is expected to
        // return that single row, not both seeded rows.
        Uri second = GameBoxDataSchema.MoreActivities.buildActivityUri("2");
        Cursor c = resolver.query(second, new String[] {"title"}, null, null, null);
        c.moveToFirst();
        assertEquals("挖矿", c.getString(0));
        assertEquals(1, c.getCount());
        c.close();
        // The selection title=? with the first row's title is combined with the id from the URI,
        // so it must match nothing: 0 rows, not 1.
        assertEquals(0, count(second, "title=?", "签到"));
        // Deleting through the item URI removes only row 2, so 1 of the 2 seeded rows remains in
        // the table.
        assertEquals(1, resolver.delete(second, null, null));
        assertEquals(1, count(GameBoxDataSchema.MoreActivities.CONTENT_URI, null));
    }

    @Test
    public void aFailingBatchLeavesTheTablesAsTheyWere() throws Exception {
        ArrayList<ContentProviderOperation> ops = new ArrayList<ContentProviderOperation>();
        ops.add(activity("3", "新游", 1));
        ops.add(activity("4", "礼包", 2));
        resolver.applyBatch(GameBoxDataSchema.CONTENT_AUTHORITY, ops);
        ops.clear();
        // This second batch clears the table, inserts id 5, then writes to SearchIndex, a URI the
        // provider is expected to reject with UnsupportedOperationException.
        ops.add(ContentProviderOperation.newDelete(GameBoxDataSchema.MoreActivities.CONTENT_URI).build());
        ops.add(activity("5", "试玩", 1));
        ops.add(ContentProviderOperation.newInsert(GameBoxDataSchema.SearchIndex.CONTENT_URI).withValue("x", 1).build());
        try {
            resolver.applyBatch(GameBoxDataSchema.CONTENT_AUTHORITY, ops);
            fail("unknown uri accepted");
        } catch (UnsupportedOperationException expected) {
            // the batch stops at the unknown uri
        }
        // Both rows seeded above must survive and id 5 must be absent. This shows the earlier
        // delete and insert were rolled back, not merely that the last step was skipped.
        assertEquals(2, count(GameBoxDataSchema.MoreActivities.CONTENT_URI, null));
        assertEquals(0, count(GameBoxDataSchema.MoreActivities.CONTENT_URI, "activity_id=?", "5"));
    }
}
