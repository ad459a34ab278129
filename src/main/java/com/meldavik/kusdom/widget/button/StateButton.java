/*
 * Builds, from the sb_* attributes, a StateListDrawable of three rounded GradientDrawables and
 * sets it as the background. Pressed and disabled colours fall back to the normal colour, and the
 * radius falls back to 0, so sb_normalBackgroundColor alone is enough to switch the custom
 * background on.
 */
package com.meldavik.kusdom.widget.button;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.meldavik.kusdom.R;

/**
 * A button whose rounded background colour follows its state (normal, pressed, disabled), taken from the
 * sb_* attributes; without sb_normalBackgroundColor it keeps the theme's background.
 */
public class StateButton extends AppCompatButton {

    public StateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StateButton);
        if (a.hasValue(R.styleable.StateButton_sb_normalBackgroundColor)) {
            int normal = a.getColor(R.styleable.StateButton_sb_normalBackgroundColor, 0);
            int pressed = a.getColor(R.styleable.StateButton_sb_pressedBackgroundColor, normal);
            int unable = a.getColor(R.styleable.StateButton_sb_unableBackgroundColor, normal);
            float radius = a.getDimension(R.styleable.StateButton_sb_radius, 0);
            StateListDrawable background = new StateListDrawable();
            // StateListDrawable uses the first entry whose states match, so disabled is checked
            // first and pressed next, and the empty set last catches every other state; putting
            // the empty set first would hide the other two.
            background.addState(new int[]{-android.R.attr.state_enabled}, shape(unable, radius));
            background.addState(new int[]{android.R.attr.state_pressed}, shape(pressed, radius));
            background.addState(new int[]{}, shape(normal, radius));
            setBackground(background);
        }
        a.recycle();
    }

    private static GradientDrawable shape(int color, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        return drawable;
    }
}
