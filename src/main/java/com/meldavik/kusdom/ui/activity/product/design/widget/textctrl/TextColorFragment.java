/*
 * A fragment that only inflates fm_textctrl_textcolor, with no views bound and no listeners set.
 */
package com.meldavik.kusdom.ui.activity.product.design.widget.textctrl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.meldavik.kusdom.R;

public class TextColorFragment extends Fragment {




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without attaching, because the fragment manager adds the returned view to
        // container.
        return inflater.inflate(R.layout.fm_textctrl_textcolor, container, false);
    }
}
