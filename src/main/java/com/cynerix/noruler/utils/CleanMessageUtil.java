/*
 * Measures and empties the app's internal and external cache folders. folderSize walks each tree
 * adding file lengths, and formatSize turns the sum into text with two decimals. deleteContents
 * removes everything inside each folder but keeps the folders themselves.
 */
package com.cynerix.noruler.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * Size and clearing of the app's caches (internal and external cache folders).
 */
public class CleanMessageUtil {

    public static String getTotalCacheSize(Context context) {
        // getExternalCacheDir can be null when external storage is unavailable; folderSize counts
        // that as 0, and deleteContents skips it.
        long size = folderSize(context.getCacheDir()) + folderSize(context.getExternalCacheDir());
        return formatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long folderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Children go first, so a folder is empty by the time delete is called on it.
            deleteContents(child);
            child.delete();
        }
    }

    private static String formatSize(long size) {
        String[] units = {"Byte", "KB", "MB", "GB"};
        double value = size;
        int unit = 0;
        // Divides by 1024 per unit, stopping at GB: 1536 bytes gives 1.5 and "1.50KB", while 500
        // stays "500Byte" with no decimals.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        if (unit == 0) {
            return size + units[0];
        }
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[unit];
    }
}
