/*
 * Holds one lazily created MutableLiveData<String> inside a ViewModel, and every getCurrentName
 * call returns that same instance.
 */
package com.meldavik.kusdom.livedata;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class ShippingMethodLiveData extends ViewModel
{
    MutableLiveData<String> strings;
    public MutableLiveData<String> getCurrentName()
    {
        if (strings == null)
        {
            strings = new MutableLiveData<>();
        }
        return strings;
    }
}
