/*
 * Account menu under the "me" tab: each SuperTextView row is bound through ButterKnife to one
 * click handler, which forwards to the UserUiCallbacks from getCallbacks() to open the matching
 * screen. The controller behind those callbacks is the user controller held by the application's
 * main controller. Logout is the one row that does not act at once; it first opens a two-button
 * confirmation dialog. The UserCenterUi notifications the fragment must implement have empty
 * bodies, so nothing on this screen reacts to account or avatar changes.
 */
package com.meldavik.kusdom.ui.fragment.main.me.v1.child;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.allen.library.SuperTextView;
import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseController;
import com.meldavik.kusdom.base.BaseFragment;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.controller.UserController;
import com.meldavik.kusdom.model.bean.KusdomUser;
import com.meldavik.kusdom.util.ContentView;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

@ContentView(R.layout.fragment_me_account)
public class MeAccountFragment extends BaseFragment<UserController.UserUiCallbacks> implements UserController.UserCenterUi, View.OnClickListener {
    @BindView(R.id.stv_my_account)
    SuperTextView stvMyAccount;
    @BindView(R.id.stv_my_wallet)
    SuperTextView stvMyWallet;
    @BindView(R.id.stv_my_orders)
    SuperTextView stvMyOrders;
    @BindView(R.id.stv_my_images)
    SuperTextView stvMyImages;
    @BindView(R.id.stv_my_design)
    SuperTextView stvMyDesign;
    @BindView(R.id.stv_my_wishlist)
    SuperTextView stvMyWishlist;
    @BindView(R.id.stv_my_followshops)
    SuperTextView stvMyFollowshops;
    @BindView(R.id.stv_my_footmark)
    SuperTextView stvMyFootmark;
    @BindView(R.id.stv_account_deliver_address)
    SuperTextView stvAccountDeliverAddress;
    @BindView(R.id.stv_delivery_method)
    SuperTextView stvDeliveryMethod;
    @BindView(R.id.stv_other_information)
    SuperTextView stvOtherInformation;
    @BindView(R.id.stv_return_policy)
    SuperTextView stvReturnPolicy;
    @BindView(R.id.stv_logout)
    SuperTextView mStvLogout;
    Unbinder unbinder;
    /**
     * Creates the fragment with an empty argument Bundle; no argument is read anywhere in this
     * class.
     */
    public static MeAccountFragment newInstance() {
        Bundle bundle = new Bundle();
        MeAccountFragment f = new MeAccountFragment();
        f.setArguments(bundle);
        return f;
    }

    @Override
    protected void initializeViews(Bundle savedInstanceState) {
        super.initializeViews(savedInstanceState);

    }


    @Override
    protected BaseController getController() {
        // Supplies the controller BaseFragment works with: the single user controller kept by the
        // application's main controller.
        return AppApplication.getContext().getMainController().getUserController();
    }



    private void initView(View view) {

    }


    /**
     * One handler for all thirteen rows, choosing the action by view id. Each id listed in this
     * annotation needs a matching case below, or a click on that row does nothing.
     */
    @OnClick({R.id.stv_my_account, R.id.stv_my_wallet, R.id.stv_my_orders, R.id.stv_my_images, R.id.stv_my_design, R.id.stv_my_wishlist, R.id.stv_my_followshops, R.id.stv_my_footmark, R.id.stv_account_deliver_address, R.id.stv_delivery_method, R.id.stv_other_information, R.id.stv_return_policy, R.id.stv_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.stv_my_account:
                getCallbacks().showAccountProfileActivity();
                break;
            case R.id.stv_my_wallet:
                getCallbacks().showUserWallet();
                break;
            case R.id.stv_my_orders:
                getCallbacks().showUserOrders();
                break;
            case R.id.stv_my_images:
                getCallbacks().showUserImages();
                break;
            case R.id.stv_my_design:
                getCallbacks().showUserDesigns();
                break;
            case R.id.stv_my_wishlist:
                getCallbacks().showUserWishList();
                break;
            case R.id.stv_my_followshops:
                getCallbacks().showUserFollowStrore();
                break;
            case R.id.stv_my_footmark:
                getCallbacks().showUserFootmark();
                break;
            case R.id.stv_account_deliver_address:
                getCallbacks().showAddressList();
                break;
            case R.id.stv_delivery_method:
                // Delivery method and return policy pass a localized title, read from resources
                // here, to their callbacks; the other rows pass nothing.
                getCallbacks().showDeliveryMethod(getString(R.string.label_slidemenu_section_item_delivery_method));
                break;
            case R.id.stv_other_information:
                getCallbacks().showOtherInformation();
                break;
            case R.id.stv_return_policy:
                getCallbacks().showReturnPolicy(getString(R.string.label_slidemenu_section_item_return_policy));
                break;
            case R.id.stv_logout:
                // Logout is not requested here; the user must confirm in the dialog first.
                showExitNegativeDialog();
                break;
        }
    }


    /**
     * Builds a QMUI message dialog with Cancel and Confirm actions, in that order; Cancel only
     * dismisses the dialog.
     */
    private void showExitNegativeDialog() {
        new QMUIDialog.MessageDialogBuilder(getActivity())
                .setMessage(R.string.dialog_msg_for_log_out_with_tips)
                .addAction(R.string.dialog_btn_for_log_out_with_cancel, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction(0, R.string.dialog_btn_for_log_out_with_confirm, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        // getCallbacks() is read when the user taps Confirm, not when the dialog
                        // is built, and the dialog closes only after logout has been requested.
                        getCallbacks().logout();
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * The UserCenterUi methods from here down are required by the interface but do nothing on this
     * screen.
     */
    @Override
    public void onUploadAvatarFailed(String message) {
    }

    @Override
    public void showKusdomAccount(KusdomUser kusdomUser) {
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onUploadAvatarFinish() {

    }

    @Override
    public void logoutFinish() {

    }

    @Override
    public void onAccountChange() {

    }
}
