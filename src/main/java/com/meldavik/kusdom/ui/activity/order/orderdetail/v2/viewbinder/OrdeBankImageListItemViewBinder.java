/*
 * Binds an OrderBankImageListItem to a row that holds a horizontal RecyclerView of images, one per
 * string in the item's bank transfer list. Each bind builds a new BankTransfImageAdapter and
 * layout manager for the holder's inner list, replaces its item decoration, and hands the strings
 * to the adapter, which loads each one with Glide.
 */
package com.meldavik.kusdom.ui.activity.order.orderdetail.v2.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.meldavik.kusdom.R;
import com.meldavik.kusdom.ui.activity.order.orderdetail.v2.bean.OrderBankImageListItem;
import com.thekhaeng.recyclerviewmargin.LayoutMarginDecoration;

import me.drakeet.multitype.ItemViewBinder;

public class OrdeBankImageListItemViewBinder extends ItemViewBinder<OrderBankImageListItem,OrdeBankImageListItemViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view=inflater.inflate(R.layout.multitype_ordertail_bank_imagelist_item,parent,false);
        ViewHolder viewHolder=new ViewHolder(view);
        return viewHolder;
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull OrderBankImageListItem item) {
        // A new adapter is created on every bind, so once setData runs below, a recycled holder no
        // longer shows the previous item's images.
        BankTransfImageAdapter adapter=new BankTransfImageAdapter(holder.rv,R.layout.adapter_branktransfer_item);
        holder.rv.setAdapter(adapter);
        holder.rv.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext(),LinearLayoutManager.HORIZONTAL,false));
        while (holder.rv.getItemDecorationCount()>0) holder.rv.removeItemDecorationAt(0);
        LayoutMarginDecoration layoutMarginDecoration=new LayoutMarginDecoration(1,10);
        layoutMarginDecoration.setPadding(holder.rv,10,10,10,10);
        holder.rv.addItemDecoration(layoutMarginDecoration);
        adapter.setData(item.getBankTransferList());
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        private final RecyclerView rv;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            rv=itemView.findViewById(R.id.rv);
        }

    }



    /**
     * Declared as a non-static inner class, so each instance holds a reference to the enclosing
     * binder.
     */
    public class BankTransfImageAdapter extends BGARecyclerViewAdapter<String> {

        public BankTransfImageAdapter(RecyclerView recyclerView) {
            super(recyclerView);
        }

        public BankTransfImageAdapter(RecyclerView recyclerView, int itemLayoutId) {
            super(recyclerView, itemLayoutId);
        }

        @Override
        protected void fillData(BGAViewHolderHelper helper, int position, String model) {
            // Each model string goes straight to Glide as the load source. Unlike the pay method
            // icons, no override size is set, so Glide sizes the image to the target view.
            Glide.with(mContext)
                    .load(model)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .crossFade()
                    .thumbnail(0.3f)
                    .into(helper.getImageView(R.id.iv));
        }
    }
}
