/*
 * Builds a clickable horizontal row in code from two XML attributes: a fixed label on the left and
 * a title that fills the rest of the width, right-aligned on one line. Only the title can change
 * after inflation, through setTitle and getTitle, which both work on mTitleTxt.
 */
package com.meldavik.kusdom.widget.section;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldavik.kusdom.R;

/**
 * A tappable row: a label (stiv_label) on the left and the chosen value, its title, on the right.
 */
public class SectionTextItemView extends LinearLayout {

    private final TextView mTitleTxt;

    public SectionTextItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setClickable(true);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SectionTextItemView);
        // Either attribute may be absent; getString then gives null and setText shows an empty
        // text.
        String label = a.getString(R.styleable.SectionTextItemView_stiv_label);
        String title = a.getString(R.styleable.SectionTextItemView_stiv_title);
        a.recycle();

        TextView labelTxt = new TextView(context);
        labelTxt.setText(label);
        addView(labelTxt, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mTitleTxt = new TextView(context);
        mTitleTxt.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        mTitleTxt.setSingleLine(true);
        mTitleTxt.setEllipsize(TextUtils.TruncateAt.END);
        mTitleTxt.setText(title);
        // Width 0 with weight 1 gives the title all the width the label leaves, so a long title is
        // cut with an ellipsis at its end instead of pushing the label out.
        addView(mTitleTxt, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void setTitle(String title) {
        mTitleTxt.setText(title);
    }

    public String getTitle() {
        return mTitleTxt.getText().toString();
    }
}
