/*
 * Connects OtherImformationActivity's view fields and click handling to its layout, and later
 * undoes that. For each of the ten ids, the constructor finds the required view in the source,
 * casts it to SuperTextView into the activity's field and keeps its own reference. It then
 * installs a debouncing listener that forwards the click to onViewClicked. unbind() clears the
 * activity's fields and the listeners, then lets the base binding clean up its own part. The
 * one-argument constructor searches the window's decor view, so the content view must already be
 * set or the required lookups fail.
 */
package com.meldavik.kusdom.ui.activity.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseActivity_ViewBinding;

public class OtherImformationActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set from construction until unbind; null means the bindings have already been cleared.
   */
  private OtherImformationActivity target;

  /**
   * Each of these view fields keeps a bound view so unbind can still remove its click listener
   * after the activity's field has been nulled.
   */
  private View view7f090563;

  private View view7f09053b;

  private View view7f090542;

  private View view7f090536;

  private View view7f090520;

  private View view7f090544;

  private View view7f090539;

  private View view7f09055b;

  private View view7f090575;

  private View view7f0900f0;

  public OtherImformationActivity_ViewBinding(OtherImformationActivity target) {
    // Binds against the whole window's view tree.
    this(target, target.getWindow().getDecorView());
  }

  public OtherImformationActivity_ViewBinding(final OtherImformationActivity target,
      View source) {
    // The base binding runs first, so inherited views are bound before this class binds its own.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is absent. The text names both the
    // field and the method because the view serves both.
    view = Utils.findRequiredView(source, R.id.stv_return_policy, "field 'stvReturnPolicy' and method 'onViewClicked'");
    // castView checks that the view is a SuperTextView and fails with the field description
    // otherwise.
    target.stvReturnPolicy = Utils.castView(view, R.id.stv_return_policy, "field 'stvReturnPolicy'", SuperTextView.class);
    view7f090563 = view;
    // The debouncing listener drops a click that repeats too fast before passing the view on, so a
    // double tap does not trigger the row twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same pattern repeats for each remaining row. Every listener calls the same
    // onViewClicked, which tells the rows apart by view id.
    view = Utils.findRequiredView(source, R.id.stv_delivery_method, "field 'stvDeliveryMethod' and method 'onViewClicked'");
    target.stvDeliveryMethod = Utils.castView(view, R.id.stv_delivery_method, "field 'stvDeliveryMethod'", SuperTextView.class);
    view7f09053b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_help_center, "field 'stvHelpCenter' and method 'onViewClicked'");
    target.stvHelpCenter = Utils.castView(view, R.id.stv_help_center, "field 'stvHelpCenter'", SuperTextView.class);
    view7f090542 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_contact_us, "field 'stvContactUs' and method 'onViewClicked'");
    target.stvContactUs = Utils.castView(view, R.id.stv_contact_us, "field 'stvContactUs'", SuperTextView.class);
    view7f090536 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_about_us, "field 'stvAboutUs' and method 'onViewClicked'");
    target.stvAboutUs = Utils.castView(view, R.id.stv_about_us, "field 'stvAboutUs'", SuperTextView.class);
    view7f090520 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_language, "field 'stvLanguage' and method 'onViewClicked'");
    target.stvLanguage = Utils.castView(view, R.id.stv_language, "field 'stvLanguage'", SuperTextView.class);
    view7f090544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_currency, "field 'stvCurrency' and method 'onViewClicked'");
    target.stvCurrency = Utils.castView(view, R.id.stv_currency, "field 'stvCurrency'", SuperTextView.class);
    view7f090539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_privacy_policy, "field 'stvPrivacyPolicy' and method 'onViewClicked'");
    target.stvPrivacyPolicy = Utils.castView(view, R.id.stv_privacy_policy, "field 'stvPrivacyPolicy'", SuperTextView.class);
    view7f09055b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_terms_conditions, "field 'stvTermsConditions' and method 'onViewClicked'");
    target.stvTermsConditions = Utils.castView(view, R.id.stv_terms_conditions, "field 'stvTermsConditions'", SuperTextView.class);
    view7f090575 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The exit button is bound the same way and is also typed as SuperTextView.
    view = Utils.findRequiredView(source, R.id.btn_exit, "field 'btnExit' and method 'onViewClicked'");
    target.btnExit = Utils.castView(view, R.id.btn_exit, "field 'btnExit'", SuperTextView.class);
    view7f0900f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OtherImformationActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields stops the activity from holding the views after unbind.
    target.stvReturnPolicy = null;
    target.stvDeliveryMethod = null;
    target.stvHelpCenter = null;
    target.stvContactUs = null;
    target.stvAboutUs = null;
    target.stvLanguage = null;
    target.stvCurrency = null;
    target.stvPrivacyPolicy = null;
    target.stvTermsConditions = null;
    target.btnExit = null;

    // Listeners are removed through the saved references, because each listener holds the activity
    // through target.
    view7f090563.setOnClickListener(null);
    view7f090563 = null;
    view7f09053b.setOnClickListener(null);
    view7f09053b = null;
    view7f090542.setOnClickListener(null);
    view7f090542 = null;
    view7f090536.setOnClickListener(null);
    view7f090536 = null;
    view7f090520.setOnClickListener(null);
    view7f090520 = null;
    view7f090544.setOnClickListener(null);
    view7f090544 = null;
    view7f090539.setOnClickListener(null);
    view7f090539 = null;
    view7f09055b.setOnClickListener(null);
    view7f09055b = null;
    view7f090575.setOnClickListener(null);
    view7f090575 = null;
    view7f0900f0.setOnClickListener(null);
    view7f0900f0 = null;

    // Base cleanup runs last, after this class has cleared its own fields.
    super.unbind();
  }
}
