/*
 * Binds a checkout product row from the item's CheckOutProduct. The row shows the cover image,
 * name, unit price, quantity, line total with its converted amount, and an optional product option
 * with a color swatch. Prices arrive as strings and are parsed and formatted through ExchangeUtil,
 * with "-" shown when a string is empty. The binder keeps no state and sets no listeners, and it
 * rewrites every view on each bind so a recycled row shows nothing from its previous product.
 */
package com.meldavik.kusdom.ui.activity.checkout.v2.viewbinder;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.meldavik.kusdom.R;
import com.meldavik.kusdom.model.bean.checkout.CheckOutProduct;
import com.meldavik.kusdom.ui.activity.checkout.v2.bean.TallyorderProduct;
import com.meldavik.kusdom.util.ExchangeUtil;
import com.itheima.roundedimageview.RoundedImageView;

import me.drakeet.multitype.ItemViewBinder;

public class TallyorderProductViewBinder
        extends ItemViewBinder<TallyorderProduct, TallyorderProductViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.multitype_tallyorder_product, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull TallyorderProduct item) {
        CheckOutProduct checkOutProduct = item.getCheckOutProduct();
        Glide.with(holder.itemView.getContext()).load(checkOutProduct.getImage_cover())
                .diskCacheStrategy(DiskCacheStrategy.ALL)//设置缓存
                .override(500,500)
                .crossFade()//动画
                .thumbnail(0.3f)//设置略缩图，展示同样的图片的原始比例的30%来作为缩略图
                .into(holder.ivImageCover);
        holder.tvProductTitle.setText(checkOutProduct.getName());
        String productPrice = checkOutProduct.getUnit_price();
        // An empty or null price shows "-". Otherwise the string is parsed as a float and
        // formatted with the two-decimal pattern; for example "12.5" is passed as 12.5f with
        // "#0.00" and prefixed with "USD ". A non-numeric string makes parseFloat throw
        // NumberFormatException out of the bind.
        String priceText = TextUtils.isEmpty(productPrice) ? "-" : "USD " + ExchangeUtil.getDecimalFormat(Float.parseFloat(productPrice), "#0.00");
        holder.tvProductPrice.setText(priceText);
        // Quantity gets an "x" prefix, e.g. 3 shows as "x3".
        holder.tvProductQuantity.setText("x" + checkOutProduct.getQuantity());
        String ProductTotal = checkOutProduct.getTotal_price();
        String totalPrice = TextUtils.isEmpty(ProductTotal) ? "-" : "USD " + ExchangeUtil.getDecimalFormat(Float.parseFloat(ProductTotal), "#0.00");
        // The converted amount comes from ExchangeUtil.getExchange on the total parsed as a
        // double, while the USD text above parses the same string as a float.
        String totalExchangePrice = !TextUtils.isEmpty(ProductTotal) ? ExchangeUtil.getExchange(Double.valueOf(Double.parseDouble(ProductTotal))) : "-";
        holder.tvProductTotal.setText(totalPrice);
        holder.tvProductTotalExchage.setText(totalExchangePrice);
        // The option label gets a trailing colon, e.g. "Size" shows as "Size:", and is emptied
        // when no name is given.
        holder.tvOptionName.setText(TextUtils.isEmpty(checkOutProduct.getOption_name()) ? "" : checkOutProduct.getOption_name() + ":");
        holder.tvOptionValue.setText(!TextUtils.isEmpty(checkOutProduct.getOption_value()) ? checkOutProduct.getOption_value() : "");
        // Only the option value decides whether vOption shows, so an option name with an empty
        // value is hidden.
        holder.vOption.setVisibility(!TextUtils.isEmpty(checkOutProduct.getOption_value()) ? View.VISIBLE : View.GONE);
        // If the color is empty, or is neither "#transparent" nor comma-separated, the swatch
        // image is cleared.
        holder.ivColorRound.setImageDrawable(null);
        // Holders are recycled, so the swatch is cleared before these checks; otherwise a product
        // with no matching color would keep the previous row's swatch.
        if (!TextUtils.isEmpty(checkOutProduct.getOption_color())) {
            if (checkOutProduct.getOption_color().equals("#transparent")) {
                holder.ivColorRound.setImageDrawable(holder.itemView.getContext().getResources().getDrawable(R.drawable.transparentbg));
            } else if (checkOutProduct.getOption_color().contains(",")) {
                // Option color is given as "r,g,b"
                String[] color = checkOutProduct.getOption_color().split(",");
                // Each of the first three comma-separated parts is parsed as an int, e.g.
                // "255,0,0" gives Color.rgb(255, 0, 0). Extra parts are ignored, and fewer than
                // three parts make the indexing throw.
                holder.ivColorRound.setImageDrawable(new ColorDrawable(Color.rgb(Integer.parseInt(color[0]), Integer.parseInt(color[1]), Integer.parseInt(color[2]))));
            }
        }
        // The border width of 2 is applied on every bind, whichever branch set the swatch.
        holder.ivColorRound.setBorderWidth(new Float(2));

    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView ivImageCover;
        private final TextView tvProductTitle;
        private final TextView tvProductPrice;
        private final TextView tvProductQuantity;
        private final TextView tvProductTotal;
        private final TextView tvProductTotalExchage;
        private final TextView tvOptionName;
        private final TextView tvOptionValue;
        private final View vOption;
        private final RoundedImageView ivColorRound;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivImageCover = itemView.findViewById(R.id.iv_image_cover);
            tvProductTitle = itemView.findViewById(R.id.tv_product_title);
            tvProductPrice = itemView.findViewById(R.id.tv_product_price);
            tvProductQuantity = itemView.findViewById(R.id.tv_product_quantity);
            tvProductTotal = itemView.findViewById(R.id.tv_product_total);
            tvProductTotalExchage = itemView.findViewById(R.id.tv_product_total_exchange);
            tvOptionName = itemView.findViewById(R.id.tv_option_name);
            tvOptionValue = itemView.findViewById(R.id.tv_option_value);
            vOption = itemView.findViewById(R.id.v_option);
            ivColorRound = itemView.findViewById(R.id.iv_color_round);
        }
    }
}
