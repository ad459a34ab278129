/*
 * Shows a bottom sheet with three fixed options and reports the tapped one to an
 * OnBranchClickListener. Every constructor calls initView, which inflates the layout, sets up a
 * vertical RecyclerView with a BranchAdapter and fills it from getPayMethod, so the list is ready
 * before the sheet is shown. The item click handler reads the listener field at tap time, so the
 * listener may be set after construction. With no listener set, taps do nothing. The cancel button
 * dismisses the sheet.
 */
package com.meldavik.kusdom.ui.activity.product.design.bottomsheet;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.meldavik.kusdom.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.thekhaeng.recyclerviewmargin.LayoutMarginDecoration;

import java.util.ArrayList;
import java.util.List;

public class BranchBottomSheetDialog extends BottomSheetDialog implements View.OnClickListener {
    /**
     * Identifiers passed into the three options that getPayMethod builds, one per option.
     */
    public static final String TAG_TAKING_PICTURE = "tag_taking_picture";
    public static final String TAG_PHOTO_ALBUM = "tag_photo_album";
    public static final String TAG_MY_IMAGES = "tag_my_images";


    private Button btnCancel;

    private Context mContext;
    private RecyclerView rv;

    /**
     * May stay null; the item click handler checks it before every call.
     */
    private OnBranchClickListener onBranchClickListener;

    public void setOnBranchClickListener(OnBranchClickListener onBranchClickListener) {
        this.onBranchClickListener = onBranchClickListener;
    }

    public BranchBottomSheetDialog(@NonNull Context context) {
        super(context);

        initView(context);
    }

    public BranchBottomSheetDialog(@NonNull Context context, @StyleRes int theme) {
        super(context, theme);

        initView(context);
    }

    protected BranchBottomSheetDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);

        initView(context);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }


    private void initView(Context context) {
        // Stored first because getLayout and getPayMethod both read mContext, to inflate the
        // layout and to resolve the labels.
        this.mContext = context;
        setContentView(getLayout());
    }


    private View getLayout() {
        // Inflated with a null root, so the view gets its parent only when setContentView attaches
        // it to the sheet.
        View bootomLayout = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.bottomsheetdialog_pickimage, null, false);


        btnCancel = bootomLayout.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(this);

        rv = bootomLayout.findViewById(R.id.rv);

        // Kept as a local; the click handler below captures it to look up the tapped item.
        BranchAdapter branchAdapter = new BranchAdapter(rv, R.layout.adapter_item_pickimage);
        rv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));

        rv.setAdapter(branchAdapter);


        // Adds spacing around the single-column list items and padding on the RecyclerView itself.
        LayoutMarginDecoration decoration = new LayoutMarginDecoration(1, 20);
        decoration.setPadding(rv, 20, 20, 10, 10);
        rv.addItemDecoration(decoration);




        // The data is set once, here, during construction.
        branchAdapter.setData(getPayMethod());


        branchAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {

                if (onBranchClickListener != null) {
                    // The position follows the order from getPayMethod: 0 is taking picture, 1 is
                    // photo album and 2 is my images.
                    onBranchClickListener.onBranchClickListener(branchAdapter.getItem(position), position);
                }
            }
        });


        return bootomLayout;

    }

    @Override
    public void onClick(View view) {
        // Only the cancel button registers this dialog as its click listener, so this is the only
        // case handled.
        if (view.getId() == R.id.btn_cancel){
            dismiss();
        }
    }



    /**
     * Builds a new three-item list on each call, in a fixed order, pairing each tag constant with
     * its localized label; it needs mContext to be set already.
     */
    public List<Branch> getPayMethod() {
        List<Branch> datas = new ArrayList<>();

        datas.add(new Branch(TAG_TAKING_PICTURE, mContext.getString(R.string.app_taking_picture)));
        datas.add(new Branch(TAG_PHOTO_ALBUM, mContext.getString(R.string.app_photo_album)));
        datas.add(new Branch(TAG_MY_IMAGES, mContext.getString(R.string.app_my_images)));
        return datas;
    }
}
