// Stand-in for AddPopMenu (not served here): a grid of icon entries laid over the activity; a tap closes it and reports the entry.
package lrq.com.addpopmenu;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class PopMenu {

    private final Builder mBuilder;
    private FrameLayout mOverlay;

    private PopMenu(Builder builder) {
        mBuilder = builder;
    }

    public void show() {
        if (isShowing()) {
            return;
        }
        final Activity activity = mBuilder.mActivity;
        mOverlay = new FrameLayout(activity);
        mOverlay.setBackgroundColor(0xEEFFFFFF);
        mOverlay.setClickable(true);
        mOverlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
        GridLayout grid = new GridLayout(activity);
        grid.setColumnCount(mBuilder.mColumnCount);
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        for (int i = 0; i < mBuilder.mItems.size(); i++) {
            PopMenuItem item = mBuilder.mItems.get(i);
            TextView tv = new TextView(activity);
            tv.setText(item.title);
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(pad, pad, pad, pad);
            tv.setCompoundDrawablesWithIntrinsicBounds(null, item.drawable, null, null);
            final int position = i;
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hide();
                    if (mBuilder.mListener != null) {
                        mBuilder.mListener.onItemClick(PopMenu.this, position);
                    }
                }
            });
            grid.addView(tv);
        }
        mOverlay.addView(grid, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM));
        ((ViewGroup) activity.getWindow().getDecorView()).addView(mOverlay, new ViewGroup.LayoutParams(-1, -1));
    }

    public void hide() {
        if (isShowing()) {
            ((ViewGroup) mOverlay.getParent()).removeView(mOverlay);
        }
    }

    public boolean isShowing() {
        return mOverlay != null && mOverlay.getParent() != null;
    }

    public static class Builder {
        private Activity mActivity;
        private int mColumnCount = 3;
        private final List<PopMenuItem> mItems = new ArrayList<>();
        private PopMenuItemListener mListener;

        public Builder attachToActivity(Activity activity) {
            mActivity = activity;
            return this;
        }

        public Builder columnCount(int count) {
            mColumnCount = count;
            return this;
        }

        public Builder addMenuItem(PopMenuItem item) {
            mItems.add(item);
            return this;
        }

        public Builder setOnItemClickListener(PopMenuItemListener listener) {
            mListener = listener;
            return this;
        }

        public PopMenu build() {
            return new PopMenu(this);
        }
    }
}
