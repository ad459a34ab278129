/*
 * Binds a store-info row in a MultiType RecyclerView list. onCreateViewHolder inflates the row,
 * and the ViewHolder caches its logo, name and follow-button views. onBindViewHolder fills those
 * views from an ItemProductDetailStoreInfo. Taps on the whole row and on the follow button both go
 * to the one listener set through setOnClickListener, which can tell them apart only by the view
 * it receives.
 */
package com.meldavik.kusdom.ui.activity.product.detail.v2.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.meldavik.kusdom.R;
import com.meldavik.kusdom.ui.activity.product.detail.v2.itemviewmodel.ItemProductDetailStoreInfo;

import me.drakeet.multitype.ItemViewBinder;

public class ItemProductDetailStoreInfoViewBinder extends ItemViewBinder<ItemProductDetailStoreInfo, ItemProductDetailStoreInfoViewBinder.ViewHolder> {

    /**
     * Shared by every bound row and read at click time, so a listener set after binding still gets
     * clicks, and clicks are dropped while it is null.
     */
    private View.OnClickListener onClickListener;

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }
    /**
     * Returns this so the binder can be configured and registered in one chained expression.
     */
    public ItemProductDetailStoreInfoViewBinder setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        return this;
    }

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row to the parent itself; parent
        // is passed only so the layout params resolve.
        View root = inflater.inflate(R.layout.multitype_itemproductdetailstoreinfoviewbinder, parent, false);
	    return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, ItemProductDetailStoreInfo item) {

        // Loads the logo scaled to 200x200 and caches both the source and the resized image on
        // disk; a 30%-size thumbnail shows first, and the full image cross-fades in.
        Glide.with(holder.itemView.getContext())
                        .load(item.getLogo_url())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .override(200, 200)
                        .crossFade()
                        .thumbnail( 0.3f )
                        .into(holder.iv);

        holder.tvStoreName.setText(item.getStore_name());
        // An is_follow of 0 shows the follow label; any other value shows the unfollow label.
        holder.btnFollow.setText(item.getIs_follow()== 0 ? holder.itemView.getContext().getString(R.string.btn_activity_kusdom_store_follow) : holder.itemView.getContext().getString(R.string.btn_activity_kusdom_store_un_follow));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onClickListener != null) {
                    onClickListener.onClick(view);
                }
            }
        });

        holder.btnFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onClickListener != null) {
                    onClickListener.onClick(view);
                }
            }
        });

    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView iv;
        private final Button btnFollow;
        private final TextView tvStoreName;

	    ViewHolder(View itemView) {
	        super(itemView);
	        iv = itemView.findViewById(R.id.iv);
	        btnFollow = itemView.findViewById(R.id.btn_follow);
	        tvStoreName = itemView.findViewById(R.id.tv_store_name);
	    }
    }

}
