/*
 * Binds the transaction index activity's views into its fields and routes clicks on the withdraw
 * and recharge buttons to the activity's onViewClicked. The constructor looks up every view under
 * a root view, stores the two clickable views so their listeners can be removed later, and unbind
 * clears all fields and listeners. Binding must happen once per target, and unbind may run only
 * once; a second call throws.
 */
package com.meldavik.kusdom.ui.activity.kshopmanger.child.transaction;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseActivity_ViewBinding;
import com.meldavik.kusdom.widget.MultiStateView;

public class KShopTransactionIndexActivity_ViewBinding extends
        BaseActivity_ViewBinding {
    /**
     * Activity being bound; set to null by unbind, which is also how a repeated unbind is
     * detected.
     */
    private KShopTransactionIndexActivity target;

    /**
     * Withdraw button kept here so unbind can detach its click listener even after the activity's
     * field is cleared.
     */
    private View view7f090120;
    /**
     * Recharge button, kept for the same reason as view7f090120.
     */
    private View view7f090109;

    public KShopTransactionIndexActivity_ViewBinding(KShopTransactionIndexActivity target) {
        // With no root given, lookups search the activity's whole window through its decor view.
        this(target, target.getWindow().getDecorView());
    }

    public KShopTransactionIndexActivity_ViewBinding(final KShopTransactionIndexActivity target, View source) {
        // The base binding runs first, so its own views are bound before this class's fields.
        super(target, source);

        this.target = target;

        View view;
        // ButterKnife's required lookups fail with an exception when the id is absent from the
        // layout, so each of these ids must exist under source.
        target.tvPayment = Utils.findRequiredViewAsType(source, R.id.tv_payment, "field 'tvPayment'", TextView.class);
        target.tvPaypal = Utils.findRequiredViewAsType(source, R.id.tv_paypal, "field 'tvPaypal'", TextView.class);
        target.mMultiStateView = Utils.findRequiredViewAsType(source, R.id.multi_state_view, "field 'mMultiStateView'", MultiStateView.class);
        // The raw view is fetched first because it serves as both the typed field and the click
        // source.
        view = Utils.findRequiredView(source, R.id.btn_withdraw_profit, "field 'btnWithdrawProfit' and method 'onViewClicked'");
        target.btnWithdrawProfit = Utils.castView(view, R.id.btn_withdraw_profit, "field 'btnWithdrawProfit'", Button.class);
        view7f090120 = view;
        // A debouncing listener drops rapid repeat clicks, so a quick double tap does not start
        // two actions.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both buttons call the same method, so onViewClicked has to tell them apart by
                // the clicked view.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_recharge_wallet, "field 'btnRechargeWallet' and method 'onViewClicked'");
        target.btnRechargeWallet = Utils.castView(view, R.id.btn_recharge_wallet, "field 'btnRechargeWallet'", Button.class);
        view7f090109 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivEditPaypal = Utils.findRequiredViewAsType(source, R.id.iv_edit_paypal, "field 'ivEditPaypal'", ImageView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mRvMenuGlid = Utils.findRequiredViewAsType(source, R.id.rv_menu_glid, "field 'mRvMenuGlid'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // Copied to a local so the field can be cleared before the target's views are released.
        KShopTransactionIndexActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the field first marks the binding as released; any later unbind call hits the
        // exception above.
        this.target = null;

        target.tvPayment = null;
        target.tvPaypal = null;
        target.mMultiStateView = null;
        target.btnWithdrawProfit = null;
        target.btnRechargeWallet = null;
        target.ivEditPaypal = null;
        target.mRecyclerView = null;
        target.mRvMenuGlid = null;

        // Removing the listeners drops the inner classes that hold the activity, so these views no
        // longer keep it reachable.
        view7f090120.setOnClickListener(null);
        view7f090120 = null;
        view7f090109.setOnClickListener(null);
        view7f090109 = null;

        // The base class releases its own bindings last, after this class's fields.
        super.unbind();
    }
}
