/*
 * Fills an address row from an Address and forwards button taps through notifyItemAction with a
 * fixed code: 1001 for delete and 1002 for edit.
 */
package com.meldavik.kusdom.ui.adapter.holder;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseViewHolder;
import com.meldavik.kusdom.model.bean.Address;

/**
 * Row of a delivery address: name, phone and address, with delete and edit buttons.
 */
public class AddressItemViewHolder extends BaseViewHolder<Address> {

    @BindView(R.id.txt_name)
    TextView mNameTxt;
    @BindView(R.id.txt_gender)
    TextView mGenderTxt;
    @BindView(R.id.txt_mobile)
    TextView mMobileTxt;
    @BindView(R.id.txt_address)
    TextView mAddressTxt;
    @BindView(R.id.btn_delete)
    ImageButton mDeleteBtn;
    @BindView(R.id.btn_edit)
    ImageButton mEditBtn;

    public AddressItemViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(Address address) {
        mNameTxt.setText(address.getName());
        mMobileTxt.setText(address.getPhone());
        // Summary and detail are joined with a single space.
        mAddressTxt.setText(address.getSummary() + " " + address.getDetail());
        // Listeners are set anew on every bind and replace those from an earlier bind of a
        // recycled row.
        mDeleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyItemAction(1001);
            }
        });
        mEditBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyItemAction(1002);
            }
        });
    }
}
