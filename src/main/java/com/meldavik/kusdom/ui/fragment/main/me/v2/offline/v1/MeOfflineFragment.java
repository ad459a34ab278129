/*
 * Shows a signed-out account screen as one RecyclerView: a sign-up/sign-in header row, then fixed
 * menu rows from MeOfflineHelper. initializeViews sets up a MultiTypeAdapter with one binder per
 * row type, makes this fragment the click listener of both binders, and fills the list through
 * uapdateUI. Header taps arrive at onClickSignUp or onClickLogin, and menu taps arrive at
 * onClick(ListMenu). Each of these opens a screen through the Display built from the host
 * activity. onAccountChange rebuilds the rows.
 */
package com.meldavik.kusdom.ui.fragment.main.me.v2.offline.v1;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseController;
import com.meldavik.kusdom.base.BaseFragment;
import com.meldavik.kusdom.config.AppHelper;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.controller.UserController;
import com.meldavik.kusdom.ui.Display;
import com.meldavik.kusdom.ui2.menu.list.bean.ListMenu;
import com.meldavik.kusdom.ui2.menu.list.viewbinder.ListMenuViewBinder;
import com.meldavik.kusdom.util.ContentView;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

@ContentView(R.layout.fragment_main_me_offline)
public class MeOfflineFragment extends BaseFragment<UserController.UserUiCallbacks> implements UserController.MainMeFragmentUI, ListMenuViewBinder.OnClickListener
        , MeOfflineHeaderViewBinder.OnClickListener {


    /**
     * MeOfflineFragment_ViewBinding assigns this from rv_menu_list and sets it back to null in
     * unbind.
     */
    @BindView(R.id.rv_menu_list)
    RecyclerView mRvMenuList;
    private MultiTypeAdapter mMultiTypeAdapter;
    /**
     * The adapter is handed this same list. uapdateUI clears and refills it in place, so the
     * header is always the first row.
     */
    private Items mItems = new Items();

    private ListMenuViewBinder mListMenuViewBinder;
    private MeOfflineHeaderViewBinder mMeOfflineHeaderViewBinder;

    /**
     * Stays null until initializeViews runs, which is why the header callbacks check it before
     * use.
     */
    private Display display;

    public static MeOfflineFragment newInstance() {
        Bundle bundle = new Bundle();
        MeOfflineFragment messagesFragment = new MeOfflineFragment();
        messagesFragment.setArguments(bundle);
        return messagesFragment;
    }

    @Override
    protected void initializeViews(Bundle savedInstanceState) {
        super.initializeViews(savedInstanceState);
        // The cast requires the host to be an AppCompatActivity; any other host throws
        // ClassCastException here.
        display = new Display((AppCompatActivity) getActivity());

        mMultiTypeAdapter = new MultiTypeAdapter();
        mListMenuViewBinder = new ListMenuViewBinder();
        mMeOfflineHeaderViewBinder = new MeOfflineHeaderViewBinder();

        mMeOfflineHeaderViewBinder.setOnClickListener(this);
        mListMenuViewBinder.setOnClickListener(this);


        // Every row class put in mItems needs a binder registered here, or the adapter fails when
        // it looks up that row's type.
        mMultiTypeAdapter.register(ListMenu.class, mListMenuViewBinder);
        mMultiTypeAdapter.register(MeOfflineHeader.class, mMeOfflineHeaderViewBinder);

        mRvMenuList.setAdapter(mMultiTypeAdapter);
        uapdateUI();
    }


    /**
     * Rebuilds the rows from scratch: the header, then the seven menu entries, for eight rows in
     * total. notifyDataSetChanged redraws all of them because no finer change is worked out.
     */
    private void uapdateUI() {
        mItems.clear();
        mItems.add(new MeOfflineHeader());
        mItems.addAll(MeOfflineHelper.getListMenu1(getContext()));
        mMultiTypeAdapter.setItems(mItems);
        mMultiTypeAdapter.notifyDataSetChanged();
    }

    @Override
    protected BaseController getController() {
        return AppApplication.getContext().getMainController().getUserController();
    }


    @Override
    public void onClick(ListMenu listMenu) {
        String code = AppHelper.getAppLanguage();
        String token = AppHelper.getAccountToken();
        String url;
        // Dispatches on the row's tag. A tag with no case here, such as one added to
        // MeOfflineHelper later, falls through and does nothing.
        switch (listMenu.getTag()) {
            case MeOfflineHelper.TAG_HELP_CENTER:
                display.showKHelpCenterActivity();
                break;
            case MeOfflineHelper.TAG_RETURN_POLICY:
                // Builds a page address from a fixed information id and the current app language,
                // then opens it under a localized title. The other information pages below differ
                // only in id and title.
                url = String.format("https://shop.example/api.php?route=information/information&information_id=%s&language_id=%s", "9", AppHelper.getAppLanguage());
                display.showWebActivityWithTitle(url, getString(R.string.label_slidemenu_section_item_return_policy));
                break;
            case MeOfflineHelper.TAG_TERMS_CONDITIONS:
                url = String.format("https://shop.example/api.php?route=information/information&information_id=%s&language_id=%s", "5", AppHelper.getAppLanguage());
                display.showWebActivityWithTitle(url, getString(R.string.label_slidemenu_section_item_other_term));
                break;
            case MeOfflineHelper.TAG_PRIVACY_POLICY:
                display.showPrivacyPolicy();
                break;
            case MeOfflineHelper.TAG_CONTACT:
                display.showKContactUsActivity();
                break;
            case MeOfflineHelper.TAG_ABOUT_US:
                url = String.format("https://shop.example/api.php?route=information/information&information_id=%s&language_id=%s", "4", AppHelper.getAppLanguage());
                display.showWebActivityWithTitle(url, getString(R.string.label_slidemenu_section_item_other_aboutus));
                break;
            case MeOfflineHelper.TAG_DELIVERY_METHOD:
                // Delivery method uses the shipping route, which takes only the language
                // parameter.
                url = String.format("https://shop.example/api.php?route=information/shipping&language_id=%s", AppHelper.getAppLanguage());
                display.showWebActivityWithTitle(url, getString(R.string.label_slidemenu_section_item_delivery_method));
                break;
        }
    }

    @Override
    public void onClickSignUp() {
        if (display != null)
            display.showRegister();
    }

    @Override
    public void onClickLogin() {
        if (display != null)
            display.showLogin();
    }

    @Override
    public void onAccountChange() {
        // Re-runs uapdateUI, which produces the same rows, because nothing in it reads account
        // state.
        uapdateUI();
    }
}
