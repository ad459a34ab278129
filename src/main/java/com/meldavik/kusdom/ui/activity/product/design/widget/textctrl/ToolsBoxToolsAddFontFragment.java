/*
 * Holds a single add-font button whose clicks are forwarded to a listener. setDisplay fades the
 * whole fragment view in or out over 200 ms and records the requested state in mIsDisplay, so
 * repeated calls with the same value do nothing.
 */
package com.meldavik.kusdom.ui.activity.product.design.widget.textctrl;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.meldavik.kusdom.R;

import me.yokeyword.fragmentation.SupportFragment;

public class ToolsBoxToolsAddFontFragment extends SupportFragment implements View.OnClickListener {

    Button mBtnAddFont;
    /**
     * Starts false, so a first setDisplay(false) returns without animating or hiding anything.
     */
    public boolean mIsDisplay = false;



    ToolsBoxToolsAddFontClickListener mOnToolsBoxToolsAddFontClickListener;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.design_toolsbox_tools_addfont_layout, container, false);
        init(rootView);

        return rootView;
    }

    private void init(View rootView) {
        mBtnAddFont = (Button) rootView.findViewById(R.id.btn_add_font_design);
        mBtnAddFont.setOnClickListener(this);

    }


    public void setOnToolsBoxToolsAddFontClickListener(ToolsBoxToolsAddFontClickListener onToolsBoxToolsAddFontClickListener) {
        mOnToolsBoxToolsAddFontClickListener = onToolsBoxToolsAddFontClickListener;
    }

    @Override
    public void onClick(View v) {
        // Clicks before a listener is set are dropped.
        if (null != mOnToolsBoxToolsAddFontClickListener) {
            mOnToolsBoxToolsAddFontClickListener.onToolsBoxToolsClick(v);
        }
    }




    public interface ToolsBoxToolsAddFontClickListener {
        void onToolsBoxToolsClick(View v);
    }


    public void setDisplay(boolean show) {

        if (mIsDisplay == show)
            return;

        mIsDisplay = show;

        PropertyValuesHolder holder;
        // Requires onCreateView to have run; getView is null before that.
        final View view = getView();

        if (mIsDisplay) {
            // The view is made visible before the fade-in so the alpha change can be seen; on hide
            // it stays visible until the fade-out ends.
            view.setVisibility(View.VISIBLE);
            holder = PropertyValuesHolder.ofFloat("alpha", 0f, 1f);
        } else {
            holder = PropertyValuesHolder.ofFloat("alpha", 1F, 0f);
        }

        ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(view, holder);

        anim.addListener(new AnimatorListenerAdapter() {


            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Reads mIsDisplay at the end rather than the value captured at start, so if
                // setDisplay flips it mid-animation the final visibility follows the latest
                // request.
                view.setVisibility(mIsDisplay ? View.VISIBLE : View.GONE);
            }
        });
        anim.setDuration(200).start();
    }


}
