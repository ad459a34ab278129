/*
 * Options for a pull-to-refresh header: how far it can be pulled and whether it overlays the
 * content.
 */
package com.meldavik.kusdom.widget.refresh;

public class HeaderConfig {
    /**
     * 最大可下拉高度
     */
    public int maxOffset;
    /**
     * 下拉时,header是否浮在contentView之上
     */
    public boolean isOverlay;
}
