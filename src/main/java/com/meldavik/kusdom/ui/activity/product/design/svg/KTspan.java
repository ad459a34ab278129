/*
 * Maps an SVG tspan element: the content field becomes the element's text body while x and dy are
 * written as attributes, through the attributed-value converter named on the class. KDesignHelper
 * creates one per text design.
 */
package com.meldavik.kusdom.ui.activity.product.design.svg;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import com.thoughtworks.xstream.annotations.XStreamConverter;
import com.thoughtworks.xstream.converters.extended.ToAttributedValueConverter;

@XStreamAlias("tspan")
@XStreamConverter(value = ToAttributedValueConverter.class, strings = {"content"})
public class KTspan {

    // Has no getter or setter, so it is set only through the constructor.
    private String content;

    @XStreamAlias("x")
    @XStreamAsAttribute//设置为Attribute
    private String x;

    @XStreamAlias("dy")
    @XStreamAsAttribute//设置为Attribute
    private String dy;


    public KTspan(String x, String dy, String content) {
        this.x = x;
        this.dy = dy;
        this.content = content;
    }

    public String getX() {
        return x;
    }

    public void setX(String x) {
        this.x = x;
    }

    public String getDy() {
        return dy;
    }

    public void setDy(String dy) {
        this.dy = dy;
    }


}
