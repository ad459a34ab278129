/*
 * Lists languages. Each row inflates one fixed layout, is wrapped in a
 * KusdomLanguageItemViewHolder, and has its KusdomLanguage passed to that holder's bind.
 */
package com.meldavik.kusdom.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseAdapter;
import com.meldavik.kusdom.model.bean.KusdomLanguage;
import com.meldavik.kusdom.ui.adapter.holder.KusdomLanguageItemViewHolder;

public class KusdomLanguageListAdapter extends BaseAdapter<KusdomLanguage> {

    /**
     * Assigned by KusdomLanguageListAdapter_ViewBinding from a source view and set back to null on
     * unbind; row text is set through the holder.
     */
    @BindView(R.id.tv_language_name)
    TextView mTvLanguageName;

    @Override
    public KusdomLanguageItemViewHolder createViewHolder(View view, int viewType) {
        return new KusdomLanguageItemViewHolder(view);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, KusdomLanguage languageItem, int position) {
        if (holder instanceof KusdomLanguageItemViewHolder) {
            ((KusdomLanguageItemViewHolder) holder).bind(languageItem);
        }
    }

    /**
     * viewType is ignored; all rows use this layout.
     */
    @Override
    public int getViewLayoutId(int viewType) {
        return R.layout.adapter_kuadom_language_item;
    }
}
