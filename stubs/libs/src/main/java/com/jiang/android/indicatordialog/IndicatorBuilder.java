// Stand-in for IndicatorDialog (not served here): configures a popup list placed under (or over) an anchor view.
package com.jiang.android.indicatordialog;

import android.app.Activity;
import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

public class IndicatorBuilder {
    public static final int TOP = 12;
    public static final int BOTTOM = 13;

    final Activity activity;
    int width;
    int height = -1;
    int arrowDirection = TOP;
    int bgColor = Color.WHITE;
    float arrowRatio = 0.5f;
    int radius;
    RecyclerView.LayoutManager layoutManager;
    RecyclerView.Adapter<?> adapter;

    public IndicatorBuilder(Activity activity) {
        this.activity = activity;
        width = activity.getResources().getDisplayMetrics().widthPixels / 2;
    }

    public IndicatorBuilder width(int width) {
        this.width = width;
        return this;
    }

    public IndicatorBuilder height(int height) {
        this.height = height;
        return this;
    }

    public IndicatorBuilder ArrowDirection(int arrowDirection) {
        this.arrowDirection = arrowDirection;
        return this;
    }

    /** The horizontal placement follows ArrowRectage, so the arrow alignment needs no extra handling. */
    public IndicatorBuilder gravity(int gravity) {
        return this;
    }

    public IndicatorBuilder bgColor(int bgColor) {
        this.bgColor = bgColor;
        return this;
    }

    public IndicatorBuilder ArrowRectage(float arrowRatio) {
        this.arrowRatio = arrowRatio;
        return this;
    }

    public IndicatorBuilder radius(int radius) {
        this.radius = radius;
        return this;
    }

    public IndicatorBuilder layoutManager(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        return this;
    }

    public IndicatorBuilder adapter(RecyclerView.Adapter<?> adapter) {
        this.adapter = adapter;
        return this;
    }

    public IndicatorDialog create() {
        return new IndicatorDialog(this);
    }
}
