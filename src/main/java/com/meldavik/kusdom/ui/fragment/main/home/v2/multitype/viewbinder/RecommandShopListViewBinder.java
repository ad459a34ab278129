/*
 * Binds a RecommandShopList into a home row with a sideways, start-snapping list of stores and a
 * more button. Each ViewHolder builds its inner RecyclerView, RecommandStoreAdapter, spacing and
 * listeners once, handing the adapter the IndexCallbacks given to the binder; onBindViewHolder
 * then pushes the shop list into that adapter. The outer recyclerView field is assigned by each
 * holder's constructor and read by getRecommandStoreAdapter, so callers reach the adapter of the
 * most recently created holder. Tapping a store opens it by kshop_id, and the more button opens
 * the store list screen.
 */
package com.meldavik.kusdom.ui.fragment.main.home.v2.multitype.viewbinder;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.bumptech.glide.Glide;
import com.meldavik.kusdom.R;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.controller.KusdomIndexController;
import com.meldavik.kusdom.ui.Display;
import com.meldavik.kusdom.ui.fragment.main.home.v2.bean.RecommandShopBean;
import com.meldavik.kusdom.ui.fragment.main.home.v2.multitype.adapter.RecommandStoreAdapter;
import com.meldavik.kusdom.ui.fragment.main.home.v2.multitype.bean.RecommandShopList;
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;
import com.thekhaeng.recyclerviewmargin.LayoutMarginDecoration;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class RecommandShopListViewBinder extends ItemViewBinder<RecommandShopList, RecommandShopListViewBinder.ViewHolder> {

    /**
     * Set by every ViewHolder constructor, so it holds the inner list of the last holder created
     * and is null until the first one.
     */
    public RecyclerView recyclerView;
    /**
     * Shared across this binder's holders: set when a scroll pauses Glide, cleared when the list
     * goes idle.
     */
    private boolean sIsScrolling = false;
    public FragmentActivity mActivity;
    /**
     * Passed into every RecommandStoreAdapter at holder creation, so it must be set before the
     * outer list creates any row.
     */
    public KusdomIndexController.IndexCallbacks mCallbacks;

    public RecommandShopListViewBinder(FragmentActivity activity, KusdomIndexController.IndexCallbacks callbacks) {

        mActivity = activity;
        mCallbacks = callbacks;
    }

    /**
     * Usable only after at least one row has been created, since recyclerView is null until a
     * ViewHolder constructor assigns it.
     */
    public RecyclerView.Adapter getRecommandStoreAdapter() {
        return recyclerView.getAdapter();
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View mView = inflater.inflate(R.layout.multitype_kusdomhomefragment_horizontal_store_list_item, parent, false);
        return new ViewHolder(mView);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull RecommandShopList recommandShopList) {
        holder.setRecommand_shops(recommandShopList.getRecommand_shops());
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayoutManager linearLayoutManager;
        private RecommandStoreAdapter recommandStoreAdapter;
        private LayoutMarginDecoration mLayoutMarginLinear;
        private TextView btn_more;


        ViewHolder(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.post_list);
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Dragging or settling pauses Glide for this context; idle resumes it only if
                    // a pause was recorded, then resets the flag.
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                        sIsScrolling = true;
                        Glide.with(itemView.getContext()).pauseRequests();
                    } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (sIsScrolling) {
                            Glide.with(itemView.getContext()).resumeRequests();
                        }
                        sIsScrolling = false;
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }

            });

            linearLayoutManager = new LinearLayoutManager(AppApplication.getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(linearLayoutManager);

            recommandStoreAdapter = new RecommandStoreAdapter(recyclerView, R.layout.adapter_recommand_store_item, mCallbacks);
            recyclerView.setAdapter(recommandStoreAdapter);

            // A spacing of 10, with padding applied to the list itself through the decoration; it
            // is added once here so recycling the row does not add another decoration.
            mLayoutMarginLinear = new LayoutMarginDecoration(1, 10);
            mLayoutMarginLinear.setPadding(recyclerView, 0, 0, 10, 10);
            recyclerView.addItemDecoration(mLayoutMarginLinear);

            recommandStoreAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
                @Override
                public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                    // position indexes the adapter's current data; the store's kshop_id is the
                    // only value passed on to the store screen.
                    RecommandShopBean recommandShopBean = recommandStoreAdapter.getItem(position);
                    String kshop_id = recommandShopBean.getKshop_id();
                    Display display = new Display((AppCompatActivity) mActivity);
                    display.showKusdomStoreActivity(kshop_id);
                }
            });

            new GravitySnapHelper(Gravity.START).attachToRecyclerView(recyclerView);   // snap items to the start edge

            btn_more = itemView.findViewById(R.id.btn_more);
            btn_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Display display = new Display((AppCompatActivity) mActivity);
                    display.showKshopStoreAcivity();
                }
            });
        }

        public void setRecommand_shops(List<RecommandShopBean> recommand_shops) {
            recommandStoreAdapter.setData(recommand_shops);
            // Notifies the adapter directly; a full data change redraws every visible store card
            // with the new list.
            recommandStoreAdapter.notifyDataSetChanged();
        }
    }
}
