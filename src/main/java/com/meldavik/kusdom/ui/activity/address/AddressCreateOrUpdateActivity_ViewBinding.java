/*
 * Connects an AddressCreateOrUpdateActivity to its inflated layout. The constructor looks up each
 * required view by id, casts it to the expected widget type and assigns it into the activity's
 * fields. It then routes clicks on the country, region and save views to the activity's one
 * onClick method. unbind reverses this, clearing the activity's fields and the three listeners
 * before handing over to the base binding, and it may be called only once.
 */
package com.meldavik.kusdom.ui.activity.address;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseActivity_ViewBinding;

public class AddressCreateOrUpdateActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held so unbind can clear the activity's fields; unbind sets it to null, which is how a second
   * unbind call is detected and rejected.
   */
  private AddressCreateOrUpdateActivity target;

  /**
   * The three clickable views are kept apart from the activity's fields so their listeners can
   * still be removed in unbind after those fields are nulled.
   */
  private View stvCountryView;

  private View stvRegionView;

  private View btnSaveView;

  public AddressCreateOrUpdateActivity_ViewBinding(AddressCreateOrUpdateActivity target) {
    // With no explicit root, views are searched from the whole window's decor view, so the
    // activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AddressCreateOrUpdateActivity_ViewBinding(final AddressCreateOrUpdateActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws with the quoted field name if the id is missing or the view
    // has another type, so layout ids and field types must stay in step.
    target.mEtContact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'mEtContact'", EditText.class);
    target.mEtContactPhone = Utils.findRequiredViewAsType(source, R.id.et_contact_phone, "field 'mEtContactPhone'", EditText.class);
    target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'mEtAddress'", EditText.class);
    target.mEtCity = Utils.findRequiredViewAsType(source, R.id.et_city, "field 'mEtCity'", EditText.class);
    target.mEtPostCode = Utils.findRequiredViewAsType(source, R.id.et_post_code, "field 'mEtPostCode'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.stv_country, "field 'mStvCountry' and method 'onClick'");
    target.mStvCountry = Utils.castView(view, R.id.stv_country, "field 'mStvCountry'", SuperTextView.class);
    stvCountryView = view;
    // All three listeners call the same target.onClick, which must tell the views apart by id; the
    // debouncing listener swallows further clicks until its posted re-enable runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_region, "field 'mStvRegion' and method 'onClick'");
    target.mStvRegion = Utils.castView(view, R.id.stv_region, "field 'mStvRegion'", SuperTextView.class);
    stvRegionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mStvDefAddress = Utils.findRequiredViewAsType(source, R.id.stv_def_address, "field 'mStvDefAddress'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'onClick'");
    target.mBtnSave = Utils.castView(view, R.id.btn_save, "field 'mBtnSave'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddressCreateOrUpdateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtContact = null;
    target.mEtContactPhone = null;
    target.mEtAddress = null;
    target.mEtCity = null;
    target.mEtPostCode = null;
    target.mStvCountry = null;
    target.mStvRegion = null;
    target.mStvDefAddress = null;
    target.mBtnSave = null;

    // Removing the listeners drops the anonymous classes' hold on the activity, which they keep
    // through the final target parameter.
    stvCountryView.setOnClickListener(null);
    stvCountryView = null;
    stvRegionView.setOnClickListener(null);
    stvRegionView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;

    // The base class's fields are cleared last, after this class's own.
    super.unbind();
  }
}
