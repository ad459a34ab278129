/*
 * Shows a horizontal strip of KusdomAlbum thumbnails in a bottom sheet and forwards the tapped
 * album and its position to an OnAlbumClickListener. Each constructor runs initView, which
 * inflates the layout and creates the adapter, so the adapter exists before any caller can supply
 * data. Albums arrive later through setmAlbums, which replaces the adapter's data and redraws the
 * list. The cancel view dismisses the sheet, and taps are ignored while no listener is set.
 */
package com.meldavik.kusdom.ui.activity.product.design.bottomsheet.album;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.model.bean.KusdomAlbum;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.thekhaeng.recyclerviewmargin.LayoutMarginDecoration;

import java.util.ArrayList;
import java.util.List;

public class AlbumBottomSheetDialog extends BottomSheetDialog implements View.OnClickListener {
    /**
     * Starts empty, and setmAlbums replaces the reference itself rather than copying into it.
     */
    private List<KusdomAlbum> mAlbums = new ArrayList<>();

    private RecyclerView mRv;

    private AlbumAdapter mAlbumAdapter;

    private Context mContext;


    private OnAlbumClickListener onAlbumClickListener;

    /**
     * Gives the same list to the adapter, forces a full redraw and then calls the
     * onRefreshComplete hook, which has an empty body here.
     */
    public void setmAlbums(List<KusdomAlbum> mAlbums) {
        this.mAlbums = mAlbums;
        mAlbumAdapter.setData(mAlbums);
        if (mAlbumAdapter != null) {
            mAlbumAdapter.notifyDataSetChanged();
        }

        onRefreshComplete();
    }

    public void onRefreshComplete() {

    }

    private TextView btnCancel;

    public void setOnAlbumClickListener(OnAlbumClickListener onAlbumClickListener) {
        this.onAlbumClickListener = onAlbumClickListener;
    }

    public AlbumBottomSheetDialog(@NonNull Context context) {
        super(context);

        initView(context);
    }

    public AlbumBottomSheetDialog(@NonNull Context context, @StyleRes int theme) {
        super(context, theme);

        initView(context);
    }

    protected AlbumBottomSheetDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);

        initView(context);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Stores the context before getLayout runs, because the layout manager is built with mContext.
     */
    private void initView(Context context) {
        this.mContext = context;
        setContentView(getLayout());
    }

    private View getLayout() {
        // Inflated through the application context rather than the dialog's, so the views resolve
        // theme attributes from the application's theme. The null root means the view gets its
        // parent only in setContentView.
        View bootomLayout = ((LayoutInflater) AppApplication.getContext().
                getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.designnow_gallery_bottomsheet, null, false);


        mRv = bootomLayout.findViewById(R.id.rv);
        btnCancel = bootomLayout.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(this);

        // Horizontal and not reversed, so the first album appears at the start edge.
        mRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));

        mAlbumAdapter = new AlbumAdapter(mRv, R.layout.item_design_bottomsheet_album);
        mRv.setAdapter(mAlbumAdapter);


        // Same spacing setup as the option list, but with zero padding on the RecyclerView, so the
        // strip runs edge to edge.
        LayoutMarginDecoration decoration = new LayoutMarginDecoration(1, 20);
        decoration.setPadding(mRv, 0, 0, 0, 0);
        mRv.addItemDecoration(decoration);


        mAlbumAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
               if (onAlbumClickListener != null) {
                   // The album comes from the adapter's current data at that position, which is
                   // the list last passed to setmAlbums.
                   onAlbumClickListener.onAlbumClickListener(mAlbumAdapter.getItem(position), position);
               }
            }
        });


        return bootomLayout;

    }

    @Override
    public void onClick(View view) {
        // Only btnCancel registers this dialog as a click listener.
        if (view.getId() == R.id.btn_cancel){
            dismiss();
        }
    }




}
