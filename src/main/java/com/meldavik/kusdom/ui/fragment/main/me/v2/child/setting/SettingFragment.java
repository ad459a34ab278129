/*
 * Settings page that renders a single RecyclerView from a mixed item list, combining menu rows,
 * spacers, a logout button and a version label through one MultiTypeAdapter. initializeViews sets
 * the title, registers one view binder per item class, attaches the adapter and calls updateUI.
 * updateUI rebuilds the shared mItems list from MySettingHelper and the current login state. Taps
 * come back through the binder listener interfaces: menu rows are dispatched by tag to Display
 * screens or web pages, and the logout button opens a confirmation dialog. onAccountChange
 * rebuilds the list so the logout row follows the login state.
 */
package com.meldavik.kusdom.ui.fragment.main.me.v2.child.setting;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.titlebar.BGATitleBar;

import com.blankj.utilcode.util.AppUtils;
import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseController;
import com.meldavik.kusdom.base.BaseFragment;
import com.meldavik.kusdom.config.AppHelper;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.controller.UserController;
import com.meldavik.kusdom.ui.Display;
import com.meldavik.kusdom.ui2.menu.list.bean.ListMenu;
import com.meldavik.kusdom.ui2.menu.list.viewbinder.ListMenuViewBinder;
import com.meldavik.kusdom.ui2.menu.space.bean.LogoutBtn;
import com.meldavik.kusdom.ui2.menu.space.bean.Space;
import com.meldavik.kusdom.ui2.menu.space.bean.VersionBtn;
import com.meldavik.kusdom.ui2.menu.space.viewbinder.LogoutBtnViewBinder;
import com.meldavik.kusdom.ui2.menu.space.viewbinder.SpaceViewBinder;
import com.meldavik.kusdom.ui2.menu.space.viewbinder.VersionBtnViewBinder;
import com.meldavik.kusdom.util.ContentView;
import com.meldavik.kusdom.util.MainTab;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

