/*
 * Parcelable holder for one text item in two forms: the attributes of an SVG text element with its
 * tspan, and the fields of a JSON item describing the same text. Every value is a raw string that
 * is neither parsed nor checked. writeToParcel appends PostDesign's data and then these strings in
 * a fixed order. The Parcel constructor reads them back in that order, so adding or moving a field
 * means editing both lists.
 */
package com.meldavik.kusdom.ui.activity.product.design.bean.post;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcels twenty-one strings after PostDesign's state: fourteen SVG-side values and then seven
 * JSON-side values.
 */
public class PostTextDesign extends PostDesign implements Parcelable {
    //<text width="597.807"         textWidth
    //height="581.315"              textHeight
    //x="-116.29893"                textX
    //y="-149.5379"                 textY
    //text-anchor="middle"          textTextAnchor
    //fill="#00ff00"                textFill
    //font-family="ARIAL"           textFontFamily
    //font-size="10px"              textFontSize
    //<tspan dy="0.8em"             tspanDy
    //x="50%"                       tspanX
    //>hahahahahah</tspan>          tspanContent
    private String svgWidth;
    private String svgHeight;
    /**
     * svgViewBox has no attribute in the text map above; it is parcelled right after svgHeight.
     */
    private String svgViewBox;
    private String textFill;
    private String textFontFamily;
    /**
     * textFontSize keeps its unit, as in "10px", because the value is stored as written.
     */
    private String textFontSize;
    private String textHeight;
    private String textTextAnchor;
    private String textWidth;
    private String textX;
    private String textY;
    /**
     * tspanDy and tspanX can be relative values such as "0.8em" or "50%", not plain coordinates.
     */
    private String tspanDy;
    private String tspanX;
    private String tspanContent;

    //item:{outline:"0",            jsonContent(整个json)
    //color:"#00ff00",              jsonColor
    //fontFamily:"ARIAL",           jsonFontFamily
    //align:"LEFT",                 jsonAlign
    //outlineC:"#ff3366",           jsonOutlineC
    //outlineW:2,                   jsonOutlineW
    //text:"hahahahahah"}           jsonText

    private String jsonContent;
    /**
     * jsonContent holds the whole item JSON next to its separate pieces, and nothing here keeps
     * them in step.
     */
    private String jsonColor;
    private String jsonFontFamily;
    private String jsonAlign;
    private String jsonOutlineC;
    /**
     * jsonOutlineW is a number in the JSON, such as 2, but it is held here as the string "2".
     */
    private String jsonOutlineW;
    private String jsonText;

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

    public String getSvgViewBox() {
        return svgViewBox;
    }

