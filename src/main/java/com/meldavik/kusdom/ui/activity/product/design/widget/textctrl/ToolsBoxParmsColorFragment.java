/*
 * Shows a horizontal palette of 21 fixed colors, with the first one selected at creation. When a
 * listener is set, tapping a swatch selects it, scrolls it to the center and reports the color and
 * its position. setmKDesign takes the current design; for a text design, it highlights the swatch
 * whose hex equals the design's getRbg value and jumps to it. updateUI does nothing until
 * onCreateView has built the adapter, so a design set earlier is stored but not shown until
 * setmKDesign is called again.
 */
package com.meldavik.kusdom.ui.activity.product.design.widget.textctrl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.model.bean.KusdomProductDetail.KusdomColor;
import com.igp.easydesign.bean.easydesign.BaseEasyDesign;
import com.igp.easydesign.bean.easydesign.text.TextEasyDesign;
import com.nshmura.snappysmoothscroller.LinearLayoutScrollVectorDetector;
import com.nshmura.snappysmoothscroller.SnapType;
import com.nshmura.snappysmoothscroller.SnappyLinearLayoutManager;
import com.nshmura.snappysmoothscroller.SnappySmoothScroller;
import com.thekhaeng.recyclerviewmargin.LayoutMarginDecoration;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

public class ToolsBoxParmsColorFragment extends SupportFragment {


    private ColorAdapter mColorAdapter;
    private RecyclerView mRv;
    private BaseEasyDesign baseEasyDesign;

    public void setmKDesign(BaseEasyDesign kDesign) {
        this.baseEasyDesign = kDesign;
        updateUI();
    }

    /**
     * The match is exact string equality, so case matters: "#ffffff" does not match "#FFFFFF". A
     * non-text design, a null getRbg or no match leaves the current selection as it is.
     */
    private void updateUI() {
        if(mColorAdapter != null)
        {
            for(KusdomColor kusdomColor : mColorAdapter.getData())
            {

                if(baseEasyDesign != null && baseEasyDesign instanceof TextEasyDesign)
                {
                    if(((TextEasyDesign)baseEasyDesign).getRbg() != null && ((TextEasyDesign)baseEasyDesign).getRbg().equals(kusdomColor.getHex()))
                    {
                        mColorAdapter.setSelected(kusdomColor);
                        // scrollToPosition jumps without animation, unlike the smooth centering
                        // used for taps.
                        mRv.scrollToPosition(mColorAdapter.getData().indexOf(kusdomColor));

                    }
                }




            }
        }
    }


    private OnToolsBoxParmsColorListener mOnToolsBoxParmsColorListener;

    public OnToolsBoxParmsColorListener getmOnToolsBoxParmsColorListener() {
        return mOnToolsBoxParmsColorListener;
    }

    public void setOnToolsBoxParmsColorListener(OnToolsBoxParmsColorListener mOnToolsBoxParmsColorListener) {
        this.mOnToolsBoxParmsColorListener = mOnToolsBoxParmsColorListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.toolsbox_parms_color_layout,container,false);
        init(rootView);
        return rootView;
    }

    private void init(View rootView) {
        mRv = (RecyclerView) rootView.findViewById(R.id.rv);
        // smoothScrollToPosition is overridden so a smooth scroll snaps the target swatch to the
        // center of the row.
        mRv.setLayoutManager(new SnappyLinearLayoutManager(getContext(), LinearLayout.HORIZONTAL, false){
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,int position) {
                startSmoothScroll(new SnappySmoothScroller.Builder()
                        .setPosition(position)
                        .setSnapType(SnapType.CENTER)
                        .setScrollVectorDetector(new LinearLayoutScrollVectorDetector(this))
                        .build(recyclerView.getContext()));
            }


        });
        mColorAdapter = new ColorAdapter(mRv,R.layout.adapter_toolsbox_parmscolor_item);
        mRv.setAdapter(mColorAdapter);

        String colors[] = {"#000000","#FFFFFF","#F44336","#E91E63","#9C27B0","#673AB7","#3F51B5","#2196F3",
                                    "#03A9F4","#00BCD4","#009688","#4CAF50","#8BC34A","#CDDC39","#FFEB3B","#FFC107",
                                    "#FF9800","#FF5722","#795548","#9E9E9E","#607D8B"};
        List<KusdomColor> kusdomColors = new ArrayList<>();
        // The bound of 21 equals the array length. The loop reads colors[i], so the count and the
        // array must stay in step.
        for(int i = 0;i<21;i++)
        {
            KusdomColor kusdomColor = new KusdomColor();
            kusdomColor.setHex(colors[i]);
            // Only the first swatch, "#000000", starts selected.
            kusdomColor.setSelected(i==0);
            kusdomColors.add(kusdomColor);
        }
        mColorAdapter.setData(kusdomColors);
        mColorAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // With no listener set, a tap changes nothing, not even the selection.
                if(mOnToolsBoxParmsColorListener != null)
                {
                    // The selection is updated before the callback, so the listener sees the
                    // tapped color already marked selected.
                    mColorAdapter.setSelected(mColorAdapter.getItem(position));
                    mRv.smoothScrollToPosition(position);
                    mOnToolsBoxParmsColorListener.onToolsBoxParmsColorClick(mColorAdapter.getItem(position),position);
                }
            }
        });
        LayoutMarginDecoration layoutMarginDecoration = new LayoutMarginDecoration(1,10);
        layoutMarginDecoration.setPadding(mRv,10,10,10,10);
        mRv.addItemDecoration(layoutMarginDecoration);


    }

    /**
     * A callback for a swatch tap that receives the color model and its adapter position.
     */
    public interface OnToolsBoxParmsColorListener
    {
        void onToolsBoxParmsColorClick(KusdomColor kusdomColor,int position);
    }
}
