// Stand-in for AnimShopButton (not served here): a "- count +" quantity control (no animation).
package com.mcxtzhang.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AnimShopButton extends LinearLayout {

    private final TextView mDel, mCount, mAdd;
    private int count;
    private IOnAddDelListener mListener;

    public AnimShopButton(Context context) {
        this(context, null);
    }

    public AnimShopButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        mDel = button("-");
        mCount = button("0");
        mAdd = button("+");
        mDel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (count > 0) {
                    setCount(count - 1);
                    if (mListener != null) mListener.onDelSuccess(count);
                } else if (mListener != null) {
                    mListener.onDelFaild(count, IOnAddDelListener.FailType.COUNT_MIN);
                }
            }
        });
        mAdd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (count < Integer.MAX_VALUE) {
                    setCount(count + 1);
                    if (mListener != null) mListener.onAddSuccess(count);
                } else if (mListener != null) {
                    mListener.onAddFailed(count, IOnAddDelListener.FailType.COUNT_MAX);
                }
            }
        });
    }

    private TextView button(String text) {
        TextView t = new TextView(getContext());
        t.setText(text);
        t.setGravity(Gravity.CENTER);
        int p = (int) (8 * getResources().getDisplayMetrics().density);
        t.setPadding(p, p / 2, p, p / 2);
        addView(t);
        return t;
    }

    public AnimShopButton setCount(int count) {
        this.count = count;
        mCount.setText(String.valueOf(count));
        return this;
    }

    public int getCount() {
        return count;
    }

    public AnimShopButton setOnAddDelListener(IOnAddDelListener listener) {
        mListener = listener;
        return this;
    }
}
