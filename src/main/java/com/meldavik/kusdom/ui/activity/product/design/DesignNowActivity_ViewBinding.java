/*
 * Connects DesignNowActivity's view fields to views in its layout. The constructor lets the base
 * binding run first, then looks up each required view by id and assigns it, typed, to the matching
 * activity field. unbind reverses this by clearing those fields before the base unbind runs, so
 * binding and unbinding happen once each, in that order.
 */
package com.meldavik.kusdom.ui.activity.product.design;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseActivity_ViewBinding;
import com.meldavik.kusdom.ui.activity.product.design.widget.FilterTitleView;
import com.meldavik.kusdom.ui.activity.product.design.widget.layercontrol.KLayerCtrView;
import com.igp.easydesign.view.EasyDesignView;

public class DesignNowActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DesignNowActivity target;

  @UiThread
  public DesignNowActivity_ViewBinding(DesignNowActivity target) {
    // Without an explicit source view, the lookups search the activity window's decor view, which
    // contains its whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DesignNowActivity_ViewBinding(DesignNowActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is missing or the
    // view has another type, so a layout change shows up at bind time.
    target.easyDesignView = Utils.findRequiredViewAsType(source, R.id.edv, "field 'easyDesignView'", EasyDesignView.class);
    target.mRvBottomMenu = Utils.findRequiredViewAsType(source, R.id.rv_design_tab, "field 'mRvBottomMenu'", RecyclerView.class);
    target.filterView = Utils.findRequiredViewAsType(source, R.id.ftv, "field 'filterView'", FilterTitleView.class);
    target.mTvSurcharge = Utils.findRequiredViewAsType(source, R.id.tv_surcharge, "field 'mTvSurcharge'", TextView.class);
    target.mKlayoutctrview = Utils.findRequiredViewAsType(source, R.id.ctr_klayoutctrview, "field 'mKlayoutctrview'", KLayerCtrView.class);
    target.mDesignToolsBoxParmsLayout = Utils.findRequiredViewAsType(source, R.id.design_toolsbox_parms_layout, "field 'mDesignToolsBoxParmsLayout'", FrameLayout.class);
    target.mDesignToolsboxInputLayout = Utils.findRequiredViewAsType(source, R.id.design_toolsbox_input_layout, "field 'mDesignToolsboxInputLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    DesignNowActivity target = this.target;
    // A second call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.easyDesignView = null;
    target.mRvBottomMenu = null;
    target.filterView = null;
    target.mTvSurcharge = null;
    target.mKlayoutctrview = null;
    target.mDesignToolsBoxParmsLayout = null;
    target.mDesignToolsboxInputLayout = null;

    super.unbind();
  }
}
