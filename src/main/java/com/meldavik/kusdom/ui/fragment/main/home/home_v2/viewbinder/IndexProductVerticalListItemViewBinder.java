/*
 * Renders one row that holds a nested two-column grid of products from an
 * IndexProductData.DataBean. Each ViewHolder builds its grid, spacing and IndexProductAdapter
 * once, and a bind only swaps the product list and refreshes it. A tap on a grid cell takes the
 * product at that position in the list last bound to the holder and opens its detail screen by
 * long id. The activity given to the constructor must be an AppCompatActivity, because the click
 * handler casts it.
 */
package com.meldavik.kusdom.ui.fragment.main.home.home_v2.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.model.bean.IndexProductData;
import com.meldavik.kusdom.ui.Display;
import com.meldavik.kusdom.ui.fragment.main.home.home_v2.adapter.IndexProductAdapter;
import com.meldavik.kusdom.widget.recyclerview.SpacesItemDecoration;

import java.util.List;
import java.util.Objects;

import me.drakeet.multitype.ItemViewBinder;

public class IndexProductVerticalListItemViewBinder extends ItemViewBinder<IndexProductData.DataBean, IndexProductVerticalListItemViewBinder.ViewHolder> {
    /**
     * Serves as the context for the grid and its adapter, and as the host for Display navigation.
     */
    FragmentActivity mActivity;

    public IndexProductVerticalListItemViewBinder(FragmentActivity activity) {
        mActivity =  activity;
    }

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.multitype_kusdomhomefragment_vertical_product_list_item, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, IndexProductData.DataBean item) {
        holder.setIndexProducts(item.getProducts());
        // Runs after binding. requireNonNull throws if this binder is not attached to a
        // MultiTypeAdapter.
        assertGetAdapterNonNull();
    }

    private void assertGetAdapterNonNull() {
        Objects.requireNonNull(getAdapter(), "getAdapter() == null");
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private RecyclerView recyclerView;
        private IndexProductAdapter mIndexProductAdapter;
        /**
         * Replaced on every bind, so a click position indexes into the products currently shown.
         */
        private List<IndexProductData.DataBean.ProductsBean> mProductsBeanList;

        private ViewHolder(View itemView) {
            super(itemView);
            recyclerView =  itemView.findViewById(R.id.post_list);
            GridLayoutManager gridLayoutManager  = new GridLayoutManager(mActivity, 2);//布局管理器
            recyclerView.setLayoutManager(gridLayoutManager);
            //设置间距
            recyclerView.addItemDecoration(new SpacesItemDecoration(5));
            mIndexProductAdapter = new IndexProductAdapter(recyclerView, R.layout.adapter_index_product_item, mActivity);
            recyclerView.setAdapter(mIndexProductAdapter);
            mIndexProductAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
                @Override
                public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                    new Display((AppCompatActivity) mActivity)
                            .showProductDetailActivity(mProductsBeanList.get(position).getLong_id(), "sku_type_product");
                }
            });
        }

        private void setIndexProducts(List<IndexProductData.DataBean.ProductsBean> productsBeanList) {
            mProductsBeanList = productsBeanList;
            // After the new list is set, a full refresh redraws every cell of the grid.
            mIndexProductAdapter.setData(productsBeanList);
            mIndexProductAdapter.notifyDataSetChanged();
        }
    }
}