    public void setSvgViewBox(String svgViewBox) {
        this.svgViewBox = svgViewBox;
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

    public String getTextHeight() {
        return textHeight;
    }

    public void setTextHeight(String textHeight) {
        this.textHeight = textHeight;
    }

    public String getTextTextAnchor() {
        return textTextAnchor;
    }

    public void setTextTextAnchor(String textTextAnchor) {
        this.textTextAnchor = textTextAnchor;
    }

    public String getTextWidth() {
        return textWidth;
    }

    public void setTextWidth(String textWidth) {
        this.textWidth = textWidth;
    }

    public String getTextX() {
        return textX;
    }

    public void setTextX(String textX) {
        this.textX = textX;
    }

    public String getTextY() {
        return textY;
    }

    public void setTextY(String textY) {
        this.textY = textY;
    }

    public String getTspanDy() {
        return tspanDy;
    }

    public void setTspanDy(String tspanDy) {
        this.tspanDy = tspanDy;
    }

    public String getTspanX() {
        return tspanX;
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

    public String getJsonContent() {
        return jsonContent;
    }

    /**
     * Only stores the string; it is not parsed, so jsonColor, jsonText and the other json fields
     * are not filled from it and must be set one by one.
     */
    public void setJsonContent(String jsonContent) {
        this.jsonContent = jsonContent;
    }

    public String getJsonColor() {
        return jsonColor;
    }

    public void setJsonColor(String jsonColor) {
        this.jsonColor = jsonColor;
    }

    public String getJsonFontFamily() {
        return jsonFontFamily;
    }

    public void setJsonFontFamily(String jsonFontFamily) {
        this.jsonFontFamily = jsonFontFamily;
    }

    public String getJsonAlign() {
        return jsonAlign;
    }

    public void setJsonAlign(String jsonAlign) {
        this.jsonAlign = jsonAlign;
    }

    public String getJsonOutlineC() {
        return jsonOutlineC;
    }

    public void setJsonOutlineC(String jsonOutlineC) {
        this.jsonOutlineC = jsonOutlineC;
    }

    public String getJsonOutlineW() {
        return jsonOutlineW;
    }

    public void setJsonOutlineW(String jsonOutlineW) {
        this.jsonOutlineW = jsonOutlineW;
    }

    public String getJsonText() {
        return jsonText;
    }

    public void setJsonText(String jsonText) {
        this.jsonText = jsonText;
    }

    @Override
    public String toString() {
        // Lists only this class's twenty-one fields, because it does not call super.toString.
        return "PostTextDesign{" +
                "svgWidth='" + svgWidth + '\'' +
                ", svgHeight='" + svgHeight + '\'' +
                ", svgViewBox='" + svgViewBox + '\'' +
                ", textFill='" + textFill + '\'' +
                ", textFontFamily='" + textFontFamily + '\'' +
                ", textFontSize='" + textFontSize + '\'' +
                ", textHeight='" + textHeight + '\'' +
                ", textTextAnchor='" + textTextAnchor + '\'' +
                ", textWidth='" + textWidth + '\'' +
                ", textX='" + textX + '\'' +
                ", textY='" + textY + '\'' +
                ", tspanDy='" + tspanDy + '\'' +
                ", tspanX='" + tspanX + '\'' +
                ", tspanContent='" + tspanContent + '\'' +
                ", jsonContent='" + jsonContent + '\'' +
                ", jsonColor='" + jsonColor + '\'' +
                ", jsonFontFamily='" + jsonFontFamily + '\'' +
                ", jsonAlign='" + jsonAlign + '\'' +
                ", jsonOutlineC='" + jsonOutlineC + '\'' +
                ", jsonOutlineW='" + jsonOutlineW + '\'' +
                ", jsonText='" + jsonText + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because only strings are written and none of them is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // PostDesign's data goes first because the Parcel constructor calls super(in) before it
        // reads any of these strings.
        super.writeToParcel(dest, flags);
        // writeString accepts null, so fields that were never set come back as null after a round
        // trip.
        dest.writeString(this.svgWidth);
        dest.writeString(this.svgHeight);
        dest.writeString(this.svgViewBox);
        dest.writeString(this.textFill);
        dest.writeString(this.textFontFamily);
        dest.writeString(this.textFontSize);
        dest.writeString(this.textHeight);
        dest.writeString(this.textTextAnchor);
        dest.writeString(this.textWidth);
        dest.writeString(this.textX);
        dest.writeString(this.textY);
        dest.writeString(this.tspanDy);
        dest.writeString(this.tspanX);
        dest.writeString(this.tspanContent);
        // The JSON-side values follow all fourteen SVG-side values; the constructor reads them in
        // the same place.
        dest.writeString(this.jsonContent);
        dest.writeString(this.jsonColor);
        dest.writeString(this.jsonFontFamily);
        dest.writeString(this.jsonAlign);
        dest.writeString(this.jsonOutlineC);
        dest.writeString(this.jsonOutlineW);
        dest.writeString(this.jsonText);
    }

    /**
     * Leaves every field null until the setters fill it.
     */
    public PostTextDesign() {
    }

    protected PostTextDesign(Parcel in) {
        // The reads match writeToParcel one for one; dropping or swapping a line would shift every
        // later value, for example putting jsonColor into jsonContent.
        super(in);
        this.svgWidth = in.readString();
        this.svgHeight = in.readString();
        this.svgViewBox = in.readString();
        this.textFill = in.readString();
        this.textFontFamily = in.readString();
        this.textFontSize = in.readString();
        this.textHeight = in.readString();
        this.textTextAnchor = in.readString();
        this.textWidth = in.readString();
        this.textX = in.readString();
        this.textY = in.readString();
        this.tspanDy = in.readString();
        this.tspanX = in.readString();
        this.tspanContent = in.readString();
        // The JSON block starts at the fifteenth string after the superclass data, matching the
        // write side.
        this.jsonContent = in.readString();
        this.jsonColor = in.readString();
        this.jsonFontFamily = in.readString();
        this.jsonAlign = in.readString();
        this.jsonOutlineC = in.readString();
        this.jsonOutlineW = in.readString();
        this.jsonText = in.readString();
    }

    public static final Parcelable.Creator<PostTextDesign> CREATOR = new Parcelable.Creator<PostTextDesign>() {
        @Override
        public PostTextDesign createFromParcel(Parcel source) {
            // Delegates to the protected Parcel constructor, which reads the fields in the order
            // they were written.
            return new PostTextDesign(source);
        }

        @Override
        public PostTextDesign[] newArray(int size) {
            // Returns an array of nulls of the requested size.
            return new PostTextDesign[size];
        }
    };
}
