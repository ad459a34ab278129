// Stand-in for numberstepper (not served here): a "- value +" control for quantities, never below 0.
package ezy.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class NumberStepper extends LinearLayout {

    public interface OnValueChangedListener {
        void onValueChanged(NumberStepper view, int value);
    }

    private final TextView mValueView;
    private int mValue = 1;
    private OnValueChangedListener mListener;

    public NumberStepper(Context context) {
        this(context, null);
    }

    public NumberStepper(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        View minus = cell("-");
        mValueView = cell(String.valueOf(mValue));
        View plus = cell("+");
        minus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setValue(mValue - 1);
            }
        });
        plus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setValue(mValue + 1);
            }
        });
    }

    private TextView cell(String text) {
        TextView t = new TextView(getContext());
        t.setText(text);
        t.setGravity(Gravity.CENTER);
        int p = (int) (8 * getResources().getDisplayMetrics().density);
        t.setPadding(p, p / 2, p, p / 2);
        addView(t);
        return t;
    }

    public int getValue() {
        return mValue;
    }

    public void setValue(int value) {
        setValue(value, true);
    }

    /** Shows the value (at least 0); tells the listener only when it changed and notify is true. */
    public void setValue(int value, boolean notify) {
        value = Math.max(0, value);
        boolean changed = value != mValue;
        mValue = value;
        mValueView.setText(String.valueOf(value));
        if (changed && notify && mListener != null) {
            mListener.onValueChanged(this, value);
        }
    }

    public void setOnValueChangedListener(OnValueChangedListener listener) {
        mListener = listener;
    }
}
