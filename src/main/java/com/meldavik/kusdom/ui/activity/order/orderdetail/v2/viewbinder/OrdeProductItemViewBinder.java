/*
 * Binds an OrderProductItem to a product row: cover image, title, unit price, quantity, line total
 * with its converted amount, an option label and value, and a colour swatch. All values come from
 * the item's products bean. Empty price strings show "-", and the option row and the swatch depend
 * on whether the option value and colour strings are present.
 */
package com.meldavik.kusdom.ui.activity.order.orderdetail.v2.viewbinder;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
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
import com.meldavik.kusdom.ui.activity.order.orderdetail.v2.bean.OrderProductItem;
import com.meldavik.kusdom.util.ExchangeUtil;
import com.itheima.roundedimageview.RoundedImageView;

import me.drakeet.multitype.ItemViewBinder;

public class OrdeProductItemViewBinder extends ItemViewBinder<OrderProductItem,OrdeProductItemViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view=inflater.inflate(R.layout.multitype_ordertail_order_product_item,parent,false);
        ViewHolder viewHolder=new ViewHolder(view);
        return viewHolder;
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull OrderProductItem item) {
        // The cover is decoded at 500 by 500, larger than the 200 by 200 used for pay method
        // icons, and cached on disk in both source and resized form.
        Glide
                .with(holder.itemView.getContext())
                .load(item.getProductsBean().getImage_cover())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(500,500)
                .crossFade()
                .thumbnail(0.3f)
                .into(holder.ivImageCover);

        holder.tvProductTitle.setText(item.getProductsBean().getName());
        String strProdPrice=item.getProductsBean().getPrice();
        String productPrice;

        // A null or empty price shows "-"; a non-numeric value makes Float.parseFloat throw.
        if (TextUtils.isEmpty(strProdPrice)){
            productPrice="-";
        }else {
            productPrice="USD "+ ExchangeUtil.getDecimalFormat( Float.parseFloat(strProdPrice),"#0.00");
        }
        holder.tvProductPrice.setText(productPrice);

        // Prefixes the quantity with x, so a quantity of 3 reads x3.
        holder.tvProductQuantity.setText("x"+item.getProductsBean().getQuantity());

        String strProdTltalPrice=item.getProductsBean().getPrice_total();
        String productTotal;
        String productTotalExchange;
        // The total follows the same rule as the unit price and also feeds
        // ExchangeUtil.getExchange, so both total fields show "-" together when it is empty.
        if (TextUtils.isEmpty(strProdTltalPrice)){
            productTotal="-";
            productTotalExchange="-";
        }else {
            productTotal="USD "+ ExchangeUtil.getDecimalFormat( Float.parseFloat(strProdTltalPrice),"#0.00");
            productTotalExchange=ExchangeUtil.getExchange(Double.parseDouble(strProdTltalPrice));
        }
        holder.tvProductTotal.setText(productTotal);
        holder.tvProductTotalExchage.setText(productTotalExchange);

        // A colon is appended to a non-empty option name, so "Size" reads "Size:"; a null or empty
        // name becomes an empty string.
        holder.tvOptionName.setText(TextUtils.isEmpty(item.getProductsBean().getOption_name())?"":item.getProductsBean().getOption_name()+":");
        holder.tvOptionValue.setText(!TextUtils.isEmpty(item.getProductsBean().getOption_value())?item.getProductsBean().getOption_value():"");
        // Whether the whole option row is visible depends on the option value alone, so a name
        // without a value stays hidden.
        holder.vOption.setVisibility(!TextUtils.isEmpty(item.getProductsBean().getOption_value())? View.VISIBLE: View.GONE);

        // A null or empty colour, or one that is neither "#transparent" nor comma-separated,
        // leaves the swatch drawable empty.
        holder.ivColorRound.setImageDrawable(null);
        // Holders are recycled, so the drawable is cleared before these checks; without that, a
        // row with no colour would keep the previous row's swatch.
        if (!TextUtils.isEmpty(item.getProductsBean().getOption_color())){
            if (item.getProductsBean().getOption_color().equals("#transparent")){
                // The literal "#transparent" is matched exactly and case-sensitively, and shows
                // the transparentbg drawable instead of a solid colour.
                Drawable drawable=holder.itemView.getContext().getResources().getDrawable(R.drawable.transparentbg);
                holder.ivColorRound.setImageDrawable(drawable);
            }else if (item.getProductsBean().getOption_color().contains(",")){
                // option color is given as "r,g,b"
                String strRgb[]=item.getProductsBean().getOption_color().split(",");
                // Each of the first three parts is parsed as a decimal int, so "255,0,0" gives
                // Color.rgb(255, 0, 0), opaque red. Spaces, as in "255, 0, 0", throw
                // NumberFormatException. Fewer than three parts throw
                // ArrayIndexOutOfBoundsException, and any parts after the third are ignored.
                ColorDrawable colorDrawable=new ColorDrawable(Color.rgb(Integer.parseInt(strRgb[0]),Integer.parseInt(strRgb[1]),Integer.parseInt(strRgb[2])));
                holder.ivColorRound.setImageDrawable(colorDrawable);
            }
        }
        // The border of width 2 is applied on every bind, whichever swatch branch ran, even when
        // the drawable stays empty.
        holder.ivColorRound.setBorderWidth(new Float(2.0));
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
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
            ivImageCover=itemView.findViewById(R.id.iv_image_cover);
            tvProductTitle=itemView.findViewById(R.id.tv_product_title);
            tvProductPrice=itemView.findViewById(R.id.tv_product_price);
            tvProductQuantity=itemView.findViewById(R.id.tv_product_quantity);
            tvProductTotal=itemView.findViewById(R.id.tv_product_total);
            tvProductTotalExchage=itemView.findViewById(R.id.tv_product_total_exchange);
            tvOptionName=itemView.findViewById(R.id.tv_option_name);
            tvOptionValue=itemView.findViewById(R.id.tv_option_value);
            vOption=itemView.findViewById(R.id.v_option);
            ivColorRound=itemView.findViewById(R.id.iv_color_round);
        }
    }
}
