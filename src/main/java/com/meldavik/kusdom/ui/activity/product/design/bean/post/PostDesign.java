/*
 * Flat, mutable carrier of 35 String values for one design layer, built through the no-argument
 * constructor and setters and passed between Android components as a Parcelable. The json values
 * describe the layer's placement and style, and the svg, image, text and tspan values hold what
 * the layer's SVG is built from. writeToParcel and the Parcel constructor must agree on field
 * order, because a Parcel carries no names. Several fields have only a getter or only a setter, so
 * one side of them is reachable only through the Parcel path.
 */
package com.meldavik.kusdom.ui.activity.product.design.bean.post;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One design layer as uploaded by design/save: the json* values are sent as form parts,
 * the svg*, image*, text* and tspan* values build its SVG.
 */
public class PostDesign implements Parcelable {
    /**
     * Every json value is a String, numbers included, so zindex, rotate, sizes and offsets need
     * parsing before use and keep whatever formatting they were given.
     */
    private String jsonType;
    private String jsonZindex;
    private String jsonRotate;
    private String jsonWidth;
    private String jsonHeight;
    private String jsonLeft;
    private String jsonTop;
    private String jsonThumb;
    private String jsonSvg;
    /**
     * jsonText through jsonOutlineW have getters but no setters, so apart from reflection they can
     * only be filled by the Parcel constructor.
     */
    private String jsonText;
    private String jsonColor;
    private String jsonAlign;
    private String jsonFontFamily;
    private String jsonOutlineC;
    private String jsonOutlineW;
    /**
     * svgWidth and svgHeight have both accessors; svgViewBox is set-only and leaves the object
     * only through writeToParcel.
     */
    private String svgWidth;
    private String svgHeight;
    private String svgViewBox;
    private String imageWidth;
    private String imageHeight;
    /**
     * imageX and imageY are set-only; unlike width and height, no getter returns them.
     */
    private String imageX;
    private String imageY;
    /**
     * Two sources for the same image, a remote URL and a local one, each with its own getter and
     * setter, so either may still be null while the other is set.
     */
    private String imageRemoteUrl;
    private String imageLocalUrl;
    /**
     * Of the text values only fill, font family, font size and width can be read back; height, x,
     * y and the anchor are set-only.
     */
    private String textFill;
    private String textFontFamily;
    private String textFontSize;
    private String textHeight;
    private String textWidth;
    private String textX;
    private String textY;
    private String textTextAnchor;
    /**
     * tspanDy and tspanX are set-only, while tspanContent has both accessors.
     */
    private String tspanDy;
    private String tspanX;
    private String tspanContent;

    /**
     * Leaves all 35 fields null; callers fill what the layer needs through setters.
     */
    public PostDesign() {
    }

    public String getJsonType() {
        return jsonType;
    }

    public void setJsonType(String jsonType) {
        this.jsonType = jsonType;
    }

    public String getJsonZindex() {
        return jsonZindex;
    }

    public void setJsonZindex(String jsonZindex) {
        this.jsonZindex = jsonZindex;
    }

    public String getJsonRotate() {
        return jsonRotate;
    }

    public void setJsonRotate(String jsonRotate) {
        this.jsonRotate = jsonRotate;
    }

    public String getJsonWidth() {
        return jsonWidth;
    }

    public void setJsonWidth(String jsonWidth) {
        this.jsonWidth = jsonWidth;
    }

    public String getJsonHeight() {
        return jsonHeight;
    }

    public void setJsonHeight(String jsonHeight) {
        this.jsonHeight = jsonHeight;
    }

    public String getJsonLeft() {
        return jsonLeft;
    }

    public void setJsonLeft(String jsonLeft) {
        this.jsonLeft = jsonLeft;
    }

    public String getJsonTop() {
        return jsonTop;
    }

    public void setJsonTop(String jsonTop) {
        this.jsonTop = jsonTop;
    }

    public String getJsonThumb() {
        return jsonThumb;
    }

    public void setJsonThumb(String jsonThumb) {
        this.jsonThumb = jsonThumb;
    }

    public String getJsonSvg() {
        return jsonSvg;
    }

    public void setJsonSvg(String jsonSvg) {
        this.jsonSvg = jsonSvg;
    }

    public String getJsonText() {
        return jsonText;
    }

    public String getJsonColor() {
        return jsonColor;
    }

    public String getJsonAlign() {
        return jsonAlign;
    }

    public String getJsonFontFamily() {
        return jsonFontFamily;
    }

    public String getJsonOutlineC() {
        return jsonOutlineC;
    }

    public String getJsonOutlineW() {
        return jsonOutlineW;
    }

    public String getSvgWidth() {
        return svgWidth;
    }

    public void setSvgWidth(String svgWidth) {
        this.svgWidth = svgWidth;
    }

    public String getSvgHeight() {
        return svgHeight;
    }

    public void setSvgHeight(String svgHeight) {
        this.svgHeight = svgHeight;
    }

    public void setSvgViewBox(String svgViewBox) {
        this.svgViewBox = svgViewBox;
    }

    public String getImageWidth() {
        return imageWidth;
    }

    public void setImageWidth(String imageWidth) {
        this.imageWidth = imageWidth;
    }

    public String getImageHeight() {
        return imageHeight;
    }

    public void setImageHeight(String imageHeight) {
        this.imageHeight = imageHeight;
    }

    public void setImageX(String imageX) {
        this.imageX = imageX;
    }

    public void setImageY(String imageY) {
        this.imageY = imageY;
    }

