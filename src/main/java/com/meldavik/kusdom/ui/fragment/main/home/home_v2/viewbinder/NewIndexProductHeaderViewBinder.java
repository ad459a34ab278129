/*
 * Binds the header row of a product listing screen: a cover image, title, description, a link
 * button, a close button and an embedded two-column grid. That grid shows either the products or
 * the stores carried by the same SliderBean. The binder keeps the last inflated view and the last
 * created adapters in fields, and StoreAdapter reads that view for its Context. Taps go back to
 * the NewIndexProductActivity passed to the constructor, which opens product or store detail or
 * starts a follow request. When that request completes, onFollowSetFinish updates the matching
 * store row in place.
 */
package com.meldavik.kusdom.ui.fragment.main.home.home_v2.viewbinder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.meldavik.kusdom.R;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.ui.Display;
import com.meldavik.kusdom.ui.fragment.main.home.home_v2.bean.ProductBean;
import com.meldavik.kusdom.ui.fragment.main.home.home_v2.bean.ShopsBean;
import com.meldavik.kusdom.ui.fragment.main.home.home_v2.bean.SliderBean;
import com.meldavik.kusdom.ui.fragment.main.home.home_v2.product.NewIndexProductActivity;
import com.meldavik.kusdom.util.ExchangeUtil;
import com.meldavik.kusdom.util.MainTab;
import com.meldavik.kusdom.widget.recyclerview.FullyGridLayoutManager;
import com.thekhaeng.recyclerviewmargin.LayoutMarginDecoration;

import me.drakeet.multitype.ItemViewBinder;

public class NewIndexProductHeaderViewBinder extends ItemViewBinder<SliderBean, NewIndexProductHeaderViewBinder.ViewHolder> {


    /**
     * Last inflated header view; onBindViewHolder and StoreAdapter take their Context from it, so
     * a view must have been created before either runs.
     */
    public View view;
    public NewIndexProductActivity newIndexProductActivity;
    /**
     * Adapters from the most recent bind; onFollowSetFinish updates whichever store adapter was
     * created last, and it stays null until a SliderBean with shops has been bound.
     */
    public StoreAdapter storeAdapter;
    public ProductAdapter productAdapter;

