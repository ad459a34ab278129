// Stand-in for Allen's SuperTextView (not served here): a settings row with left icon, left/top/bottom texts, centre and right texts, right icon and an optional switch.
package com.allen.library;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

public class SuperTextView extends LinearLayout {
    private final ImageView mLeftIcon;
    private final ImageView mRightIcon;
    private final TextView mLeftTop;
    private final TextView mLeft;
    private final TextView mLeftBottom;
    private final TextView mCenter;
    private final TextView mRight;
    private Switch mSwitch;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int pad = dp(12);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight(dp(48));
        setPadding(pad, 0, pad, 0);
        mLeftIcon = icon();
        addView(mLeftIcon, new LayoutParams(dp(36), dp(36)));
        LinearLayout leftColumn = new LinearLayout(context);
        leftColumn.setOrientation(VERTICAL);
        mLeftTop = text(leftColumn, 12);
        mLeft = text(leftColumn, 15);
        mLeftBottom = text(leftColumn, 12);
        addView(leftColumn, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mCenter = text(this, 15);
        mCenter.setGravity(Gravity.CENTER);
        mCenter.setVisibility(INVISIBLE);
        mCenter.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mRight = text(this, 14);
        mRightIcon = icon();
        addView(mRightIcon, new LayoutParams(dp(24), dp(24)));
        // a row's label may be given in the layout as android:text
        int label = attrs == null ? 0 : attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "text", 0);
        // Only android:text is read from the layout, as the left text; the library's own row
        // attributes for icons, other texts and the switch are ignored in this stub, so those must
        // be set in code.
        if (label != 0) setLeftString(context.getText(label));
    }

    private ImageView icon() {
        ImageView view = new ImageView(getContext());
        view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        view.setVisibility(GONE);
        return view;
    }

    private TextView text(LinearLayout parent, int sizeSp) {
        TextView view = new TextView(getContext());
        view.setTextSize(sizeSp);
        view.setPadding(dp(6), 0, dp(6), 0);
        view.setVisibility(GONE);
        parent.addView(view);
        return view;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private SuperTextView show(TextView view, CharSequence text) {
        view.setText(text);
        view.setVisibility(!TextUtils.isEmpty(text) ? VISIBLE : view == mCenter ? INVISIBLE : GONE);
        return this;
    }

    public SuperTextView setLeftTopString(CharSequence text) {
        return show(mLeftTop, text);
    }

    public SuperTextView setLeftString(CharSequence text) {
        return show(mLeft, text);
    }

    public SuperTextView setLeftBottomString(CharSequence text) {
        return show(mLeftBottom, text);
    }

    public SuperTextView setCenterString(CharSequence text) {
        return show(mCenter, text);
    }

    public SuperTextView setRightString(CharSequence text) {
        return show(mRight, text);
    }

    public String getLeftString() {
        return mLeft.getText().toString();
    }

    public SuperTextView setLeftIcon(int resId) {
        mLeftIcon.setImageResource(resId);
        mLeftIcon.setVisibility(VISIBLE);
        return this;
    }

    public SuperTextView setLeftIcon(Drawable drawable) {
        mLeftIcon.setImageDrawable(drawable);
        mLeftIcon.setVisibility(drawable == null ? GONE : VISIBLE);
        return this;
    }

    public SuperTextView setRightIcon(int resId) {
        mRightIcon.setImageResource(resId);
        mRightIcon.setVisibility(VISIBLE);
        return this;
    }

    public SuperTextView setRightIcon(Drawable drawable) {
        mRightIcon.setImageDrawable(drawable);
        mRightIcon.setVisibility(drawable == null ? GONE : VISIBLE);
        return this;
    }

    public ImageView getLeftIconIV() {
        mLeftIcon.setVisibility(VISIBLE);
        return mLeftIcon;
    }

    private Switch switchView() {
        // The switch exists only once setSwitchIsChecked or setSwitchCheckedChangeListener is
        // first called, and is then appended at the row's end; the library shows it when the
        // layout names a switch as the right view.
        if (mSwitch == null) {
            mSwitch = new Switch(getContext());
            addView(mSwitch);
        }
        return mSwitch;
    }

    public SuperTextView setSwitchIsChecked(boolean checked) {
        switchView().setChecked(checked);
        return this;
    }

    public SuperTextView setSwitchCheckedChangeListener(final OnSwitchCheckedChangeListener listener) {
        switchView().setOnCheckedChangeListener((button, checked) -> listener.onCheckedChanged(button, checked));
        return this;
    }

    public interface OnSwitchCheckedChangeListener {
        void onCheckedChanged(CompoundButton buttonView, boolean isChecked);
    }
}
