// Stand-in for BGATitleBar (not served here): a title bar with left (back), title and right CheckedTextViews and a click delegate.
package cn.bingoogolapple.titlebar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.RelativeLayout;

public class BGATitleBar extends RelativeLayout implements View.OnClickListener {
    private final CheckedTextView mLeftCtv;
    private final CheckedTextView mTitleCtv;
    private final CheckedTextView mRightCtv;
    private Delegate mDelegate;

    public BGATitleBar(Context context) {
        this(context, null);
    }

    public BGATitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BGATitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setMinimumHeight(dp(48));
        mLeftCtv = addCtv(ALIGN_PARENT_LEFT, "\u2190");
        mTitleCtv = addCtv(CENTER_IN_PARENT, null);
        mRightCtv = addCtv(ALIGN_PARENT_RIGHT, null);
        mTitleCtv.setTextSize(18);
        mRightCtv.setVisibility(GONE);
        // the right button's text may be given in the layout as app:bgatitlebar_rightText
        int rightText = getResources().getIdentifier("bgatitlebar_rightText", "attr", context.getPackageName());
        // Only the right-text attribute is read here; the library's other bgatitlebar attributes,
        // such as the title or left text, are ignored in this stub.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[] {rightText});
        if (rightText != 0 && a.hasValue(0)) setRightText(a.getText(0));
        a.recycle();
    }

    private CheckedTextView addCtv(int rule, CharSequence text) {
        CheckedTextView ctv = new CheckedTextView(getContext());
        ctv.setGravity(Gravity.CENTER);
        ctv.setPadding(dp(12), 0, dp(12), 0);
        ctv.setText(text);
        ctv.setOnClickListener(this);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(48));
        lp.addRule(rule);
        lp.addRule(CENTER_VERTICAL);
        addView(ctv, lp);
        return ctv;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    public BGATitleBar setTitleText(CharSequence text) {
        mTitleCtv.setText(text);
        return this;
    }

    public BGATitleBar setTitleText(int resId) {
        return setTitleText(getResources().getText(resId));
    }

    public BGATitleBar setRightText(CharSequence text) {
        mRightCtv.setText(text);
        mRightCtv.setVisibility(VISIBLE);
        return this;
    }

    public CheckedTextView getLeftCtv() {
        return mLeftCtv;
    }

    public CheckedTextView getRightCtv() {
        return mRightCtv;
    }

    public BGATitleBar setDelegate(Delegate delegate) {
        mDelegate = delegate;
        return this;
    }

    @Override
    public void onClick(View v) {
        if (mDelegate == null) {
            return;
        }
        if (v == mLeftCtv) {
            mDelegate.onClickLeftCtv();
        } else if (v == mTitleCtv) {
            mDelegate.onClickTitleCtv();
        } else {
            mDelegate.onClickRightCtv();
        }
    }

    public interface Delegate {
        void onClickLeftCtv();

        void onClickTitleCtv();

        void onClickRightCtv();

        /** This bar has no secondary right view, so this is never called. */
        void onClickRightSecondaryCtv();
    }
}