    public NewIndexProductHeaderViewBinder(NewIndexProductActivity newIndexProductActivity) {
        this.newIndexProductActivity = newIndexProductActivity;
    }


    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        view = inflater.inflate(R.layout.multitype_newindexproductactivity_header_item, parent, false);
        return new ViewHolder(view);
    }


    @Override
    protected void onBindViewHolder(ViewHolder holder, final SliderBean item) {
        if (item != null) {

            // DiskCacheStrategy.ALL caches both the source and the resized image on disk; the
            // application context ties the request to the app rather than to the activity.
            Glide.with(AppApplication.getContext()).load(item.getImage_cover()).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.mImageCover);

            holder.mBtnLinkTitle.setText(item.getLink_title());
            holder.mBtnLinkTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Display d = new Display(newIndexProductActivity);
                    // Chooses the destination from link_type: link_info is passed to the design,
                    // catepage and thematic targets, the two *_home types open the main screen on
                    // the create or shop tab, and an unrecognised type does nothing.
                    switch (item.getLink_type()) {
                        case "kshop":
                            d.showKshopStoreAcivity();
                            break;
                        case "design":
                            d.showKusdomSubCategoryDesignActivty(item.getLink_info());
                            break;
                        case "catepage":
                            d.showKusdomSubCategoryCatepageActivtyWithPath(item.getLink_info());
                            break;
                        case "blankcate_home":
                            d.showMain(MainTab.CREATE);
                            break;
                        case "kshopcate_home":
                            d.showMain(MainTab.SHOP);
                            break;
                        case "thematic":
                            d.showProductThematicActivity(item.getLink_info());
                            break;
                    }
                }
            });


            holder.tvTitle.setText(item.getTitle());
            holder.tvDesc.setText(item.getDesc());
            holder.mIvClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Finishes the hosting screen, running its exit transition where one is set;
                    // this requires the button's context to be an Activity.
                    ActivityCompat.finishAfterTransition((Activity) v.getContext());

                }
            });
        }

        // A new adapter, layout manager and decoration are set up on every bind, so the grid
        // reflects only the current item.
        if (item.getProducts() != null) {

            productAdapter = new ProductAdapter(holder.mRv, R.layout.newindexproductactivity_product_bean);

            holder.mRv.setAdapter(productAdapter);
            holder.mRv.setLayoutManager(new FullyGridLayoutManager(view.getContext(), 2));
            LayoutMarginDecoration layoutMarginDecoration = new LayoutMarginDecoration(2, 10);
            layoutMarginDecoration.setPadding(holder.mRv, 10, 0, 10, 10);
            // Drops decorations left from earlier binds before adding the new one; without this
            // each rebind would stack another set of margins on the grid.
            while (holder.mRv.getItemDecorationCount() > 0) {
                holder.mRv.removeItemDecorationAt(0);
            }
            holder.mRv.addItemDecoration(layoutMarginDecoration);
            productAdapter.setData(item.getProducts());

            // Looks the product up by adapter position at tap time and hands it to the activity,
            // guarded in case no activity was given.
            productAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
                @Override
                public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                    if (newIndexProductActivity != null) {
                        newIndexProductActivity.showProductDetail(productAdapter.getItem(position));
                    }
                }
            });


        }


        // Runs after the products block and reuses the same RecyclerView, so when a SliderBean has
        // both lists the store grid replaces the product grid.
        if (item.getShops() != null) {

            storeAdapter = new StoreAdapter(holder.mRv, R.layout.newindexproductactivity_shop_bean);
            holder.mRv.setAdapter(storeAdapter);
            holder.mRv.setLayoutManager(new FullyGridLayoutManager(view.getContext(), 2));
            LayoutMarginDecoration layoutMarginDecoration = new LayoutMarginDecoration(2, 10);
            layoutMarginDecoration.setPadding(holder.mRv, 10, 0, 10, 10);
            while (holder.mRv.getItemDecorationCount() > 0) {
                holder.mRv.removeItemDecorationAt(0);
            }
            holder.mRv.addItemDecoration(layoutMarginDecoration);
            storeAdapter.setData(item.getShops());

            storeAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
                @Override
                public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                    if (newIndexProductActivity != null) {
                        newIndexProductActivity.showStoreDetail(storeAdapter.getItem(position));
                    }
                }
            });
        }

    }


    /**
     * Looks up the header's child views once per inflated row; mRv hosts whichever grid adapter
     * the bind installs.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView mImageCover;
        private final TextView tvTitle;
        private final TextView tvDesc;
        private final RecyclerView mRv;
        private final ImageView mIvClose;
        private final Button mBtnLinkTitle;

        ViewHolder(View itemView) {
            super(itemView);
            mImageCover = (ImageView) itemView.findViewById(R.id.iv_image_cover);
            mIvClose = (ImageView) itemView.findViewById(R.id.iv_close);

            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvDesc = (TextView) itemView.findViewById(R.id.tv_desc);
            mRv = (RecyclerView) itemView.findViewById(R.id.rv);
            mBtnLinkTitle = (Button) itemView.findViewById(R.id.btn_link_title);

        }
    }


    /**
     * Fills each product cell with its name, two price lines and a thumbnail.
     */
    public class ProductAdapter extends BGARecyclerViewAdapter<ProductBean> {

        public ProductAdapter(RecyclerView recyclerView) {
            super(recyclerView);
        }

        public ProductAdapter(RecyclerView recyclerView, int itemLayoutId) {
            super(recyclerView, itemLayoutId);
        }

        @Override
        protected void fillData(BGAViewHolderHelper helper, int position, final ProductBean model) {

            helper.setText(R.id.tv_product_name, model.getName());

            // Used when the price string is null or empty, so both price lines read "-" instead of
            // being blank.
            String price_usd = "-";
            String price_zar = "-";

            String data = model.getPrice();

            // The price string is parsed as a float for the USD line, formatted with the "#0.00"
            // pattern, and parsed again as a double for the second line built by
            // ExchangeUtil.getExchange; a non-numeric price makes either parse throw
            // NumberFormatException.
            if (!TextUtils.isEmpty(data)) {
                float tempFloat = Float.parseFloat(data);
                price_usd = "USD " + ExchangeUtil.getDecimalFormat(tempFloat, "#0.00");

            }


            if (!TextUtils.isEmpty(data)) {

                Double tempDouble = Double.parseDouble(data);

                price_zar = ExchangeUtil.getExchange(tempDouble);
            }


            helper.setText(R.id.tv_product_price, price_usd);
            helper.setText(R.id.tv_product_sub_price, price_zar);


            Glide.with(AppApplication.getContext()).load(model.getImage_cover()).diskCacheStrategy(DiskCacheStrategy.ALL).into(helper.getImageView(R.id.iv_product_thumb));

        }
    }

    /**
     * Fills each store cell with its logo, name, follower and product counts, and a follow button
     * whose label tracks is_follow.
     */
    public class StoreAdapter extends BGARecyclerViewAdapter<ShopsBean> {

        public StoreAdapter(RecyclerView recyclerView) {
            super(recyclerView);
        }

        public StoreAdapter(RecyclerView recyclerView, int itemLayoutId) {
            super(recyclerView, itemLayoutId);
        }

        @Override
        protected void fillData(BGAViewHolderHelper helper, final int position, final ShopsBean model) {


            Glide.with(AppApplication.getContext()).load(model.getLogo_url()).diskCacheStrategy(DiskCacheStrategy.ALL).into(helper.getImageView(R.id.iv_cover));

            helper.setText(R.id.tv_store_name, model.getStore_name());

            // Each count line is the localized label, a space, then the server value with
            // surrounding whitespace trimmed.
            helper.setText(R.id.tv_follow_total, String.format("%s %s", view.getContext().getString(R.string.label_kshop_followers), model.getFollow_total().trim()));
            helper.setText(R.id.tv_product_total, String.format("%s %s", view.getContext().getString(R.string.label_kshop_products), model.getProduct_total().trim()));


            // An is_follow of 0 shows the follow label; any other value shows the following label.
            String btn_follow = model.getIs_follow() == 0 ? view.getContext().getString(R.string.lb_follow) : view.getContext().getString(R.string.lb_following);

            ((Button) helper.getView(R.id.btn_follow)).setText(btn_follow);

            ((Button) helper.getView(R.id.btn_follow)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (newIndexProductActivity != null) {
                        // Passes the row model and its position to the activity; the same position
                        // comes back through onFollowSetFinish to update this row.
                        newIndexProductActivity.setFollow(model, position);
                    }
                }
            });


        }

    }


    /**
     * Applies a finished follow request to the row at position in the current store adapter: it
     * writes the new status and follower total, then notifyItemChanged makes fillData rebind that
     * row so the button label and count refresh. For example, status 1 with num "12" turns the
     * button to the following label and the count line to the followers label followed by 12. Does
     * nothing while no store grid has been bound.
     */
    public void onFollowSetFinish(String kshop_id, String num, int status, int position) {
        if (storeAdapter != null) {
            storeAdapter.getItem(position).setIs_follow(status);
            storeAdapter.getItem(position).setFollow_total(num);
            storeAdapter.notifyItemChanged(position);
        }
    }
}
