/*
 * Binds one product per RecyclerView row. It shows the name, the price in USD, and a converted
 * price from ExchangeUtil, then loads a store logo and a product thumbnail with Glide. Tapping the
 * logo opens the product's store through Display, using the activity given to the three-argument
 * constructor. Both price texts parse the same price string, so one non-numeric value fails the
 * whole bind.
 */
package com.meldavik.kusdom.ui.fragment.main.home.home_v2.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.meldavik.kusdom.R;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.model.bean.IndexProductData;
import com.meldavik.kusdom.ui.Display;
import com.meldavik.kusdom.util.ExchangeUtil;

import java.text.DecimalFormat;

public class IndexProductAdapter extends BGARecyclerViewAdapter<IndexProductData.DataBean.ProductsBean> {
    /**
     * Set only by the three-argument constructor and left null by the two-argument one. On a logo
     * tap it is cast to AppCompatActivity, so it must be an AppCompatActivity by then or the tap
     * throws ClassCastException.
     */
    private FragmentActivity mActivity;

    public IndexProductAdapter(RecyclerView recyclerView, int itemLayoutId) {
        super(recyclerView, itemLayoutId);
    }


    public IndexProductAdapter(RecyclerView recyclerView, int itemLayoutId,FragmentActivity activity) {
        super(recyclerView, itemLayoutId);
        this.mActivity=activity;
    }

    @Override
    protected void fillData(BGAViewHolderHelper viewHolderHelper, int position, final IndexProductData.DataBean.ProductsBean model) {
        // Price must be a numeric string, or either parse throws NumberFormatException. "0.00"
        // keeps two decimals and a leading zero: "12.5" shows "USD 12.50 ", "0.5" shows "USD 0.50
        // ".
        viewHolderHelper.setText(R.id.tv_kusdom_product_name, model.getName())
                .setText(R.id.tv_kusdom_product_price,String.format("USD %s ",new DecimalFormat("0.00").format(Float.parseFloat(model.getPrice()))))
                .setText(R.id.tv_kusdom_product_price_exchange, ExchangeUtil.getExchange(Double.parseDouble(model.getPrice())));
        // The logo has no placeholder, unlike the thumbnail, and is scaled to 200x200.
        // DiskCacheStrategy.ALL keeps both the original and the resized image on disk.
        ImageView ivLogo =viewHolderHelper.getView(R.id.iv_kusdom_kshop_logo_url);
        Glide.with(AppApplication.getContext())
                .load(model.getLogo_url())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(200,200)
                .into(ivLogo);
        // Rows are recycled, so a new listener is set on every bind. It replaces the previous
        // item's listener and captures this row's model.
        ivLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Display display=new Display((AppCompatActivity) mActivity);
                display.showKusdomStoreActivity(model.getKshop_id());
            }
        });
        // The thumbnail shows the loading logo until the 300x300 image arrives, so a recycled row
        // does not keep showing the previous item's picture.
        ImageView ivThumb =viewHolderHelper.getView(R.id.iv_kusdom_product_thumb);
        Glide.with(AppApplication.getContext())
                .load(model.getThumb())
                .placeholder(R.drawable.ic_loading_logo)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(300,300)
                .into(ivThumb);
    }
}
