/*
 * Builds a collage view from one template's fractional cells. The constructor adds one
 * center-cropped ImageView per cell and loads the photo path with the same index through Glide.
 * onMeasure and onLayout both turn cells into pixels through cellBounds, so the measured and
 * laid-out child sizes match. Cells beyond the number of paths stay empty, and paths beyond the
 * number of cells are ignored.
 */
package com.meldavik.kusdom.ui.activity.puzzle.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * A jigsaw: one photo per template cell, cropped to fill it, with a white gap between cells. It
 * is square unless its height is fixed.
 */
public class JigsawModelLayout extends ViewGroup {

    private final float[][] mCells;
    private final int mGap;

    public JigsawModelLayout(Context context, float[][] cells, List<String> photoPaths) {
        super(context);
        mCells = cells;
        // The gap is 2dp rounded to whole pixels; density 2.75 gives 5.5, which rounds to 6.
        mGap = Math.round(2 * getResources().getDisplayMetrics().density);
        // The white background shows through the gaps between the children.
        setBackgroundColor(Color.WHITE);
        for (int i = 0; i < cells.length; i++) {
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            addView(imageView);
            if (i < photoPaths.size()) {
                Glide.with(context).load(photoPaths.get(i)).dontAnimate().into(imageView);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        switch (MeasureSpec.getMode(heightMeasureSpec)) {
            case MeasureSpec.UNSPECIFIED:
                // An unconstrained height makes the view square to its width.
                height = width;
                break;
            case MeasureSpec.AT_MOST:
                // AT_MOST caps the height at the width; EXACTLY keeps the given height unchanged.
                height = Math.min(width, height);
                break;
        }
        setMeasuredDimension(width, height);
        for (int i = 0; i < getChildCount(); i++) {
            // Children are measured exactly to their cell size, so their own measuring cannot
            // change it.
            int[] bounds = cellBounds(i, width, height);
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(bounds[2] - bounds[0], MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(bounds[3] - bounds[1], MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            // Bounds are computed from this view's own size, r - l by b - t, and are relative to
            // this view.
            int[] bounds = cellBounds(i, r - l, b - t);
            getChildAt(i).layout(bounds[0], bounds[1], bounds[2], bounds[3]);
        }
    }

    /**
     * Cell i in pixels; every cell is inset by half a gap inside a frame of half a gap, so all
     * gaps are equal.
     */
    private int[] cellBounds(int i, int width, int height) {
        float half = mGap / 2f;
        float w = width - mGap;
        float h = height - mGap;
        float[] cell = mCells[i];
        // With width 300 and gap 6, half is 3 and w is 294: cell {0..0.5} spans 6 to 147 and cell
        // {0.5..1} spans 153 to 294, leaving 6px at each outer edge and 6px between. Right and
        // bottom are held at or above left and top, so a cell thinner than a gap gets zero size,
        // not a negative one.
        return new int[]{
                Math.round(half + cell[0] * w + half),
                Math.round(half + cell[1] * h + half),
                Math.max(Math.round(half + cell[2] * w - half), Math.round(half + cell[0] * w + half)),
                Math.max(Math.round(half + cell[3] * h - half), Math.round(half + cell[1] * h + half))};
    }
}
