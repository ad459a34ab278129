/*
 * Shows a bottom sheet with a title, a cancel label and a one-column list of strings. Tapping a
 * row hands that row's string to the optional OnPickClickListener and then closes the sheet, while
 * cancel only closes it. onCreateView looks up the three views and onViewCreated wires them, so
 * those fields are usable only after the view exists.
 */
package com.meldavik.kusdom.ui.activity.checkout.v2.bottomsheetdialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.meldavik.kusdom.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.thekhaeng.recyclerviewmargin.LayoutMarginDecoration;

import java.util.ArrayList;
import java.util.List;

public class PickerSheeDialogFragment extends BottomSheetDialogFragment {
    public String title;
    public TextView mTvCancel;
    public TextView mTvTitle;
    public RecyclerView mRv;
    public OnPickClickListener onPickClickListener;
    public List<String> list = new ArrayList<>();

    public PickerSheeDialogFragment() {
    }

    /**
     * Keeps the caller's list object itself. When the framework recreates a fragment it uses the
     * no-argument constructor, so after recreation title is null and list is empty.
     */
    public PickerSheeDialogFragment(String title, List<String> list) {
        this.title = title;
        this.list = list;
    }

    public void setOnPickClickListener(OnPickClickListener onPickClickListener) {
        this.onPickClickListener = onPickClickListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sheet_dialog_picker, null);
        mRv = (RecyclerView) view.findViewById(R.id.rv);
        mTvTitle = (TextView) view.findViewById(R.id.tv_title);
        mTvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PickerSheeDialogFragment.this.dismiss();
            }
        });

        mTvTitle.setText(title);

        LayoutMarginDecoration layoutMarginDecoration = new LayoutMarginDecoration(1, 1);
        layoutMarginDecoration.setPadding(mRv, 0, 0, 0, 0);
        mRv.addItemDecoration(layoutMarginDecoration);

        mRv.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.VERTICAL, false));

        PickerAdapter adapter = new PickerAdapter(mRv, R.layout.adapter_item_pick);
        mRv.setAdapter(adapter);

        // Data is set after the adapter is attached, using whichever list was passed in, or the
        // empty default.
        adapter.setData(list);

        adapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // The item is read from the adapter at tap time; with the list ["A", "B"], tapping
                // the second row calls OnPickClick("B"). The sheet closes even when no listener is
                // set.
                if (PickerSheeDialogFragment.this.onPickClickListener != null) {
                    PickerSheeDialogFragment.this.onPickClickListener.OnPickClick(adapter.getData().get(position));
                }

                PickerSheeDialogFragment.this.dismiss();
            }
        });
    }

    /**
     * Inner, non-static class; each row writes its string into tv_title.
     */
    public class PickerAdapter extends BGARecyclerViewAdapter<String> {

        public PickerAdapter(RecyclerView recyclerView) {
            super(recyclerView);
        }

        public PickerAdapter(RecyclerView recyclerView, int itemLayoutId) {
            super(recyclerView, itemLayoutId);
        }

        @Override
        protected void fillData(BGAViewHolderHelper helper, int position, String model) {
            helper.setText(R.id.tv_title, model);
        }
    }

    /**
     * Receives the picked string, called just before the sheet is dismissed.
     */
    public interface OnPickClickListener {
        void OnPickClick(String str);
    }
}
