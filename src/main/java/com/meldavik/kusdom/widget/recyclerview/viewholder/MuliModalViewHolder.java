/*
 * Holder subclass that only passes the item view to BaseViewHolder for multi-layout adapters.
 */
package com.meldavik.kusdom.widget.recyclerview.viewholder;

import android.view.View;

import com.meldavik.kusdom.base.BaseViewHolder;

public class MuliModalViewHolder<T> extends BaseViewHolder<T> {
    public MuliModalViewHolder(View itemView) {
        super(itemView);
    }
}
