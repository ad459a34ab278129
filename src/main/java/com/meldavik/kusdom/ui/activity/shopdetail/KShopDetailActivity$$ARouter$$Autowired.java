/*
 * Copies the "mPageTitle" string extra from the target activity's launching intent into its public
 * mPageTitle field when ARouter injects.
 */
package com.meldavik.kusdom.ui.activity.shopdetail;

import com.alibaba.android.arouter.facade.template.ISyringe;

public class KShopDetailActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    KShopDetailActivity substitute = (KShopDetailActivity)target;
    substitute.mPageTitle = substitute.getIntent().getStringExtra("mPageTitle");
  }
}
