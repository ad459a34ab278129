/*
 * Builds the text-design control panel from a layout. The panel holds an add-text button, an
 * add-text panel, an adjustment panel, and a horizontal tab strip showing three labels. Clicks on
 * the add-text button go to a single registered listener. displayAddText and displayAdjustment
 * fade their panel in or out over 200 ms. Each tracks the last requested state in a public
 * boolean, so repeated identical requests start no animation.
 */
package com.meldavik.kusdom.ui.activity.product.design.widget;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.meldavik.kusdom.R;
import com.thekhaeng.recyclerviewmargin.LayoutMarginDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 文字设计控制视图
 */
public class KTextDesignCtrView extends LinearLayout implements View.OnClickListener {

    /**
     * May be null; onClick checks it before forwarding.
     */
    KTextDesignCtrViewClickListener kTextDesignCtrViewClickListener;


    /**
     * The only view this class registers itself as click listener on.
     */
    TextView mBtnAddTextDesign;

    View mVAddText;

    View mVAdjustment;

    private RecyclerView mRvTab;

    private RvTabAdapter mRvTabAdapter;

    private ViewPager mViewPager;

    Fragment myfm;

    FrameLayout mFrameContainer;


    /**
     * Last visibility requested through displayAddText, starting false. It is compared before
     * animating so a repeat request returns early.
     */
    public boolean isDiaplayAddText = false;

    /**
     * Same role as isDiaplayAddText, but for the adjustment panel.
     */
    public boolean isDisplayAdjustment = false;


    public KTextDesignCtrView(Context context) {
        super(context);
        init(context);
    }

    public KTextDesignCtrView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);

    }

    public void setOnKTextDesignCtrViewClickListener(KTextDesignCtrViewClickListener listener) {
        this.kTextDesignCtrViewClickListener = listener;
    }

    /**
     * The layout must be inflated before the findViewById lookups. The adapter is attached before
     * its data is set, and the tab labels come from getRvTabData.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.ctr_ktextdesign, this);
        mVAddText = findViewById(R.id.v_add_text);
        mBtnAddTextDesign = (TextView) findViewById(R.id.btn_add_font_design);
        mBtnAddTextDesign.setOnClickListener(this);
        mVAdjustment = findViewById(R.id.v_adjustment);
        mRvTab = (RecyclerView) findViewById(R.id.rv_tab);


        mRvTab.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        mRvTabAdapter = new RvTabAdapter(mRvTab, R.layout.adapter_item_rvtabadapter);
        mRvTab.setAdapter(mRvTabAdapter);

        mRvTabAdapter.setData(getRvTabData());
        // Adds spacing around the tab items through a RecyclerView item decoration.
        LayoutMarginDecoration mAppViewMarginLeft = new LayoutMarginDecoration(1, 10);
        mAppViewMarginLeft.setPadding(mRvTab, 10, 0, 10, 10);
        mRvTab.addItemDecoration(mAppViewMarginLeft);

    }


    /**
     * Passes the clicked view itself, so the listener can tell sources apart by id.
     */
    @Override
    public void onClick(View v) {
        if (null != kTextDesignCtrViewClickListener) {
            kTextDesignCtrViewClickListener.onKTextDesignCtrView(v);
        }
    }

    /**
     * 设置添加文字框的显示状态
     * @param isVisiable 是否要显示，true:显示，false：隐藏
     */
    public void displayAddText(boolean isVisiable) {
        // For example, calling displayAddText(true) twice animates only once, because the second
        // call sees a matching flag and returns.
        if (isDiaplayAddText == isVisiable) {
            return;
        } else {
            isDiaplayAddText = isVisiable;
        }

        // Only alpha is animated, so the panel keeps its visibility and layout space when faded
        // out. A new animation starts from a fixed value, not from the current alpha.
        PropertyValuesHolder pvhAlpha;
        if (isVisiable) {
            pvhAlpha = PropertyValuesHolder.ofFloat("alpha", 0f, 1f);
        } else {
            pvhAlpha = PropertyValuesHolder.ofFloat("alpha", 1f, 0f);
        }

        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(mVAddText, pvhAlpha);
        objectAnimator.setDuration(200).start();
    }

    /**
     * Single callback that receives whichever view was clicked.
     */
    public interface KTextDesignCtrViewClickListener {
        public void onKTextDesignCtrView(View view);
    }

    /**
     * Mirrors displayAddText for the adjustment panel, with the same flag check and 200 ms alpha
     * fade.
     */
    public void displayAdjustment(boolean isVisiable) {

        if (isDisplayAdjustment == isVisiable) {
            return;
        } else {
            isDisplayAdjustment = isVisiable;
        }

        PropertyValuesHolder pvhAlpha;
        if (isVisiable) {
            pvhAlpha = PropertyValuesHolder.ofFloat("alpha", 0f, 1f);
        } else {
            pvhAlpha = PropertyValuesHolder.ofFloat("alpha", 1f, 0f);
        }

        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(mVAdjustment, pvhAlpha);
        objectAnimator.setDuration(200).start();
    }


    /**
     * 创建TabList数据
     */
    private List<String> getRvTabData() {
        List<String> strings = new ArrayList<>();
        strings.add("填充");
        strings.add("文字樣式");
        strings.add("微調");

        return strings;
    }



    /**
     * Inner adapter that binds each tab label string into its item layout.
     */
    public class RvTabAdapter extends BGARecyclerViewAdapter<String> {


        public RvTabAdapter(RecyclerView recyclerView) {
            super(recyclerView);
        }

        public RvTabAdapter(RecyclerView recyclerView, int itemLayoutId) {
            super(recyclerView, itemLayoutId);
        }


        /**
         * Called once per bound position, and writes that position's label into the tv_title view.
         */
        @Override
        protected void fillData(BGAViewHolderHelper helper, int position, String str) {
            helper.setText(R.id.tv_title, str);
        }
    }

}
