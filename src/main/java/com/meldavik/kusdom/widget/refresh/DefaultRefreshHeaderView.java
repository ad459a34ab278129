/*
 * Header animation for RefreshLayout, which calls onPull while dragging, onRefresh when a refresh
 * starts and onComplete when it ends. onPull sets rotation and position directly from the pull
 * fraction. onRefresh starts endless view animations on the wheels, the sun and the back images,
 * and onComplete clears them.
 */
package com.meldavik.kusdom.widget.refresh;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.meldavik.kusdom.R;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * A rider on a bicycle: pulling turns the wheels and raises the sun, refreshing keeps the wheels turning
 * and the backgrounds moving.
 */
public class DefaultRefreshHeaderView extends FrameLayout {

    @BindView(R.id.pull_sun)
    ImageView sunImg;
    @BindView(R.id.pull_rider)
    ImageView riderImg;
    @BindView(R.id.pull_wheel_left)
    ImageView leftWheelImg;
    @BindView(R.id.pull_wheel_right)
    ImageView rightWheelImg;
    @BindView(R.id.pull_backImg_left)
    ImageView leftBackImg;
    @BindView(R.id.pull_backImg_right)
    ImageView rightBackImg;

    public DefaultRefreshHeaderView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.refresh_header_default, this, true);
        ButterKnife.bind(this);
    }

    /**
     * fraction is the pulled distance over the header height (1 or more means releasing refreshes).
     */
    void onPull(float fraction) {
        // The fraction is clamped at 1, so pulling further than the header height changes nothing.
        float f = Math.min(fraction, 1f);
        // At fraction 0.5, the wheels are turned 180 degrees and the sun 90 degrees, and the sun
        // is pushed down by half its height; at 1, the sun sits at its layout position.
        leftWheelImg.setRotation(f * 360);
        rightWheelImg.setRotation(f * 360);
        sunImg.setRotation(f * 180);
        sunImg.setTranslationY((1 - f) * sunImg.getHeight());
    }

    void onRefresh() {
        leftWheelImg.startAnimation(spin());
        rightWheelImg.startAnimation(spin());
        sunImg.startAnimation(spin());
        leftBackImg.startAnimation(slide());
        rightBackImg.startAnimation(slide());
    }

    void onComplete() {
        sunImg.clearAnimation();
        leftWheelImg.clearAnimation();
        rightWheelImg.clearAnimation();
        leftBackImg.clearAnimation();
        rightBackImg.clearAnimation();
    }

    private static Animation spin() {
        // One full turn about the view's centre every 600ms, linear and repeating until cleared.
        RotateAnimation animation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(600);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatCount(Animation.INFINITE);
        return animation;
    }

    private static Animation slide() {
        // Moves the image left by its own width over 3s, then restarts from its place, repeating
        // until cleared.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, -1, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
        animation.setDuration(3000);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatCount(Animation.INFINITE);
        return animation;
    }
}
