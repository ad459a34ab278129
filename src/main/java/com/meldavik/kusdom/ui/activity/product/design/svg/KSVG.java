/*
 * Models the root SVG element serialized by XStream: each annotated String becomes an attribute,
 * and the three implicit lists are written straight into the element as children. KDesignHelper
 * builds one of these per design, sets width and height (plus a viewBox for text) and puts a
 * single group into the object list.
 */
package com.meldavik.kusdom.ui.activity.product.design.svg;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.ArrayList;
import java.util.List;

@XStreamAlias("svg")
public class KSVG {

    /**
     * Starts empty, unlike kgs and ksvgs, which stay null unless set; XStream leaves null fields
     * out, so those two lists add nothing to the output.
     */
    @XStreamImplicit
    private List<Object> kObjectList = new ArrayList<>();

    @XStreamImplicit
    private List<KG> kgs;


    @XStreamImplicit
    private List<KSVG> ksvgs;

    @XStreamAlias("width")
    @XStreamAsAttribute//设置为Attribute
    private String width;

    @XStreamAlias("height")
    @XStreamAsAttribute//设置为Attribute
    private String height;


    /**
     * Defaults to the standard SVG namespace URI, so every serialized root declares it without
     * callers setting it.
     */
    @XStreamAlias("xmlns")
    @XStreamAsAttribute//设置为Attribute
    private String xmlns = "http://www.w3.org/2000/svg";

    /**
     * Defaults to the XLink namespace URI, declared on the root under the prefixed attribute name.
     */
    @XStreamAlias("xmlns:xlink")
    @XStreamAsAttribute//设置为Attribute
    private String xlink = "http://www.w3.org/1999/xlink";

    public KSVG() {

    }

    public KSVG(String width, String height) {
        this.width = width;
        this.height = height;
    }

    public List<Object> getkObjectList() {
        return kObjectList;
    }

    public void setkObjectList(List<Object> kObjectList) {
        this.kObjectList = kObjectList;
    }

    public List<KG> getKgs() {
        return kgs;
    }

    public void setKgs(List<KG> kgs) {
        this.kgs = kgs;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public List<KSVG> getKsvgs() {
        return ksvgs;
    }

    public void setKsvgs(List<KSVG> ksvgs) {
        this.ksvgs = ksvgs;
    }

    @XStreamAlias("x")
    @XStreamAsAttribute//设置为Attribute
    private String x;

    @XStreamAlias("y")
    @XStreamAsAttribute//设置为Attribute
    private String y;

    /**
     * Four space-separated numbers as KDesignHelper formats them: min-x, min-y, width, height.
     */
    @XStreamAlias("viewBox")
    @XStreamAsAttribute//设置为Attribute
    private String viewBox;


    @XStreamAlias("preserveAspectRatio")
    @XStreamAsAttribute//设置为Attribute
    private String preserveAspectRatio;

    public String getX() {
        return x;
    }

    public void setX(String x) {
        this.x = x;
    }

    public String getY() {
        return y;
    }

    public void setY(String y) {
        this.y = y;
    }

    public String getViewBox() {
        return viewBox;
    }

    public void setViewBox(String viewBox) {
        this.viewBox = viewBox;
    }

    public String getPreserveAspectRatio() {
        return preserveAspectRatio;
    }

    public void setPreserveAspectRatio(String preserveAspectRatio) {
        this.preserveAspectRatio = preserveAspectRatio;
    }

}
