/*
 * Connects an AddressesActivity to its layout: the constructor finds the state view, refresh
 * layout, recycler view and add button by id, casts each to its field's type and routes add-button
 * clicks to the activity's onClick. unbind, allowed only once, clears those fields and the
 * button's listener before the base binding clears its own.
 */
package com.meldavik.kusdom.ui.activity.address;

import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseActivity_ViewBinding;
import com.meldavik.kusdom.widget.MultiStateView;
import com.liaoinstan.springview.widget.SpringView;
import com.tubb.smrv.SwipeMenuRecyclerView;

public class AddressesActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddressesActivity target;

  /**
   * Kept apart from the activity's field so unbind can remove the listener after that field is
   * nulled.
   */
  private View btnAddNewAddressView;

  public AddressesActivity_ViewBinding(AddressesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddressesActivity_ViewBinding(final AddressesActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mMultiStateView = Utils.findRequiredViewAsType(source, R.id.multi_state_view, "field 'mMultiStateView'", MultiStateView.class);
    target.mRefreshLayout2 = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout2'", SpringView.class);
    // A missing id or a view of another type makes this throw with the field name in its message,
    // so the layout must supply all four views.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", SwipeMenuRecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_add_new_address, "field 'mBtnAddNewAddress' and method 'onClick'");
    target.mBtnAddNewAddress = Utils.castView(view, R.id.btn_add_new_address, "field 'mBtnAddNewAddress'", Button.class);
    btnAddNewAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddressesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMultiStateView = null;
    target.mRefreshLayout2 = null;
    target.mRecyclerView = null;
    target.mBtnAddNewAddress = null;

    btnAddNewAddressView.setOnClickListener(null);
    btnAddNewAddressView = null;

    super.unbind();
  }
}
