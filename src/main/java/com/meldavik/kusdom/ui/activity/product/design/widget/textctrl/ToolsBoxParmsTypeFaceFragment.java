/*
 * Shows a vertical list of fonts for a text design element, marks the row whose title equals the
 * design's font family, and reports taps to a listener. On creation it asks the design callbacks
 * to load fonts if it holds none, and the result arrives through onDesignTypeFaceLoaded, which
 * swaps the adapter's data. setBaseEasyDesign and updateUI share baseEasyDesign with the adapter's
 * textEasyDesign field, which decides the underline and color of each row. Scrolls go through a
 * layout manager that centers the target row.
 */
package com.meldavik.kusdom.ui.activity.product.design.widget.textctrl;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseController;
import com.meldavik.kusdom.base.BaseFragment;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.controller.DesignController;
import com.meldavik.kusdom.model.bean.design.DesignFontsData;
import com.meldavik.kusdom.util.ContentView;
import com.drivemode.android.typeface.TypefaceHelper;
import com.igp.easydesign.bean.easydesign.BaseEasyDesign;
import com.igp.easydesign.bean.easydesign.text.TextEasyDesign;
import com.nshmura.snappysmoothscroller.LinearLayoutScrollVectorDetector;
import com.nshmura.snappysmoothscroller.SnapType;
import com.nshmura.snappysmoothscroller.SnappyLinearLayoutManager;
import com.nshmura.snappysmoothscroller.SnappySmoothScroller;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the DesignTypeface callback, whose onDesignTypeFaceLoaded receives the loaded font
 * list.
 */
@ContentView(R.layout.toolsbox_parms_typeface_layout)
public class ToolsBoxParmsTypeFaceFragment extends BaseFragment<DesignController.DesignCallback> implements DesignController.DesignTypeface {


    /**
     * Stays null until set; taps on rows do nothing while it is null.
     */
    private OnToolsBoxParmsTypeFaceListener mOnToolsBoxParmsTypeFaceListener;

    @BindView(R.id.rv)
    RecyclerView mRv;

    /**
     * Created in initializeViews and null before it, which is why onDesignTypeFaceLoaded and
     * updateUI check it first.
     */
    private DesignNowFontAdapter mDesignNowFontAdapter;

    //数据
    private List<DesignFontsData.DataBean.FontsBean> mTypeFaceList = new ArrayList<>();

