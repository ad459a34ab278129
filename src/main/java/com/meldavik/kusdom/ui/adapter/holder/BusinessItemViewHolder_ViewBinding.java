/*
 * Generated ButterKnife binding for a business row holder. It fills the holder's view fields from
 * the item view and wires the whole row to the holder's onClick. On unbind it clears both the
 * fields and the listener. The row view is kept in mListItemView so the listener can still be
 * detached after target has been nulled.
 */
package com.meldavik.kusdom.ui.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.badgeview.BGABadgeFrameLayout;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.widget.PicassoImageView;

public class BusinessItemViewHolder_ViewBinding implements Unbinder {
  private BusinessItemViewHolder target;

  private View mListItemView;

  public BusinessItemViewHolder_ViewBinding(final BusinessItemViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.list_item, "field 'mListItem' and method 'onClick'");
    target.mListItem = view;
    mListItemView = view;
    // The debouncing listener ignores further clicks until its reset has been posted on the main
    // thread, so a rapid double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mBadgeView = Utils.findRequiredViewAsType(source, R.id.badge_view, "field 'mBadgeView'", BGABadgeFrameLayout.class);
    target.mPhotoImg = Utils.findRequiredViewAsType(source, R.id.img_photo, "field 'mPhotoImg'", PicassoImageView.class);
    target.mNameTxt = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mNameTxt'", TextView.class);
    target.mMonthSalesTxt = Utils.findRequiredViewAsType(source, R.id.txt_month_sales, "field 'mMonthSalesTxt'", TextView.class);
    target.mMultiContentTxt = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'mMultiContentTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    BusinessItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListItem = null;
    target.mBadgeView = null;
    target.mPhotoImg = null;
    target.mNameTxt = null;
    target.mMonthSalesTxt = null;
    target.mMultiContentTxt = null;

    // Removing the listener stops the row from calling back into a holder whose fields are now
    // null.
    mListItemView.setOnClickListener(null);
    mListItemView = null;
  }
}
