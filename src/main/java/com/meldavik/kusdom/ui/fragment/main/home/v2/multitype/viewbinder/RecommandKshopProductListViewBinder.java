/*
 * Binds a RecommandKshopProductList into a home row holding a sideways, start-snapping list of
 * products and a more button. Each ViewHolder builds its inner RecyclerView, adapter, scroll
 * listener and click handlers once in its constructor. onBindViewHolder only pushes the new
 * product list into that adapter and refreshes it. Tapping a product opens its detail screen by
 * its long_id, and the more button opens the main screen on the shop tab; both go through a
 * Display built on the activity passed to the constructor.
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
import com.meldavik.kusdom.ui.Display;
import com.meldavik.kusdom.ui.fragment.main.home.v2.bean.RecommandKshopProductBean;
import com.meldavik.kusdom.ui.fragment.main.home.v2.multitype.adapter.RecommandKshopProductListAdapter;
import com.meldavik.kusdom.ui.fragment.main.home.v2.multitype.bean.RecommandKshopProductList;
import com.meldavik.kusdom.util.MainTab;
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;
import com.thekhaeng.recyclerviewmargin.LayoutMarginDecoration;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class RecommandKshopProductListViewBinder extends ItemViewBinder<RecommandKshopProductList, RecommandKshopProductListViewBinder.ViewHolder> {


    /**
     * Shared by every ViewHolder this binder creates; it records that a scroll has paused Glide,
     * so the idle state knows to resume it.
     */
    private boolean sIsScrolling = false;
    /**
     * Cast to AppCompatActivity in both click handlers, so the activity passed in has to be one.
     */
    FragmentActivity mActivity;

    public RecommandKshopProductListViewBinder(FragmentActivity activity) {
        mActivity = activity;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View mView = inflater.inflate(R.layout.multitype_kusdomhomefragment_horizontal_popular_produce_list_item, parent, false);
        return new ViewHolder(mView);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull RecommandKshopProductList recommandKshopProductList) {
        // Binding only swaps the data; the inner list, its layout and its listeners were set up
        // when the holder was created and are reused across recycles.
        holder.setRecommand_kshopproducts(recommandKshopProductList.getRecommand_kshopproducts());
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private RecyclerView recyclerView;
        private RecommandKshopProductListAdapter recommandKshopProductListAdapter;
        private LayoutMarginDecoration mLayoutMarginLinear;
        private TextView btn_more;

        ViewHolder(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.post_list);
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Dragging or settling pauses Glide requests for this context; reaching idle
                    // resumes them only if a scroll was recorded, so an idle event without a prior
                    // scroll leaves requests untouched.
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

            // A horizontal linear layout makes the products scroll sideways inside the vertical
            // home row.
            LinearLayoutManager manager = new LinearLayoutManager(AppApplication.getContext());
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(manager);

            recommandKshopProductListAdapter = new RecommandKshopProductListAdapter(recyclerView, R.layout.adapter_popular_product_item);
            recyclerView.setAdapter(recommandKshopProductListAdapter);

            new GravitySnapHelper(Gravity.START).attachToRecyclerView(recyclerView);   // snap items to the start edge
            // Spacing is added once here; adding it on bind would stack another decoration on the
            // list at each recycle.
            mLayoutMarginLinear = new LayoutMarginDecoration(1, 4);
            recyclerView.addItemDecoration(mLayoutMarginLinear);


            recommandKshopProductListAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
                @Override
                public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                    // position indexes the adapter's current data, which is the list set by the
                    // latest setRecommand_kshopproducts call; the product's long_id and the type
                    // string sku_type_product are passed to the detail screen.
                    RecommandKshopProductBean recommandKshopProductBean = recommandKshopProductListAdapter.getItem(position);
                    String long_id = recommandKshopProductBean.getLong_id();
                    Display display = new Display((AppCompatActivity) mActivity);
                    display.showProductDetailActivity(long_id, "sku_type_product");
                }
            });

            btn_more = itemView.findViewById(R.id.btn_more);
            btn_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the main screen on its shop tab.
                    Display display = new Display((AppCompatActivity) mActivity);
                    display.showMain(MainTab.SHOP);
                }
            });
        }

        public void setRecommand_kshopproducts(List<RecommandKshopProductBean> recommand_kshopproducts) {
            // Replaces the adapter's data, then notifies a full data change so every visible card
            // is rebound with the new list.
            recommandKshopProductListAdapter.setData(recommand_kshopproducts);
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }
}
