// Stand-in for snappysmoothscroller (not served here): scroll direction taken from a LinearLayoutManager.
package com.nshmura.snappysmoothscroller;

import android.graphics.PointF;

import androidx.recyclerview.widget.LinearLayoutManager;

public class LinearLayoutScrollVectorDetector implements ScrollVectorDetector {

    private final LinearLayoutManager mLayoutManager;

    public LinearLayoutScrollVectorDetector(LinearLayoutManager layoutManager) {
        mLayoutManager = layoutManager;
    }

    @Override
    public PointF getScrollVector(int targetPosition) {
        return mLayoutManager.computeScrollVectorForPosition(targetPosition);
    }
}
