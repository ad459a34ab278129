/*
 * Wraps a list of SliderImage items. The constructor replaces the default empty list with the list
 * it is given.
 */
package com.meldavik.kusdom.ui.fragment.main.home.home_v2.bean;

import java.util.ArrayList;
import java.util.List;

public class SlidersBanner {

    /**
     * The constructor overwrites this empty list at once, so passing null leaves the field null.
     */
    public List<SliderImage> sliderImageList= new ArrayList<>();

    public SlidersBanner(List<SliderImage> sliderImageList) {
        this.sliderImageList = sliderImageList;
    }

    public List<SliderImage> getSliderImageList() {
        return sliderImageList;
    }

    public void setSliderImageList(List<SliderImage> sliderImageList) {
        this.sliderImageList = sliderImageList;
    }
}
