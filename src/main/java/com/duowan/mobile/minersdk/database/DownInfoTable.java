/*
 * Defines the down table, whose rows are found by package name, and the static methods that read
 * and write it through the shared MinerDatabaseHelper instance. Callers describe a task as an
 * Item. insertTaskOrUpdate looks the package up and either rewrites the matching row or inserts a
 * new one, and both paths set the step to STEP_FETCH. Later calls move the row through the step
 * values by package name, and updateTaskInstall also records the install time. Each method that
 * touches the database catches and prints exceptions instead of throwing, so a failure shows up
 * only as a default, null or -1 result, or as no change.
 */
package com.duowan.mobile.minersdk.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.util.Log;

/**
 * 存放的表里的内容项
 */

public class DownInfoTable {
    /**
     * The create statement here and the DROP in the helper spell "down" literally instead of using
     * TABLE_NAME, so a rename must change all three.
     */
    public static final String TABLE_NAME  = "down";
    public static final String _ID = "_id";
    public static final String TASKID = "taskid";
    public static final String NAME = "name";
    public static final String IMGURL = "imgurl";
    public static final String DIAMOND = "diamond";
    public static final String HAMMER = "hammer";
    public static final String TASKDESC = "taskdesc";
    public static final String APPINFO = "appinfo";
    public static final String DOWNURL = "downurl";
    public static final String TASKTYPE = "type";
    public static final String STATE = "state";
    public static final String PACKAGE = "package";
    public static final String STEP = "step";
    public static final String SIZE = "size";
    public static final String INSTIME = "instime";
    /**
     * The integer columns with default 0 (diamond, hammer, state, instime, step) read back as 0
     * when an insert leaves them out. TEXT columns have no default, so they stay SQL NULL.
     */
    public static final String SQL_CREATE_TABLE = "CREATE TABLE IF NOT EXISTS down ("
                                            + "_id INTEGER PRIMARY KEY autoincrement, "
                                            + TASKID + " INTEGER, "
                                            + NAME + " TEXT, "
                                            + IMGURL + " TEXT, "
                                            + DIAMOND + " INTEGER default 0, "
                                            + HAMMER + " INTEGER default 0, "
                                            + TASKDESC + " TEXT, "
                                            + APPINFO + " TEXT, "
                                            + DOWNURL + " TEXT, "
                                            + TASKTYPE + " INTEGER, "
                                            + STATE + " INTEGER default 0, "
                                            + PACKAGE + " TEXT, "
                                            + SIZE + " INTEGER, "
                                            + INSTIME + " INTEGER default 0, "
                                            + STEP + " INTEGER default 0 )";

    /**
     * Projection used by queryTaskByPackage. It must list every column that method reads, because
     * getColumnIndex only finds columns named in the projection.
     */
    public static String CLUMNARRAY[] = {
            _ID,
            TASKID,
            NAME,
            IMGURL,
            TASKDESC,
            DIAMOND,
            HAMMER ,
            APPINFO,
            DOWNURL,
            TASKTYPE,
            STATE,
            PACKAGE,
            STEP,
            SIZE,
            INSTIME,
    };

    /**
     * Step values kept in the step column, in ascending order. insertTaskOrUpdate always leaves 1,
     * updateTaskInstall sets 2, and any other value, such as STEP_REWARD, is written only through
     * updateTaskStepByPackageName.
     */
    public  static  final  int STEP_DEFAULT   = 0;
    public  static  final  int STEP_FETCH     = 1;
    public  static  final  int STEP_INSTALL   = 2;
    public  static  final  int STEP_REWARD    = 3;

    /**
     * In-memory copy of one row: packageName maps to the package column and type to the type
     * column, and size and instime are read as long.
     */
    public static class Item {
        public int     _id;

        public int     taskid;
        public String  name;
        public String  imgurl;
        public int     diamond;
        public int     hammer;
        public String  taskdesc;
        public String  appinfo;
        public String  downurl;
        public int     type;
        public int     state;
        public int     step;
        public String  packageName;
        public long    size;
        public long    instime;

    }

