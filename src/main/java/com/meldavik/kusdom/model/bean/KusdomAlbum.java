/*
 * Carries one album image record as twelve string fields and makes it Parcelable. writeToParcel
 * and the Parcel constructor list the fields in one shared order, which differs from the
 * declaration order: size_pixel through status come right after thumb, and image, width and height
 * come last. Both sides must keep that shared order, not the declaration order.
 */
package com.meldavik.kusdom.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * width, height and file_size are held as strings and are never parsed or validated here.
 */
public class KusdomAlbum implements Parcelable
{
    private String album_id;
    private String album_no;
    private String topic;
    private String thumb;
    private String image;
    private String width;
    private String height;
    private String size_pixel;
    private String size_inch;
    private String file_size;
    private String file_ext;
    private String status;

    public String getAlbum_id()
    {
        return album_id;
    }

    public void setAlbum_id(String album_id)
    {
        this.album_id = album_id;
    }

    public String getAlbum_no()
    {
        return album_no;
    }

    public void setAlbum_no(String album_no)
    {
        this.album_no = album_no;
    }

    public String getTopic()
    {
        return topic;
    }

    public void setTopic(String topic)
    {
        this.topic = topic;
    }

    public String getThumb()
    {
        return thumb;
    }

    public void setThumb(String thumb)
    {
        this.thumb = thumb;
    }

    public String getSize_pixel()
    {
        return size_pixel;
    }

    public void setSize_pixel(String size_pixel)
    {
        this.size_pixel = size_pixel;
    }

    public String getSize_inch()
    {
        return size_inch;
    }

    public void setSize_inch(String size_inch)
    {
        this.size_inch = size_inch;
    }

    public String getFile_size()
    {
        return file_size;
    }

    public void setFile_size(String file_size)
    {
        this.file_size = file_size;
    }

    public String getFile_ext()
    {
        return file_ext;
    }

    public void setFile_ext(String file_ext)
    {
        this.file_ext = file_ext;
    }

    public String getStatus()
    {
        return status;
    }

    public void setStatus(String status)
    {
        this.status = status;
    }

    public String getImage()
    {
        return image;
    }

    public void setImage(String image)
    {
        this.image = image;
    }

    public String getWidth()
    {
        return width;
    }

    public void setWidth(String width)
    {
        this.width = width;
    }

    public String getHeight()
    {
        return height;
    }

    public void setHeight(String height)
    {
        this.height = height;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Writes in this sequence: album_id, album_no, topic, thumb, size_pixel, size_inch,
        // file_size, file_ext, status, image, width, height. A new field must be inserted at the
        // same position in both this method and the Parcel constructor.
        dest.writeString(this.album_id);
        dest.writeString(this.album_no);
        dest.writeString(this.topic);
        dest.writeString(this.thumb);
        dest.writeString(this.size_pixel);
        dest.writeString(this.size_inch);
        dest.writeString(this.file_size);
        dest.writeString(this.file_ext);
        dest.writeString(this.status);
        // image, width and height are written after status even though they are declared earlier;
        // the reader expects them at this point.
        dest.writeString(this.image);
        dest.writeString(this.width);
        dest.writeString(this.height);
    }

    public KusdomAlbum()
    {
    }

    /**
     * Reads the twelve strings in the write order above. Reading them in declaration order instead
     * would, for example, put the size_pixel value into image.
     */
    protected KusdomAlbum(Parcel in)
    {
        this.album_id = in.readString();
        this.album_no = in.readString();
        this.topic = in.readString();
        this.thumb = in.readString();
        this.size_pixel = in.readString();
        this.size_inch = in.readString();
        this.file_size = in.readString();
        this.file_ext = in.readString();
        this.status = in.readString();
        this.image = in.readString();
        this.width = in.readString();
        this.height = in.readString();
    }

    /**
     * Rebuilds albums through the protected constructor; newArray returns an array of nulls for
     * the framework to fill.
     */
    public static final Parcelable.Creator<KusdomAlbum> CREATOR = new Parcelable.Creator<KusdomAlbum>()
    {
        @Override
        public KusdomAlbum createFromParcel(Parcel source)
        {
            return new KusdomAlbum(source);
        }

        @Override
        public KusdomAlbum[] newArray(int size)
        {
            return new KusdomAlbum[size];
        }
    };
}
