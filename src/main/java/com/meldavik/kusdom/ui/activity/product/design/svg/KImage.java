/*
 * Immutable SVG image element: the constructor fixes all five values, and XStream writes each
 * field as an attribute under its alias rather than as a child element.
 */
package com.meldavik.kusdom.ui.activity.product.design.svg;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

/**
 * An SVG image element, written by XStream as <image x="" y="" width="" height="" xlink:href=""/>.
 */
@XStreamAlias("image")
public class KImage {

    @XStreamAlias("x")
    @XStreamAsAttribute
    private String x;

    @XStreamAlias("y")
    @XStreamAsAttribute
    private String y;

    @XStreamAlias("width")
    @XStreamAsAttribute
    private String width;

    @XStreamAlias("height")
    @XStreamAsAttribute
    private String height;

    /**
     * The attribute name carries the xlink prefix, which an SVG reader resolves through a
     * namespace declaration on an enclosing element.
     */
    @XStreamAlias("xlink:href")
    @XStreamAsAttribute
    private String href;

    public KImage(String x, String y, String width, String height, String href) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.href = href;
    }
}
