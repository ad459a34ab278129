/*
 * Screen that shows a category menu beside a content pane. On creation it asks the design
 * controller's callbacks to load the category list. When that list arrives through
 * onKGalleryMenuLoaded, the menu fragment and a content fragment for the first category are
 * installed. Later menu clicks come back through switchContentFragment, which swaps the content
 * pane, and closing the screen plays its own exit animation.
 */
package com.meldavik.kusdom.ui.activity.product.pick.kgallery;

import android.os.Bundle;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseActivity;
import com.meldavik.kusdom.base.BaseController;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.controller.DesignController;
import com.meldavik.kusdom.model.bean.art.Art;
import com.meldavik.kusdom.util.ContentView;

import java.util.List;

@ContentView(value = R.layout.activity_kdesign_images)
public class KGalleryActivity extends BaseActivity<DesignController.DesignCallback>
    implements DesignController.KGalleryUI {

  @Override
  protected BaseController getController() {
    return AppApplication.getContext().getMainController().getDesignController();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getCallbacks().loadKDesignDataCateArtList();
  }

  @Override
  protected void initializeViews(Bundle savedInstanceState) {
    super.initializeViews(savedInstanceState);
  }

  @Override
  public void onKGalleryMenuLoaded(List<Art> kGalleryMenus) {
    loadRootFragment(R.id.fl_list_container, KGalleryMenuFragment.newInstance(kGalleryMenus), false, false);
    // Requires a non-empty list, since get(0) throws on an empty one; the content pane starts on
    // the first category's id.
    loadRootFragment(R.id.fl_content_container, KGalleryContentFragment.newInstance( kGalleryMenus.get(0).getId()), false, false);
  }

  public void switchContentFragment(KGalleryContentFragment kGalleryContentFragment) {

    // Returns null until onKGalleryMenuLoaded has installed the first content fragment, and in
    // that case the request is ignored.
    KGalleryContentFragment fragment = findFragment(KGalleryContentFragment.class);

    if (fragment != null) {
      fragment.replaceFragment(kGalleryContentFragment, false);
    }
  }

  @Override
  public void finish() {
    super.finish();
    // Called after super.finish so that these animations replace the default closing transition.
    overridePendingTransition(R.anim.lsq_push_y_in, R.anim.lsq_push_y_out);
  }

}
