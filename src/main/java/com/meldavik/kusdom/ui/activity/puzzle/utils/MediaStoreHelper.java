/*
 * Reads image rows from MediaStore on a background thread and returns them on the UI thread as
 * PhotoDirectory objects. getPhotoDirs reads the resolver and the all-photos label on the calling
 * thread, then runs queryPhotoDirs on a new thread and posts the result back through the activity.
 * queryPhotoDirs builds one combined list plus one list per bucket name, and both hold the same
 * Photo objects.
 */
package com.meldavik.kusdom.ui.activity.puzzle.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.MediaStore;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.ui.activity.puzzle.model.Photo;
import com.meldavik.kusdom.ui.activity.puzzle.model.PhotoDirectory;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the device's photos from MediaStore, grouped by folder.
 */
public class MediaStoreHelper {

    /**
     * The list's first entry is the all-photos directory, which is added even when the query finds
     * nothing.
     */
    public interface PhotosResultCallback {
        void onResultCallback(List<PhotoDirectory> dirs);
    }

    /**
     * Queries off the main thread and answers on it: first a directory with every photo, then one
     * per folder, each newest first. Nothing is answered once the activity is finishing.
     */
    public static void getPhotoDirs(final Activity activity, final PhotosResultCallback resultCallback) {
        // Resolver and label are taken before the thread starts, so the worker reads no resources
        // itself.
        final ContentResolver resolver = activity.getContentResolver();
        final String allPhotosName = activity.getString(R.string.label_puzzle_all_photos);
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<PhotoDirectory> dirs = queryPhotoDirs(resolver, allPhotosName);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!activity.isFinishing()) {
                            resultCallback.onResultCallback(dirs);
                        }
                    }
                });
            }
        }).start();
    }

    private static List<PhotoDirectory> queryPhotoDirs(ContentResolver resolver, String allPhotosName) {
        List<Photo> allPhotos = new ArrayList<>();
        Map<String, List<Photo>> folders = new LinkedHashMap<>();
        // Only rows with a positive size are read, newest added first; column 0 is the file path
        // and column 1 the bucket name.
        Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME},
                MediaStore.Images.Media.SIZE + " > 0", null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        // A null cursor leaves both collections empty, so the result is just an empty all-photos
        // directory.
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    String path = cursor.getString(0);
                    // Rows without a path are skipped, so they appear in no directory.
                    if (path == null) {
                        continue;
                    }
                    // A null bucket name is grouped under the empty string, which gives a folder
                    // directory with an empty name.
                    String folder = cursor.isNull(1) ? "" : cursor.getString(1);
                    Photo photo = new Photo(path);
                    allPhotos.add(photo);
                    // LinkedHashMap keeps folders in the order their first, and so newest, photo
                    // was seen; if the newest photo is in Camera, Camera follows the all-photos
                    // entry.
                    List<Photo> photos = folders.get(folder);
                    if (photos == null) {
                        photos = new ArrayList<>();
                        folders.put(folder, photos);
                    }
                    photos.add(photo);
                }
            } finally {
                // Closed in finally so the cursor is released even if reading a row throws.
                cursor.close();
            }
        }
        List<PhotoDirectory> dirs = new ArrayList<>();
        dirs.add(new PhotoDirectory(allPhotosName, allPhotos));
        for (Map.Entry<String, List<Photo>> folder : folders.entrySet()) {
            dirs.add(new PhotoDirectory(folder.getKey(), folder.getValue()));
        }
        return dirs;
    }
}
