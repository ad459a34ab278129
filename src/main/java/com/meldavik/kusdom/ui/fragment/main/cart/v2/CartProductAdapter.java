/*
 * Fills each cart product row in a RecyclerView and forwards the user's actions to two optional
 * callback objects. The row shows a select box, a title, a thumbnail, an option spinner, like and
 * delete icons, prices and a quantity stepper. ViewActions holds the selection and handles product
 * detail and option changes, while OnQuantityChange handles quantity, wish and delete. The adapter
 * stores no selection of its own: each bind asks isSelected, and a toggle calls
 * notifyDataSetChanged so every row reads it again. When a callback is null, the clicks that go to
 * it do nothing.
 */
package com.meldavik.kusdom.ui.fragment.main.cart.v2;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.alibaba.android.arouter.utils.TextUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.meldavik.kusdom.R;
import com.meldavik.kusdom.model.Option;
import com.meldavik.kusdom.model.bean.KusdomCartProduct;
import com.meldavik.kusdom.util.ExchangeUtil;
import com.itheima.roundedimageview.RoundedImageView;

import ezy.ui.view.NumberStepper;

import java.text.DecimalFormat;
import java.util.LinkedList;
import java.util.List;

import org.angmarch.views.NiceSpinner;

public class CartProductAdapter extends BGARecyclerViewAdapter<KusdomCartProduct> {


    /**
     * Both callbacks are public and may also be set through the setters; either one may stay null.
     */
    public OnQuantityChange onQuantityChange;
    public ViewActions viewActions;

    public void setOnQuantityChange(OnQuantityChange onQuantityChange) {
        this.onQuantityChange = onQuantityChange;
    }

    public ViewActions getViewActions() {
        return viewActions;
    }

    public void setViewActions(ViewActions viewActions) {
        this.viewActions = viewActions;
    }

    public CartProductAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    public CartProductAdapter(RecyclerView recyclerView, int itemLayoutId) {
        super(recyclerView, itemLayoutId);

    }

