// Stand-in for snappysmoothscroller (not served here): gives the direction towards a target position.
package com.nshmura.snappysmoothscroller;

import android.graphics.PointF;

public interface ScrollVectorDetector {
    PointF getScrollVector(int targetPosition);
}
