/*
 * SVG text element for XStream: the constructor fixes position, fill and font family, setters add
 * size, anchor and the child list, and every field except the list becomes an attribute.
 */
package com.meldavik.kusdom.ui.activity.product.design.svg;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

/**
 * An SVG text element. Its children (tspans) are written directly inside it.
 */
@XStreamAlias("text")
public class KText {

    /**
     * Implicit means the list's items are written directly inside the text element without a
     * wrapping element, each tagged by its own class's alias; the list is typed as Object, so any
     * aliased class can appear in it.
     */
    @XStreamImplicit
    private List<Object> kObjectList;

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

    @XStreamAlias("fill")
    @XStreamAsAttribute
    private String fill;

    @XStreamAlias("font-family")
    @XStreamAsAttribute
    private String fontFamily;

    @XStreamAlias("font-size")
    @XStreamAsAttribute
    private String fontSize;

    @XStreamAlias("text-anchor")
    @XStreamAsAttribute
    private String textAnchor;

    /**
     * width, height, font-size and text-anchor are not set here and stay null until their setters
     * run.
     */
    public KText(String x, String y, String fill, String fontFamily) {
        this.x = x;
        this.y = y;
        this.fill = fill;
        this.fontFamily = fontFamily;
    }

    public void setkObjectList(List<Object> kObjectList) {
        this.kObjectList = kObjectList;
    }

    public void setX(String x) {
        this.x = x;
    }

    public void setY(String y) {
        this.y = y;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setFontSize(String fontSize) {
        this.fontSize = fontSize;
    }

    /**
     * Stored as given; SVG itself accepts start, middle or end for this attribute.
     */
    public void setTextAnchor(String textAnchor) {
        this.textAnchor = textAnchor;
    }
}