    /**
     * Runs on every bind, so each listener is installed again and captures this bind's model and
     * position.
     */
    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, final KusdomCartProduct model) {
        CheckBox cb = (CheckBox) helper.getView(R.id.cb_selected);
        cb.setChecked(viewActions != null ? viewActions.isSelected(model) : false);
        // setOnClickListener on this same view below makes it clickable again, so taps still reach
        // the toggle logic.
        cb.setClickable(false);
        helper.setText(R.id.iv_title, model.getName());
        // Glide caches both the original and the resized image, and loads a 30%-size thumbnail
        // first.
        Glide.with(mContext)
                .load(model.getImage_cover())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .crossFade()
                .thumbnail(0.3f)
                .dontAnimate()
                .into(helper.getImageView(R.id.iv_thumb));
        ImageView ivLike = helper.getImageView(R.id.iv_like);
        ImageView ivDel = helper.getImageView(R.id.iv_del);
        View vLike = helper.getView(R.id.v_like);
        View vDel = helper.getView(R.id.v_del);
        /** 价格 */
        TextView mTvPrice = helper.getTextView(R.id.item_price);
        TextView mTvSub_Price = helper.getTextView(R.id.item_sub_price);
        TextView mTotalPrice = helper.getTextView(R.id.item_total_price);
        /** 款 */
        TextView mTvColor = helper.getTextView(R.id.item_option);
        ImageView mStockState = helper.getImageView(R.id.iv_status_sale);
        /** color */
        RoundedImageView mColorBg = (RoundedImageView) helper.getView(R.id.iv_round);
        /** quantity */
        NumberStepper ns = (NumberStepper) helper.getView(R.id.ns);
        /** 选中状态 */
        CheckBox mCbSelect = (CheckBox) helper.getView(R.id.cb_selected);
        NiceSpinner niceSpinner = (NiceSpinner) helper.getView(R.id.nice_spinner);
        // The spinner is hidden only when options is null; an empty list still shows it.
        niceSpinner.setVisibility(model.getOptions() != null ? View.VISIBLE : View.GONE);
        if (model.getOptions() != null) {
            niceSpinner.attachDataSource(model.getOptions());
            // The spinner lists the option names, so its selected index maps back into
            // model.getOptions() in the click listener.
            List<String> dataset = new LinkedList<>();
            dataset.clear();
            for (Option option : model.getOptions()) {
                dataset.add(option.getName());
            }
            niceSpinner.attachDataSource(dataset);
            // The spinner text is set to the product's current option value, not to an item chosen
            // by index.
            niceSpinner.setTextInternal(model.getOption_value());
            niceSpinner.addOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (viewActions != null) {
                        // Sends the product number, the option_value_id of the option at the
                        // spinner's selected index, and the product's option id.
                        viewActions.onChangeOption(model.getNo(), model.getOptions().get(niceSpinner.getSelectedIndex()).getOption_value_id(), model.getOption_id());
                    }
                }
            });
        }
        helper.getImageView(R.id.iv_thumb).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewActions != null) {
                    viewActions.onShowProductDetail(model);
                }
            }
        });

        helper.getTextView(R.id.iv_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewActions != null) {
                    viewActions.onShowProductDetail(model);
                }
            }
        });
        // A tap flips membership in the selection, then onChangeSelected lets the owner react, and
        // notifyDataSetChanged redraws every row's box from isSelected.
        mCbSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewActions != null) {
                    if (viewActions.isSelected(model)) {
                        viewActions.removeSelected(model);
                    } else {
                        viewActions.addSelected(model);
                    }
                    viewActions.onChangeSelected();
                    notifyDataSetChanged();
                }

            }
        });
        // Only the string "1" shows the selected wish icon; any other value shows the normal icon.
        ivLike.setImageResource(mData.get(position).getIs_like().equals("1") ? R.drawable.ic_cart_wish_selected : R.drawable.ic_cart_wish_normal);
        // The wish and delete taps go to onQuantityChange, not to viewActions.
        vLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onQuantityChange != null) {
                    onQuantityChange.onWishProduct(model);
                }
            }
        });
        vDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onQuantityChange != null) {
                    onQuantityChange.onDelProduct(model);
                }
            }
        });
        // Prices use "USD " and DecimalFormat "#0.00", so a unit_price of "12.5" shows "USD
        // 12.50". The promotion mark below is shown when ori_price is above zero.
        String oriPrice = String.valueOf(mData.get(position).getOri_price());
        /** 设置价格 */
        mTvPrice.setText("USD " + new DecimalFormat("#0.00").format(Float.parseFloat(mData.get(position).getUnit_price())));
        // The converted price comes from ExchangeUtil, and its view is hidden when that text is
        // empty.
        mTvSub_Price.setText(ExchangeUtil.getExchange(Double.parseDouble(mData.get(position).getUnit_price())));
        mTvSub_Price.setVisibility(TextUtils.isEmpty(ExchangeUtil.getExchange(Double.parseDouble(mData.get(position).getUnit_price()))) ? View.GONE : View.VISIBLE);
        /** 设置总价 */
        mTotalPrice.setText(mContext.getString(R.string.label_fmragment_main_kusdomcartfragment_total) + "USD " + new DecimalFormat("#0.00").format(Float.parseFloat(mData.get(position).getTotal_price())));
        /** 有原价时显示促销标记 */
        mStockState.setVisibility(Float.parseFloat(oriPrice) > 0 && !TextUtils.isEmpty(oriPrice) ? View.VISIBLE : View.GONE);
        /** 款 */
        String option_name = mData.get(position).getOption_name();
        String option_value = mData.get(position).getOption_value();
        // For example, option_name "Color" with option_value "Red" gives " Color : Red", which is
        // shown only when option_value is not empty.
        String sColor = String.format(" %s : %s", option_name, option_value);
        // A null color becomes "", which leaves the swatch drawable unchanged. The value
        // "#transparent" gets a dedicated drawable, and any other value is parsed by
        // Color.parseColor.
        String option_color = mData.get(position).getOption_color() == null ? "" : String.format("%s", mData.get(position).getOption_color());

        if (!TextUtils.isEmpty(option_color)) {
            if (option_color.equals("#transparent")) {
                mColorBg.setImageDrawable(mContext.getResources().getDrawable(R.drawable.transparentbg));
            } else {
                mColorBg.setImageDrawable(new ColorDrawable(Color.parseColor(option_color)));
            }


        }
        // The swatch border is set to 2 on every bind, whatever the color branch did.
        mColorBg.setBorderWidth(new Float(2).floatValue());
        mTvColor.setText(TextUtils.isEmpty(option_value) ? "" : sColor);
        int quantity = Integer.parseInt(mData.get(position).getQuantity());
        // The stepper value is set before this bind's listener is attached.
        ns.setValue(quantity, false);
        // Tracing a value of 3: newValue stays 3, the stepper and the model get 3, and
        // onQuantityChange receives "3". With a value of 0, the else branch calls
        // onRemoveKusdomCartProduct and leaves both the stepper and the model unchanged.
        ns.setOnValueChangedListener(new NumberStepper.OnValueChangedListener() {
            @Override
            public void onValueChanged(NumberStepper view, int value) {
                int newValue = value;
                if (value <= 0) {
                    newValue = 1;
                }
                if (value > 0) {
                    ns.setValue(newValue);
                    ns.requestFocus();
                    // The model is updated before the callback, so a rebind shows the new quantity
                    // even before the callback acts on it.
                    mData.get(position).setQuantity(String.valueOf(newValue));
                    if (onQuantityChange != null) {
                        onQuantityChange.onQuantityChange(mData.get(position), String.valueOf(newValue));
                    }
                } else {
                    if (onQuantityChange != null) {
                        onQuantityChange.onRemoveKusdomCartProduct(mData.get(position));
                    }
                }
            }
        });
    }

    /**
     * This interface is package-private, so only classes in this package can implement it.
     */
    interface OnQuantityChange {
        void onQuantityChange(KusdomCartProduct productMapping, String quantity);

        void onWishProduct(KusdomCartProduct productMapping);

        void onDelProduct(KusdomCartProduct productMapping);

        void onRemoveKusdomCartProduct(KusdomCartProduct productMapping);
    }


    /**
     * The implementer owns the selection set; this adapter reads it through isSelected and changes
     * it through addSelected and removeSelected.
     */
    public interface ViewActions {

        void onShowProductDetail(KusdomCartProduct model);

        void onChangeOption(String productNo, String optionValueId, String optionId);

        void onChangeSelected();

        boolean isEditModel();

        boolean isSelectedAll();
        void addSelected(KusdomCartProduct model);
        void removeSelected(KusdomCartProduct model);
        boolean isSelected(KusdomCartProduct model);

        List<KusdomCartProduct> getSelected();
    }
}
