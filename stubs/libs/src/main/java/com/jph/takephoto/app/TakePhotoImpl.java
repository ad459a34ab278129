// Stand-in for TakePhoto (not served here): starts the camera or gallery, then centre-crops the photo to the asked aspect into the output file and reports its path.
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class TakePhotoImpl implements TakePhoto {
    private static final int RC_PICK = 1005;
    private static final int RC_CAPTURE = 1006;

    private final Activity mActivity;
    private final Fragment mFragment;
    private final TakeResultListener mListener;
    private Uri mOutPutUri;
    private Uri mCaptureUri;
    private CropOptions mCropOptions;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        mActivity = activity;
        mFragment = null;
        mListener = listener;
    }

    public TakePhotoImpl(Fragment fragment, TakeResultListener listener) {
        mActivity = null;
        mFragment = fragment;
        mListener = listener;
    }

    private Context context() {
        return mActivity != null ? mActivity : mFragment.requireContext();
    }

    private void start(Intent intent, int requestCode) {
        try {
            if (mActivity != null) {
                mActivity.startActivityForResult(intent, requestCode);
            } else {
                mFragment.startActivityForResult(intent, requestCode);
            }
        } catch (ActivityNotFoundException e) {
            mListener.takeFail(TResult.of(null), "No app can provide a photo");
        }
    }

    private void pick(Uri outPutUri, CropOptions options) {
        mOutPutUri = outPutUri;
        mCropOptions = options;
        start(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).setType("image/*"), RC_PICK);
    }

    private void capture(Uri outPutUri, CropOptions options) {
        mOutPutUri = outPutUri;
        mCropOptions = options;
        mCaptureUri = options == null ? outPutUri : Uri.fromFile(new File(context().getCacheDir(), "takephoto_capture.jpg"));
        start(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, mCaptureUri), RC_CAPTURE);
    }

    @Override
    public void onPickFromGallery() {
        pick(null, null);
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        pick(outPutUri, options);
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        capture(outPutUri, null);
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        capture(outPutUri, options);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            mOutPutUri = savedInstanceState.getParcelable("takephoto_out");
            mCaptureUri = savedInstanceState.getParcelable("takephoto_capture");
            mCropOptions = (CropOptions) savedInstanceState.getSerializable("takephoto_crop");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("takephoto_out", mOutPutUri);
        outState.putParcelable("takephoto_capture", mCaptureUri);
        outState.putSerializable("takephoto_crop", mCropOptions);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != RC_PICK && requestCode != RC_CAPTURE) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            mListener.takeCancel();
            return;
        }
        Uri source = requestCode == RC_CAPTURE ? mCaptureUri : data == null ? null : data.getData();
        if (source == null) {
            mListener.takeFail(TResult.of(null), "No photo was returned");
            return;
        }
        try {
            String path = mCropOptions == null && "file".equals(source.getScheme()) ? source.getPath() : save(source);
            mListener.takeSuccess(TResult.of(TImage.of(path)));
        } catch (IOException | RuntimeException e) {
            mListener.takeFail(TResult.of(null), "Could not read the photo: " + e.getMessage());
        }
    }

    /** Decodes the photo, centre-crops it to the asked aspect and writes it to the output file (or a cache file). */
    private String save(Uri source) throws IOException {
        Bitmap photo;
        try (InputStream in = context().getContentResolver().openInputStream(source)) {
            photo = BitmapFactory.decodeStream(in);
        }
        if (photo == null) {
            throw new IOException("not an image");
        }
        int w = photo.getWidth(), h = photo.getHeight();
        long ax = mCropOptions == null ? 0 : mCropOptions.getAspectX(), ay = mCropOptions == null ? 0 : mCropOptions.getAspectY();
        if (ax > 0 && ay > 0) {
            if (w * ay > h * ax) {
                w = (int) (h * ax / ay);
            } else {
                h = (int) (w * ay / ax);
            }
        }
        // Unlike TakePhoto, which opens a crop screen where the user picks the region, this stub
        // always cuts the largest centred area of the asked aspect, with no user step.
        Bitmap cropped = Bitmap.createBitmap(photo, (photo.getWidth() - w) / 2, (photo.getHeight() - h) / 2, Math.max(1, w), Math.max(1, h));
        File file = mOutPutUri != null ? new File(mOutPutUri.getPath())
                : new File(context().getCacheDir(), "takephoto_" + System.currentTimeMillis() + ".jpg");
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getPath();
    }
}
