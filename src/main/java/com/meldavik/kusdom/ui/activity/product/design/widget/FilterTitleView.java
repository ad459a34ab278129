/*
 * Shows a filter name above a group name, and starts fully transparent. startAnim pops the view in
 * by scaling it from 2 down to 0.8 and back up to 1 while fading it in. After a 300 ms pause it
 * fades out to transparent again.
 */
package com.meldavik.kusdom.ui.activity.product.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldavik.kusdom.R;
import com.drivemode.android.typeface.TypefaceHelper;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ValueAnimator;

public class FilterTitleView extends LinearLayout {

    private TextView mFilterTitle;
    private TextView mFilterGroupTitle;

    /**
     * Delegates to the two-argument constructor, which inflates the layout and looks up both text
     * views.
     */
    public FilterTitleView(Context context) {
        this(context, null);

    }

    public FilterTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.filter_title_widget, this);

        mFilterTitle = (TextView) findViewById(R.id.filter_title);
        mFilterGroupTitle = (TextView) findViewById(R.id.filter_group_title);

        // Hidden on creation; only startAnim makes it visible.
        setAlpha(0);

    }

    public FilterTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setFilterTitle(String title) {
        mFilterTitle.setText(title);
    }

    /**
     * The name becomes an asset path, so "Lato" loads "fonts/Lato.ttf".
     */
    public void setFilterTitleTypeFace(String typeface) {
        TypefaceHelper.getInstance().setTypeface(mFilterTitle, String.format("fonts/%s.ttf", typeface));
    }

    public void setFilterGroupTitle(String title) {
        mFilterGroupTitle.setText(title);
    }

    public void setmFilterTitleColor(int color) {
        mFilterTitle.setTextColor(color);
    }

    public void setFilterGroupTitleColor(int color) {
        mFilterGroupTitle.setTextColor(color);
    }

    public void startAnim() {
        AnimatorSet animatorSet = new AnimatorSet();

        // Linear fade-out from opaque to transparent at the animator's default duration. It is
        // started only from the scale animation's end listener.
        final ValueAnimator animatorOut = ValueAnimator.ofFloat(1f, 0);
        animatorOut.setInterpolator(new LinearInterpolator());
        animatorOut.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setAlpha((float) animation.getAnimatedValue());
            }
        });

        // Three keyframes are spread evenly. At fraction 0.5 the scale is 0.8 and the alpha is
        // 0.5, and at the end the scale is 1 and the alpha is 1.
        ValueAnimator animatorScale = ValueAnimator.ofFloat(2f,0.8f,1f);
        animatorScale.setInterpolator(new LinearInterpolator());
        animatorScale.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setScaleX((Float) animation.getAnimatedValue());
                setScaleY((Float) animation.getAnimatedValue());
                setAlpha(animation.getAnimatedFraction());
            }
        });

        // 縮放結束後延遲淡出
        animatorScale.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                // The delay is set before start, so the view stays fully visible for 300 ms after
                // the scale-in ends.
                animatorOut.setStartDelay(300);
                animatorOut.start();
            }
        });

        animatorScale.start();
    }

}
