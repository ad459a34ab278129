/*
 * Dashboard for a K shop's manager: a three-column RecyclerView grid with six report tiles
 * followed by eight full-width action rows, drawn by a MultiTypeAdapter that has one view binder
 * per model type. initializeViews asks the controller to load the index data, then builds the
 * tiles from a default index model and the action rows from string and drawable resources. When
 * onKShopMangerIndexLoaded delivers the data, the same six ReportsModel objects are updated in
 * place and the adapter is told to redraw, so the Items list is only filled during setup.
 */
package com.meldavik.kusdom.ui.fragment.main.me.v1.child;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseController;
import com.meldavik.kusdom.base.BaseFragment;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.controller.KShopMangerController;
import com.meldavik.kusdom.model.bean.ResponseError;
import com.meldavik.kusdom.ui.activity.kshopmanger.adapter.viewprovider.ItemModelViewBinder;
import com.meldavik.kusdom.ui.activity.kshopmanger.adapter.viewprovider.ReportsViewBinder;
import com.meldavik.kusdom.ui.activity.kshopmanger.model.ItemModel;
import com.meldavik.kusdom.ui.activity.kshopmanger.model.KShopMangerIndexModel;
import com.meldavik.kusdom.ui.activity.kshopmanger.model.ReportsModel;
import com.meldavik.kusdom.util.ContentView;
import com.meldavik.kusdom.util.ExchangeUtil;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * UI控制器：kshop管理界面
 */
@ContentView(R.layout.fragment_me_kshop)
public class MeKShopFragment extends BaseFragment<KShopMangerController.KShopMangerUiCallbacks> implements KShopMangerController.IndexUi{
    @BindView(R.id.rv)
    RecyclerView rv;

    public static MeKShopFragment newInstance() {
        Bundle bundle = new Bundle();
        MeKShopFragment f = new MeKShopFragment();
        f.setArguments(bundle);
        return f;
    }

