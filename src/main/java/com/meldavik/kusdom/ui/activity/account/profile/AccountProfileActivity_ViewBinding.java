/*
 * Wires the account profile screen's views to fields of AccountProfileActivity and routes their
 * taps back to it. The constructor looks up each view by id in the source tree, checks that it is
 * a SuperTextView and stores it in the activity's field. For rows that react to taps, it also
 * keeps the view in a private field and attaches a debouncing click listener that forwards to
 * target.onClick. The version row additionally forwards long presses to target.onLongClick. unbind
 * undoes all of this in reverse: it clears the activity's fields, detaches every listener, drops
 * the stored views and then runs the parent unbind.
 */
package com.meldavik.kusdom.ui.activity.account.profile;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseActivity_ViewBinding;

public class AccountProfileActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The activity whose fields are filled and later cleared; unbind sets it to null, and that null
   * is what marks the bindings as already cleared.
   */
  private AccountProfileActivity target;

  /**
   * Only views that received listeners are stored, so unbind can detach them; the date, email and
   * two push rows get no listener and have no such field.
   */
  private View avatarClickView;
  private View firstNameClickView;
  private View lastNameClickView;
  private View passwordClickView;
  private View defLanguageClickView;
  private View defCurrencyClickView;
  private View deliverAddressClickView;
  private View phoneNumberClickView;
  private View versionClickView;
  private View cleanCacheClickView;
  private View feedbackClickView;
  private View logOutClickView;

  /**
   * Searches the activity window's decor view, so the layout must already be set on the window, or
   * every required lookup below fails.
   */
  public AccountProfileActivity_ViewBinding(AccountProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountProfileActivity_ViewBinding(final AccountProfileActivity target, View source) {
    // The parent binding runs first, so the base activity's own views are bound before this
    // screen's rows.
    super(target, source);

    this.target = target;

    View view;
    // The description string is used only in the exception message when the id is missing from
    // source, naming both the field and the handler that needed it.
    view = Utils.findRequiredView(source, R.id.stv_account_avatar, "field 'mStvAccountAavatar' and method 'onClick'");
    // castView throws if the found view is not a SuperTextView, so a layout change to another
    // widget type fails here rather than at first use.
    target.mStvAccountAavatar = Utils.castView(view, R.id.stv_account_avatar, "field 'mStvAccountAavatar'", SuperTextView.class);
    avatarClickView = view;
    // The debouncing listener lets a quick double tap reach onClick only once, which keeps a row
    // from opening its screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every row shares the single target.onClick, so the activity must tell rows apart by the
        // id of v.
        target.onClick(v);
      }
    });
    // Date and email rows are bound as fields only; tapping them calls nothing here.
    target.mStvAccountDate = Utils.findRequiredViewAsType(source, R.id.stv_account_date, "field 'mStvAccountDate'", SuperTextView.class);
    target.mStvAccountEmail = Utils.findRequiredViewAsType(source, R.id.stv_account_emial, "field 'mStvAccountEmail'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.stv_account_firstname, "field 'mStvAccountFirstName' and method 'onClick'");
    target.mStvAccountFirstName = Utils.castView(view, R.id.stv_account_firstname, "field 'mStvAccountFirstName'", SuperTextView.class);
    firstNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_account_lastname, "field 'mStvAccountLastName' and method 'onClick'");
    target.mStvAccountLastName = Utils.castView(view, R.id.stv_account_lastname, "field 'mStvAccountLastName'", SuperTextView.class);
    lastNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_account_password, "field 'mStvAccountPassword' and method 'onClick'");
    target.mStvAccountPassword = Utils.castView(view, R.id.stv_account_password, "field 'mStvAccountPassword'", SuperTextView.class);
    passwordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_account_def_language, "field 'mStvAccountDefLanguage' and method 'onClick'");
    target.mStvAccountDefLanguage = Utils.castView(view, R.id.stv_account_def_language, "field 'mStvAccountDefLanguage'", SuperTextView.class);
    defLanguageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_account_def_currency, "field 'mStvAccountDefCurrency' and method 'onClick'");
    target.mStvAccountDefCurrency = Utils.castView(view, R.id.stv_account_def_currency, "field 'mStvAccountDefCurrency'", SuperTextView.class);
    defCurrencyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_account_deliver_address, "field 'mStvAccountDeliverAddress' and method 'onClick'");
    target.mStvAccountDeliverAddress = Utils.castView(view, R.id.stv_account_deliver_address, "field 'mStvAccountDeliverAddress'", SuperTextView.class);
    deliverAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_account_phone_number, "field 'mStvAccountPhoneNumber' and method 'onClick'");
    target.mStvAccountPhoneNumber = Utils.castView(view, R.id.stv_account_phone_number, "field 'mStvAccountPhoneNumber'", SuperTextView.class);
    phoneNumberClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The version row is the one view with two handlers, which is why its description names both
    // methods.
    view = Utils.findRequiredView(source, R.id.stv_account_version, "field 'mStvAccountVersion', method 'onClick', and method 'onLongClick'");
    target.mStvAccountVersion = Utils.castView(view, R.id.stv_account_version, "field 'mStvAccountVersion'", SuperTextView.class);
    versionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Long presses are not debounced. The boolean from target.onLongClick is returned to the
    // framework, where true consumes the press so no click follows it.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onLongClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_account_clean_cache, "field 'mStvAccountCleanCache' and method 'onClick'");
    target.mStvAccountCleanCache = Utils.castView(view, R.id.stv_account_clean_cache, "field 'mStvAccountCleanCache'", SuperTextView.class);
    cleanCacheClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_feedback, "field 'mStvFeedback' and method 'onClick'");
    target.mStvFeedback = Utils.castView(view, R.id.stv_feedback, "field 'mStvFeedback'", SuperTextView.class);
    feedbackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_logout, "field 'mStvLogOut' and method 'onClick'");
    target.mStvLogOut = Utils.castView(view, R.id.stv_logout, "field 'mStvLogOut'", SuperTextView.class);
    logOutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The two push rows are bound as fields only and get no listeners.
    target.mStvAppPush = Utils.findRequiredViewAsType(source, R.id.stv_app_push, "field 'mStvAppPush'", SuperTextView.class);
    target.mStvAccountPush = Utils.findRequiredViewAsType(source, R.id.stv_account_push, "field 'mStvAccountPush'", SuperTextView.class);
  }

  @Override
  public void unbind() {
    // The reference is copied before target is nulled, so the clearing below still reaches the
    // activity while a repeat call hits the null check.
    AccountProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStvAccountAavatar = null;
    target.mStvAccountDate = null;
    target.mStvAccountEmail = null;
    target.mStvAccountFirstName = null;
    target.mStvAccountLastName = null;
    target.mStvAccountPassword = null;
    target.mStvAccountDefLanguage = null;
    target.mStvAccountDefCurrency = null;
    target.mStvAccountDeliverAddress = null;
    target.mStvAccountPhoneNumber = null;
    target.mStvAccountVersion = null;
    target.mStvAccountCleanCache = null;
    target.mStvFeedback = null;
    target.mStvLogOut = null;
    target.mStvAppPush = null;
    target.mStvAccountPush = null;

    // The anonymous listeners hold the activity through target, so detaching them releases the
    // activity from views that may outlive it.
    avatarClickView.setOnClickListener(null);
    avatarClickView = null;
    firstNameClickView.setOnClickListener(null);
    firstNameClickView = null;
    lastNameClickView.setOnClickListener(null);
    lastNameClickView = null;
    passwordClickView.setOnClickListener(null);
    passwordClickView = null;
    defLanguageClickView.setOnClickListener(null);
    defLanguageClickView = null;
    defCurrencyClickView.setOnClickListener(null);
    defCurrencyClickView = null;
    deliverAddressClickView.setOnClickListener(null);
    deliverAddressClickView = null;
    phoneNumberClickView.setOnClickListener(null);
    phoneNumberClickView = null;
    // The version row must lose both its click and long-press listeners, or the activity stays
    // reachable through the long-press one.
    versionClickView.setOnClickListener(null);
    versionClickView.setOnLongClickListener(null);
    versionClickView = null;
    cleanCacheClickView.setOnClickListener(null);
    cleanCacheClickView = null;
    feedbackClickView.setOnClickListener(null);
    feedbackClickView = null;
    logOutClickView.setOnClickListener(null);
    logOutClickView = null;

    // The parent unbind comes last, after this screen's own bindings are gone, mirroring the order
    // of the constructor.
    super.unbind();
  }
}
