/*
 * Builds the shop manager dashboard as a three-column grid: six statistic tiles come first, then
 * seven full-width action rows, all held in one shared Items list behind a MultiTypeAdapter.
 * initializeViews asks the controller to load the summary, registers a view binder for each item
 * type, sets up the grid and fills the list from an empty summary model. When the controller later
 * calls onKShopMangerIndexLoaded, the same six tile objects are updated in place and the adapter
 * is told to redraw. The list itself is never rebuilt.
 */
package com.meldavik.kusdom.ui.activity.kshopmanger;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseActivity;
import com.meldavik.kusdom.base.BaseController;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.controller.KShopMangerController;
import com.meldavik.kusdom.model.bean.ResponseError;
import com.meldavik.kusdom.ui.activity.kshopmanger.adapter.viewprovider.ItemModelViewBinder;
import com.meldavik.kusdom.ui.activity.kshopmanger.adapter.viewprovider.ReportsViewBinder;
import com.meldavik.kusdom.ui.activity.kshopmanger.model.ItemModel;
import com.meldavik.kusdom.ui.activity.kshopmanger.model.KShopMangerIndexModel;
import com.meldavik.kusdom.ui.activity.kshopmanger.model.ReportsModel;
import com.meldavik.kusdom.util.ContentView;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

@ContentView(R.layout.activity_kshopmanger_index)
public class IndexActivity extends BaseActivity<KShopMangerController.KShopMangerUiCallbacks> implements KShopMangerController.IndexUi {


    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Starts as a fresh model so the tiles can be built before any data arrives;
     * onKShopMangerIndexLoaded replaces it with the loaded one.
     */
    private KShopMangerIndexModel mKShopMangerIndexModel = new KShopMangerIndexModel();
    private MultiTypeAdapter adapter = new MultiTypeAdapter();
    /**
     * Holds the tiles at positions 0 to 5 and the action rows from position 6 on; the span lookup
     * and SpaceItemDecoration both depend on this order.
     */
    private Items items = new Items();
    /**
     * Column count of the grid; the span lookup also returns it so that an ItemModel fills a whole
     * row.
     */
    private int mSpanCount = 3;
    /**
     * The six tile models are kept as fields so the load callback can change their amounts without
     * searching the list.
     */
    private ReportsModel totalFollow;
    private ReportsModel totalProduct;
    private ReportsModel totalAmount;
    private ReportsModel totalSales;
    private ReportsModel totalLink;
    private ReportsModel totalHistoryAmount;

    /**
     * 获取控制
     */
    @Override
    protected BaseController getController() {
        // Routes this screen's UI callbacks through the KShopMangerController held by the
        // application's main controller.
        return AppApplication.getContext().getMainController().getKShopMangerController();
    }

