/*
 * Connects MeAccountFragment to its layout: the constructor finds each of the thirteen rows in the
 * inflated view, stores it in the fragment's matching field and attaches a click listener that
 * calls onViewClicked, and unbind() undoes all of this. Each found view is also kept in a private
 * field of its own, because unbind() detaches listeners after the fragment's fields have already
 * been cleared. The superclass constructor runs first and its unbind() runs last, so the base
 * fragment's own bindings wrap the ones made here.
 */
package com.meldavik.kusdom.ui.fragment.main.me.v1.child;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseFragment_ViewBinding;

public class MeAccountFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * The fragment being bound; set to null by unbind(), which is how a second unbind() is detected.
   */
  private MeAccountFragment target;

  /**
   * Views that carry this binding's click listeners, kept so unbind() can detach them without
   * going through the fragment.
   */
  private View stvMyAccountClickView;
  private View stvMyWalletClickView;
  private View stvMyOrdersClickView;
  private View stvMyImagesClickView;
  private View stvMyDesignClickView;
  private View stvMyWishlistClickView;
  private View stvMyFollowshopsClickView;
  private View stvMyFootmarkClickView;
  private View stvAccountDeliverAddressClickView;
  private View stvDeliveryMethodClickView;
  private View stvOtherInformationClickView;
  private View stvReturnPolicyClickView;
  private View stvLogoutClickView;

  public MeAccountFragment_ViewBinding(final MeAccountFragment target, View source) {
    // Base bindings are set up before any made below.
    super(target, source);

    this.target = target;

    // Reused for every row: found, cast, stored in the fragment, saved here, then given its
    // listener.
    View view;
    // Throws if the layout has no view with this id; the description string names the field and
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.stv_my_account, "field 'stvMyAccount' and method 'onViewClicked'");
    // Checks that the view found is a SuperTextView and fails with the field name in the message
    // if it is not.
    target.stvMyAccount = Utils.castView(view, R.id.stv_my_account, "field 'stvMyAccount'", SuperTextView.class);
    stvMyAccountClickView = view;
    // ButterKnife's debouncing listener shares one enabled flag across all such listeners and
    // re-enables it on the next main-thread pass, so a rapid second tap on this row or any other
    // is dropped and only one screen opens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures target, which is why unbind() must detach it from the
        // view.
        target.onViewClicked(p0);
      }
    });
    // Each remaining row repeats the same steps with its own id, fragment field and saved view.
    view = Utils.findRequiredView(source, R.id.stv_my_wallet, "field 'stvMyWallet' and method 'onViewClicked'");
    target.stvMyWallet = Utils.castView(view, R.id.stv_my_wallet, "field 'stvMyWallet'", SuperTextView.class);
    stvMyWalletClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_my_orders, "field 'stvMyOrders' and method 'onViewClicked'");
    target.stvMyOrders = Utils.castView(view, R.id.stv_my_orders, "field 'stvMyOrders'", SuperTextView.class);
    stvMyOrdersClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_my_images, "field 'stvMyImages' and method 'onViewClicked'");
    target.stvMyImages = Utils.castView(view, R.id.stv_my_images, "field 'stvMyImages'", SuperTextView.class);
    stvMyImagesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_my_design, "field 'stvMyDesign' and method 'onViewClicked'");
    target.stvMyDesign = Utils.castView(view, R.id.stv_my_design, "field 'stvMyDesign'", SuperTextView.class);
    stvMyDesignClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_my_wishlist, "field 'stvMyWishlist' and method 'onViewClicked'");
    target.stvMyWishlist = Utils.castView(view, R.id.stv_my_wishlist, "field 'stvMyWishlist'", SuperTextView.class);
    stvMyWishlistClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_my_followshops, "field 'stvMyFollowshops' and method 'onViewClicked'");
    target.stvMyFollowshops = Utils.castView(view, R.id.stv_my_followshops, "field 'stvMyFollowshops'", SuperTextView.class);
    stvMyFollowshopsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_my_footmark, "field 'stvMyFootmark' and method 'onViewClicked'");
    target.stvMyFootmark = Utils.castView(view, R.id.stv_my_footmark, "field 'stvMyFootmark'", SuperTextView.class);
    stvMyFootmarkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_account_deliver_address, "field 'stvAccountDeliverAddress' and method 'onViewClicked'");
    target.stvAccountDeliverAddress = Utils.castView(view, R.id.stv_account_deliver_address, "field 'stvAccountDeliverAddress'", SuperTextView.class);
    stvAccountDeliverAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_delivery_method, "field 'stvDeliveryMethod' and method 'onViewClicked'");
    target.stvDeliveryMethod = Utils.castView(view, R.id.stv_delivery_method, "field 'stvDeliveryMethod'", SuperTextView.class);
    stvDeliveryMethodClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_other_information, "field 'stvOtherInformation' and method 'onViewClicked'");
    target.stvOtherInformation = Utils.castView(view, R.id.stv_other_information, "field 'stvOtherInformation'", SuperTextView.class);
    stvOtherInformationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_return_policy, "field 'stvReturnPolicy' and method 'onViewClicked'");
    target.stvReturnPolicy = Utils.castView(view, R.id.stv_return_policy, "field 'stvReturnPolicy'", SuperTextView.class);
    stvReturnPolicyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The fragment's field for this row is mStvLogout while the saved view is stvLogoutClickView;
    // unbind() must use both names as written here.
    view = Utils.findRequiredView(source, R.id.stv_logout, "field 'mStvLogout' and method 'onViewClicked'");
    target.mStvLogout = Utils.castView(view, R.id.stv_logout, "field 'mStvLogout'", SuperTextView.class);
    stvLogoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target into a local before clearing the field, so the rest of the method still
    // reaches the fragment.
    MeAccountFragment target = this.target;
    // A second unbind() is an error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields lets the old view hierarchy be freed while the fragment
    // object lives on.
    target.stvMyAccount = null;
    target.stvMyWallet = null;
    target.stvMyOrders = null;
    target.stvMyImages = null;
    target.stvMyDesign = null;
    target.stvMyWishlist = null;
    target.stvMyFollowshops = null;
    target.stvMyFootmark = null;
    target.stvAccountDeliverAddress = null;
    target.stvDeliveryMethod = null;
    target.stvOtherInformation = null;
    target.stvReturnPolicy = null;
    target.mStvLogout = null;

    // Removing each listener drops the view's path back to the fragment through the captured
    // target; the saved view reference is then cleared as well.
    stvMyAccountClickView.setOnClickListener(null);
    stvMyAccountClickView = null;
    stvMyWalletClickView.setOnClickListener(null);
    stvMyWalletClickView = null;
    stvMyOrdersClickView.setOnClickListener(null);
    stvMyOrdersClickView = null;
    stvMyImagesClickView.setOnClickListener(null);
    stvMyImagesClickView = null;
    stvMyDesignClickView.setOnClickListener(null);
    stvMyDesignClickView = null;
    stvMyWishlistClickView.setOnClickListener(null);
    stvMyWishlistClickView = null;
    stvMyFollowshopsClickView.setOnClickListener(null);
    stvMyFollowshopsClickView = null;
    stvMyFootmarkClickView.setOnClickListener(null);
    stvMyFootmarkClickView = null;
    stvAccountDeliverAddressClickView.setOnClickListener(null);
    stvAccountDeliverAddressClickView = null;
    stvDeliveryMethodClickView.setOnClickListener(null);
    stvDeliveryMethodClickView = null;
    stvOtherInformationClickView.setOnClickListener(null);
    stvOtherInformationClickView = null;
    stvReturnPolicyClickView.setOnClickListener(null);
    stvReturnPolicyClickView = null;
    stvLogoutClickView.setOnClickListener(null);
    stvLogoutClickView = null;

    // Base bindings are released last, the reverse of the constructor's order.
    super.unbind();
  }
}