    /**
     * 插入新任务到 DB
     * @param context c
     * @param itemToInsert 任务item
     * @return Result
     */
    public static boolean insertTask(Context context, Item itemToInsert) {
        // Only task id, name, image URL, download URL, type, size and package are written.
        // diamond, hammer, state and instime take the schema default of 0, and taskdesc and
        // appinfo stay null. The step is always set to STEP_FETCH, whatever itemToInsert.step
        // holds.
        ContentValues newValues = new ContentValues();
        newValues.put(TASKID, itemToInsert.taskid);
        newValues.put(NAME, itemToInsert.name);
        newValues.put(IMGURL, itemToInsert.imgurl);
        newValues.put(DOWNURL, itemToInsert.downurl);
        newValues.put(TASKTYPE, itemToInsert.type);
        newValues.put(STEP,STEP_FETCH);
        newValues.put(SIZE, itemToInsert.size);
        newValues.put(PACKAGE, itemToInsert.packageName);
        try {
            MinerDatabaseHelper.getInstance(context).insert(
                    TABLE_NAME, newValues);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // True whether or not a row was written, because the helper swallows insert errors.
        return  true;
    }

    /**
     * The package column has no unique constraint, so this check is what stops a second row for
     * the same package. A direct insertTask call skips it.
     */
    public static void insertTaskOrUpdate(Context context, Item itemToInsert) {
        if (isExistTaskByPackageName(context,itemToInsert.packageName)) {
            updateTaskByPackageName(context,itemToInsert.packageName,itemToInsert);
        } else {
            insertTask(context,itemToInsert);
        }
    }


    public  static  boolean isExistTaskByPackageName(Context context, String packageName) {
        Cursor cursor = null;

        // sqlEscapeString quotes the value and doubles embedded quotes, so a'b becomes
        // package='a''b'. A null packageName turns into the text "null" through String.valueOf, so
        // it matches rows storing that text and not rows whose package is SQL NULL. The other
        // methods build their selection the same way.
        String selection = PACKAGE + "=" + DatabaseUtils.sqlEscapeString(String.valueOf(packageName));
        boolean ret=false;
        try {
            cursor = MinerDatabaseHelper.getInstance(context).query(
                    TABLE_NAME, new String[]{_ID,
                            NAME,
                            PACKAGE }, selection, null, null, null, null, null);
            // A null cursor means the helper's query failed, and it is reported the same as no
            // match.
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

    public  static  void updateTaskByPackageName(Context context,String packageName,Item item) {
        final String selection = PACKAGE + "=" + DatabaseUtils.sqlEscapeString(String.valueOf(packageName));
        // Size is not written, so the row keeps its earlier size. The step is reset to STEP_FETCH
        // even if the task had reached a later step. Every row with this package is changed.
        ContentValues newValues = new ContentValues();
        newValues.put(TASKID, item.taskid);
        newValues.put(NAME, item.name);
        newValues.put(IMGURL, item.imgurl);
        newValues.put(DOWNURL, item.downurl);
        newValues.put(TASKTYPE, item.type);
        newValues.put(STEP,STEP_FETCH);
        newValues.put(PACKAGE, item.packageName);
        try {
            MinerDatabaseHelper.getInstance(context).update(TABLE_NAME, newValues, selection, null);
            Log.d("peter", "updateTaskByPackageName=" + packageName);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public  static  Item queryTaskByPackage(Context context, String packageName) {
        Cursor cursor = null;
        // Starts as an empty Item and becomes null only when no row matches or the cursor is null.
        // If reading a column throws, the partly filled Item is returned.
        Item item = new Item();
        String selection = PACKAGE + "=" + DatabaseUtils.sqlEscapeString(String.valueOf(packageName));
        try {
            cursor = MinerDatabaseHelper.getInstance(context).query(TABLE_NAME, CLUMNARRAY, selection, null, null, null, null, null);
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    // When several rows share the package, only the first in cursor order is read.
                    cursor.moveToFirst();

                    item.taskid = cursor.getInt(cursor.getColumnIndex(TASKID));
                    item.name = cursor.getString(cursor.getColumnIndex(NAME));
                    item.imgurl = cursor.getString(cursor.getColumnIndex(IMGURL));
                    item.appinfo = cursor.getString(cursor.getColumnIndex(APPINFO));
                    item.diamond = cursor.getInt(cursor.getColumnIndex(DIAMOND));
                    item.hammer = cursor.getInt(cursor.getColumnIndex(HAMMER));
                    item.taskdesc = cursor.getString(cursor.getColumnIndex(TASKDESC));
                    item.downurl = cursor.getString(cursor.getColumnIndex(DOWNURL));
                    item.type = cursor.getInt(cursor.getColumnIndex(TASKTYPE));
                    item.state = cursor.getInt(cursor.getColumnIndex(STATE));
                    item.size = cursor.getLong(cursor.getColumnIndex(SIZE));
                    item.packageName = cursor.getString(cursor.getColumnIndex(PACKAGE));
                    item.step = cursor.getInt(cursor.getColumnIndex(STEP));
                    item.instime = cursor.getLong(cursor.getColumnIndex(INSTIME));
                    Log.d("peter","querybypackage by =" + cursor.getCount() + " package:" + selection + " " + item.step);
                } else {
                    item=null;

                }
            } else {
                item=null;

            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return item;
    }

    public static void updateTaskStepByPackageName(Context context, String packageName, int step) {
        final String selection = PACKAGE + "=" + DatabaseUtils.sqlEscapeString(String.valueOf(packageName));
        ContentValues newValues = new ContentValues();
        newValues.put(STEP,step);
        try {
            MinerDatabaseHelper.getInstance(context).update(TABLE_NAME,newValues,selection,null);
            Log.d("peter", "updateTaskStepByPackageName:=" + packageName + " step:=" + step);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void updateTaskInstall(Context context, String packageName) {
        final String selection = PACKAGE + "=" + DatabaseUtils.sqlEscapeString(String.valueOf(packageName));
        ContentValues newValues = new ContentValues();
        newValues.put(STEP,STEP_INSTALL);
        // Stores whole seconds, so 5,999 ms becomes 5. The log line reads the clock again, so the
        // logged value can differ from the stored one.
        newValues.put(INSTIME,System.currentTimeMillis()/1000);
        try {
            MinerDatabaseHelper.getInstance(context).update(TABLE_NAME,newValues,selection,null);
            Log.d("peter", "updateTaskInstall:= step:=" + STEP_INSTALL + " instime=" + (System.currentTimeMillis()/1000));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static  int queryTaskStepByPackageName(Context context, String packageName) {
        Cursor cursor = null;

        String selection = PACKAGE + "=" + DatabaseUtils.sqlEscapeString(String.valueOf(packageName));
        // 0 equals STEP_DEFAULT, so a missing package or a null cursor reads the same as a row at
        // the default step. The value -1 appears only when an exception reaches this method.
        int ret = 0;
        try {
            cursor = MinerDatabaseHelper.getInstance(context).query(
                    TABLE_NAME, new String[]{
                            TASKID,
                            STEP,
                            PACKAGE}, selection, null, null, null, null, null);
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    ret = cursor.getInt(cursor.getColumnIndex(STEP));
                }
            }
        } catch (Exception e) {
            ret= -1;
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return ret;
    }

    public static void deleteTaskByPackageName(Context context, String packageName) {
        String selection = PACKAGE + "=" + DatabaseUtils.sqlEscapeString(String.valueOf(packageName));
        try {
            // Removes every row with this package. nret is the number of rows removed, 0 when none
            // matched or the delete failed.
            int nret = MinerDatabaseHelper.getInstance(context).delete(TABLE_NAME,selection,null);
            Log.d("peter", "delete by package:=" + packageName + " result id:=" + nret);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
