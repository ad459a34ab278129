package com.meldavik.kusdom.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 图片文件
 */
public class FileUtil {

    /**
     * An empty file with this name in the app's external Pictures folder (internal files folder when that is absent).
     */
    public static File createImageFile(Context context, String fileName) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        dir.mkdirs();
        File file = new File(dir, fileName);
        try {
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * The image type read from the file's contents ("png", "jpeg", "gif", ...), or "jpeg" when it cannot be read.
     */
    public static String getImageType(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        String mime = options.outMimeType;
        return mime != null && mime.startsWith("image/") ? mime.substring("image/".length()) : "jpeg";
    }

    /**
     * Writes the bitmap as a JPEG file in the app's Pictures folder.
     */
    public static File saveBitmapFile(Context context, Bitmap bitmap) {
        File file = createImageFile(context, "kusdom_" + System.currentTimeMillis() + ".jpg");
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
        return file;
    }
}
