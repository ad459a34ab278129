// Stand-in for snappysmoothscroller (not served here): where the target item ends up after a smooth scroll.
package com.nshmura.snappysmoothscroller;

public enum SnapType {VISIBLE, START, END, CENTER}
