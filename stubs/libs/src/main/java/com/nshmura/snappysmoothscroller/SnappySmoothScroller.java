// Stand-in for snappysmoothscroller (not served here): a smooth scroller that lines the target up by its SnapType.
package com.nshmura.snappysmoothscroller;

import android.content.Context;
import android.graphics.PointF;

import androidx.recyclerview.widget.LinearSmoothScroller;

public class SnappySmoothScroller extends LinearSmoothScroller {

    private final SnapType mSnapType;
    private final ScrollVectorDetector mDetector;

    SnappySmoothScroller(Context context, Builder b) {
        super(context);
        mSnapType = b.mSnapType;
        mDetector = b.mDetector;
        setTargetPosition(b.mPosition);
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        return mDetector != null ? mDetector.getScrollVector(targetPosition) : super.computeScrollVectorForPosition(targetPosition);
    }

    /**
     * START, END and CENTER line up exactly here, with no snap padding, whereas the library can
     * offset the target by a padding set on its builder.
     */
    @Override
    public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        switch (mSnapType) {
            case START:
                return boxStart - viewStart;
            case END:
                return boxEnd - viewEnd;
            case CENTER:
                return (boxStart + boxEnd) / 2 - (viewStart + viewEnd) / 2;
            default:
                return super.calculateDtToFit(viewStart, viewEnd, boxStart, boxEnd, snapPreference);
        }
    }

    public static class Builder {
        private int mPosition;
        private SnapType mSnapType = SnapType.VISIBLE;
        private ScrollVectorDetector mDetector;

        public Builder setPosition(int position) {
            mPosition = position;
            return this;
        }

        public Builder setSnapType(SnapType snapType) {
            mSnapType = snapType;
            return this;
        }

        public Builder setScrollVectorDetector(ScrollVectorDetector detector) {
            mDetector = detector;
            return this;
        }

        public SnappySmoothScroller build(Context context) {
            return new SnappySmoothScroller(context, this);
        }
    }
}
