/*
 * Fills each transaction record row with eight labelled values. Dates, code and transfer method
 * are shown as received. The three amounts pass through getFormatPrice to show dollars with an
 * optional converted amount, and the status code is mapped to a localized label by
 * getStateDisplay.
 */
package com.meldavik.kusdom.ui.activity.kshopmanger.child.transaction.adapter;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.allen.library.SuperTextView;
import com.meldavik.kusdom.R;
import com.meldavik.kusdom.ui.activity.kshopmanger.child.transaction.model.TransctionRecordModel;
import com.meldavik.kusdom.util.ExchangeUtil;

public class TransctionRecordAdapter extends BGARecyclerViewAdapter<TransctionRecordModel> {

    /**
     * itemLayoutId is not set here, so this form depends on the base adapter's default.
     */
    public TransctionRecordAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    public TransctionRecordAdapter(RecyclerView recyclerView, int itemLayoutId) {
        super(recyclerView, itemLayoutId);
    }

    @Override
    protected void fillData(BGAViewHolderHelper bgaViewHolderHelper, int i, TransctionRecordModel item) {
        SuperTextView stvCreateAt = bgaViewHolderHelper.getView(R.id.stv_create_at);
        SuperTextView stvOktCode = bgaViewHolderHelper.getView(R.id.stv_okt_code);
        SuperTextView stvTransferMethod = bgaViewHolderHelper.getView(R.id.stv_transfer_method);
        SuperTextView stvAmount = bgaViewHolderHelper.getView(R.id.stv_amount);
        SuperTextView stvRewardFee = bgaViewHolderHelper.getView(R.id.stv_reward_fee);
        SuperTextView stvAccountPayable = bgaViewHolderHelper.getView(R.id.stv_accountpayable);
        SuperTextView stvStatus = bgaViewHolderHelper.getView(R.id.stv_status);
        SuperTextView stvUpdateAt = bgaViewHolderHelper.getView(R.id.stv_update_at);

        stvCreateAt.setRightString(item.getCreate_at());
        stvOktCode.setRightString(item.getOkt_code());
        stvTransferMethod.setRightString(item.getTransfer_method());
        // The double amounts become strings here and are parsed back in getFormatPrice;
        // String.valueOf always gives a parseable form.
        stvAmount.setRightString(getFormatPrice(String.valueOf(item.getAmount())));
        stvRewardFee.setRightString(getFormatPrice(String.valueOf(item.getReward_fee())));
        stvAccountPayable.setRightString(getFormatPrice(String.valueOf(item.getAccountpayable())));
        // A status outside the known codes, including null, appears as "-".
        stvStatus.setRightString(getStateDisplay(item.getStatus()));
        stvUpdateAt.setRightString(item.getUpdate_at());
    }

    /**
     * 取现状态0：待审核 1：已转账 3: 取消
     */
    public String getStateDisplay(final String code) {
        // Fallback for unknown or null codes. equals is called on the constants, so a null code
        // cannot throw.
        String display = "-";
        if ("0".equals(code)) {
            //待审核
            display = mContext.getString(R.string.label_kshopmg_profits_status_pending);
        } else if ("1".equals(code)) {
            //已转账
            display = mContext.getString(R.string.label_kshopmg_profits_status_transferred);
        } else if ("3".equals(code)) {
            //取消
            display = mContext.getString(R.string.label_kshopmg_profits_status_cancel);
        }
        return display;
    }

    /**
     * Formats "USD <amount> <suffix>". The suffix is "( <default currency title> <converted
     * amount> )" when ExchangeUtil returns a non-empty exchange string, and otherwise empty. With
     * "%3s" an empty suffix is padded to three spaces, so output without a conversion ends in
     * trailing spaces.
     */
    public String getFormatPrice(String orgPrice) {
        String price = "USD";
        // Throws NumberFormatException on non-numeric input; callers in this class always pass
        // String.valueOf of a double.
        Double defPrice = Double.parseDouble(orgPrice);

        // The exchange string itself is never displayed; it only decides whether the converted
        // suffix is shown.
        String exchange = ExchangeUtil.getExchange(defPrice);
        return String.format("%s %s %3s", price, ExchangeUtil.getDecimalFormat(defPrice), TextUtils.isEmpty(exchange) ? "" : String.format("( %s %s )", ExchangeUtil.getDefCurrencyTitle(), ExchangeUtil.getDecimalFormat(ExchangeUtil.getExchangeValue(defPrice))));
    }
}
