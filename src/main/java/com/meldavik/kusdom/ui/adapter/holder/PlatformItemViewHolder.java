/*
 * Shows a PaymentMethod's icon, name and selection state; onClick reports the fixed code 1001
 * through notifyItemAction.
 */
package com.meldavik.kusdom.ui.adapter.holder;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseViewHolder;
import com.meldavik.kusdom.model.bean.PaymentMethod;
import com.meldavik.kusdom.widget.PicassoImageView;

/**
 * Row of a payment platform: icon, name and whether it is the chosen one. A tap reports action
 * 1001.
 */
public class PlatformItemViewHolder extends BaseViewHolder<PaymentMethod> {

    @BindView(R.id.list_item)
    View listItem;
    @BindView(R.id.img_icon)
    PicassoImageView platformIcon;
    @BindView(R.id.txt_name)
    TextView platformName;
    @BindView(R.id.radio)
    RadioButton radioBtn;
    @BindView(R.id.divider)
    View divider;

    public PlatformItemViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(PaymentMethod paymentMethod) {
        // -1 stands for no local icon resource; in that case the image view is not touched.
        if (paymentMethod.getCoverResId() != -1) {
            platformIcon.setImageResource(paymentMethod.getCoverResId());
        }
        platformName.setText(paymentMethod.getPayment_method());
        // The radio reflects the model's selection only; this holder does not change it.
        radioBtn.setChecked(paymentMethod.isSelect());
    }

    /**
     * Takes no View, unlike the other holders' click methods.
     */
    public void onClick() {
        notifyItemAction(1001);
    }
}
