/*
 * Lists products on a review form. Each row inflates one fixed layout, is wrapped in a
 * ReviewFormViewHolder, and has its ProductsBean passed to that holder's bind.
 */
package com.meldavik.kusdom.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseAdapter;
import com.meldavik.kusdom.model.bean.myshop.ReviewFormData;
import com.meldavik.kusdom.ui.adapter.holder.ReviewFormViewHolder;

public class ReviewFormAdapter extends BaseAdapter<ReviewFormData.DataBean.ProductsBean> {

    @Override
    public ReviewFormViewHolder createViewHolder(View view, int viewType) {
        return new ReviewFormViewHolder(view);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, ReviewFormData.DataBean.ProductsBean productsBean, int position) {
        // The type check guards the cast; other holder types stay unbound.
        if (holder instanceof ReviewFormViewHolder) {
            ((ReviewFormViewHolder) holder).bind(productsBean);
        }
    }

    @Override
    public int getViewLayoutId(int viewType) {
        // viewType is ignored, so every row uses this layout.
        return R.layout.adapter_reviewform_item;
    }
}
