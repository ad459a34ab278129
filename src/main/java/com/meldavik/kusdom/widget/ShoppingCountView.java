/*
 * Builds three text cells in code, minus, count and plus, in a horizontal row. Both taps go
 * through setCount, which keeps the count at least 1 and refreshes the label.
 */
package com.meldavik.kusdom.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Quantity stepper: "-", the count, "+"; the count does not go below 1.
 */
public class ShoppingCountView extends LinearLayout {

    private final TextView mCountTxt;
    /**
     * The count starts at 1, matching the floor in setCount.
     */
    private int mCount = 1;

    public ShoppingCountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        TextView minus = createCell("-");
        // This cell is created between the other two, and since cells are appended, the count sits
        // between minus and plus.
        mCountTxt = createCell(String.valueOf(mCount));
        TextView plus = createCell("+");
        minus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setCount(mCount - 1);
            }
        });
        plus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setCount(mCount + 1);
            }
        });
    }

    private TextView createCell(String text) {
        TextView cell = new TextView(getContext());
        // 8dp is converted to pixels, for example 16px at density 2.
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        cell.setPadding(padding, 0, padding, 0);
        cell.setGravity(Gravity.CENTER);
        cell.setText(text);
        addView(cell);
        return cell;
    }

    public void setCount(int count) {
        // Values below 1 become 1, so pressing minus at 1 leaves 1; there is no upper bound.
        mCount = Math.max(1, count);
        mCountTxt.setText(String.valueOf(mCount));
    }
}
