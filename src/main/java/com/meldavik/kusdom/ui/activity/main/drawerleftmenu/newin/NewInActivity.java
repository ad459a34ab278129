/*
 * Shows newly added products in a two-column grid that ends with a full-width "more" button.
 * initializeViews asks the product controller callbacks to load the list, then registers one view
 * binder per item class on a MultiTypeAdapter and hands it the shared mItems list.
 * onLoadProductNews later refills that list and appends the marker. Both binders call back into
 * this activity, which opens a product page or switches the main screen to the CREATE tab.
 */
package com.meldavik.kusdom.ui.activity.main.drawerleftmenu.newin;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseActivity;
import com.meldavik.kusdom.base.BaseController;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.controller.KusdomProductController;
import com.meldavik.kusdom.util.ContentView;
import com.meldavik.kusdom.util.MainTab;
import com.meldavik.kusdom.widget.MultiStateView;
import com.thekhaeng.recyclerviewmargin.LayoutMarginDecoration;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

@ContentView(R.layout.activity_product_new)
public class NewInActivity extends BaseActivity<KusdomProductController.KusdomProductUiCallbacks>
        implements KusdomProductController.ProductNewUI,
        NewClickListener {

    @BindView(R.id.recycler_view)
    RecyclerView mRv;
    @BindView(R.id.multi_state_view)
    MultiStateView mMultiStateView;

    private MultiTypeAdapter mMultiTypeAdapter;
    /**
     * The adapter and the span lookup both read this same Items instance, so it is changed in
     * place and never reassigned.
     */
    private Items mItems = new Items();
    private static final int SPAN_COUNT = 2;
    private ProductNewMoreViewBinder mProductNewMoreViewBinder;
    private ProductNewViewBinder mProductNewViewBinder;


    public NewInActivity() {
    }

    @Override
    protected BaseController getController() {
        return AppApplication.getContext()
                .getMainController().getKusdomProductController();
    }

    @Override
    protected void initializeViews(Bundle savedInstanceState) {
        super.initializeViews(savedInstanceState);

        mTitlebar.setTitleText(getString(R.string.lb_newin));

        getCallbacks().loadProductNews();

        mMultiTypeAdapter = new MultiTypeAdapter();

        mProductNewMoreViewBinder = new ProductNewMoreViewBinder();
        mProductNewViewBinder = new ProductNewViewBinder();

        mProductNewMoreViewBinder.setNewClickListener(this);
        mProductNewViewBinder.setNewClickListener(this);

        // Each binder is keyed by item class, so marker and product items get separate layouts.
        mMultiTypeAdapter.register(PrductNewMore.class, mProductNewMoreViewBinder);
        mMultiTypeAdapter.register(ProductNew.class, mProductNewViewBinder);

        mRv.setAdapter(mMultiTypeAdapter);

        mMultiTypeAdapter.setItems(mItems);
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(this, SPAN_COUNT);
        // With 4 products, positions 0 to 3 take one span each and form two rows of two. Position
        // 4, the marker, takes both spans.
        mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // the "more" button spans the full row
                return mItems.get(position) instanceof PrductNewMore ? SPAN_COUNT : 1;
            }
        });
        mRv.setLayoutManager(mGridLayoutManager);

        LayoutMarginDecoration layoutMarginDecoration = new LayoutMarginDecoration(2, 10);
        layoutMarginDecoration.setPadding(mRv, 10, 0, 0, 0);
        mRv.addItemDecoration(layoutMarginDecoration);

    }

    @Override
    public void onLoadProductNews(List<ProductNew> items) {
        mMultiStateView.setState(0);
        // Clearing before adding leaves exactly one marker at the end, even after repeated loads.
        // An empty result shows only the more button.
        mItems.clear();
        mItems.addAll(items);
        mItems.add(new PrductNewMore());
        mMultiTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onProductClick(ProductNew productNew) {
        getCallbacks().showKusdomCatepageProductActivty(productNew.getModel(), "sku_type_create");
    }

    @Override
    public void onMoreProductsClick() {
        getDisplay_2().showMain(MainTab.CREATE);
    }
}
