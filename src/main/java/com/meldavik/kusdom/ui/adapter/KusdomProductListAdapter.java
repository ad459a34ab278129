/*
 * Lists products using a grid template row. Each row gets a KusdomProductItemViewHolder, and
 * binding hands it the product. The row background is fixed when the holder is created, from the
 * view type that getItemViewType reports.
 */
package com.meldavik.kusdom.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseAdapter;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.model.bean.KusdomProduct;
import com.meldavik.kusdom.ui.adapter.holder.KusdomProductItemViewHolder;

public class KusdomProductListAdapter extends BaseAdapter<KusdomProduct> {

    /**
     * View type codes: WHITE leaves the template's background, and GRAY sets it to light grey.
     */
    private int WHITE = 0;
    private int GRAY = 1;

    @Override
    public KusdomProductItemViewHolder createViewHolder(View view, int viewType) {
        // The background is applied only at creation, so recycled holders keep the colour of the
        // type they were made for.
        if (viewType == GRAY) {
            view.setBackgroundColor(AppApplication.getContext().getResources().getColor(R.color.md_grey_100));
        }
        return new KusdomProductItemViewHolder(view);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, KusdomProduct kusdomProduct, int position) {
        if (holder instanceof KusdomProductItemViewHolder) {
            ((KusdomProductItemViewHolder) holder).bind(kusdomProduct);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports WHITE, so rows keep the template's own background.
        return WHITE;
    }

    @Override
    public int getViewLayoutId(int viewType) {
        // The same product grid template is used whatever the viewType.
        return R.layout.v2_template_product_grid_1;
    }

}
