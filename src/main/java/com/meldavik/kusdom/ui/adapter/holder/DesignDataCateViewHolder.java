/*
 * Row holder for a template category. bind writes the category title, choosing the Chinese title
 * or the default one by the app language id. A tap on the all-arts view is reported upward as
 * action code 1000 through BaseViewHolder.
 */
package com.meldavik.kusdom.ui.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseViewHolder;
import com.meldavik.kusdom.config.AppHelper;
import com.meldavik.kusdom.model.bean.KDesignCateArtsData;

/**
 * @description 模板数据分类
 */
public class DesignDataCateViewHolder extends BaseViewHolder<KDesignCateArtsData.DataBean> {
    //分类名称
    @BindView(R.id.iv_design_image_cate_name)
    TextView mIvDesignImageCateName;

    public DesignDataCateViewHolder(View itemView) {
        super(itemView);
    }

    public void bind(KDesignCateArtsData.DataBean listBean) {

        String langId = AppHelper.getAppLanguage();
        AppHelper.getAccountToken();
        // Because the constant is the receiver of equals, any other language id, including null,
        // falls back to getTitle.
        if ("5".equals(langId)){//中文
            mIvDesignImageCateName.setText(listBean.getTitle_cn());
        } else {
            mIvDesignImageCateName.setText(listBean.getTitle());
        }

    }

    @OnClick({R.id.iv_design_image_cate_all_arts})
    public void onClick(View v) {
        notifyItemAction(1000);
    }

}
