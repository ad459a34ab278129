/*
 * Fills each row of the gallery category menu with the Art item's title, using the row layout
 * given to the constructor.
 */
package com.meldavik.kusdom.ui.activity.product.pick.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.config.AppConstants;
import com.meldavik.kusdom.config.AppHelper;
import com.meldavik.kusdom.model.bean.art.Art;

public class KGalleryMenuAdapter extends BGARecyclerViewAdapter<Art> {

  public KGalleryMenuAdapter(RecyclerView recyclerView) {
    super(recyclerView);
  }


  public KGalleryMenuAdapter(RecyclerView recyclerView, int itemLayoutId) {
    super(recyclerView, itemLayoutId);
  }


  @Override
  protected void fillData(BGAViewHolderHelper helper, int position, Art model) {

    // The English title is shown only when the app language equals the English constant; every
    // other language setting shows getTitle_cn instead.
    helper.setText(
        R.id.tv_menu_title,
        AppHelper.getAppLanguage().equals(AppConstants.Language.EN)
            ? model.getTitle()
            : model.getTitle_cn());
  }
}
