/*
 * Shows a bottom sheet that lists payment methods and reports the tapped one to a listener. Every
 * constructor runs initView, which inflates the layout, fills payMethodList with three built-in
 * entries, makes the cancel button dismiss the sheet, and binds the list to a PayMethodAdapter in
 * a vertical LinearLayoutManager. A tap on a row looks up that row's PayMethod in the adapter and
 * passes it to the listener if one is set.
 */
package com.meldavik.kusdom.ui.activity.order.orderdetail.v2.sheetdialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.meldavik.kusdom.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

public class PayMethodBottomSheetDialog extends BottomSheetDialog {
    private Context mContext;
    private RecyclerView rv;
    private PayMethodAdapter payMethodAdapter;
    /**
     * getLayout replaces this value during construction with the list from getPayMethodList2, so
     * the adapter never shows this initial empty list.
     */
    private List<PayMethod> payMethodList=new ArrayList<>();
    private PayMethodBottomSheetDialogListener payMethodBottomSheetDialogListener;

    public PayMethodBottomSheetDialog(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public PayMethodBottomSheetDialog(@NonNull Context context, int theme) {
        super(context, theme);
        initView(context);
    }

    protected PayMethodBottomSheetDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView(context);
    }

    public PayMethodBottomSheetDialogListener getPayMethodBottomSheetDialogListener() {
        return payMethodBottomSheetDialogListener;
    }

    public void setPayMethodBottomSheetDialogListener(PayMethodBottomSheetDialogListener payMethodBottomSheetDialogListener) {
        this.payMethodBottomSheetDialogListener = payMethodBottomSheetDialogListener;
    }

    public List<PayMethod> getPayMethodList() {
        return payMethodList;
    }

    /**
     * Only reassigns the field; the adapter was given its data once in getLayout, and this method
     * does not pass the new list on to it.
     */
    public void setPayMethodList(List<PayMethod> payMethodList) {
        this.payMethodList = payMethodList;
    }

    /**
     * mContext must be assigned before getLayout runs, because getLayout uses it for both the
     * inflater and the layout manager.
     */
    private void initView(Context context){
        mContext=context;
        setContentView(getLayout());
    }

    private View getLayout(){
        LayoutInflater layoutInflater=(LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the root's XML layout parameters are not applied;
        // setContentView then places the view in the sheet.
        View view=layoutInflater.inflate(R.layout.bottomsheetdialog_paymethod,null,false);

        payMethodList=getPayMethodList2();

        Button btnCancel=view.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PayMethodBottomSheetDialog.this.dismiss();
            }
        });

        rv=view.findViewById(R.id.rv);
        payMethodAdapter=new PayMethodAdapter(rv,R.layout.adapter_item_paymethod);
        payMethodAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // Taps are ignored while no listener is set. The field is read at tap time, so a
                // listener set after construction still receives clicks.
                if (payMethodBottomSheetDialogListener!=null){
                    payMethodBottomSheetDialogListener.onPayMethodBottomSheetDialogClicked(payMethodAdapter.getItem(position));
                }
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(payMethodAdapter);
        // The adapter receives payMethodList as it stands at this point, which is the three
        // built-in entries assigned above.
        payMethodAdapter.setData(payMethodList);

        return view;
    }

    /**
     * Builds a fresh list of three fixed entries in display order, Paypal, Wallet, then Fuban,
     * each with a drawable resource id and an empty string.
     */
    private List<PayMethod> getPayMethodList2(){

        List<PayMethod> payMethodList=new ArrayList<>();

        PayMethod alipay=new PayMethod(R.drawable.ic_checkout_bank_paypal,"Paypal","");
        payMethodList.add(alipay);

        PayMethod wallet=new PayMethod(R.drawable.ic_checkout_bank_value,"Wallet","");
        payMethodList.add(wallet);

        PayMethod banktransfer=new PayMethod(R.drawable.ic_checkout_bank_boc,"Fuban","");
        payMethodList.add(banktransfer);

        return payMethodList;
    }


    public interface PayMethodBottomSheetDialogListener{
        void onPayMethodBottomSheetDialogClicked(PayMethod payMethod);
    }
}
