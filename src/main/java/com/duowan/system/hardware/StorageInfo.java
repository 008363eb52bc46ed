/*
 * Static helpers that report total and free bytes of the system, data, external and download-cache
 * partitions, or of any given path. Each builds a StatFs for the partition's path and multiplies
 * the block size by the total or available block count. The external pair first asks
 * StorageManager whether the card is mounted, and the path-based pair checks the string. Both
 * pairs return -1 when their check fails.
 */
package com.duowan.system.hardware;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import java.io.File;

/**
 * Class StorageInfo获取存储容量的类
 * 
 */
public class StorageInfo {

    //获取系统分区大小
    public static long getSystemPartitionTotalSize(Context context) {
        File sysPartition = Environment.getRootDirectory();
        StatFs fss = new StatFs(sysPartition.getPath());
        // blockSize is held in a long, so the product is computed in 64 bits: e.g. 4096-byte
        // blocks times 1,000,000 blocks gives 4,096,000,000, beyond the int range.
        long blockSize = fss.getBlockSize();
        long blockCounts = fss.getBlockCount();
        return blockSize * blockCounts;
    }

    public static long getSystemPartitionAvailableSize(Context context) {
        File sysPartition = Environment.getRootDirectory();
        StatFs fss = new StatFs(sysPartition.getPath());
        long blockSize = fss.getBlockSize();
        // Available blocks are those usable by apps, which can be fewer than the free blocks on
        // the filesystem because reserved blocks are excluded.
        long blockCounts = fss.getAvailableBlocks();
        return blockSize * blockCounts;
    }

    //获取系统内部储存/data分区大小
    public static long getInnerPartitionTotalSize(Context context) {
        File dataPartition = Environment.getDataDirectory();
        StatFs fs = new StatFs(dataPartition.getPath());
        long blockSize = fs.getBlockSize();
        long blockCounts = fs.getBlockCount();
        return blockSize * blockCounts;
    }

    //获取系统内部储存/data分区可用空间大小
    public static long getInnerPartitionAvailableSize(Context context) {
        File dataPartition = Environment.getDataDirectory();
        StatFs fs = new StatFs(dataPartition.getPath());
        long avSize = fs.getBlockSize();
        long blockCounts = fs.getAvailableBlocks();
        return avSize * blockCounts;
    }

    public static long getExternalPartitionTotalSize(Context context) {
        // -1 also results when StorageManager's reflective lookup fails, since isSdcardMounted
        // then returns false.
        if (!StorageManager.isSdcardMounted(context))
            return -1;
        File dataPartition = Environment.getExternalStorageDirectory();
        StatFs fs = new StatFs(dataPartition.getPath());
        long blockSize = fs.getBlockSize();
        long blockCounts = fs.getBlockCount();
        return blockSize * blockCounts;
    }

    public static long getExternalPartitionAvailableSize(Context context) {
        if (!StorageManager.isSdcardMounted(context))
            return -1;
        File dataPartition = Environment.getExternalStorageDirectory();
        StatFs fs = new StatFs(dataPartition.getPath());
        long blockSize = fs.getBlockSize();
        long blockCounts = fs.getAvailableBlocks();
        return blockSize * blockCounts;
    }

    //获取下载缓存分区大小
    public static long getCachePartitionTotalSize(Context context) {
        File dataPartition = Environment.getDownloadCacheDirectory();
        StatFs fs = new StatFs(dataPartition.getPath());
        long blockSize = fs.getBlockSize();
        long blockCounts = fs.getBlockCount();
        return blockSize * blockCounts;
    }

    //获取下载缓存可用分区大小
    public static long getCachePartitionAvailableSize(Context context) {
        File dataPartition = Environment.getDownloadCacheDirectory();
        StatFs fs = new StatFs(dataPartition.getPath());
        long blockSize = fs.getBlockSize();
        long blockCounts = fs.getAvailableBlocks();
        return blockSize * blockCounts;
    }

    //获取指定存储分区大小
    public static long getSpecPartitionTotalSize(String partition) {
        // A null or empty path returns -1 before StatFs is built; a non-empty path that StatFs
        // cannot read makes its constructor throw, and that is not caught here.
        if (TextUtils.isEmpty(partition))
            return -1;
        StatFs statFs = new StatFs(partition);
        long blockSize = statFs.getBlockSize();
        long blockCounts = statFs.getBlockCount();
        return blockSize * blockCounts;
    }

    //获取指定存储分区可用大小
    public static long getSpecPartitionAvailableSize(String partition) {
        if (TextUtils.isEmpty(partition))
            return -1;
        StatFs statFs = new StatFs(partition);
        long blockSize = statFs.getBlockSize();
        long blockCounts = statFs.getAvailableBlocks();
        return blockSize * blockCounts;
    }
}
