/*
 * Shares content through the Facebook share dialog from an activity. The constructor registers the
 * caller's callback on a ShareDialog under request code 273; the activity must pass its results to
 * callbackManager for them to reach that callback. shareImage downloads an image URL into memory
 * and decodes it into a bitmap. On success it opens a photo share dialog on the UI thread.
 */
package com.meldavik.kusdom.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;
import com.google.common.io.ByteStreams;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class FaceBookShareUtils {
    /**
     * Request code that tags share results from this dialog when they return to the activity.
     */
    public final static int SHARE_REQUEST_CODE = 273;
    private Activity mActivity;
    private ShareLinkContent.Builder shareLinkContentBuilder;
    private CallbackManager callBackManager;
    private ShareDialog shareDialog;

    public FaceBookShareUtils(Activity activity, CallbackManager callbackManager, FacebookCallback facebookCallback) {

        mActivity = activity;
        this.callBackManager = callbackManager;
        shareDialog = new ShareDialog(activity);
        shareDialog.registerCallback(callbackManager, facebookCallback, SHARE_REQUEST_CODE);
        shareLinkContentBuilder = new ShareLinkContent.Builder();

    }

    public void shareLink(String link) {

        ShareLinkContent.Builder builder = new ShareLinkContent.Builder();
        ShareLinkContent shareLinkContent = builder.setContentUrl(Uri.parse(link)).build();
    }

    /**
     * The image is fetched on a background thread, and the dialog then opens on the UI thread.
     * Sharing goes through the static ShareDialog.show with the given activity.
     */
    public void shareImage(final Activity activity, final String url) {
        new Thread() {
            @Override
            public void run() {
                // Fetching here keeps the blocking stream read off the main thread, where Android
                // forbids network access.
                Bitmap localOrNetBitmap = getLocalOrNetBitmap(url);
                // A failed fetch or decode ends the thread quietly: no dialog opens and the
                // callback is never invoked.
                if (localOrNetBitmap == null) {
                    return;
                }


                SharePhoto build = new SharePhoto.Builder()
                        .setBitmap(localOrNetBitmap).build();
                final SharePhotoContent content = new SharePhotoContent.Builder().addPhoto(build).build();

                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ShareDialog.show(activity, content);
                    }
                });
            }
        }.start();

    }

    private static Bitmap getLocalOrNetBitmap(String url) {
        Bitmap bitmap;

        try {
            // Any scheme that java.net.URL can open is read the same way. A malformed URL throws
            // MalformedURLException, an IOException that is caught below.
            URL url2 = new URL(url);
            InputStream inputStream = new BufferedInputStream(url2.openStream());
            ByteArrayOutputStream dataStream = new ByteArrayOutputStream();

            BufferedOutputStream out = new BufferedOutputStream(dataStream, 2048);
            try {
                ByteStreams.copy(inputStream, out);
            } finally {
                // The input stream is closed even if copying fails, and the whole image is held in
                // memory as bytes.
                inputStream.close();
            }
            // Flushing pushes the last buffered bytes (up to 2048) into dataStream; without it,
            // toByteArray could miss the end of the image.
            out.flush();

            byte[] bytes = dataStream.toByteArray();

            // decodeByteArray returns null for data that is not a decodable image, and shareImage
            // treats that the same as a failed download.
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);

            return bitmap;

        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
