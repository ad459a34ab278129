/*
 * Writes a design preview bitmap to a JPEG file over a solid background colour and returns the
 * file's absolute path, or null when writing fails.
 */
package com.meldavik.kusdom.ui.activity.product.design.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class KusdomDesignUtil {
    public static String saveDesignPreview(Context context, Bitmap mBitmap, int color) {

        // Uses the app's external Pictures directory when shared storage is mounted, otherwise the
        // internal files directory; both paths end with a slash.
        String sdCardPath = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) ?
                context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getPath() + "/" :
                context.getApplicationContext().getFilesDir()
                        .getAbsolutePath() + "/";

        String fileName = null;

        File file = null;
        try {
            //文件路径（路径+文件名）
            fileName = sdCardPath + "preview" + new SimpleDateFormat(
                    "yyyyMMddHHmmss").format(new Date()) + ".jpeg";

            file = new File(fileName);

            if (!file.exists()) {
                //文件不存在，则创建一个新文件
                file.getParentFile().mkdirs();//创建父级文件路径
                file.createNewFile();//创建文件
            }


            // Drawing happens on a mutable ARGB_8888 copy: filling it with color and then drawing
            // the original on top replaces transparent pixels with the background, since JPEG
            // stores no alpha.
            Bitmap mHaibao = mBitmap.copy(Bitmap.Config.ARGB_8888, true);
            Canvas canvas = new Canvas(mHaibao);

            canvas.drawColor(color);
            // 将mBitmap画到底板上
            canvas.drawBitmap(mBitmap, 0, 0, null);

            FileOutputStream bos = new FileOutputStream(file);//创建一个文件输出流
            mHaibao.compress(Bitmap.CompressFormat.JPEG, 100, bos);// 把bitmap写入文件中
            bos.flush();//刷新缓存
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file.getAbsolutePath();
    }
}
