/*
 * Lists the vouchers offered as gifts and hands the one the user taps to the controller for
 * payment. initializeViews asks the controller for the voucher list and builds a vertical list
 * backed by VocherAdapter; onAccountVoucher later fills it. A tap on row i takes the voucher at
 * index i of the adapter's data and passes it to showVoucherToPay.
 */
package com.meldavik.kusdom.ui.activity.account.center.wallet;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseActivity;
import com.meldavik.kusdom.base.BaseController;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.controller.UserController;
import com.meldavik.kusdom.model.bean.voucher.Voucher;
import com.meldavik.kusdom.util.ContentView;
import com.thekhaeng.recyclerviewmargin.LayoutMarginDecoration;

import java.util.List;

@ContentView(R.layout.activity_voucher)
public class VoucherActivity extends BaseActivity<UserController.UserUiCallbacks> implements UserController.VoucherUi {


    @BindView(R.id.rv_gift_vochers)
    RecyclerView mRvGiftVochers;

    private VocherAdapter mVocherAdapter;


    @Override
    protected void initializeViews(Bundle savedInstanceState) {
        super.initializeViews(savedInstanceState);
        // The request is sent before the adapter exists. onAccountVoucher checks for a null
        // adapter and skips the data in that case.
        getCallbacks().accountVoucher();

        mVocherAdapter = new VocherAdapter(mRvGiftVochers, R.layout.adapter_item_vocher);
        mRvGiftVochers.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRvGiftVochers.setAdapter(mVocherAdapter);
        LayoutMarginDecoration layoutMarginDecoration = new LayoutMarginDecoration(1, 10);
        layoutMarginDecoration.setPadding(mRvGiftVochers, 10, 10, 20, 20);
        mRvGiftVochers.addItemDecoration(layoutMarginDecoration);

        mVocherAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup viewGroup, View view, int i) {
                // Position i indexes the adapter's current data, so it matches the list last
                // passed to setData.
                Voucher voucher = mVocherAdapter.getData().get(i);
                getCallbacks().showVoucherToPay(voucher);
            }
        });
    }

    @Override
    protected BaseController getController() {
        return AppApplication.getContext().getMainController().getUserController();
    }

    @Override
    public void onAccountVoucher(List<Voucher> vouchers) {
        // Each response replaces the whole list rather than appending to it.
        if (mVocherAdapter != null)
            mVocherAdapter.setData(vouchers);
    }
}
