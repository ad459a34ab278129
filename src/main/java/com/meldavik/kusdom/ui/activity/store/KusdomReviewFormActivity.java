/*
 * Shows a paged, two-column grid of the products in one shop's review form, titled with the form's
 * topic. handleIntent stores the topic, shop id and form id from the launching intent, and
 * getKshopId and getPkId expose the two ids through the UI interface. Refresh and next-page
 * requests go straight to the callbacks. Tapping an item with action id 1014 opens that product's
 * page.
 */
package com.meldavik.kusdom.ui.activity.store;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseAdapter;
import com.meldavik.kusdom.base.BaseController;
import com.meldavik.kusdom.base.BaseList2Activity;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.controller.MyshopController;
import com.meldavik.kusdom.model.bean.myshop.ReviewFormData;
import com.meldavik.kusdom.ui.Display;
import com.meldavik.kusdom.ui.adapter.ReviewFormAdapter;
import com.meldavik.kusdom.util.ContentView;
import com.thekhaeng.recyclerviewmargin.LayoutMarginDecoration;

@ContentView(R.layout.activity_kusdom_review_from)
public class KusdomReviewFormActivity extends BaseList2Activity<ReviewFormData.DataBean.ProductsBean,
        MyshopController.MyshopUiCallbacks> implements MyshopController.KusdomReviewFormActivityUi {
    private RecyclerView.ItemDecoration itemDecoration;
    //评论话题
    private String theme_topic;
    //店铺ID
    private String kshop_id;
    //评论表单ID
    private String pk_id;

    @Override
    protected void initializeViews(Bundle savedInstanceState) {
        super.initializeViews(savedInstanceState);
        // The title depends on handleIntent having already stored theme_topic; if the
        // "_theme_topic" extra is missing, the title is null.
        String title = theme_topic;
        mTitlebar.setTitleText(title);
        // The 2 here matches the two-column GridLayoutManager set just below.
        LayoutMarginDecoration itemDecoration = new LayoutMarginDecoration(2, 5);
        itemDecoration.setPadding(mRecyclerView, 5, 5, 0, 0);
        mRecyclerView.addItemDecoration(itemDecoration);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
    }

    @Override
    protected BaseController getController() {
        return AppApplication.getContext().getMainController().getMyshopController();
    }

    @Override
    protected BaseAdapter<ReviewFormData.DataBean.ProductsBean> getAdapter() {
        return new ReviewFormAdapter();
    }

    @Override
    protected void handleIntent(Intent intent, Display display) {
        super.handleIntent(intent, display);
        // Each key has a leading underscore, and a missing extra gives null rather than an error.
        theme_topic = intent.getStringExtra("_theme_topic");
        kshop_id = intent.getStringExtra("_kshop_id");
        pk_id = intent.getStringExtra("_pk_id");
    }

    @Override
    public String getKshopId() {
        return kshop_id;
    }

    @Override
    public String getPkId() {
        return pk_id;
    }

    @Override
    protected void refreshPage() {
        getCallbacks().refresh();
    }

    @Override
    protected void nextPage() {
        getCallbacks().nextPage();
    }

    @Override
    protected void onItemClick(int id, ReviewFormData.DataBean.ProductsBean data, int position) {
        super.onItemClick(id, data, position);
        // The superclass sees every click first; only id 1014 also opens the product, passing its
        // long id and a fixed type string.
        if (id == 1014) {
            //这里必须传递product即可
            getCallbacks().showKusdomCatepageProductActivty(data.getLong_id(),
                    "sku_type_product");
        }
    }

    @Override
    public String getRequestParameter() {
        // There is no single request parameter here; the shop and form ids are exposed through
        // getKshopId and getPkId instead.
        return null;
    }
}
