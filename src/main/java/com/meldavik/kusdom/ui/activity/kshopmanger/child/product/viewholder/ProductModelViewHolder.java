/*
 * Shows one product row and a grid popup of actions for it. bind loads the cover image, fills the
 * name, number, price and commission rows, and sets a click listener on the menu icon. Each click
 * rebuilds a three-entry list from the model's current status and is_recommend, wraps it in an
 * anonymous adapter, and shows an IndicatorDialog anchored to the icon. Picking an entry changes
 * the shared ProductModel in place and passes an action code to notifyItemAction. The last dialog
 * built is kept in a field so that removal can dismiss it.
 */
package com.meldavik.kusdom.ui.activity.kshopmanger.child.product.viewholder;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.allen.library.SuperTextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseViewHolder;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.ui.activity.kshopmanger.child.product.adapter.BaseAdapter;
import com.meldavik.kusdom.ui.activity.kshopmanger.child.product.model.Opera;
import com.meldavik.kusdom.ui.activity.kshopmanger.child.product.model.ProductModel;
import com.meldavik.kusdom.util.ExchangeUtil;
import com.jiang.android.indicatordialog.IndicatorBuilder;
import com.jiang.android.indicatordialog.IndicatorDialog;

import java.util.ArrayList;
import java.util.List;

public class ProductModelViewHolder extends BaseViewHolder<ProductModel> {

    /**
     * Taken from the row view and later used for the popup's grid layout manager.
     */
    private Context context;
    @BindView(R.id.iv_image_cover)
    ImageView mIvImageCover;
    @BindView(R.id.stv_product_name)
    SuperTextView mStvProductName;
    @BindView(R.id.stv_product_no)
    SuperTextView mStvProductNo;
    @BindView(R.id.stv_product_price)
    SuperTextView mStvroductPrice;
    @BindView(R.id.stv_profit)
    SuperTextView mStvProfit;
    @BindView(R.id.iv_opera)
    ImageView mvOpera;
    /**
     * Replaced on each click and dismissed only by the remove action.
     */
    private IndicatorDialog dialog;
    /**
     * These tags link each popup entry to its branch in onItemClick, so getOperaList and the
     * switch must use the same constants.
     */
    private static final String TAG_OFFLINE = "tag_offline";
    private static final String TAG_RECOMMEND = "tag_recommend";
    private static final String TAG_REMOVE = "tag_remove";


