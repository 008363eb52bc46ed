/*
 * Keeps the finish table, a record of tasks keyed by task id that reuses DownInfoTable.Item as its
 * row type. insertTaskOrUpdate checks for a row with the item's task id and rewrites it or inserts
 * a new one, which keeps one row per id as long as writes go through it. queryFinishTasks reads
 * every row back as a list. This table stores diamond and hammer but has no step, state,
 * description or install-time columns. All access goes through the MinerDatabaseHelper instance,
 * with errors printed instead of thrown.
 */
package com.duowan.mobile.minersdk.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * 存放的表里的内容项
 */
public class FinishTaskTable {
    /**
     * The create statement and the helper's DROP spell "finish" literally, so a rename must change
     * them too.
     */
    public static final String TABLE_NAME  = "finish";
    public static final String _ID = "_id";
    public static final String TASKID = "taskid";
    public static final String NAME = "name";
    public static final String IMGURL = "imgurl";
    public static final String DIAMOND = "diamond";
    public static final String HAMMER = "hammer";
    public static final String DOWNURL = "downurl";
    public static final String TASKTYPE = "type";
    public static final String PACKAGE = "package";
    public static final String SIZE = "size";

    public static final String SQL_CREATE_TABLE = "CREATE TABLE IF NOT EXISTS finish ("
            + "_id INTEGER PRIMARY KEY autoincrement, "
            + TASKID + " INTEGER , "
            + NAME + " TEXT, "
            + IMGURL + " TEXT, "
            + DIAMOND + " INTEGER default 0, "
            + HAMMER + " INTEGER default 0, "
            + DOWNURL + " TEXT, "
            + TASKTYPE + " INTEGER, "
            + PACKAGE + " TEXT, " +
            SIZE + " INTEGER )";

    public static final int STEP_DEFAULT   = 0;
    public static final int STEP_FETCH     = 1;
    public static final int STEP_INSTALL   = 2;
    public static final int STEP_REWARD    = 3;

    public static String CLUMNARRAY[] = {
            _ID,
            TASKID,
            NAME,
            IMGURL,
            DIAMOND,
            HAMMER ,
            DOWNURL,
            TASKTYPE,
            PACKAGE,
            SIZE
    };

    /**
     * 插入新任务到 DB
     * @param context c
     * @param itemToInsert 任务item
     * @return Result
     */
    private static boolean insertTask(Context context, DownInfoTable.Item itemToInsert) {

        // Because this method is private, it is reached only through insertTaskOrUpdate. Size is
        // written only here, since updateTaskByID leaves it out.
        ContentValues newValues = new ContentValues();
        newValues.put(TASKID, itemToInsert.taskid);
        newValues.put(NAME, itemToInsert.name);
        newValues.put(IMGURL, itemToInsert.imgurl);
        newValues.put(DIAMOND, itemToInsert.diamond);
        newValues.put(HAMMER, itemToInsert.hammer);
        newValues.put(DOWNURL, itemToInsert.downurl);
        newValues.put(TASKTYPE, itemToInsert.type);
        newValues.put(SIZE, itemToInsert.size);
        newValues.put(PACKAGE,itemToInsert.packageName);
        try {
            MinerDatabaseHelper.getInstance(context).insert(TABLE_NAME,
                    newValues);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // True whatever the outcome of the insert.
        return true;
    }

    /**
     * 插入或更新任务
     * @param context c
     * @param itemToInsert 任务item
     */
    public static void insertTaskOrUpdate(Context context, DownInfoTable.Item itemToInsert) {
        if (isExistTaskById(context,itemToInsert.taskid)) {
            updateTaskByID(context,itemToInsert.taskid,itemToInsert);
        } else {
            insertTask(context,itemToInsert);
        }
    }

    public static boolean isExistTaskById(Context context, Integer taskid) {
        Cursor cursor = null;

        // The id is concatenated directly, so 42 gives taskid=42. The caller in this class passes
        // an autoboxed int, so the value is never null there.
        String selection = TASKID + "=" + taskid;
        boolean ret = false;
        try {
            cursor = MinerDatabaseHelper.getInstance(context).query(
            TABLE_NAME, new String[]{
                    TASKID,
                    NAME},
                selection, null, null, null, null, null);
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    ret = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return ret;
    }

    public static List<DownInfoTable.Item> queryFinishTasks(Context context) {
        Cursor cursor = null;
        // Returned on every path, so callers get an empty list rather than null when the table is
        // empty or the query fails.
        List<DownInfoTable.Item> itemList = new ArrayList<>();
        try {
            // No selection and no order, so all rows come back in the order SQLite yields them.
            cursor = MinerDatabaseHelper.getInstance(context).query(TABLE_NAME,CLUMNARRAY,null,null,null,null,null,null);
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                        cursor.moveToFirst();
                    while (!cursor.isAfterLast()) {
                        // Fields with no column in this table, such as step, state, taskdesc,
                        // appinfo and instime, stay at their Java defaults of 0 or null.
                        DownInfoTable.Item item = new DownInfoTable.Item();
                        item.taskid = cursor.getInt(cursor.getColumnIndex(TASKID));
                        item.name = cursor.getString(cursor.getColumnIndex(NAME));
                        item.imgurl = cursor.getString(cursor.getColumnIndex(IMGURL));
                        item.diamond = cursor.getInt(cursor.getColumnIndex(DIAMOND));
                        item.hammer = cursor.getInt(cursor.getColumnIndex(HAMMER));
                        item.downurl = cursor.getString(cursor.getColumnIndex(DOWNURL));
                        item.type = cursor.getInt(cursor.getColumnIndex(TASKTYPE));
                        item.size = cursor.getLong(cursor.getColumnIndex(SIZE));
                        item.packageName = cursor.getString(cursor.getColumnIndex(PACKAGE));
                        itemList.add(item);
                        cursor.moveToNext();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
       Log.d("peter","queryFinishTasks :" + (cursor != null ? cursor.getCount() : 0) + " " + itemList.size());

        return itemList;
    }

    public static void updateTaskByID(Context context, int taskId, DownInfoTable.Item itemToInsert) {
        // Rows are matched on the taskId argument, but itemToInsert.taskid is written, so the
        // stored id changes if the two differ. insertTaskOrUpdate passes the same value for both.
        // Size is not updated.
        final String selection = TASKID + "=" + taskId;
        ContentValues newValues = new ContentValues();
        newValues.put(TASKID, itemToInsert.taskid);
        newValues.put(NAME, itemToInsert.name);
        newValues.put(IMGURL, itemToInsert.imgurl);
        newValues.put(DIAMOND, itemToInsert.diamond);
        newValues.put(HAMMER, itemToInsert.hammer);
        newValues.put(DOWNURL, itemToInsert.downurl);
        newValues.put(TASKTYPE, itemToInsert.type);
        newValues.put(PACKAGE,itemToInsert.packageName);
        try {

            // ret is the number of rows changed, 0 when none matched or the update failed.
            int ret = MinerDatabaseHelper.getInstance(context).update(TABLE_NAME,newValues,selection,null);
            Log.d("peter", "update=" + ret);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
