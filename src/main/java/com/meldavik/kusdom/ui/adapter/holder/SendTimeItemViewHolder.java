/*
 * Shows one delivery-time string in the platform's simple text row.
 */
package com.meldavik.kusdom.ui.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.meldavik.kusdom.base.BaseViewHolder;

/**
 * Row of a delivery time choice, shown as its text.
 */
public class SendTimeItemViewHolder extends BaseViewHolder<String> {

    /**
     * android.R.id.text1 lets the platform's simple list item layouts be used.
     */
    @BindView(android.R.id.text1)
    TextView mTitleTxt;

    public SendTimeItemViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(String sendTime) {
        mTitleTxt.setText(sendTime);
    }
}