    /**
     * Must be a TextEasyDesign or null when a row is tapped, because the click handler casts it
     * without checking; other types only skip highlighting in updateUI.
     */
    private BaseEasyDesign baseEasyDesign;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list is still empty on first creation, so fonts are requested once and come back
        // through onDesignTypeFaceLoaded.
        if (mTypeFaceList.size() < 1) {
            getCallbacks().loadTypeFaces();
        }
    }

    @Override
    protected BaseController getController() {
        return AppApplication.getContext().getMainController().getDesignController();
    }

    @Override
    protected void initializeViews(Bundle savedInstanceState) {
        super.initializeViews(savedInstanceState);

        mDesignNowFontAdapter = new DesignNowFontAdapter(mRv, R.layout.adapter_kusdom_designnow_font);

        // Overrides smooth scrolling so every smoothScrollToPosition call snaps the target row to
        // the center of the list.
        SnappyLinearLayoutManager manager = new SnappyLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {

                SnappySmoothScroller snappySmoothScroller = new SnappySmoothScroller.Builder()
                        .setPosition(position)
                        .setSnapType(SnapType.CENTER)
                        .setScrollVectorDetector(new LinearLayoutScrollVectorDetector(this))
                        .build(recyclerView.getContext());
                startSmoothScroll(snappySmoothScroller);

            }
        };

        mRv.setLayoutManager(manager);

        mRv.setAdapter(mDesignNowFontAdapter);

        // May bind the still-empty list; onDesignTypeFaceLoaded replaces it when fonts arrive.
        mDesignNowFontAdapter.setData(mTypeFaceList);

        //设置条目点击监听
        mDesignNowFontAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {

                if (null != mOnToolsBoxParmsTypeFaceListener) {
                    // The highlight still compares the design's font family with each title, so
                    // the tapped row is marked only once that family matches it.
                    mDesignNowFontAdapter.setkDesign((TextEasyDesign) baseEasyDesign);
                    mRv.smoothScrollToPosition(position);
                    mOnToolsBoxParmsTypeFaceListener.onToolsBoxParmsTypeFaceClick(mDesignNowFontAdapter.getItem(position), position);
                }
            }
        });

    }


    @Override
    public void onDesignTypeFaceLoaded(List<DesignFontsData.DataBean.FontsBean> typeFaceList) {
        this.mTypeFaceList = typeFaceList;
        // If the views do not exist yet, only the list is stored, and initializeViews binds it
        // later.
        if (null != mDesignNowFontAdapter) {
            mDesignNowFontAdapter.setData(typeFaceList);
            mDesignNowFontAdapter.notifyDataSetChanged();
            updateUI();
        }
    }


    /**
     * Safe to call before the views exist only in the sense that updateUI then does nothing; the
     * design is kept for the next updateUI.
     */
    public void setBaseEasyDesign(BaseEasyDesign baseEasyDesign) {
        this.baseEasyDesign = baseEasyDesign;
        updateUI();
    }

    /**
     * Scans every row and, for a title equal to the design's font family, highlights it and
     * scrolls there; with fonts [A, B, C] and family "B", index 1 is scrolled to. With no match,
     * the adapter keeps whatever design it held before.
     */
    private void updateUI() {
        if (null != mDesignNowFontAdapter) {
            for (DesignFontsData.DataBean.FontsBean fontsBean : mDesignNowFontAdapter.getData()) {
                if (null != baseEasyDesign && baseEasyDesign instanceof TextEasyDesign) {
                    if (null != ((TextEasyDesign) baseEasyDesign).getFontFamily()
                            && ((TextEasyDesign) baseEasyDesign).getFontFamily().equals(fontsBean.getTitle())) {
                        mDesignNowFontAdapter.setkDesign((TextEasyDesign) baseEasyDesign);
                        mDesignNowFontAdapter.notifyDataSetChanged();
                        // Starts the centered smooth scroll and then jumps directly to the same
                        // index.
                        mRv.smoothScrollToPosition(mDesignNowFontAdapter.getData().indexOf(fontsBean));
                        mRv.scrollToPosition(mDesignNowFontAdapter.getData().indexOf(fontsBean));
                    }
                }
            }


        }
    }

    public interface OnToolsBoxParmsTypeFaceListener {


        void onToolsBoxParmsTypeFaceClick(DesignFontsData.DataBean.FontsBean fontsBean, int position);

    }


    public OnToolsBoxParmsTypeFaceListener getOnToolsBoxParmsTypeFaceListener() {
        return mOnToolsBoxParmsTypeFaceListener;
    }

    public void setOnToolsBoxParmsTypeFaceListener(OnToolsBoxParmsTypeFaceListener listener) {
        mOnToolsBoxParmsTypeFaceListener = listener;
    }

    /**
     * Binds each font row: the title is drawn in that font, underlined and orange when it equals
     * the held design's font family, otherwise white without underline.
     */
    public class DesignNowFontAdapter extends BGARecyclerViewAdapter<DesignFontsData.DataBean.FontsBean> {


        /**
         * Null means no row is highlighted.
         */
        private TextEasyDesign textEasyDesign;

        public TextEasyDesign getkDesign() {
            return textEasyDesign;
        }

        /**
         * Any change rebinds every row so the highlight moves at once.
         */
        public void setkDesign(TextEasyDesign textEasyDesign) {
            this.textEasyDesign = textEasyDesign;
            notifyDataSetChanged();
        }


        public DesignNowFontAdapter(RecyclerView recyclerView) {
            super(recyclerView);
        }

        public DesignNowFontAdapter(RecyclerView recyclerView, int itemLayoutId) {
            super(recyclerView, itemLayoutId);
        }

        @Override
        protected void fillData(BGAViewHolderHelper helper, int position, DesignFontsData.DataBean.FontsBean model) {
            // A null model leaves the recycled row showing its previous binding.
            if (model == null) {
                return;
            }
            TextView tv_title = helper.getView(R.id.tv_title);

            tv_title.setText(model.getTitle());

            // The single-float setTextSize uses sp units, so rows are 16sp.
            tv_title.setTextSize(16);

            if (null != textEasyDesign && null != textEasyDesign.getFontFamily() && textEasyDesign.getFontFamily().equals(model.getTitle())) {
                // The flag is set or cleared explicitly on every bind because rows are recycled;
                // without the else branch a reused row would keep an old underline.
                tv_title.setPaintFlags(tv_title.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG); //下划线
                tv_title.setTextColor(getResources().getColor(R.color.custom_orange));
            } else {
                tv_title.setPaintFlags(tv_title.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
                tv_title.setTextColor(getResources().getColor(R.color.md_white));
            }

            // The typeface path comes from the title, so a title "Serif" loads "fonts/Serif.ttf".
            TypefaceHelper.getInstance().setTypeface(tv_title, String.format("fonts/%s.ttf", model.getTitle()));
        }

    }

}
