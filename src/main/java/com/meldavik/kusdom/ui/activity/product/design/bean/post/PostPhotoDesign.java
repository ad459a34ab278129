/*
 * Parcelable holder for the SVG image attributes of a photo design, with every value kept as a raw
 * string. writeToParcel writes PostDesign's state and then eight strings in a fixed order. The
 * Parcel constructor reads them back in that same order after super(in), so the two lists must
 * change together. CREATOR is how Parcel rebuilds instances.
 */
package com.meldavik.kusdom.ui.activity.product.design.bean.post;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The inherited part is handled by PostDesign's writeToParcel and Parcel constructor, which run
 * before this class's fields.
 */
public class PostPhotoDesign extends PostDesign{
    // <image width="597.807"      imageWidth
    // height="581.315"            imageHeight
    // x="-116.29893"              imageX
    // y="-149.5379"               imageY
    // xlink:href=""/>             imageRemoteUrl (图片url)

    private String svgWidth;
    /**
     * Values stay raw strings such as "597.807", so this class does no numeric parsing or
     * validation.
     */
    private String svgHeight;
    private String imageWidth;
    private String imageHeight;
    private String imageX;
    private String imageY;
    private String imageRemoteUrl;
    /**
     * imageLocalUrl has no entry in the attribute map above; it is still parcelled last, after
     * imageRemoteUrl.
     */
    private String imageLocalUrl;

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

    public String getImageX() {
        return imageX;
    }

    public void setImageX(String imageX) {
        this.imageX = imageX;
    }

    public String getImageY() {
        return imageY;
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

    @Override
    public String toString() {
        // Lists only this class's eight fields, because it does not call super.toString.
        return "PostPhotoDesign{" +
                "svgWidth='" + svgWidth + '\'' +
                ", svgHeight='" + svgHeight + '\'' +
                ", imageWidth='" + imageWidth + '\'' +
                ", imageHeight='" + imageHeight + '\'' +
                ", imageX='" + imageX + '\'' +
                ", imageY='" + imageY + '\'' +
                ", imageRemoteUrl='" + imageRemoteUrl + '\'' +
                ", imageLocalUrl='" + imageLocalUrl + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because only strings are written and none of them is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass data must come first because the Parcel constructor calls super(in) before it
        // reads these strings.
        super.writeToParcel(dest, flags);
        // writeString accepts null, so fields that were never set come back as null.
        dest.writeString(this.svgWidth);
        dest.writeString(this.svgHeight);
        dest.writeString(this.imageWidth);
        dest.writeString(this.imageHeight);
        dest.writeString(this.imageX);
        dest.writeString(this.imageY);
        dest.writeString(this.imageRemoteUrl);
        dest.writeString(this.imageLocalUrl);
    }

    /**
     * Leaves every field null until the setters fill it.
     */
    public PostPhotoDesign() {
    }

    protected PostPhotoDesign(Parcel in) {
        // The read order mirrors writeToParcel; reading out of order would shift every later value
        // into the wrong field.
        super(in);
        this.svgWidth = in.readString();
        this.svgHeight = in.readString();
        this.imageWidth = in.readString();
        this.imageHeight = in.readString();
        this.imageX = in.readString();
        this.imageY = in.readString();
        this.imageRemoteUrl = in.readString();
        this.imageLocalUrl = in.readString();
    }

    public static final Parcelable.Creator<PostPhotoDesign> CREATOR = new Parcelable.Creator<PostPhotoDesign>() {
        @Override
        public PostPhotoDesign createFromParcel(Parcel source) {
            return new PostPhotoDesign(source);
        }

        @Override
        public PostPhotoDesign[] newArray(int size) {
            // Returns an array of nulls of the requested size.
            return new PostPhotoDesign[size];
        }
    };
}
