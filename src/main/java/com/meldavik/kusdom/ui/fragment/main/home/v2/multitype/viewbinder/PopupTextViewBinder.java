/*
 * Binds a PopupText item into a row that shows its text in a scrolling marquee and opens a dialog
 * with the same text when the row is tapped. onCreateViewHolder inflates the row, the holder
 * caches the marquee view once, and onBindViewHolder fills it and sets the tap handler on each
 * bind.
 */
package com.meldavik.kusdom.ui.fragment.main.home.v2.multitype.viewbinder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.meldavik.kusdom.R;
import com.meldavik.kusdom.ui.fragment.main.home.v2.multitype.bean.PopupText;
import com.xiaweizi.marquee.MarqueeTextView;

import me.drakeet.multitype.ItemViewBinder;

public class PopupTextViewBinder extends ItemViewBinder<PopupText, PopupTextViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View mView = inflater.inflate(R.layout.multitype_kusdomhomefragment_popuptext_item, parent, false);
        return new ViewHolder(mView);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final PopupText popupText) {
        // An empty or null text hides the marquee, so a recycled row never keeps showing the
        // previous item's text; setText and startScroll run only when there is text to show.
        holder.mMarqueetextview.setVisibility(TextUtils.isEmpty(popupText.getPopup_text()) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(popupText.getPopup_text())) {
            holder.mMarqueetextview.setText(popupText.getPopup_text());
            holder.mMarqueetextview.startScroll();
        }
        // The listener is replaced on every bind and captures the current popupText, so a tap
        // shows the item last bound to this row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaterialDialog.Builder(holder.itemView.getContext())
                        .content(popupText.getPopup_text())
                        .positiveText(R.string.btn_sure)
                        .show();
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final MarqueeTextView mMarqueetextview;

        ViewHolder(View itemView) {
            super(itemView);
            mMarqueetextview = itemView.findViewById(R.id.marqueetextview);
        }
    }
}
