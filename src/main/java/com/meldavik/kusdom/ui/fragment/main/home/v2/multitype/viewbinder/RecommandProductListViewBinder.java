/*
 * Binds a RecommandProductList into a home row with a sideways, start-snapping list of
 * customizable products and a more button. The ViewHolder constructor wires the inner
 * RecyclerView, its adapter, decoration and listeners a single time; onBindViewHolder just hands
 * the latest products to setrecommandProducts. A product tap opens its detail screen keyed by the
 * product's model with the sku_type_create type, and the more button opens the main screen on its
 * create tab.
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
import com.meldavik.kusdom.ui.fragment.main.home.v2.bean.RecommandProductBean;
import com.meldavik.kusdom.ui.fragment.main.home.v2.multitype.adapter.RecommanProductListAdapter;
import com.meldavik.kusdom.ui.fragment.main.home.v2.multitype.bean.RecommandProductList;
import com.meldavik.kusdom.util.MainTab;
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;
import com.thekhaeng.recyclerviewmargin.LayoutMarginDecoration;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class RecommandProductListViewBinder extends ItemViewBinder<RecommandProductList, RecommandProductListViewBinder.ViewHolder> {


    /**
     * One flag per binder, shared by all its holders, marking that a scroll paused Glide and a
     * resume is due when the list goes idle.
     */
    private boolean sIsScrolling = false;
    /**
     * Must be an AppCompatActivity, since both click handlers cast it before building a Display.
     */
    FragmentActivity mActivity;

    public RecommandProductListViewBinder(FragmentActivity activity){
        mActivity = activity;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View mView = inflater.inflate(R.layout.multitype_home_make_your_own_item, parent, false);
        return new ViewHolder(mView);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull RecommandProductList recommandProductList) {
        holder.setrecommandProducts(recommandProductList.getRecommandProducts());
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private RecyclerView recyclerView;
        private RecommanProductListAdapter recommanProductListAdapter;
        private LayoutMarginDecoration mLayoutMarginLinear;
        private TextView btn_more;


        ViewHolder(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.post_list);
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Drag or settle pauses Glide loads for this context; idle resumes them only
                    // after a recorded scroll and then clears the flag, so consecutive idle events
                    // resume at most once.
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

            // Horizontal orientation makes the row scroll sideways.
            LinearLayoutManager manager = new LinearLayoutManager(AppApplication.getContext());
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(manager);

            // Each holder owns its own adapter, built on the adapter_make_your_own_item card
            // layout, so rows recycled by the outer list never share product data.
            recommanProductListAdapter = new RecommanProductListAdapter(recyclerView, R.layout.adapter_make_your_own_item);
            recyclerView.setAdapter(recommanProductListAdapter);

            new GravitySnapHelper(Gravity.START).attachToRecyclerView(recyclerView);   // snap items to the start edge
            // The decoration is added in the constructor only, since adding it during binding
            // would pile up spacing on every recycle.
            mLayoutMarginLinear = new LayoutMarginDecoration(1, 4);
            recyclerView.addItemDecoration(mLayoutMarginLinear);


            recommanProductListAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
                @Override
                public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                    // The tapped position is read from the adapter's current data; here the
                    // product's model, not an id, identifies it to the detail screen.
                    RecommandProductBean recommandProduct = recommanProductListAdapter.getItem(position);
                    String model = recommandProduct.getModel();
                    Display display = new Display((AppCompatActivity) mActivity);
                    display.showProductDetailActivity(model, "sku_type_create");
                }
            });

            btn_more = itemView.findViewById(R.id.btn_more);
            btn_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the main screen on its create tab.
                    Display display = new Display((AppCompatActivity) mActivity);
                    display.showMain(MainTab.CREATE);
                }
            });

        }

        private void setrecommandProducts(List<RecommandProductBean> recommandProducts) {
            // Swaps in the new list and notifies a full change through the RecyclerView's adapter,
            // which is the same adapter set in the constructor.
            recommanProductListAdapter.setData(recommandProducts);
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }
}
