/*
 * Shows a header row whose two-column list opens over a dimmed mask when show is called: category
 * keys on the left, and the keys of the selected category's sub-options on the right. Clicking the
 * header only reports position 0 to OnFilterClickListener, while show toggles the list open or
 * closed. mSelectedLeft links the two columns: left clicks set it, and fillRight and right clicks
 * read it. Choosing a right item, or a left item with no sub-options, closes the list through
 * report and passes both entities to OnItemCategoryClickListener.
 */
package com.meldavik.kusdom.widget.filter;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.widget.filter.model.FilterData;
import com.meldavik.kusdom.widget.filter.model.FilterEntity;
import com.meldavik.kusdom.widget.filter.model.FilterTwoEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * A "category" header that opens a two-level list (categories left, their sub-categories right) over a dimmed
 * mask. Picking a sub-category, or a category without any, reports it and closes the list.
 */
public class FilterView extends LinearLayout {

    @BindView(R.id.tv_category_title)
    TextView tvCategoryTitle;
    @BindView(R.id.iv_category_arrow)
    ImageView ivCategoryArrow;
    @BindView(R.id.ll_category)
    LinearLayout llCategory;
    @BindView(R.id.lv_left)
    ListView lvLeft;
    @BindView(R.id.lv_right)
    ListView lvRight;
    @BindView(R.id.ll_head_layout)
    LinearLayout llHeadLayout;
    @BindView(R.id.ll_content_list_view)
    LinearLayout llContentListView;
    @BindView(R.id.view_mask_bg)
    View viewMaskBg;

    private Activity mActivity;
    /**
     * Starts empty so show and fillRight work before setFilterData is called.
     */
    private List<FilterTwoEntity> mCategories = Collections.emptyList();
    /**
     * Index of the left item whose sub-options the right column shows; setFilterData resets it to
     * 0.
     */
    private int mSelectedLeft;
    private OnFilterClickListener mOnFilterClickListener;
    private OnItemCategoryClickListener mOnItemCategoryClickListener;

    public FilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_filter, this, true);
        // Binding must come before hide, which uses the bound views; hide makes the view start
        // closed.
        ButterKnife.bind(this);
        hide();
        llCategory.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnFilterClickListener != null) {
                    // The header click does not open the list itself; it only reports 0.
                    mOnFilterClickListener.onFilterClick(0);
                }
            }
        });
        viewMaskBg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
        lvLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mSelectedLeft = position;
                FilterTwoEntity left = mCategories.get(position);
                // A category with a null or empty sub-list is a final choice and is reported with
                // a null right entity; otherwise the right column is refilled for it.
                if (left.getList() == null || left.getList().isEmpty()) {
                    report(left, null);
                } else {
                    fillRight();
                }
            }
        });
        lvRight.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Right items were built from mCategories at mSelectedLeft, so the same index maps
                // the clicked row back to its entity.
                FilterTwoEntity left = mCategories.get(mSelectedLeft);
                report(left, left.getList().get(position));
            }
        });
    }

    public void setFilterData(Activity activity, FilterData filterData) {
        mActivity = activity;
        // A null category list becomes an empty one; new data appears on the next show call, not
        // in a list that is already open.
        mCategories = filterData.getCategory() == null ? Collections.<FilterTwoEntity>emptyList() : filterData.getCategory();
        mSelectedLeft = 0;
    }

    public void setCurCategoryTitle(String title) {
        tvCategoryTitle.setText(title);
    }

    /**
     * Opens the list of the given header (0: category), or closes it when it is open.
     */
    public void show(int position) {
        // Calling show while the list is open closes it instead, so one header click handler can
        // toggle it.
        if (llContentListView.getVisibility() == VISIBLE) {
            hide();
            return;
        }
        List<String> keys = new ArrayList<>();
        for (FilterTwoEntity entity : mCategories) {
            keys.add(entity.getKey());
        }
        // Single choice mode with the activated row layout highlights the current category; the
        // check is skipped when the saved index is past the end of the list.
        lvLeft.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        lvLeft.setAdapter(new ArrayAdapter<>(context(), android.R.layout.simple_list_item_activated_1, keys));
        if (mSelectedLeft < keys.size()) {
            lvLeft.setItemChecked(mSelectedLeft, true);
        }
        fillRight();
        llContentListView.setVisibility(VISIBLE);
        viewMaskBg.setVisibility(VISIBLE);
        ivCategoryArrow.setRotation(180);
    }

    private void hide() {
        llContentListView.setVisibility(GONE);
        viewMaskBg.setVisibility(GONE);
        ivCategoryArrow.setRotation(0);
    }

    private void fillRight() {
        List<String> keys = new ArrayList<>();
        // The index and null guards leave the right column empty, rather than throwing, when there
        // is no data or no sub-list.
        if (mSelectedLeft < mCategories.size() && mCategories.get(mSelectedLeft).getList() != null) {
            for (FilterEntity entity : mCategories.get(mSelectedLeft).getList()) {
                keys.add(entity.getKey());
            }
        }
        lvRight.setAdapter(new ArrayAdapter<>(context(), android.R.layout.simple_list_item_1, keys));
    }

    private void report(FilterTwoEntity left, FilterEntity right) {
        hide();
        if (mOnItemCategoryClickListener != null) {
            mOnItemCategoryClickListener.onItemCategoryClick(left, right);
        }
    }

    private Context context() {
        // Adapters use the activity given to setFilterData and fall back to the view's own context
        // before that.
        return mActivity != null ? mActivity : getContext();
    }

    public void setOnFilterClickListener(OnFilterClickListener listener) {
        mOnFilterClickListener = listener;
    }

    public void setOnItemCategoryClickListener(OnItemCategoryClickListener listener) {
        mOnItemCategoryClickListener = listener;
    }

    public interface OnFilterClickListener {
        void onFilterClick(int position);
    }

    public interface OnItemCategoryClickListener {
        void onItemCategoryClick(FilterTwoEntity leftEntity, FilterEntity rightEntity);
    }
}
