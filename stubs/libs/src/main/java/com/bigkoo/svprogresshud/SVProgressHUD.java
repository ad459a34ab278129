// Stand-in for SVProgressHUD (not served here): a short-lived centred status box over the activity (a toast without an activity).
package com.bigkoo.svprogresshud;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

public class SVProgressHUD {
    private static final long SHOW_MILLIS = 1500;

    private final Context context;
    private TextView hudView;

    public SVProgressHUD(Context context) {
        this.context = context;
    }

    public void showInfoWithStatus(String status) {
        show(android.R.drawable.ic_dialog_info, status);
    }

    public void showSuccessWithStatus(String status) {
        show(android.R.drawable.checkbox_on_background, status);
    }

    public void showErrorWithStatus(String status) {
        show(android.R.drawable.ic_delete, status);
    }

    /**
     * Icons here are stock Android drawables rather than the library's own status images.
     */
    private void show(int icon, String status) {
        if (!(context instanceof Activity)) {
            Toast.makeText(context, status, Toast.LENGTH_SHORT).show();
            return;
        }
        final ViewGroup content = ((Activity) context).findViewById(android.R.id.content);
        if (hudView != null) {
            content.removeView(hudView);
        }
        float density = context.getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(8 * density);
        final TextView view = new TextView(context);
        int pad = Math.round(16 * density);
        view.setPadding(pad, pad, pad, pad);
        view.setBackground(background);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
        view.setText(status);
        content.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        hudView = view;
        view.postDelayed(() -> {
            content.removeView(view);
            if (hudView == view) {
                hudView = null;
            }
        }, SHOW_MILLIS);
    }
}
