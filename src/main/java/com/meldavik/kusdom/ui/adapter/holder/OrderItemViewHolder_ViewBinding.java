/*
 * Wires OrderItemViewHolder to its row by setting its view fields by id. Clicks on six views all
 * go to the holder's single onClick(View), which gets the clicked view so it can tell them apart.
 * Each clickable view is also kept in a field of this binding, so unbind can remove its listener
 * after clearing the holder's fields. The constructor is meant to run once per holder, and unbind
 * at most once.
 */
package com.meldavik.kusdom.ui.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.widget.PicassoImageView;

public class OrderItemViewHolder_ViewBinding implements Unbinder {
    private OrderItemViewHolder target;

    /**
     * These references are kept only so unbind can detach the click listeners set in the
     * constructor.
     */
    private View contentView;
    private View businessNameView;
    private View evaluateView;
    private View confirmReceivedView;
    private View paymentView;
    private View orderAgainView;

    public OrderItemViewHolder_ViewBinding(final OrderItemViewHolder target, View source) {
        this.target = target;

        // Reused for each clickable view, which is found untyped first so it can both take a
        // listener and be cast for its field.
        View view;
        view = Utils.findRequiredView(source, R.id.view_content, "field 'mContentView' and method 'onClick'");
        target.mContentView = view;
        contentView = view;
        // DebouncingOnClickListener lets one click through and ignores further ones until a
        // re-enable step posted to the main thread runs, so a quick double tap reaches onClick
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Not clickable, so it needs no listener and no kept reference.
        target.businessPhotoImg = Utils.findRequiredViewAsType(source, R.id.img_business_photo, "field 'businessPhotoImg'", PicassoImageView.class);
        view = Utils.findRequiredView(source, R.id.txt_business_name, "field 'businessNameTxt' and method 'onClick'");
        // castView throws, naming the field, if the found view is not a TextView.
        target.businessNameTxt = Utils.castView(view, R.id.txt_business_name, "field 'businessNameTxt'", TextView.class);
        businessNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.totalPriceTxt = Utils.findRequiredViewAsType(source, R.id.txt_total_price, "field 'totalPriceTxt'", TextView.class);
        target.createAtTxt = Utils.findRequiredViewAsType(source, R.id.txt_created_at, "field 'createAtTxt'", TextView.class);
        target.orderStatusTxt = Utils.findRequiredViewAsType(source, R.id.txt_order_status, "field 'orderStatusTxt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_evaluate, "field 'evaluateTxt' and method 'onClick'");
        target.evaluateTxt = Utils.castView(view, R.id.btn_evaluate, "field 'evaluateTxt'", TextView.class);
        evaluateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_confirm_received, "field 'confirmReceivedTxt' and method 'onClick'");
        target.confirmReceivedTxt = Utils.castView(view, R.id.btn_confirm_received, "field 'confirmReceivedTxt'", TextView.class);
        confirmReceivedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_payment, "field 'paymentTxt' and method 'onClick'");
        target.paymentTxt = Utils.castView(view, R.id.btn_payment, "field 'paymentTxt'", TextView.class);
        paymentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_order_again, "field 'orderAgainTxt' and method 'onClick'");
        target.orderAgainTxt = Utils.castView(view, R.id.btn_order_again, "field 'orderAgainTxt'", TextView.class);
        orderAgainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        OrderItemViewHolder target = this.target;
        // Clearing target first makes any second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContentView = null;
        target.businessPhotoImg = null;
        target.businessNameTxt = null;
        target.totalPriceTxt = null;
        target.createAtTxt = null;
        target.orderStatusTxt = null;
        target.evaluateTxt = null;
        target.confirmReceivedTxt = null;
        target.paymentTxt = null;
        target.orderAgainTxt = null;

        // Listeners are removed because each anonymous listener holds the holder, which would
        // otherwise stay reachable from these views.
        contentView.setOnClickListener(null);
        contentView = null;
        businessNameView.setOnClickListener(null);
        businessNameView = null;
        evaluateView.setOnClickListener(null);
        evaluateView = null;
        confirmReceivedView.setOnClickListener(null);
        confirmReceivedView = null;
        paymentView.setOnClickListener(null);
        paymentView = null;
        orderAgainView.setOnClickListener(null);
        orderAgainView = null;
    }
}
