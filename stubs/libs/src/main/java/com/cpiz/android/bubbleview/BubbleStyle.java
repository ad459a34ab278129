// Stand-in for BubbleView (not served here): what a bubble with an arrow can be told.
package com.cpiz.android.bubbleview;

public interface BubbleStyle {
    void setArrowDirection(ArrowDirection arrowDirection);

    enum ArrowDirection {
        None, Up, Down
    }
}
