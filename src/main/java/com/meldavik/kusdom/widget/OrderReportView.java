/*
 * Inflates the order summary layout into this vertical LinearLayout and binds its views with
 * ButterKnife. It then gives each of the three lists a vertical LinearLayoutManager. The bound
 * fields are package-private, which ButterKnife requires for field binding.
 */
package com.meldavik.kusdom.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldavik.kusdom.R;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Order summary block: business name, product list, extra fees, discounts and the three price lines.
 */
public class OrderReportView extends LinearLayout {

    @BindView(R.id.txt_name)
    TextView mBusinessNameTxt;
    @BindView(R.id.img_arrow)
    ImageView mArrowImg;
    @BindView(R.id.divider)
    View mShoppingProductDivider;
    @BindView(R.id.recycler_view)
    RecyclerView mShoppingProductRecyclerView;
    @BindView(R.id.divider2)
    View mExtraFeeDivider;
    @BindView(R.id.recycler_view2)
    RecyclerView mExtraFeeRecyclerView;
    @BindView(R.id.divider3)
    View mDiscountListDivider;
    @BindView(R.id.recycler_view3)
    RecyclerView mDiscountInfoRecyclerView;
    @BindView(R.id.txt_origin_price)
    TextView mOriginPriceTxt;
    @BindView(R.id.txt_discount_price)
    TextView mDiscountPriceTxt;
    @BindView(R.id.txt_total_price)
    TextView mTotalPriceTxt;

    public OrderReportView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The inflated content stacks vertically inside this view.
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_order_report, this, true);
        // Binding needs the views inflated first, and it throws if any bound id is missing from
        // view_order_report.
        ButterKnife.bind(this);
        // A RecyclerView lays out no rows without a layout manager, so each list gets one before
        // any adapter is set.
        mShoppingProductRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mExtraFeeRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mDiscountInfoRecyclerView.setLayoutManager(new LinearLayoutManager(context));
    }
}
