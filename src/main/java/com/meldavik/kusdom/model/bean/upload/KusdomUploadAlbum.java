/*
 * Plain string holder for an uploaded album picture's metadata, with a getter and setter per field
 * and no validation or conversion; the field declarations follow the accessors.
 */
package com.meldavik.kusdom.model.bean.upload;

public class KusdomUploadAlbum {
    private String pic_no;

    public String getPic_no() {
        return pic_no;
    }

    public void setPic_no(String pic_no) {
        this.pic_no = pic_no;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    /**
     * Size values stay plain strings; nothing here parses, converts or checks them.
     */
    public String getSize_pixel() {
        return size_pixel;
    }

    public void setSize_pixel(String size_pixel) {
        this.size_pixel = size_pixel;
    }

    public String getFile_size() {
        return file_size;
    }

    public void setFile_size(String file_size) {
        this.file_size = file_size;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getSoucre() {
        return soucre;
    }

    public void setSoucre(String soucre) {
        this.soucre = soucre;
    }

    private String topic;
    private String size_pixel;
    private String file_size;
    private String thumb;
    private String soucre;
}