    public String getImageRemoteUrl() {
        return imageRemoteUrl;
    }

    public void setImageRemoteUrl(String imageRemoteUrl) {
        this.imageRemoteUrl = imageRemoteUrl;
    }

    public String getImageLocalUrl() {
        return imageLocalUrl;
    }

    public void setImageLocalUrl(String imageLocalUrl) {
        this.imageLocalUrl = imageLocalUrl;
    }

    public String getTextFill() {
        return textFill;
    }

    public void setTextFill(String textFill) {
        this.textFill = textFill;
    }

    public String getTextFontFamily() {
        return textFontFamily;
    }

    public void setTextFontFamily(String textFontFamily) {
        this.textFontFamily = textFontFamily;
    }

    public String getTextFontSize() {
        return textFontSize;
    }

    public void setTextFontSize(String textFontSize) {
        this.textFontSize = textFontSize;
    }

    public void setTextHeight(String textHeight) {
        this.textHeight = textHeight;
    }

    public String getTextWidth() {
        return textWidth;
    }

    public void setTextWidth(String textWidth) {
        this.textWidth = textWidth;
    }

    public void setTextX(String textX) {
        this.textX = textX;
    }

    public void setTextY(String textY) {
        this.textY = textY;
    }

    public void setTextTextAnchor(String textTextAnchor) {
        this.textTextAnchor = textTextAnchor;
    }

    public void setTspanDy(String tspanDy) {
        this.tspanDy = tspanDy;
    }

    public void setTspanX(String tspanX) {
        this.tspanX = tspanX;
    }

    public String getTspanContent() {
        return tspanContent;
    }

    public void setTspanContent(String tspanContent) {
        this.tspanContent = tspanContent;
    }

    /**
     * Returns 0 because every field is a String and none is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all 35 fields in declaration order; Parcel.writeString accepts null, so unset fields
     * round-trip as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format, and the Parcel constructor reads by position only. If a
        // new field were written after jsonType but not read back, jsonZindex would receive that
        // value, each later field would shift one slot, and tspanContent would end up holding
        // tspanX.
        dest.writeString(this.jsonType);
        dest.writeString(this.jsonZindex);
        dest.writeString(this.jsonRotate);
        dest.writeString(this.jsonWidth);
        dest.writeString(this.jsonHeight);
        dest.writeString(this.jsonLeft);
        dest.writeString(this.jsonTop);
        dest.writeString(this.jsonThumb);
        dest.writeString(this.jsonSvg);
        dest.writeString(this.jsonText);
        dest.writeString(this.jsonColor);
        dest.writeString(this.jsonAlign);
        dest.writeString(this.jsonFontFamily);
        dest.writeString(this.jsonOutlineC);
        dest.writeString(this.jsonOutlineW);
        dest.writeString(this.svgWidth);
        dest.writeString(this.svgHeight);
        dest.writeString(this.svgViewBox);
        dest.writeString(this.imageWidth);
        dest.writeString(this.imageHeight);
        dest.writeString(this.imageX);
        dest.writeString(this.imageY);
        dest.writeString(this.imageRemoteUrl);
        dest.writeString(this.imageLocalUrl);
        dest.writeString(this.textFill);
        dest.writeString(this.textFontFamily);
        dest.writeString(this.textFontSize);
        dest.writeString(this.textHeight);
        dest.writeString(this.textWidth);
        dest.writeString(this.textX);
        dest.writeString(this.textY);
        dest.writeString(this.textTextAnchor);
        dest.writeString(this.tspanDy);
        dest.writeString(this.tspanX);
        dest.writeString(this.tspanContent);
    }

    /**
     * Mirror of writeToParcel: each readString consumes the next slot, so any change here must
     * match that method position for position.
     */
    protected PostDesign(Parcel in) {
        this.jsonType = in.readString();
        this.jsonZindex = in.readString();
        this.jsonRotate = in.readString();
        this.jsonWidth = in.readString();
        this.jsonHeight = in.readString();
        this.jsonLeft = in.readString();
        this.jsonTop = in.readString();
        this.jsonThumb = in.readString();
        this.jsonSvg = in.readString();
        this.jsonText = in.readString();
        this.jsonColor = in.readString();
        this.jsonAlign = in.readString();
        this.jsonFontFamily = in.readString();
        this.jsonOutlineC = in.readString();
        this.jsonOutlineW = in.readString();
        this.svgWidth = in.readString();
        this.svgHeight = in.readString();
        this.svgViewBox = in.readString();
        this.imageWidth = in.readString();
        this.imageHeight = in.readString();
        this.imageX = in.readString();
        this.imageY = in.readString();
        this.imageRemoteUrl = in.readString();
        this.imageLocalUrl = in.readString();
        this.textFill = in.readString();
        this.textFontFamily = in.readString();
        this.textFontSize = in.readString();
        this.textHeight = in.readString();
        this.textWidth = in.readString();
        this.textX = in.readString();
        this.textY = in.readString();
        this.textTextAnchor = in.readString();
        this.tspanDy = in.readString();
        this.tspanX = in.readString();
        this.tspanContent = in.readString();
    }

    /**
     * Android finds this field by its exact name and type to rebuild objects from a Parcel.
     */
    public static final Creator<PostDesign> CREATOR = new Creator<PostDesign>() {
        @Override
        public PostDesign createFromParcel(Parcel source) {
            // Delegates to the protected constructor, which holds the read order.
            return new PostDesign(source);
        }

        @Override
        public PostDesign[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new PostDesign[size];
        }
    };
}
