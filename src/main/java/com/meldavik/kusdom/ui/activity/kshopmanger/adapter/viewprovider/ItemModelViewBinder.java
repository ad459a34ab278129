/*
 * Builds the menu rows of the shop manager list for the MultiType adapter: each ItemModel is shown
 * as a SuperTextView with a title and icon, and a tap opens the ARouter page matched to the
 * model's action string. onCreateViewHolder inflates the row and wires its click listener once,
 * then onBindViewHolder passes each new model to the holder through setItemModel. Because holders
 * are recycled, the listener does not capture a model and reads the holder's itemModel field at
 * click time. The ACTION_ constants are the only strings the click switch recognises.
 */
package com.meldavik.kusdom.ui.activity.kshopmanger.adapter.viewprovider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.SuperTextView;
import com.meldavik.kusdom.R;
import com.meldavik.kusdom.config.AppHelper;
import com.meldavik.kusdom.ui.activity.kshopmanger.model.ItemModel;
import com.meldavik.kusdom.ui.activity.kshopmanger.model.KShopMangerIndexModel;

import me.drakeet.multitype.ItemViewBinder;

public class ItemModelViewBinder extends ItemViewBinder<ItemModel, ItemModelViewBinder.ViewHolder> {

    /**
     * The model's getAction() value must equal one of these strings exactly for a tap to navigate;
     * the click switch below compares by String equality.
     */
    public static final String ACTION_FOLLOWERS = "action_followers"; //关注者
    public static final String ACTION_STOREDETAIL = "action_storedetail";//商店详情
    public static final String ACTION_COLLECTION = "action_collection"; //收藏
    public static final String ACTION_PRODUCT_LIST = "action_product_list";//产品列表
    public static final String ACTION_MYSTORE = "action_mystore"; //我的店面
    public static final String ACTION_YOUR_REVENUE = "action_your_revenue"; // 您的收入
    public static final String ACTION_SOCIAL_NETWORKS = "action_social_networks"; //社交网络
    public static final String ACTION_SALES_RECORDS = "action_sales_records"; //销售记录

    KShopMangerIndexModel mKShopMangerIndexModel;

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ItemModel itemModel) {
        holder.setItemModel(itemModel);
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_kshopmanger_index_menu, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Holds one menu row; the view lookup and click listener are set up once per holder, while
     * setItemModel runs on every bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private final SuperTextView mStvMenu;
        ItemModel itemModel;

        ViewHolder(final View itemView) {
            super(itemView);
            mStvMenu = itemView.findViewById(R.id.stv_menut);

            // The listener is created before any model is bound, so it refers to the itemModel
            // field instead of a fixed model and always follows the last setItemModel call.
            mStvMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An action matching none of the cases falls out of the switch, so the tap
                    // does nothing.
                    switch (itemModel.getAction()) {
                        // The store page is the only route given an argument: the current
                        // account's kshop id under the key "_id".
                        case ACTION_MYSTORE:
                            //我的店面
                            ARouter.getInstance()
                                    .build("/kshop/mystore")
                                    .withString("_id", AppHelper.getAccount().getKshop_id())
                                    .navigation();
                            break;
                        case ACTION_STOREDETAIL:
                            //商店详情
                            ARouter.getInstance()
                                    .build("/kshop/store")
                                    .navigation();
                            break;
                        case ACTION_COLLECTION:
                            //收藏
                            ARouter.getInstance()
                                    .build("/kshop/collection")
                                    .navigation();
                            break;


                        case ACTION_FOLLOWERS:
                            //关注者
                            ARouter.getInstance()
                                    .build("/kshop/follow")
                                    .navigation();
                            break;

                        case ACTION_YOUR_REVENUE:
                            //您的收入
                            ARouter.getInstance()
                                    .build("/kshop/transaction/index")
                                    .navigation();
                            break;

                        // Product list route, with no extra arguments like the other routes
                        // besides the store page.
                        case ACTION_PRODUCT_LIST:
                            ARouter.getInstance()
                                    .build("/kshop/product")
                                    .navigation();
                            break;


                        case ACTION_SOCIAL_NETWORKS:
                            //社交网络
                            ARouter.getInstance()
                                    .build("/kshop/social")
                                    .navigation();
                            break;

                        case ACTION_SALES_RECORDS:
                            //销售记录
                            ARouter.getInstance()
                                    .build("/kshop/transaction/SalesHistory")
                                    .navigation();
                            break;
                    }
                }
            });

        }

        public ItemModel getItemModel() {
            return itemModel;
        }

        /**
         * Updates the visible title and icon and then stores the model, so the next click routes
         * by this model's action.
         */
        public void setItemModel(ItemModel itemModel) {
            mStvMenu.setLeftString(itemModel.getLeftTitle());
            mStvMenu.setLeftIcon(itemModel.getIconId());
            this.itemModel = itemModel;
        }
    }


}