@ContentView(R.layout.fragment_main_me_setting)
public class SettingFragment extends BaseFragment<UserController.UserUiCallbacks>
        implements UserController.AccountSettingUI, View.OnClickListener, ListMenuViewBinder.OnClickListener, LogoutBtnViewBinder.OnClickListener {

    private ListMenuViewBinder mListMenuViewBinder;
    private VersionBtnViewBinder mVersionBtnViewBinder;
    private LogoutBtnViewBinder mLogoutBtnViewBinder;
    private SpaceViewBinder mSpaceViewBinder;
    private MultiTypeAdapter mMultiTypeAdapter;
    /**
     * A single list is reused across rebuilds; updateUI clears and refills it, then hands it to
     * the adapter again.
     */
    private Items mItems = new Items();

    @BindView(R.id.titlebar)
    BGATitleBar mTitleBar;

    @BindView(R.id.rv_menu_list)
    RecyclerView mRvMenuList;

    @Override
    protected void initializeViews(Bundle savedInstanceState) {
        super.initializeViews(savedInstanceState);


        mTitleBar.setTitleText(getString(R.string.title_setting));

        //设置列表展示
        mMultiTypeAdapter = new MultiTypeAdapter();
        mListMenuViewBinder = new ListMenuViewBinder();
        mVersionBtnViewBinder = new VersionBtnViewBinder();
        mLogoutBtnViewBinder = new LogoutBtnViewBinder();
        mSpaceViewBinder = new SpaceViewBinder();
        // The adapter picks a binder by the item's class, so every class added in updateUI needs a
        // binder registered here or it cannot be shown.
        mMultiTypeAdapter.register(ListMenu.class, mListMenuViewBinder);
        mMultiTypeAdapter.register(Space.class, mSpaceViewBinder);
        mMultiTypeAdapter.register(VersionBtn.class, mVersionBtnViewBinder);
        mMultiTypeAdapter.register(LogoutBtn.class, mLogoutBtnViewBinder);

        mRvMenuList.setAdapter(mMultiTypeAdapter);

        // Menu-row taps arrive at onClick(ListMenu) and logout taps at the no-argument onClick; no
        // listener is set on the space or version binders.
        mListMenuViewBinder.setOnClickListener(this);
        mLogoutBtnViewBinder.setOnClickListener(this);

        // Fills the list once the adapter is attached.
        updateUI();
    }

    public void updateUI() {
        // Clearing first keeps repeated calls, such as from onAccountChange, from duplicating
        // rows.
        mItems.clear();

        // When logged in, the order is white spacer, four first-group rows, grey spacer, four
        // second-group rows, white spacer, logout, version, which is 13 items. Logged out, the
        // last spacer and the logout row are dropped, leaving 11.
        mItems.add(new Space(20, R.color.md_white)); //间隙

        mItems.addAll(MySettingHelper.getListMenu1(getContext()));


        mItems.add(new Space(20, R.color.md_grey_50)); //间隙

        mItems.addAll(MySettingHelper.getListMenu2(getContext()));


        // Login state is read on every rebuild, which is how an account change adds or removes the
        // logout button.
        if (AppHelper.isLoggin()) {
            mItems.add(new Space(20, R.color.md_white)); // 分割
            mItems.add(new LogoutBtn(getString(R.string.label_logout)));
        }

        // Always appended last; a version name of 2.3.1 gives the label V2.3.1.
        mItems.add(new VersionBtn("V" + AppUtils.getAppVersionName()));
        mMultiTypeAdapter.setItems(mItems);
        // A full refresh is used because the list is rebuilt from scratch rather than edited in
        // place.
        mMultiTypeAdapter.notifyDataSetChanged();
    }


    @Override
    protected BaseController getController() {
        return AppApplication.getContext().getMainController().getUserController();
    }

    @Override
    public void onClick(View v) {

    }


    @Override
    public void onAccountChange() {
        // Rebuilding re-checks AppHelper.isLoggin, so the logout row matches the current account
        // state.
        updateUI();
    }

    /**
     * Dispatches on the row's tag with a string switch. A null tag would throw
     * NullPointerException, and any tag not defined in MySettingHelper falls to default and does
     * nothing.
     */
    @Override
    public void onClick(ListMenu listMenu) {
        // The host activity must be an AppCompatActivity, or this cast throws ClassCastException.
        Display mDisplay = new Display((AppCompatActivity) getActivity());
        // Passed as the language_id query parameter so the web pages open in the app's current
        // language.
        String appLanguage = AppHelper.getAppLanguage();
        switch (listMenu.getTag()) {
            case MySettingHelper.TAG_MY_DETAILS:
                mDisplay.AccountProfileActivity();
                break;
            case MySettingHelper.TAG_DELIVERY_ADDRESS:
                mDisplay.showAddresses();
                break;
            case MySettingHelper.TAG_DELIVERY_METHOD:
                // Delivery method and help center are addressed by route alone. Return policy,
                // about us and terms share one route and differ only by the information_id given
                // as the first format argument.
                String url4 = String.format("https://store.example/api.php?route=information/shipping&language_id=%s", appLanguage);
                mDisplay.showWebActivityWithTitle(url4, getString(R.string.label_slidemenu_section_item_delivery_method));
                break;
            case MySettingHelper.TAG_RETURN_POLICY:
                String url5 = String.format("https://store.example/api.php?route=information/information&information_id=%s&language_id=%s", "9", appLanguage);
                mDisplay.showWebActivityWithTitle(url5, getString(R.string.label_slidemenu_section_item_return_policy));
                break;
            case MySettingHelper.TAG_HELP_CENTER:
                String urlHelpCenter = String.format("https://store.example/api.php?route=information/help&language_id=%s", appLanguage);
                mDisplay.showWebActivityWithTitle(urlHelpCenter, getString(R.string.label_slidemenu_section_item_other_helpcenter));
                break;
            case MySettingHelper.TAG_ABOUT_US:
                String urlAboutUs = String.format("https://store.example/api.php?route=information/information&information_id=%s&language_id=%s", "4", appLanguage);
                mDisplay.showWebActivityWithTitle(urlAboutUs, getString(R.string.label_slidemenu_section_item_other_aboutus));
                break;
            case MySettingHelper.TAG_PRIVACY_POLICY:
                // Privacy policy and the two native screens go through dedicated Display methods
                // instead of a formatted URL.
                mDisplay.showPrivacyPolicy();
                break;
            case MySettingHelper.TAG_TERMS_CONDITIONS:
                String urlTermsConditions = String.format("https://store.example/api.php?route=information/information&information_id=%s&language_id=%s", "5", appLanguage);
                mDisplay.showWebActivityWithTitle(urlTermsConditions, getString(R.string.label_slidemenu_section_item_other_term));
                break;
            default:
                break;
        }
    }

    /**
     * Callback from LogoutBtnViewBinder; the logout itself waits for confirmation in the dialog.
     */
    @Override
    public void onClick() {
        showExitNegativeDialog();
    }

    private void showExitNegativeDialog() {
        new QMUIDialog.MessageDialogBuilder(getActivity())
                .setMessage(R.string.dialog_msg_for_log_out_with_tips)
                .addAction(R.string.dialog_btn_for_log_out_with_cancel, new QMUIDialogAction.ActionListener() {
                    // Cancel only closes the dialog and changes nothing else.
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction(0, R.string.dialog_btn_for_log_out_with_confirm, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        // Logout is requested first, then the dialog closes, the current activity
                        // is finished and the main screen opens on the account-center tab.
                        getCallbacks().logout();
                        dialog.dismiss();
                        getDisplay().finishActivity();
                        getDisplay().showMain(MainTab.ACCOUNTCENTER);
                    }
                })
                .show();
    }
}
