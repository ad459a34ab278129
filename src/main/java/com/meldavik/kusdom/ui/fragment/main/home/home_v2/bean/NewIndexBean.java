/*
 * Parcelable holder for a popup text, a list of SliderBean items and a token, so the whole set can
 * be passed between Android components. writeToParcel and the Parcel constructor must handle the
 * three fields in the same order: popup_text, sliders, token.
 */
package com.meldavik.kusdom.ui.fragment.main.home.home_v2.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class NewIndexBean implements Parcelable {

    public String popup_text;
    public List<SliderBean> sliders;
    public String token;

    public String getPopup_text() {
        return popup_text;
    }

    public void setPopup_text(String popup_text) {
        this.popup_text = popup_text;
    }

    public List<SliderBean> getSliders() {
        return sliders;
    }

    public void setSliders(List<SliderBean> sliders) {
        this.sliders = sliders;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.popup_text);
        // The list is written as typed parcelables, so each SliderBean must itself be Parcelable.
        // It is read back with SliderBean.CREATOR.
        dest.writeTypedList(this.sliders);
        dest.writeString(this.token);
    }

    public NewIndexBean() {
    }

    protected NewIndexBean(Parcel in) {
        this.popup_text = in.readString();
        // Rebuilds a new ArrayList from the parcel. A null list written by writeTypedList comes
        // back as null, not as an empty list.
        this.sliders = in.createTypedArrayList(SliderBean.CREATOR);
        this.token = in.readString();
    }

    public static final Parcelable.Creator<NewIndexBean> CREATOR = new Parcelable.Creator<NewIndexBean>() {
        @Override
        public NewIndexBean createFromParcel(Parcel source) {
            return new NewIndexBean(source);
        }

        @Override
        public NewIndexBean[] newArray(int size) {
            return new NewIndexBean[size];
        }
    };
}
