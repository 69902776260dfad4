/*
 * Measures a cache directory recursively and formats the byte count in the largest fitting unit;
 * it can also empty a directory tree while keeping the top directory itself.
 */
package com.welmenix.yiyiyishu.util;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存大小的计算与清除
 */
public class DataCleanUtil {

    /**
     * 缓存目录的大小，格式化为 B/KB/MB/GB
     */
    public static String getCacheSize(File file) throws Exception {
        return getFormatSize(getFolderSize(file));
    }

    /**
     * 删除目录下的全部文件（保留目录本身）
     */
    public static void deleteFile(String filePath) {
        File file = new File(filePath);
        // listFiles returns null when the path is not a directory or cannot be read, in which case
        // nothing is deleted.
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isDirectory()) {
                    // Subdirectories are emptied first because File.delete fails on a non-empty
                    // directory.
                    deleteFile(f.getAbsolutePath());
                }
                f.delete();
            }
        }
    }

    private static long getFolderSize(File file) throws Exception {
        long size = 0;
        File[] fileList = file.listFiles();
        if (fileList != null) {
            for (File f : fileList) {
                // Only file lengths are added; directory entries themselves contribute nothing.
                size += f.isDirectory() ? getFolderSize(f) : f.length();
            }
        }
        return size;
    }

    private static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        // Under 1024 bytes, the exact count is shown; for example, 512 gives "512B".
        if (kiloByte < 1) {
            return (long) size + "B";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Rounded half-up to two places: 1536 bytes gives 1.5 KB, printed as "1.50KB".
            return new BigDecimal(kiloByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(megaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        // GB is the largest unit, so 2048 GB prints as "2048.00GB".
        return new BigDecimal(gigaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
    }
}
