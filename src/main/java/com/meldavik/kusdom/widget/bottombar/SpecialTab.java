/*
 * Builds a bottom-bar tab in code: a centered column of icon and 12sp title fills the tab, with a
 * RoundMessageView badge overlaid at the top. The drawable ids, text colors and checked flag live
 * in fields, and each setter re-applies setChecked(mChecked). Because of this, initialize and the
 * color setters may be called in any order and the current look follows.
 */
package com.meldavik.kusdom.widget.bottombar;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import me.majiajie.pagerbottomtabstrip.internal.RoundMessageView;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

/**
 * Bottom-bar tab: icon over title, both switching between default and checked looks, with a count badge.
 */
public class SpecialTab extends BaseTabItem {

    private final ImageView mIcon;
    private final TextView mTitle;
    private final RoundMessageView mMessages;
    private int mDefaultDrawable;
    private int mCheckedDrawable;
    private int mDefaultTextColor = 0x56000000;
    private int mCheckedTextColor = 0x56000000;
    private boolean mChecked;

    public SpecialTab(Context context) {
        // The default icon size is 24dp.
        this(context, 24);
    }

    SpecialTab(Context context, int iconSizeDp) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER);
        mIcon = new ImageView(context);
        int iconSize = (int) (iconSizeDp * density);
        column.addView(mIcon, new LinearLayout.LayoutParams(iconSize, iconSize));
        mTitle = new TextView(context);
        mTitle.setTextSize(12);
        mTitle.setGravity(Gravity.CENTER);
        column.addView(mTitle);
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The badge is added after the column, so it draws over the icon.
        mMessages = new RoundMessageView(context);
        LayoutParams badge = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        // Moves the badge right of center by half the icon plus 2dp; a 24dp icon at density 2
        // gives 24 + 4 = 28px.
        badge.leftMargin = iconSize / 2 + (int) (2 * density);
        addView(mMessages, badge);
    }

    public void initialize(int drawableRes, int checkedDrawableRes, String title) {
        mDefaultDrawable = drawableRes;
        mCheckedDrawable = checkedDrawableRes;
        mTitle.setText(title);
        setChecked(mChecked);
    }

    public void setTextDefaultColor(int color) {
        mDefaultTextColor = color;
        setChecked(mChecked);
    }

    public void setTextCheckedColor(int color) {
        mCheckedTextColor = color;
        setChecked(mChecked);
    }

    @Override
    public void setChecked(boolean checked) {
        mChecked = checked;
        int drawable = checked ? mCheckedDrawable : mDefaultDrawable;
        // A zero id means initialize has not set a drawable yet, so the icon is left unchanged.
        if (drawable != 0) {
            mIcon.setImageResource(drawable);
        }
        // Colors apply even before initialize, using the field defaults.
        mTitle.setTextColor(checked ? mCheckedTextColor : mDefaultTextColor);
    }

    @Override
    public void setMessageNumber(int number) {
        mMessages.setMessageNumber(number);
    }

    @Override
    public void setHasMessage(boolean hasMessage) {
        mMessages.setHasMessage(hasMessage);
    }

    @Override
    public String getTitle() {
        return mTitle.getText().toString();
    }
}