    @Override
    protected void initializeViews(Bundle savedInstanceState) {
        super.initializeViews(savedInstanceState);
        // The load request goes out before the list and the six ReportsModel fields exist;
        // onKShopMangerIndexLoaded writes into those fields, so its result has to arrive after
        // this method returns.
        getCallbacks().loadKShopMangerIndex();
        items = new Items();
        adapter = new MultiTypeAdapter();
        // Each model class is registered with its own binder; an item of any other class in the
        // list would have no binder to draw it.
        adapter.register(ReportsModel.class, new ReportsViewBinder());
        adapter.register(ItemModel.class, new ItemModelViewBinder());
        rv.setAdapter(adapter);
        rv.addItemDecoration(new SpaceItemDecoration());
        // The grid's own vertical scrolling is turned off, so rv does not scroll its fourteen
        // items by itself.
        final GridLayoutManager manager = new GridLayoutManager(getActivity(), mSpanCount){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // Report tiles take one column and action rows take all mSpanCount columns: with 3 columns
        // the six tiles fill two rows of three, and each of the eight actions gets a row of its
        // own, ten rows in all.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return items.get(position) instanceof ItemModel ? mSpanCount : 1;
            }
        });
        rv.setLayoutManager(manager);
        // The tiles start from the default-constructed index model, because the real data has not
        // arrived yet.
        totalFollow = new ReportsModel("1", mKShopMangerIndexModel.getTotal_follow(), getString(R.string.item_follow_kshopstoreactivity), R.drawable.dashboard_1, R.color.reports1);
        totalProduct = new ReportsModel("2", mKShopMangerIndexModel.getTotal_product(), getString(R.string.item_productlist_kshopstoreactivity), R.drawable.dashboard_2, R.color.reports2);
        // Money values get a "$ " prefix; sales, link and history totals are turned into strings
        // by concatenation, while follow and product totals are passed as the model returns them.
        totalAmount = new ReportsModel("3", "$ " + mKShopMangerIndexModel.getTotal_amount(), getString(R.string.item_profit_kshopstoreactivity), R.drawable.dashboard_3, R.color.reports3);
        totalSales = new ReportsModel("4", "" + mKShopMangerIndexModel.getTotal_sales(), getString(R.string.item_products_sold_kshopstoreactivity), R.drawable.dashboard_6, R.color.reports4);
        totalLink = new ReportsModel("5", "" + mKShopMangerIndexModel.getTotal_link(), getString(R.string.item_like_kshopstoreactivity), R.drawable.dashboard_5, R.color.reports5);
        totalHistoryAmount = new ReportsModel("6", "$ " + mKShopMangerIndexModel.getTotal_historyAmount(), getString(R.string.item_released_kshopstoreactivity), R.drawable.dashboard_4, R.color.reports6);

        // The six tiles must come before the action rows, because SpaceItemDecoration relies on
        // the first action row being at position 6.
        items.add(totalFollow);
        items.add(totalProduct);
        items.add(totalAmount);
        items.add(totalSales);
        items.add(totalLink);
        items.add(totalHistoryAmount);

        // The first argument is each row's action key; the title and icon come from resources.
        items.add(new ItemModel("action_mystore", getString(R.string.label_kshopmanger_my_store), R.drawable.ic_kshop_store_mystore));
        items.add(new ItemModel("action_storedetail", getString(R.string.toolbar_titleText_kshopstoreactivity), R.drawable.ic_kshop_store_detail));
        items.add(new ItemModel("action_followers", getString(R.string.toolbar_titleText_kshopfollowactivity), R.drawable.ic_kshop_followers));
        items.add(new ItemModel("action_your_revenue", getString(R.string.toolbar_titleText_kshoptransactionindexactivity), R.drawable.ic_kshop_your_revenue));
        items.add(new ItemModel("action_social_networks", getString(R.string.toolbar_titleText_kshopsocialactivity), R.drawable.ic_kshop_social_networks));
        items.add(new ItemModel("action_sales_records", getString(R.string.toolbar_titleText_kshoptransactionsaleshistoryactivity), R.drawable.ic_kshop_sales_records));
        items.add(new ItemModel("action_product_list", getString(R.string.toolbar_titleText_kshopproductactivity), R.drawable.ic_kshop_product_list));
        items.add(new ItemModel("action_collection", getString(R.string.toolbar_titleText_kshopcollectionactivity), R.drawable.ic_kshop_collection));

        adapter.setItems(items);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected BaseController getController() {
        return AppApplication.getContext().getMainController().getKShopMangerController();
    }

    /**
     * Replaced by the loaded model in onKShopMangerIndexLoaded; until then its default values feed
     * the tiles.
     */
    private KShopMangerIndexModel mKShopMangerIndexModel = new KShopMangerIndexModel();
    private ReportsModel totalFollow, totalProduct, totalAmount, totalSales, totalLink, totalHistoryAmount;
    private MultiTypeAdapter adapter;
    private Items items;
    /**
     * Column count shared by the GridLayoutManager and the span lookup; an action row's span must
     * equal it for the row to fill the full width.
     */
    private int mSpanCount = 3; // 3 columns

    @Override
    public void onKShopMangerIndexLoaded(KShopMangerIndexModel kShopMangerIndexModel) {
        // The tiles are updated in place, so neither the Items list nor the adapter needs
        // rebuilding, only notifyDataSetChanged.
        mKShopMangerIndexModel = kShopMangerIndexModel;
        totalFollow.setAmount(kShopMangerIndexModel.getTotal_follow());
        totalProduct.setAmount(mKShopMangerIndexModel.getTotal_product());
        // The total amount is parsed from text to a double before formatting, while the history
        // amount goes straight to ExchangeUtil. Both use the "#0.00" pattern, which in
        // DecimalFormat notation turns 12.5 into 12.50 and 0 into 0.00.
        totalAmount.setAmount("$ " + ExchangeUtil.getDecimalFormat(Double.parseDouble(mKShopMangerIndexModel.getTotal_amount()), "#0.00"));
        totalSales.setAmount("" + mKShopMangerIndexModel.getTotal_sales());
        totalLink.setAmount(mKShopMangerIndexModel.getTotal_link());
        totalHistoryAmount.setAmount("$ " + ExchangeUtil.getDecimalFormat(mKShopMangerIndexModel.getTotal_historyAmount(), "#0.00"));
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onUploadAvatarFinish() {

    }

    @Override
    public void onResponseError(ResponseError responseError) {
        // Defers entirely to the base fragment's error handling; the tiles keep whatever values
        // they last had.
        super.onResponseError(responseError);
    }

    /**
     * Adds 15 pixels above the item at layout position 6, the first action row after the six
     * tiles, to separate the report grid from the action list; every other item keeps zero
     * offsets.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        public SpaceItemDecoration() {
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (parent.getChildLayoutPosition(view) == 6) {
                outRect.top = 15;
            }
        }
    }

}
