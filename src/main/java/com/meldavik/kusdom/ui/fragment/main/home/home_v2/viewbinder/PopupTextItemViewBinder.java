/*
 * Binds a single scrolling marquee line from a PopupText bean and hides the row's text view
 * entirely when there is no popup text.
 */
package com.meldavik.kusdom.ui.fragment.main.home.home_v2.viewbinder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.ui.fragment.main.home.home_v2.bean.PopupText;
import com.xiaweizi.marquee.MarqueeTextView;

import me.drakeet.multitype.ItemViewBinder;

public class PopupTextItemViewBinder extends ItemViewBinder<PopupText, PopupTextItemViewBinder.ViewHolder> {


    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.multitype_kusdomhomefragment_popuptext_item, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull PopupText popupText) {

        // Visibility is set on every bind, so a recycled row that showed text is hidden when the
        // new text is null or empty; scrolling starts only when there is text to show.
        holder.mMarqueetextview.setVisibility(TextUtils.isEmpty(popupText.getPopup_text())?View.GONE:View.VISIBLE);
        if (!TextUtils.isEmpty(popupText.getPopup_text())) {
            holder.mMarqueetextview.setText(popupText.getPopup_text());
            holder.mMarqueetextview.startScroll();
        }

    }


    /**
     * Holds the one MarqueeTextView looked up when the row is inflated.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private final MarqueeTextView mMarqueetextview;

        ViewHolder(View itemView) {
            super(itemView);
            mMarqueetextview = (MarqueeTextView) itemView.findViewById(R.id.marqueetextview);
        }
    }

}
