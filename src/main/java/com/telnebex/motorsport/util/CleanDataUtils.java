/*
 * Measures and empties the app's internal and external cache directories. Both public methods walk
 * each directory recursively through sizeOf or deleteContents, and treat a missing directory as
 * empty. formatSize turns the byte total into a short label.
 */
package com.telnebex.motorsport.util;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * Size and clearing of the app's internal and external cache folders (the "clear cache" setting).
 */
public class CleanDataUtils {

    public static String getTotalCacheSize(Context context) {
        // getExternalCacheDir returns null when external storage is unavailable; sizeOf counts
        // null as 0.
        return formatSize(sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir()));
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) return 0;
        if (!file.isDirectory()) return file.length();
        long size = 0;
        File[] children = file.listFiles();
        // listFiles returns null on an I/O error, and such a folder then counts as 0 bytes.
        if (children != null) for (File child : children) size += sizeOf(child);
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            // Children are emptied first because File.delete fails on a non-empty directory. The
            // top cache directories themselves are kept.
            if (child.isDirectory()) deleteContents(child);
            child.delete();
        }
    }

    /** e.g. 0 gives "0K", 1536 gives "1.50KB", 3 MB gives "3.00MB". */
    private static String formatSize(long bytes) {
        if (bytes < 1024) return bytes == 0 ? "0K" : bytes + "B";
        String[] units = {"KB", "MB", "GB", "TB"};
        double size = bytes / 1024.0;
        int unit = 0;
        // Divides by 1024 until the value is under 1024 or reaches TB. For example, 5 * 1024^3
        // bytes gives 5.00GB, and anything past 1024 TB stays in TB.
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.2f%s", size, units[unit]);
    }
}
