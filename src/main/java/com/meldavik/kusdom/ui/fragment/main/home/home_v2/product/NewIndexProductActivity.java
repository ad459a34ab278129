/*
 * Shows a list whose only row is a header built from the SliderBean passed in through the
 * launching Intent, and sends taps from that header to the index controller's callbacks.
 * handleIntent stores the bean before initializeViews puts it in the adapter, so that order is
 * required. The bean's type later decides how a product tap is opened. Follow toggles go out
 * through followSet, and the result returns through onFollowSetFinish to the header binder created
 * in initializeViews. A back press and a swipe past the threshold both close the screen with the
 * activity's exit transition.
 */
package com.meldavik.kusdom.ui.fragment.main.home.home_v2.product;

import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseActivity;
import com.meldavik.kusdom.base.BaseController;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.controller.KusdomIndexController;
import com.meldavik.kusdom.ui.Display;
import com.meldavik.kusdom.ui.fragment.main.home.home_v2.bean.ProductBean;
import com.meldavik.kusdom.ui.fragment.main.home.home_v2.bean.ShopsBean;
import com.meldavik.kusdom.ui.fragment.main.home.home_v2.bean.SliderBean;
import com.meldavik.kusdom.ui.fragment.main.home.home_v2.viewbinder.NewIndexProductHeaderViewBinder;
import com.meldavik.kusdom.util.ContentView;
import com.gyf.barlibrary.ImmersionBar;
import com.liuguangqiang.swipeback.SwipeBackLayout;

import java.util.Objects;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

@ContentView(R.layout.activity_new_index_product)
public class NewIndexProductActivity extends BaseActivity<KusdomIndexController.IndexCallbacks> implements KusdomIndexController.NewIndexProductUI {

    @BindView(R.id.rv_home)
    RecyclerView mRv;
    @BindView(R.id.swipeBackLayout)
    SwipeBackLayout mSwipeBackLayout;
    /**
     * Set in handleIntent from the "_obj" extra. It is the single list item, and its type drives
     * showProductDetail.
     */
    private SliderBean mSliderBean;
    /**
     * Kept as a field so follow results reach the same binder instance that renders the header.
     */
    private NewIndexProductHeaderViewBinder newIndexProductHeaderViewBinder;
    private MultiTypeAdapter mMultiTypeAdapter;
    private Items mItems;

    @Override
    protected void handleIntent(Intent intent, Display display) {
        super.handleIntent(intent, display);
        Objects.requireNonNull(getIntent(), "缺少必須的參數");
        mSliderBean = intent.getParcelableExtra("_obj");
    }

    @Override
    protected void initializeViews(Bundle savedInstanceState) {
        super.initializeViews(savedInstanceState);

        ImmersionBar.with(this).init();

        newIndexProductHeaderViewBinder = new NewIndexProductHeaderViewBinder(this);
        mMultiTypeAdapter = new MultiTypeAdapter();
        // Only SliderBean is registered, so the list is meant to hold just that one header item.
        mMultiTypeAdapter.register(SliderBean.class, newIndexProductHeaderViewBinder);
        mItems = new Items();
        mItems.add(mSliderBean);
        mMultiTypeAdapter.setItems(mItems);
        mRv.setAdapter(mMultiTypeAdapter);
        mMultiTypeAdapter.notifyDataSetChanged();

        mSwipeBackLayout.setOnPullToBackListener(new SwipeBackLayout.SwipeBackListener() {
            @Override
            public void onViewPositionChanged(float fractionAnchor, float fractionScreen) {
                // A swipe past 30% of the anchor fraction finishes the activity with its exit
                // transition: 0.25 keeps it open, while 0.31 closes it.
                if (fractionAnchor > 0.3f) {
                    ActivityCompat.finishAfterTransition(NewIndexProductActivity.this);
                }
            }
        });
    }

    @Override
    protected BaseController getController() {
        return AppApplication.getContext().getMainController().getKusdomIndexController();
    }

    @Override
    public void onBackPressedSupport() {
        // A back press exits with the same transition as the swipe, not with a plain finish.
        ActivityCompat.finishAfterTransition(this);
    }

    public void showProductDetail(ProductBean productsBean) {
        // Type 1 opens the product by its model code as a "sku_type_create" SKU, and type 2 opens
        // it by its long id as "sku_type_product". Any other type ignores the tap.
        switch (mSliderBean.getType()) {
            case 1:
                getCallbacks().showKusdomCatepageProductActivty(productsBean.getModel(), "sku_type_create");
                break;
            case 2:
                getCallbacks().showKusdomCatepageProductActivty(productsBean.getLong_id(), "sku_type_product");
                break;
            default:
                break;
        }
    }

    public void showStoreDetail(ShopsBean shopsBean) {
        getCallbacks().showKusdomStore(shopsBean.getKshop_id());
    }

    public void setFollow(ShopsBean shopsBean, int position) {
        // Asks for the opposite of the current follow state: is_follow 0 sends 1, and any other
        // value sends 0. The position is passed through to the result callback.
        getCallbacks().followSet(shopsBean.getKshop_id(), shopsBean.getIs_follow() == 0 ? 1 : 0,position);
    }

    @Override
    public void onFollowSetFinish(String kshop_id, String num, int status, int position) {
        // This is the result of followSet. It is forwarded unchanged, including the position, to
        // the header binder created in initializeViews.
        newIndexProductHeaderViewBinder.onFollowSetFinish(kshop_id, num, status,position);
    }
}