    @Override
    protected void initializeViews(Bundle savedInstanceState) {
        super.initializeViews(savedInstanceState);
        // Starts loading the dashboard summary; the result comes back through
        // onKShopMangerIndexLoaded, which writes into the tile fields created below.
        getCallbacks().loadKShopMangerIndex();

        // Each class placed in items needs a registered binder, or the adapter has no way to draw
        // it.
        adapter.register(ReportsModel.class, new ReportsViewBinder());
        adapter.register(ItemModel.class, new ItemModelViewBinder());
        rv.setAdapter(adapter);
        // 添加间隔线工具类
        rv.addItemDecoration(new SpaceItemDecoration());

        //创建网格布局管理器
        GridLayoutManager manager = new GridLayoutManager(this, mSpanCount);
        // With 3 columns, each ReportsModel tile takes one span, so the six tiles form two rows of
        // three, while each ItemModel returns 3 and gets a row of its own.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // ItemModel 占满一行，其余每个占一格
                return (items.get(position) instanceof ItemModel) ? mSpanCount : 1;
            }
        });
        //设置布局管理器
        rv.setLayoutManager(manager);

        // 关注数
        totalFollow = new ReportsModel(
                "1",
                mKShopMangerIndexModel.getTotal_follow(),
                getString(R.string.item_follow_kshopstoreactivity),
                R.drawable.dashboard_1,
                R.color.md_blue_500);
        // 商品数
        totalProduct = new ReportsModel(
                "2",
                mKShopMangerIndexModel.getTotal_product(),
                getString(R.string.item_productlist_kshopstoreactivity),
                R.drawable.dashboard_2,
                R.color.md_green_500);
        // 总收益
        totalAmount = new ReportsModel(
                "3",
                "$" + mKShopMangerIndexModel.getTotal_amount(),
                getString(R.string.item_profit_kshopstoreactivity),
                R.drawable.dashboard_3,
                R.color.md_orange_500);
        // 已售商品
        totalSales = new ReportsModel(
                "4",
                "" + mKShopMangerIndexModel.getTotal_sales(),
                getString(R.string.item_products_sold_kshopstoreactivity),
                R.drawable.dashboard_4,
                R.color.md_pink_500);
        // 点赞
        totalLink = new ReportsModel(
                "5",
                "" + mKShopMangerIndexModel.getTotal_link(),
                getString(R.string.item_like_kshopstoreactivity),
                R.drawable.dashboard_5,
                R.color.md_purple_500);
        //发布历史商品
        totalHistoryAmount = new ReportsModel(
                "6",
                "$ " + mKShopMangerIndexModel.getTotal_historyAmount(),
                getString(R.string.item_released_kshopstoreactivity),
                R.drawable.dashboard_6,
                R.color.md_brown_500);


        items.add(totalFollow);
        items.add(totalProduct);
        items.add(totalAmount);
        items.add(totalSales);
        items.add(totalLink);
        items.add(totalHistoryAmount);

        // The first action row lands at position 6, right after the six tiles, which is the only
        // position SpaceItemDecoration gives top padding.
        items.add(new ItemModel("action_storedetail", getString(R.string.toolbar_titleText_kshopstoreactivity), R.drawable.ic_kshop_store_detail));
        items.add(new ItemModel("action_followers", getString(R.string.toolbar_titleText_kshopfollowactivity), R.drawable.ic_kshop_followers));
        items.add(new ItemModel("action_your_revenue", getString(R.string.toolbar_titleText_kshoptransactionindexactivity), R.drawable.ic_kshop_your_revenue));
        items.add(new ItemModel("action_social_networks", getString(R.string.toolbar_titleText_kshopsocialactivity), R.drawable.ic_kshop_social_networks));
        items.add(new ItemModel("action_sales_records", getString(R.string.toolbar_titleText_kshoptransactionsaleshistoryactivity), R.drawable.ic_kshop_sales_records));
        items.add(new ItemModel("action_product_list", getString(R.string.toolbar_titleText_kshopproductactivity), R.drawable.ic_kshop_product_list));
        items.add(new ItemModel("action_collection", getString(R.string.toolbar_titleText_kshopcollectionactivity), R.drawable.ic_kshop_collection));

        // Hands the shared list to the adapter; later updates change the same tile objects, so
        // only a notify call is needed afterwards.
        adapter.setItems(items);
        adapter.notifyDataSetChanged();

    }

    /**
     * 用加载的数据更新统计项
     *
     * @param kShopMangerIndexModel
     */
    @Override
    public void onKShopMangerIndexLoaded(KShopMangerIndexModel kShopMangerIndexModel) {
        // Expects initializeViews to have already created the six tile fields; amounts are written
        // into those existing objects rather than into new ones.
        mKShopMangerIndexModel = kShopMangerIndexModel;
        // 关注数
        totalFollow.setAmount(kShopMangerIndexModel.getTotal_follow());
        // 商品数
        totalProduct.setAmount(mKShopMangerIndexModel.getTotal_product());
        // 总收益
        totalAmount.setAmount("$ " + mKShopMangerIndexModel.getTotal_amount());
        // 已售商品
        totalSales.setAmount("" + mKShopMangerIndexModel.getTotal_sales());
        // 点赞
        totalLink.setAmount(mKShopMangerIndexModel.getTotal_link());
        //发布历史商品
        totalHistoryAmount.setAmount("$ " + mKShopMangerIndexModel.getTotal_historyAmount());

        // Needed because setAmount only changes the models; without it the grid would keep showing
        // the old numbers.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResponseError(ResponseError error) {
        super.onResponseError(error);
    }

    @Override
    public void onUploadAvatarFinish() {

    }


    /**
     * 间隔线工具类
     **/
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Position 6 is the first ItemModel, so a 15-pixel top gap separates the tile grid
            // from the action rows; every other item gets no offset.
            if (parent.getChildLayoutPosition(view) == 6) {
                // 只设置上方空隙
                outRect.top = 15;
            }
        }
    }
}
