// Stand-in for IndicatorDialog (not served here): a rounded list dialog whose arrow point (ArrowRectage of its width) sits at the anchor's centre.
package com.jiang.android.indicatordialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

public class IndicatorDialog {
    private final IndicatorBuilder mBuilder;
    private final Dialog mDialog;
    private final RecyclerView mRecyclerView;

    IndicatorDialog(IndicatorBuilder builder) {
        mBuilder = builder;
        mDialog = new Dialog(builder.activity);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mRecyclerView = new RecyclerView(builder.activity);
        mRecyclerView.setLayoutManager(builder.layoutManager);
        mRecyclerView.setAdapter(builder.adapter);
        GradientDrawable background = new GradientDrawable();
        background.setColor(builder.bgColor);
        background.setCornerRadius(builder.radius);
        mRecyclerView.setBackground(background);
        mRecyclerView.setClipToOutline(true);
        mDialog.setContentView(mRecyclerView);
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        mDialog.setCanceledOnTouchOutside(cancel);
    }

    public void show(View anchor) {
        int[] at = new int[2];
        anchor.getLocationOnScreen(at);
        int screenWidth = anchor.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = anchor.getResources().getDisplayMetrics().heightPixels;
        WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
        lp.width = mBuilder.width;
        lp.height = mBuilder.height > 0 ? mBuilder.height : ViewGroup.LayoutParams.WRAP_CONTENT;
        // Unlike the library, which draws an arrow aimed at the anchor, this stub draws no arrow.
        // Here arrowRatio only shifts the window, e.g. width 400, ratio 0.25, anchor centre 300
        // gives x = 200; the next step keeps it on screen.
        int x = at[0] + anchor.getWidth() / 2 - Math.round(mBuilder.width * mBuilder.arrowRatio);
        lp.x = Math.max(0, Math.min(x, screenWidth - mBuilder.width));
        if (mBuilder.arrowDirection == IndicatorBuilder.BOTTOM) {
            lp.gravity = Gravity.BOTTOM | Gravity.START;
            lp.y = screenHeight - at[1];
        } else {
            lp.gravity = Gravity.TOP | Gravity.START;
            lp.y = at[1] + anchor.getHeight();
        }
        mDialog.getWindow().setAttributes(lp);
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }
}
