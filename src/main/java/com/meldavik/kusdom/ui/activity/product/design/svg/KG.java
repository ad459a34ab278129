/*
 * Maps an SVG group element for XStream: entries of the child list are written directly inside the
 * group, while transform, rotate and id become attributes on it. KDesignHelper fills only the
 * child list, with one image or one text node.
 */
package com.meldavik.kusdom.ui.activity.product.design.svg;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

@XStreamAlias("g")
public class KG {

    /**
     * Implicit, so no wrapper element is written; each entry appears under its own class's alias.
     */
    @XStreamImplicit
    private List<Object> kObjectList;

    @XStreamAlias("transform")
    @XStreamAsAttribute
    private String transform;

    @XStreamAlias("rotate")
    @XStreamAsAttribute//设置为Attribute
    private String rotate;

    @XStreamAlias("id")
    @XStreamAsAttribute//设置为Attribute
    private String id;

    public List<Object> getkObjectList() {
        return kObjectList;
    }

    public void setkObjectList(List<Object> kObjectList) {
        this.kObjectList = kObjectList;
    }

    public KG(String transform, String rotate) {
        this.transform = transform;
        this.rotate = rotate;
    }

    public KG() {

    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }


}
