/*
 * Reads the selected photo paths, the jigsaw type and a template index from the launching Intent,
 * then builds the template layouts through TemplateUtils. It shows the one at that index under the
 * title bar. If any extra is missing or the index is out of range, it shows a toast and closes.
 * Save renders the visible layout to a bitmap and writes it as a JPEG file.
 */
package com.meldavik.kusdom.ui.activity.puzzle.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import cn.bingoogolapple.titlebar.BGATitleBar;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.ui.activity.puzzle.model.JigsawType;
import com.meldavik.kusdom.ui.activity.puzzle.utils.TemplateUtils;
import com.meldavik.kusdom.ui.activity.puzzle.widget.JigsawModelLayout;
import com.meldavik.kusdom.util.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows the selected photos laid into the chosen template. Saving writes the jigsaw as a JPEG and
 * returns its path under "_path" with result code 10.
 */
public class JigsawModelActivity extends AppCompatActivity {

    /**
     * Result code used for a successful save; the caller must check for this value and not
     * RESULT_OK.
     */
    private static final int RESULT_SAVED = 10;

    private JigsawModelLayout mJigsawLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jigsaw_model);

        // The extra keys are constants from SelectPhotoActivity, and both sides must agree on
        // them. The template index defaults to 0 when it is absent.
        ArrayList<String> paths = getIntent().getStringArrayListExtra(SelectPhotoActivity.SELECTED_PATHS);
        JigsawType jigsawType = getIntent().getParcelableExtra(SelectPhotoActivity.TYPE_OF_JIGSAW);
        int templateId = getIntent().getIntExtra(SelectPhotoActivity.ID_OF_TEMPLATE, 0);
        // When the paths or the type are missing, the list is left empty, so any index fails the
        // check below.
        List<JigsawModelLayout> models = paths == null || jigsawType == null
                ? new ArrayList<JigsawModelLayout>() : TemplateUtils.getSlotLayoutList(this, jigsawType, paths);
        // This single check covers a negative index, an index past the end and an empty list. For
        // example, two layouts with index 2 fails.
        if (templateId < 0 || templateId >= models.size()) {
            ToastUtil.showToast(getString(R.string.puzzle_need_two_photo));
            finish();
            return;
        }
        mJigsawLayout = models.get(templateId);
        FrameLayout container = findViewById(R.id.fl_jigsaw);
        // Full width, with a height that wraps the layout.
        container.addView(mJigsawLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        BGATitleBar titleBar = findViewById(R.id.titlebar);
        titleBar.setTitleText(R.string.button_jigsaw_puzzle);
        titleBar.setRightText(getString(R.string.button_save));
        titleBar.setDelegate(new BGATitleBar.Delegate() {
            @Override
            public void onClickLeftCtv() {
                finish();
            }

            @Override
            public void onClickTitleCtv() {

            }

            @Override
            public void onClickRightCtv() {
                saveJigsaw();
            }

            @Override
            public void onClickRightSecondaryCtv() {

            }
        });
    }

    private void saveJigsaw() {
        // Before the layout has been measured its size is 0, and Bitmap.createBitmap would reject
        // that. In that case the tap does nothing.
        if (mJigsawLayout.getWidth() == 0 || mJigsawLayout.getHeight() == 0) {
            return;
        }
        // The bitmap is the same size as the view on screen, so the saved image matches what the
        // user sees.
        Bitmap bitmap = Bitmap.createBitmap(mJigsawLayout.getWidth(), mJigsawLayout.getHeight(), Bitmap.Config.ARGB_8888);
        mJigsawLayout.draw(new Canvas(bitmap));
        // Files go in the app's external Pictures folder. When external storage is not available,
        // the app's internal files folder is used instead.
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // The current time in milliseconds in the file name gives a new file for each save.
        File file = new File(dir != null ? dir : getFilesDir(), "jigsaw_" + System.currentTimeMillis() + ".jpg");
        // try-with-resources closes the stream on every path. The JPEG is written at quality 90.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            ToastUtil.showToast(getString(R.string.toast_puzzle_save_failed));
            return;
        } finally {
            // The bitmap is recycled whether or not the write succeeded. A failed write has
            // already shown a toast and returned without setting a result.
            bitmap.recycle();
        }
        // The saved file's absolute path is returned under "_path".
        Intent data = new Intent();
        data.putExtra("_path", file.getAbsolutePath());
        setResult(RESULT_SAVED, data);
        finish();
    }
}
