/*
 * Fills DesignNowPreviewActivity's view fields by id when constructed. Clicks on the amount,
 * continue-editing and add-to-cart views go to the activity's single onClick through debouncing
 * listeners. Those three views are also kept here so unbind can detach their listeners after
 * nulling the activity's fields. The base binding is set up first in the constructor and torn down
 * last in unbind.
 */
package com.meldavik.kusdom.ui.activity.product.design.preview;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseActivity_ViewBinding;
import com.coorchice.library.SuperTextView;

public class DesignNowPreviewActivity_ViewBinding extends BaseActivity_ViewBinding {
    private DesignNowPreviewActivity target;

    private View stvAmountView;
    private View tvContinueEditingView;
    private View tvAddShoppingCartView;

    public DesignNowPreviewActivity_ViewBinding(DesignNowPreviewActivity target) {
        // Searches from the window's decor view, so the content view must already be set or the
        // lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public DesignNowPreviewActivity_ViewBinding(final DesignNowPreviewActivity target, View source) {
        // The base class binds its own fields before this class binds any of its fields.
        super(target, source);

        this.target = target;

        // Each required lookup throws if the id is missing or the view has the wrong type, so a
        // layout change that drops one of these views fails at bind time.
        target.mPreviewBanner = Utils.findRequiredViewAsType(source, R.id.preview_banner, "field 'mPreviewBanner'", DesignPreviewBanner.class);
        target.mTvKusdomProductName = Utils.findRequiredViewAsType(source, R.id.tv_kusdom_product_name, "field 'mTvKusdomProductName'", TextView.class);
        target.mTvKusdomProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_kusdom_product_price, "field 'mTvKusdomProductPrice'", TextView.class);
        target.mTvKusdomProductPriceExchange = Utils.findRequiredViewAsType(source, R.id.tv_kusdom_product_price_exchange, "field 'mTvKusdomProductPriceExchange'", TextView.class);
        target.mTvProductModel = Utils.findRequiredViewAsType(source, R.id.tv_product_model, "field 'mTvProductModel'", TextView.class);
        target.mWebViwebew = Utils.findRequiredViewAsType(source, R.id.web, "field 'mWebViwebew'", WebView.class);
        View view;
        // Found first as a plain View so that the same reference can get the listener and be
        // stored for unbind; castView then checks the type.
        view = Utils.findRequiredView(source, R.id.stv_amount, "field 'mStvAmount' and method 'onClick'");
        target.mStvAmount = Utils.castView(view, R.id.stv_amount, "field 'mStvAmount'", SuperTextView.class);
        // Stored so that unbind can still reach the view after the activity's field has been
        // nulled.
        stvAmountView = view;
        // The debouncing listener drops rapid repeat clicks before they reach the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All three views share target.onClick, so it has to tell them apart by view id.
                target.onClick(v);
            }
        });
        target.mTvUpload = Utils.findRequiredViewAsType(source, R.id.tv_upload, "field 'mTvUpload'", TextView.class);
        // Bound as a plain View with no cast.
        target.mViewUpload = Utils.findRequiredView(source, R.id.view_upload, "field 'mViewUpload'");
        target.mLyColor = Utils.findRequiredViewAsType(source, R.id.ly_color, "field 'mLyColor'", LinearLayout.class);
        target.mRvColor = Utils.findRequiredViewAsType(source, R.id.rv_color, "field 'mRvColor'", RecyclerView.class);
        target.mRvSize = Utils.findRequiredViewAsType(source, R.id.rv_size, "field 'mRvSize'", RecyclerView.class);
        target.mLySize = Utils.findRequiredViewAsType(source, R.id.ly_size, "field 'mLySize'", LinearLayout.class);
        // Uses the same find, cast, store and listen steps as the amount view.
        view = Utils.findRequiredView(source, R.id.tv_continue_editing, "field 'tvContinueEditing' and method 'onClick'");
        target.tvContinueEditing = Utils.castView(view, R.id.tv_continue_editing, "field 'tvContinueEditing'", Button.class);
        tvContinueEditingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add_shopping_cart, "field 'tvAddShoppingCart' and method 'onClick'");
        target.tvAddShoppingCart = Utils.castView(view, R.id.tv_add_shopping_cart, "field 'tvAddShoppingCart'", Button.class);
        tvAddShoppingCartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        DesignNowPreviewActivity target = this.target;
        // A second unbind throws because target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releases every view reference the activity held through its bound fields.
        target.mPreviewBanner = null;
        target.mTvKusdomProductName = null;
        target.mTvKusdomProductPrice = null;
        target.mTvKusdomProductPriceExchange = null;
        target.mTvProductModel = null;
        target.mWebViwebew = null;
        target.mStvAmount = null;
        target.mTvUpload = null;
        target.mViewUpload = null;
        target.mLyColor = null;
        target.mRvColor = null;
        target.mRvSize = null;
        target.mLySize = null;
        target.tvContinueEditing = null;
        target.tvAddShoppingCart = null;

        // Removes the listeners, which capture target, so the views no longer reach the activity.
        stvAmountView.setOnClickListener(null);
        stvAmountView = null;
        tvContinueEditingView.setOnClickListener(null);
        tvContinueEditingView = null;
        tvAddShoppingCartView.setOnClickListener(null);
        tvAddShoppingCartView = null;

        // Base bindings are cleared only after this class's own state is gone.
        super.unbind();
    }
}
