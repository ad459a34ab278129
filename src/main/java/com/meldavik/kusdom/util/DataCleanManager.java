/*
 * Measures and empties cache folders. getFolderSize walks a folder tree adding up file lengths,
 * and getFormatSize turns a byte count into text. The clean methods delete the contents of the
 * external cache or of given paths but leave the folders themselves.
 */
package com.meldavik.kusdom.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存大小与清理
 */
public class DataCleanManager {

    /**
     * Total bytes of all files under the folder; a missing folder counts as 0.
     */
    public static long getFolderSize(File file) {
        long size = 0;
        if (file == null) {
            return 0;
        }
        File[] files = file.listFiles();
        // listFiles returns null for a plain file or an unreadable folder, and a plain file then
        // counts its own length.
        if (files == null) {
            return file.isFile() ? file.length() : 0;
        }
        for (File f : files) {
            // Recurses into subfolders, so every folder in the tree costs one call.
            size += f.isDirectory() ? getFolderSize(f) : f.length();
        }
        return size;
    }

    /**
     * Bytes as B, KB, MB, GB or TB with two decimals.
     */
    public static String getFormatSize(double size) {
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        int unit = 0;
        // Divides by 1024 until the value is below 1024 or the units run out. For example, 1536
        // becomes 1.5 with unit KB, giving "1.50KB"; anything past TB stays in TB.
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        // Rounds HALF_UP to two places, and the unit follows the number with no space.
        return new BigDecimal(size).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[unit];
    }

    public static void cleanExternalCache(Context context) {
        // Touches the external cache only when external storage is mounted. getExternalCacheDir
        // can still return null, and deleteFilesIn returns early for that.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteFilesIn(context.getExternalCacheDir());
        }
    }

    /**
     * Deletes everything inside each given directory; the directories themselves stay.
     */
    public static void cleanApplicationData(Context context, String... filepath) {
        for (String path : filepath) {
            // Null entries are skipped.
            if (path != null) {
                deleteFilesIn(new File(path));
            }
        }
    }

    private static void deleteFilesIn(File directory) {
        File[] files = directory == null ? null : directory.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            // A folder's contents go first because File.delete does not remove a folder that still
            // holds files.
            if (f.isDirectory()) {
                deleteFilesIn(f);
            }
            f.delete();
        }
    }
}
