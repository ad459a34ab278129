package com.meldavik.kusdom.ui.adapter;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseAdapter;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.model.bean.KusdomStore;
import com.meldavik.kusdom.ui.adapter.holder.KusdomStoreItemViewHolder;

/**
 * Lists followed stores. It keeps the Activity given at construction and passes it to every
 * KusdomStoreItemViewHolder it creates, and binding hands each holder its KusdomStore. The row
 * background is chosen when the holder is created, from the view type that getItemViewType
 * reports.
 */
public class KusdomStroeListAdapter extends BaseAdapter<KusdomStore>{

    /**
     * View type codes: WHITE keeps the layout background, and GRAY paints the row light grey.
     */
    private int WHITE = 0;
    private int GRAY = 1;

    /**
     * Held for the adapter's lifetime and handed to every holder, so holders can act in this
     * activity.
     */
    private Activity activity;

    public KusdomStroeListAdapter(Activity activity){
        this.activity = activity;
    }

    @Override
    public KusdomStoreItemViewHolder createViewHolder(View view, int viewType) {
        // The tint is set only when the holder is built, so a recycled holder keeps its original
        // background.
        if (viewType == GRAY) {
            view.setBackgroundColor(AppApplication.getContext().getResources().getColor(R.color.md_grey_100));
        }
        return new KusdomStoreItemViewHolder(view,activity);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, KusdomStore kusdomStore, int position) {
        if (holder instanceof KusdomStoreItemViewHolder) {
            ((KusdomStoreItemViewHolder) holder).bind(kusdomStore);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // All positions report WHITE, so rows keep the layout background.
        return WHITE;
    }

    @Override
    public int getViewLayoutId(int viewType) {
        return R.layout.adapter_kusdom_follow_store_item;
    }
}
