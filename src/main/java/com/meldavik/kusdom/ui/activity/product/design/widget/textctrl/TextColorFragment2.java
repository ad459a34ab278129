/*
 * A Fragmentation SupportFragment that inflates floating_search_layout and does nothing else.
 */
package com.meldavik.kusdom.ui.activity.product.design.widget.textctrl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldavik.kusdom.R;

import me.yokeyword.fragmentation.SupportFragment;

public class TextColorFragment2 extends SupportFragment {


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; the returned view is added to container by the fragment
        // machinery.
        return inflater.inflate(R.layout.floating_search_layout, container, false);
    }
}
