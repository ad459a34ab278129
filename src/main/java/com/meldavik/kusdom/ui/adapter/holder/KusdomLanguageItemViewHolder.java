/*
 * Shows a language name and ticks mRdDef when the item's code equals the stored account's default
 * language. A tap on the row passes action 1017 to notifyItemAction.
 */
package com.meldavik.kusdom.ui.adapter.holder;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseViewHolder;
import com.meldavik.kusdom.context.AppCookie;
import com.meldavik.kusdom.model.bean.KusdomLanguage;

public class KusdomLanguageItemViewHolder extends BaseViewHolder<KusdomLanguage> {


    @BindView(R.id.tv_language_name)
    TextView mTvLanguageName;
    @BindView(R.id.rd_def)
    RadioButton mRdDef;

    public KusdomLanguageItemViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(KusdomLanguage language) {
        mTvLanguageName.setText(language.getName());
        // No null check on the account here, so bind expects AppCookie.getAccount() to return one.
        // A null default language simply leaves the button unchecked, because equals returns
        // false.
        mRdDef.setChecked(language.getCode().equals(AppCookie.getAccount().getDefaultlanguage()));

        //我们只需在item的根布局设置点击监听事件
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyItemAction(1017);
            }
        });
    }
}
