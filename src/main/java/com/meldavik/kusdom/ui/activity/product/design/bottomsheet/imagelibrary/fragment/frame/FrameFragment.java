/*
 * Shows a three-column grid of thumbnails inside an image picker and reports a tapped item to an
 * ImageBottomSheetListener. Loading and paging go to the design controller's callbacks through
 * refresh, refreshPage and nextPage. Each holder loads its image with Glide, and on a tap it sends
 * action 1000, which onItemClick turns into onPickBackground(data, true). As a backgroundContentUI
 * it answers getIfFrame and getCategoryId from the isFrame flag and from the menu id that onCreate
 * reads out of the arguments set by newInstance.
 */
package com.meldavik.kusdom.ui.activity.product.design.bottomsheet.imagelibrary.fragment.frame;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseAdapter;
import com.meldavik.kusdom.base.BaseController;
import com.meldavik.kusdom.base.BaseListFragment2;
import com.meldavik.kusdom.base.BaseViewHolder;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.controller.DesignController;
import com.meldavik.kusdom.ui.activity.product.design.bottomsheet.imagelibrary.ImageBottomSheetListener;
import com.meldavik.kusdom.ui.activity.product.design.bottomsheet.imagelibrary.fragment.background.Background;
import com.meldavik.kusdom.util.ContentView;
import com.thekhaeng.recyclerviewmargin.LayoutMarginDecoration;

@ContentView(R.layout.fragment_blackground_content)
public class FrameFragment  extends BaseListFragment2<Background, DesignController.DesignCallback> implements DesignController.backgroundContentUI {
    /**
     * Key under which newInstance stores the menu id and onCreate reads it back.
     */
    private static final String ARG_SelMenu = "arg_selmenu";

    /**
     * Stays 0 if the fragment has no arguments.
     */
    private int mMenuId;
    /**
     * Public and true by default; it switches what both getIfFrame and getCategoryId return.
     */
    public boolean isFrame = true;
    /**
     * Null until set; while it is null, onItemClick ignores taps.
     */
    private ImageBottomSheetListener imageBottomSheetListener;

    public ImageBottomSheetListener getImageBottomSheetListener() {
        return imageBottomSheetListener;
    }

    public void setImageBottomSheetListener(ImageBottomSheetListener imageBottomSheetListener) {
        this.imageBottomSheetListener = imageBottomSheetListener;
    }
    /**
     * The menu id goes into the arguments bundle rather than a field, so Android restores it when
     * it re-creates the fragment.
     */
    public static FrameFragment newInstance( int menuId) {
        Bundle args = new Bundle();
        args.putInt(ARG_SelMenu, menuId);

        FrameFragment fragment = new FrameFragment();
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Uses rv_kgallerycontent_item for every view type and wraps each item view in a
     * BlackgroundViewHolder.
     */
    public class BackgroundAdapter extends BaseAdapter<Background> {
        @Override
        public RecyclerView.ViewHolder createViewHolder(View itemView, int viewType) {
            return new BlackgroundViewHolder(itemView);
        }

        @Override
        public void bindViewHolder(RecyclerView.ViewHolder holder, Background item, int position) {
            // Guards the cast; a holder of any other type is left unbound.
            if (holder instanceof BlackgroundViewHolder) {
                ((BlackgroundViewHolder) holder).bind(item);
            }
        }

        @Override
        public int getViewLayoutId(int viewType) {
            return R.layout.rv_kgallerycontent_item;
        }
    }
    /**
     * Public method that does the same reload as refreshPage.
     */
    public void refresh() {
        getCallbacks().refresh();
    }

/**
 * Both paging hooks hand off to the callbacks object supplied by the base class.
 */
@Override
    protected void refreshPage() {
        getCallbacks().refresh();
    }
    @Override
    protected void nextPage() {
        getCallbacks().nextPage();
    }

    public class BlackgroundViewHolder extends BaseViewHolder<Background> {

        @BindView(R.id.iv_artsBean_thumb)
        ImageView mIvArtsBeanThumb;

        public BlackgroundViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Asks for the thumb at 300x300, caches every form on disk, shows the placeholder while
         * loading, then a 10% size preview, then cross-fades to the full image.
         */
        public void bind(Background item) {
            Glide.with(AppApplication.getContext())
                    .load(item.getThumb())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .override(300, 300)
                    .placeholder(R.drawable.ic_def_placeholder)
                    .crossFade()
                    .thumbnail(0.1f)
                    .into(mIvArtsBeanThumb);

            // Setting the listener again on every bind leaves one listener on each recycled item
            // view.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 1000 is the item click action handled in onItemClick
                    notifyItemAction(1000);
                }
            });
        }
    }

    @Override
    protected BaseController getController() {
        // Uses the shared design controller reached through the application's main controller.
        return AppApplication.getContext().getMainController().getDesignController();
    }

    @Override
    protected BaseAdapter<Background> getAdapter() {
        return new BackgroundAdapter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // With no arguments, for example when the fragment was not made by newInstance, mMenuId
        // keeps its default of 0.
        if (bundle != null) {
            mMenuId = bundle.getInt(ARG_SelMenu);
        }
    }

    @Override
    protected void initializeViews(Bundle savedInstanceState) {
        super.initializeViews(savedInstanceState);

        mRecyclerView.setNestedScrollingEnabled(false);

        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // The first argument, 3, must match the GridLayoutManager span so the margins line up with
        // the columns.
        LayoutMarginDecoration layoutMarginDecoration = new LayoutMarginDecoration(3, 2);
        layoutMarginDecoration.setPadding(mRecyclerView, 0, 5, 10, 5);
        mRecyclerView.addItemDecoration(layoutMarginDecoration);
    }

    @Override
    protected void onItemClick(int action, Background data) {
        // The base handling runs before the pick is reported.
        super.onItemClick(action, data);

        switch (action) {
            // Other action codes match no case and do nothing.
            case 1000:
                // Every pick from this fragment passes true as the second argument.
                if (imageBottomSheetListener != null)
                    imageBottomSheetListener.onPickBackground(data, true);
                break;
        }
    }

    @Override
    public String getIfFrame() {
        return isFrame ? "1" : "0";
    }

    @Override
    public String getCategoryId() {
        // With isFrame true the result is "0" whatever the menu; with isFrame false and mMenuId 7
        // it is "7".
        return isFrame ? "0" : String.valueOf(mMenuId);
    }
}
