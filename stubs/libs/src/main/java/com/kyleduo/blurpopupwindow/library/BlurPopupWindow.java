// Stand-in for BlurPopupWindow (not served here): a popup laid over the activity on a tinted background (no blur).
package com.kyleduo.blurpopupwindow.library;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BlurPopupWindow extends FrameLayout {

    private final Activity mActivity;
    private boolean mDismissOnTouchBackground = true;

    public BlurPopupWindow(Context context) {
        super(context);
        mActivity = (Activity) context;
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDismissOnTouchBackground) {
                    dismiss();
                }
            }
        });
    }

    public void show() {
        if (getParent() == null) {
            ((ViewGroup) mActivity.getWindow().getDecorView()).addView(this, new ViewGroup.LayoutParams(-1, -1));
        }
    }

    public void dismiss() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    public static class Builder<T extends BlurPopupWindow> {
        private final Context mContext;
        private View mContentView;
        private int mGravity = Gravity.CENTER;
        private int mTintColor;
        private boolean mDismissOnTouchBackground = true;
        private final java.util.List<Object[]> mClicks = new java.util.ArrayList<>();

        public Builder(Context context) {
            mContext = context;
        }

        public Builder<T> setContentView(View view) {
            mContentView = view;
            return this;
        }

        public Builder<T> bindClickListener(View.OnClickListener listener, int viewId) {
            mClicks.add(new Object[]{listener, viewId});
            return this;
        }

        public Builder<T> setGravity(int gravity) {
            mGravity = gravity;
            return this;
        }

        /**
         * Both this and setBlurRadius are ignored here because the stub draws no blur;
         * BlurPopupWindow uses these values to blur the screen behind the popup.
         */
        public Builder<T> setScaleRatio(float ratio) {
            return this;
        }

        public Builder<T> setBlurRadius(float radius) {
            return this;
        }

        public Builder<T> setTintColor(int color) {
            mTintColor = color;
            return this;
        }

        public Builder<T> setDismissOnTouchBackground(boolean dismiss) {
            mDismissOnTouchBackground = dismiss;
            return this;
        }

        @SuppressWarnings("unchecked")
        public T build() {
            BlurPopupWindow window = new BlurPopupWindow(mContext);
            window.setBackgroundColor(mTintColor);
            window.mDismissOnTouchBackground = mDismissOnTouchBackground;
            if (mContentView != null) {
                mContentView.setClickable(true);
                window.addView(mContentView, new LayoutParams(-2, -2, mGravity));
                for (Object[] c : mClicks) {
                    View v = mContentView.findViewById((Integer) c[1]);
                    if (v != null) {
                        v.setOnClickListener((View.OnClickListener) c[0]);
                    }
                }
            }
            return (T) window;
        }
    }
}
