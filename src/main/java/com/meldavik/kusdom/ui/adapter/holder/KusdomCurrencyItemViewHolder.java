/*
 * Fills one currency row from a KusdomCurrency: title, left symbol, description and an image
 * loaded with Glide. The row is marked as the current choice by ticking mRdDef and colouring its
 * texts when the item's code equals the stored default. For a logged-in user that default is the
 * account's default currency, and for a guest it is AppHelper.getAppCurrency(). A tap on the row
 * passes action code 1018 to notifyItemAction. The view fields are filled by
 * KusdomCurrencyItemViewHolder_ViewBinding, and bind dereferences them.
 */
package com.meldavik.kusdom.ui.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseViewHolder;
import com.meldavik.kusdom.config.AppHelper;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.context.AppCookie;
import com.meldavik.kusdom.model.bean.KusdomCurrency;

public class KusdomCurrencyItemViewHolder extends com.meldavik.kusdom.base.BaseViewHolder<KusdomCurrency>{

    @BindView(R.id.tv_currecy_name)
    TextView mTvCurrecyName;
    @BindView(R.id.tv_symbol_left)
    TextView mTvSymbolLeft;
    @BindView(R.id.tv_currecy_cn_name)
    TextView mTvCurrecyCNName;
    @BindView(R.id.rd_def)
    RadioButton mRdDef;
    @BindView(R.id.iv_image)
    ImageView mIvImage;

    public KusdomCurrencyItemViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(KusdomCurrency currency) {
        mTvCurrecyName.setText(currency.getTitle().isEmpty() ? "":currency.getTitle());
        mTvSymbolLeft.setText(currency.getSymbol_left().isEmpty() ? "":currency.getSymbol_left());
        // Colours change only when an account with a default currency exists; otherwise both texts
        // keep their earlier colour. Example: if the item code and the default are both "USD",
        // both texts turn app_blue; if not, the name is md_black and the description md_grey_500.
        if(AppCookie.getAccount()!=null&& AppCookie.getAccount().getDefaultcurrency()!=null) {
            mTvCurrecyName.setTextColor(currency.getCode().equals(AppCookie.getAccount().getDefaultcurrency()) ? itemView.getResources().getColor(R.color.app_blue) : itemView.getResources().getColor(R.color.md_black));
            mTvCurrecyCNName.setTextColor(currency.getCode().equals(AppCookie.getAccount().getDefaultcurrency()) ? itemView.getResources().getColor(R.color.app_blue) : itemView.getResources().getColor(R.color.md_grey_500));
        }
        mTvCurrecyCNName.setText(currency.getDesc());
        // If the chosen source has no code, setChecked is skipped and mRdDef keeps whatever state
        // it had before.
        if(AppHelper.isLoggin()){
            if(AppCookie.getAccount()!=null && AppCookie.getAccount().getDefaultcurrency()!=null)
                mRdDef.setChecked(currency.getCode().equals(AppCookie.getAccount().getDefaultcurrency()));
        }
        else{
            if(AppHelper.getAppCurrency()!=null && AppHelper.getAppCurrency().getCode()!=null)
                mRdDef.setChecked(currency.getCode().equals(AppHelper.getAppCurrency().getCode()));
        }

        // Glide caches every variant on disk, fades the image in, and first shows a thumbnail at
        // 30% of the full request's size.
        Glide.with(AppApplication.getContext()).load(currency.getImage())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .crossFade()
                .thumbnail(0.3f)
                .into(mIvImage);

        // Each bind sets a fresh listener, which replaces the previous one on the same view.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyItemAction(1018);
            }
        });
    }
}
