/*
 * Shows the brand series screen as one scrolling list built from four row types. initializeViews
 * registers a binder per row class on a MultiTypeAdapter, attaches it to the RecyclerView with the
 * shared mItems list, then asks the controller to load the data. The controller answers through
 * onLoadProductBrand, which rebuilds mItems into a flat sequence of rows and refreshes the list.
 * Taps on a button row come back through the OnBrandBtnClickListener methods, which open other
 * screens through Display.
 */
package com.meldavik.kusdom.ui.activity.main.drawerleftmenu.brandseries;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseActivity;
import com.meldavik.kusdom.base.BaseController;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.controller.KusdomProductController;
import com.meldavik.kusdom.ui.Display;
import com.meldavik.kusdom.ui.activity.main.drawerleftmenu.brandseries.bean.BrandBtn;
import com.meldavik.kusdom.ui.activity.main.drawerleftmenu.brandseries.bean.BrandImage;
import com.meldavik.kusdom.ui.activity.main.drawerleftmenu.brandseries.bean.BrandIntro;
import com.meldavik.kusdom.ui.activity.main.drawerleftmenu.brandseries.bean.BrandTitle;
import com.meldavik.kusdom.ui.activity.main.drawerleftmenu.brandseries.bean.ProductBrand;
import com.meldavik.kusdom.ui.activity.main.drawerleftmenu.brandseries.bean.ProductBrandItem;
import com.meldavik.kusdom.ui.activity.main.drawerleftmenu.brandseries.viewbinder.BrandBtnViewBinder;
import com.meldavik.kusdom.ui.activity.main.drawerleftmenu.brandseries.viewbinder.BrandImageViewBinder;
import com.meldavik.kusdom.ui.activity.main.drawerleftmenu.brandseries.viewbinder.BrandIntroViewBinder;
import com.meldavik.kusdom.ui.activity.main.drawerleftmenu.brandseries.viewbinder.BrandTitleViewBinder;
import com.meldavik.kusdom.ui2.menu.list.viewbinder.ListMenuViewBinder;
import com.meldavik.kusdom.util.ContentView;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

@ContentView(R.layout.activity_brandseries)
public class BrandSeriesActivity extends BaseActivity<KusdomProductController.KusdomProductUiCallbacks> implements KusdomProductController.BrandSeriesUI, BrandBtnViewBinder.OnBrandBtnClickListener {

    @BindView(R.id.rv)
    RecyclerView mRv;

    private MultiTypeAdapter mMultiTypeAdapter;
    private ListMenuViewBinder mListMenuViewBinder;

    /**
     * This is the same Items instance handed to the adapter in initializeViews, so later edits
     * show up after a notify call; assigning a new list here would leave the adapter on the old
     * one.
     */
    private Items mItems = new Items();
    private BrandBtnViewBinder brandBtnViewBinder;

    @Override
    protected BaseController getController() {
        // The controller comes from the application's main controller rather than being created
        // here.
        return AppApplication.getContext().getMainController().getKusdomProductController();
    }

    @Override
    protected void initializeViews(Bundle savedInstanceState) {
        super.initializeViews(savedInstanceState);
        mTitlebar.setTitleText(getString(R.string.lb_brand_series));
        mMultiTypeAdapter = new MultiTypeAdapter();
        // The listener is attached before registration, so every button row this binder creates
        // reports taps back to this activity.
        brandBtnViewBinder = new BrandBtnViewBinder();
        brandBtnViewBinder.setOnBrandBtnClickListener(this);
        // Each row class maps to exactly one binder; a class added to mItems without a
        // registration here has no binder to draw it.
        mMultiTypeAdapter.register(BrandBtn.class,brandBtnViewBinder);
        mMultiTypeAdapter.register(BrandImage.class,new BrandImageViewBinder());
        mMultiTypeAdapter.register(BrandIntro.class,new BrandIntroViewBinder());
        mMultiTypeAdapter.register(BrandTitle.class,new BrandTitleViewBinder());
        mRv.setAdapter(mMultiTypeAdapter);
        // Items are set before the load starts, so the adapter already holds mItems when
        // onLoadProductBrand fills it and calls notify.
        mMultiTypeAdapter.setItems(mItems);
        // Loading is triggered only once the adapter is fully wired.
        getCallbacks().loadBrandSeries();
    }

    @Override
    public void onLoadProductBrand(ProductBrand productBrand) {
        // Clearing first makes a repeated load replace the rows instead of appending a second
        // copy.
        mItems.clear();
        // BrandTitle serves both the top heading and each item's title, so they share one layout
        // and font.
        mItems.add(new BrandTitle(productBrand.getTitle()));

        // getLists() must return a non-null list here, because the loop dereferences it directly.
        List<ProductBrandItem> productBrandItemList = productBrand.getLists();
        // Each brand item adds five rows in fixed order (image, title, intro, second image,
        // buttons); for example, three items give 1 + 3 × 5 = 16 rows.
        for (ProductBrandItem item: productBrandItemList) {
            mItems.add(new BrandImage(item.getImg01()));
            mItems.add(new BrandTitle(item.getTitle()));
            mItems.add(new com.meldavik.kusdom.ui.activity.main.drawerleftmenu.brandseries.bean.BrandIntro(item.getIntro()));
            mItems.add(new BrandImage(item.getImg02()));
            mItems.add(new BrandBtn(
                    item.getModel(),
                    item.getPath(),
                    item.getProduct_id()
            ));
        }
        // The whole list is rebound, because rows were cleared and re-added rather than changed
        // one by one.
        mRv.getAdapter().notifyDataSetChanged();

    }


    @Override
    public void onBtnCreateClick(String model) {
        // The model is passed on together with the fixed string "sku_type_create".
        new Display(this).showProductDetailActivity(model,"sku_type_create");
    }

    @Override
    public void onBtnShopClick(String path, String product_id) {
        // Path and product id are passed through unchanged to open the matching category page.
        new Display(this).showKusdomSubCategoryCatepageActivtyWithPathProductId(path,product_id);
    }
}