    public ProductModelViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
    }

    @Override
    public void bind(final ProductModel productModel) {
        // Glide is tied to the application context, not to this view. The cover is decoded at
        // 300x300, with a thumbnail at 20% of that size shown first.
        Glide
                .with(AppApplication.getContext())
                .load(productModel.getImage_cover())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(300, 300)
                .thumbnail(0.2F)
                .into(mIvImageCover);

        mStvProductName.setRightString(productModel.getName());
        mStvProductNo.setRightString(productModel.getLong_id());

        // A null or empty price leaves the price row blank. Otherwise the same text is parsed
        // separately for the formatted price and for the converted value.
        String temp = productModel.getPrice();
        String price = TextUtils.isEmpty(temp) ? "" : ExchangeUtil.getDecimalFormat(Double.parseDouble(temp));

        // The converted part is filled only when ExchangeUtil.getExchange gives a non-empty string
        // for this price; otherwise the format below gets an empty third argument.
        String priceExchange = TextUtils.isEmpty(temp) || TextUtils.isEmpty(ExchangeUtil.getExchange(Double.valueOf(temp)))?"":String.format(getString(R.string.format_for_product_detail_with_price_exchange), ExchangeUtil.getDefCurrencyTitle(),
                String.valueOf(ExchangeUtil.getDecimalFormat(ExchangeUtil.getExchangeValue(Double.valueOf(temp)))));

        // The base currency label is fixed to USD. The format receives the label, the formatted
        // price and the optional converted part, in that order.
        String priceCurrency = String.format(getString(R.string.format_for_product_detail_with_price), "USD", price, priceExchange);

        mStvroductPrice.setRightString(TextUtils.isEmpty(temp)?"":priceCurrency);
        mStvProfit.setRightString(productModel.getPrice_commission());

        // setOnClickListener replaces the listener from the row's previous product. A recycled
        // holder therefore opens the popup for the product it now shows.
        mvOpera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // The list is rebuilt on every click, so each entry's on/off state reflects the
                // model at that moment, including changes made in an earlier popup.
                final List<Opera> operaList = getOperaList(productModel);

                BaseAdapter adapter = new BaseAdapter() {
                    @Override
                    public void onBindView(com.meldavik.kusdom.ui.activity.kshopmanger.child.product.adapter.BaseViewHolder holder, int position) {
                        Opera opera = operaList.get(position);
                        ImageView mvIcon = (ImageView) holder.getView(R.id.iv_icon);

                        Glide
                                .with(holder.itemView.getContext())
                                .load(opera.isPubliced()?opera.getIconSeleted():opera.getIconNormal())
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .override(200, 200)
                                .crossFade()
                                .thumbnail(0.3F)
                                .into(mvIcon);
                        ((TextView) holder.getView(R.id.tv_title)).setText(opera.getTitle());
                        ((TextView) holder.getView(R.id.tv_title)).setTextColor(opera.isPubliced()?getColor(R.color.app_orange):getColor(R.color.md_black));
                    }

                    @Override
                    public int getLayoutID(int position) {
                        return R.layout.adapter_opera_item;
                    }

                    @Override
                    public void onItemClick(View v, int position) {
                        // All three entries from getOperaList carry a tag. An entry without one
                        // would make this switch throw.
                        switch (operaList.get(position).getTag()){
                            case TAG_RECOMMEND:
                                // The flag is flipped first, then the entry's state is set from
                                // the new value so that its icon and text match the model. For
                                // example, "1" becomes "0" and the entry turns off.
                                productModel.setIs_recommend(productModel.getIs_recommend().equals("1")? "0" : "1");
                                operaList.get(position).setPubliced(productModel.getIs_recommend().equals("1"));
                                notifyDataSetChanged();
                                // Each branch reports its own code: 1029 for recommend, 1028 for
                                // offline, 1030 for remove.
                                notifyItemAction(1029);
                                break;
                            case TAG_OFFLINE:
                                // Same flip as recommend, applied to status: "1" becomes "0", and
                                // any other value becomes "1".
                                productModel.setStatus(productModel.getStatus().equals("1")? "0" : "1");
                                operaList.get(position).setPubliced(productModel.getStatus().equals("1"));
                                notifyDataSetChanged();
                                notifyItemAction(1028);
                                break;
                            case TAG_REMOVE:
                                // Only removal closes the popup, so both toggles can be changed in
                                // one visit.
                                if (dialog != null)
                                    dialog.dismiss();
                                productModel.setStatus("3");
                                notifyItemAction(1030);
                                break;
                        }
                    }

                    @Override
                    public boolean clickable() {
                        return true;
                    }

                    @Override
                    public int getItemCount() {
                        return operaList.size();
                    }
                };

                DisplayMetrics dm = view.getContext().getResources().getDisplayMetrics();

                // The view's context is cast to Activity, so any other context type throws
                // ClassCastException. Width is 90% of the screen, for example 972 px on a 1080 px
                // display. The grid has three columns, one per entry.
                dialog = new IndicatorBuilder((Activity) view.getContext())
                        .width((int)(dm.widthPixels * 0.9f))
                        .height(-1)
                        .gravity(689)
                        .bgColor(Color.parseColor("#FFFFFF"))
                        .ArrowRectage(0.9f)
                        .radius(10)
                        .layoutManager(new GridLayoutManager(context, 3))
                        .adapter(adapter)
                        .create();
                // The popup is anchored to the menu icon and closes on a touch outside it.
                dialog.setCanceledOnTouchOutside(true);
                dialog.show(mvOpera);
            }
        });

    }

    /**
     * Builds the entries in a fixed order: offline, recommend, remove. Offline is on when status
     * is "1" and recommend when is_recommend is "1". Remove is always off and uses the same
     * drawable for both states. equals is called on status and is_recommend, so both must be
     * non-null.
     */
    public List<Opera> getOperaList(final ProductModel productModel){
        List<Opera> list = new ArrayList<>();

        list.add(new Opera(
                R.drawable.ic_pop_menu_online_normal,
                R.drawable.ic_pop_menu_online_selected,
                productModel.getStatus().equals("1"),
                getString(R.string.lb_offline),
                TAG_OFFLINE));

        list.add(new Opera(
                R.drawable.ic_pop_menu_recommend_normal,
                R.drawable.ic_pop_menu_recommend_selected,
                productModel.getIs_recommend().equals("1"),
                getString(R.string.lb_recommend),
                TAG_RECOMMEND));

        list.add(new Opera(
                R.drawable.ic_pop_menu_remove,
                R.drawable.ic_pop_menu_remove,
                false,
                getString(R.string.lb_remove),
                TAG_REMOVE));


        return list;
    }
}
