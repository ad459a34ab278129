/*
 * A paged three-column grid of background thumbnails for one category, shown inside
 * BackgroundFragment. newInstance stores the category id in the arguments and onCreate reads it
 * back into mMenuId. Loading is handed to the design controller's callbacks (refresh, nextPage),
 * and the controller reads getIfFrame and getCategoryId from this fragment to know what to fetch.
 * A tap on a thumbnail goes from the view holder's action code through onItemClick to the parent
 * BackgroundFragment.
 */
package com.meldavik.kusdom.ui.activity.product.design.bottomsheet.imagelibrary.fragment.background;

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
import com.meldavik.kusdom.util.ContentView;
import com.thekhaeng.recyclerviewmargin.LayoutMarginDecoration;

@ContentView(R.layout.fragment_blackground_content)
public class BackgroundContentFragment extends BaseListFragment2<Background, DesignController.DesignCallback> implements DesignController.backgroundContentUI{

    private static final String ARG_SelMenu = "arg_selmenu";

    /**
     * Stays 0 when the fragment was created without arguments.
     */
    private int mMenuId;
    /**
     * When true, the category id is ignored and the controller is told to fetch frames under
     * category "0".
     */
    public boolean isFrame = false;


    public static BackgroundContentFragment newInstance(int id) {
        Bundle args = new Bundle();
        args.putInt(ARG_SelMenu, id);
        BackgroundContentFragment fragment = new BackgroundContentFragment();
        fragment.setArguments(args);
        return fragment;
    }



    public void refresh(){
        getCallbacks().refresh();
    }

    @Override
    protected BaseController getController() {
        return  AppApplication.getContext().getMainController().getDesignController();
    }

    @Override
    protected BaseAdapter<Background> getAdapter() {
        return new BackgroundAdapter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Bundle.getInt yields 0 if the key is absent.
            mMenuId = args.getInt(ARG_SelMenu);

        }

    }

    @Override
    protected void initializeViews(Bundle savedInstanceState) {
        super.initializeViews(savedInstanceState);
        // Keeps the grid from handing scroll gestures to an enclosing nested-scrolling parent.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(),3));
        // Built for the same three columns as the layout manager above, so the two counts must
        // change together.
        LayoutMarginDecoration layoutMarginDecoration = new LayoutMarginDecoration(3,2);
        layoutMarginDecoration.setPadding(mRecyclerView,0,5,10,5);
        mRecyclerView.addItemDecoration(layoutMarginDecoration);
    }

    @Override
    protected void refreshPage() {
        getCallbacks().refresh();
    }

    @Override
    protected void nextPage() {
        getCallbacks().nextPage();
    }

    @Override
    protected void onItemClick(int actionId, Background item) {
        super.onItemClick(actionId, item);
        // Only short clicks are forwarded, and only when the parent is a BackgroundFragment;
        // otherwise the click gets no more than the base handling.
        if (actionId == BlackgroundViewHolder.ACTION_SHORT_CLICK && getParentFragment() instanceof BackgroundFragment){
            ((BackgroundFragment) getParentFragment()).onBackgroundItemClick(item);
        }
    }

    @Override
    public String getIfFrame() {
        // Example: isFrame false and mMenuId 7 give getIfFrame "0" and getCategoryId "7"; with
        // isFrame true they give "1" and "0".
        return isFrame ? "1" : "0" ;
    }

    @Override
    public String getCategoryId() {
        return isFrame ? "0" : String.valueOf(mMenuId);
    }

    public class BackgroundAdapter extends BaseAdapter<Background>{

        @Override
        public RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
            // Every view type gets the same holder, since getViewLayoutId returns one layout for
            // all types.
            return new BlackgroundViewHolder(view);
        }

        @Override
        public void bindViewHolder(RecyclerView.ViewHolder holder, Background item, int position) {
            // Items are bound only into holders of this type; any other holder is left as it is.
            if (holder instanceof BlackgroundViewHolder) {
                ((BlackgroundViewHolder) holder).bind(item);
            }
        }

        @Override
        public int getViewLayoutId(int viewType) {
            return R.layout.rv_kgallerycontent_item;
        }
    }


    public class BlackgroundViewHolder extends BaseViewHolder<Background>{

        @BindView(R.id.iv_artsBean_thumb)
        ImageView mIvArtsBeanThumb;

        public BlackgroundViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(Background data) {

            // Uses the application context, so the load is not tied to this fragment's lifecycle;
            // it decodes at 300x300, caches on disk and first shows a tenth-size thumbnail.
            Glide.with(AppApplication.getContext()).load(data.getThumb()).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .override(300, 300).placeholder( R.drawable.ic_def_placeholder)
                    .crossFade().thumbnail(0.1f).into(mIvArtsBeanThumb);

            // Set on every bind, so a recycled view replaces the previous listener.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    notifyItemAction(BlackgroundViewHolder.ACTION_SHORT_CLICK);
                }
            });

        }

        /**
         * Compared against in onItemClick to recognise taps on a thumbnail.
         */
        static final int ACTION_SHORT_CLICK = 1000;
    }
}
