/*
 * Binds an OrderBankUploadItem to a row with one button, taking the button text from the item and
 * forwarding taps to an OrdeBankUploadItemListener with no arguments. The click handler is
 * attached once, when the holder is created, and reaches the listener through the holder's binder
 * reference.
 */
package com.meldavik.kusdom.ui.activity.order.orderdetail.v2.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.ui.activity.order.orderdetail.v2.bean.OrderBankUploadItem;

import me.drakeet.multitype.ItemViewBinder;

public class OrdeBankUploadItemViewBinder extends ItemViewBinder<OrderBankUploadItem,OrdeBankUploadItemViewBinder.ViewHolder> {

    /**
     * Held per binder instance. Each ViewHolder keeps a reference to the binder that created it
     * and reads this listener from there at click time.
     */
    public OrdeBankUploadItemListener ordeBankUploadItemListener;

    public void setOrdeBankUploadItemListener(OrdeBankUploadItemListener ordeBankUploadItemListener) {
        this.ordeBankUploadItemListener = ordeBankUploadItemListener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view=inflater.inflate(R.layout.multitype_ordertail_order_bankupload_item,parent,false);
        ViewHolder viewHolder=new ViewHolder(view);
        // Must be set here, after construction, because the click handler added in the ViewHolder
        // constructor reads binder only when a tap happens.
        viewHolder.binder=this;
        return viewHolder;
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull OrderBankUploadItem item) {
        // Only the label changes per item; the click handler stays the one added when the holder
        // was created.
        holder.btnUpload.setText(item.getStrBtnUpload());
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        private final Button btnUpload;
        private OrdeBankUploadItemViewBinder binder;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            btnUpload=itemView.findViewById(R.id.btn_upload);
            btnUpload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Together these checks make a tap do nothing when the holder has no binder or
                    // no listener has been set yet.
                    if (binder!=null && binder.ordeBankUploadItemListener!=null){
                        binder.ordeBankUploadItemListener.onClickBankUpload();
                    }
                }
            });
        }
    }

    public interface OrdeBankUploadItemListener{
        void onClickBankUpload();
    }
}
