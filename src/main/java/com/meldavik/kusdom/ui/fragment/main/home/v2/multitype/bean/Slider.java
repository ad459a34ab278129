/*
 * Holds the slider images as one list that starts empty rather than null, so the getter returns a
 * usable list until a setter call replaces it.
 */
package com.meldavik.kusdom.ui.fragment.main.home.v2.multitype.bean;

import com.meldavik.kusdom.ui.fragment.main.home.home_v2.bean.SliderImage;

import java.util.ArrayList;
import java.util.List;

public class Slider {

    public List<SliderImage> sliderImageList = new ArrayList<>();

    public List<SliderImage> getSliderImageList() {
        return sliderImageList;
    }

    public void setSliderImageList(List<SliderImage> sliderImageList) {
        this.sliderImageList = sliderImageList;
    }
}
