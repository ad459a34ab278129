/*
 * Inflates the address card layout into this FrameLayout and binds its views with ButterKnife.
 * setData then fills the three text lines or hides the info block.
 */
package com.meldavik.kusdom.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.model.bean.Address;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Address card: name, phone and address lines; with no address the info block is hidden.
 */
public class AddressView extends FrameLayout {

    @BindView(R.id.txt_name)
    TextView nameTxt;
    @BindView(R.id.txt_phone)
    TextView mobileTxt;
    @BindView(R.id.txt_address)
    TextView addressTxt;
    @BindView(R.id.layout_address_info)
    View addressInfoLayout;

    public AddressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing true attaches the inflated layout to this view, which ButterKnife.bind then
        // searches for the ids.
        LayoutInflater.from(context).inflate(R.layout.view_address, this, true);
        // Must run after inflate, because binding looks the ids up in the inflated views.
        ButterKnife.bind(this);
    }

    public void setData(Address address) {
        if (address == null) {
            // Only the info block is hidden; the card itself stays visible.
            addressInfoLayout.setVisibility(GONE);
            return;
        }
        addressInfoLayout.setVisibility(VISIBLE);
        nameTxt.setText(address.getName());
        mobileTxt.setText(address.getPhone());
        // Null parts become empty strings so "null" never shows. trim drops the joining space when
        // a part is missing: summary "A" with no detail gives "A".
        String summary = address.getSummary() == null ? "" : address.getSummary();
        addressTxt.setText((summary + " " + (address.getDetail() == null ? "" : address.getDetail())).trim());
    }
}
