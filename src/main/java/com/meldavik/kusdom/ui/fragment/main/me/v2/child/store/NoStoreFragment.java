/*
 * Shown inside the store center when the account has no shop: a single join button opens a
 * confirmation dialog. OK opens an in-app web page for opening a store, and the account token goes
 * into that address as a query parameter. Cancel only dismisses the dialog.
 */
package com.meldavik.kusdom.ui.fragment.main.me.v2.child.store;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseController;
import com.meldavik.kusdom.base.BaseFragment;
import com.meldavik.kusdom.config.AppHelper;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.controller.KShopMangerController;
import com.meldavik.kusdom.ui.Display;
import com.meldavik.kusdom.util.ContentView;

/**
 * Uses the same controller as the other store fragments, but through the no-store UI interface.
 */
@ContentView(R.layout.fragment_main_me_v2_child_nostore)
public class NoStoreFragment extends BaseFragment<KShopMangerController.KShopMangerUiCallbacks> implements KShopMangerController.NoStoreUI {


    @BindView(R.id.btn_join)
    Button btnJoin;

    public static NoStoreFragment newInstance() {
        Bundle args = new Bundle();
        NoStoreFragment fragment = new NoStoreFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BaseController getController() {
        return AppApplication.getContext().getMainController().getKShopMangerController();
    }


    @Override
    protected void initializeViews(@Nullable Bundle savedInstanceState) {
        super.initializeViews(savedInstanceState);
    }

    /**
     * Butter Knife routes the join button's clicks here. The switch has only that one id.
     */
    @OnClick(R.id.btn_join)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_join:

                new AlertDialog.Builder(getActivity())
                        .setTitle(getActivity().getString(R.string.lb_open_a_store))
                        .setMessage(getActivity().getString(R.string.lb_you_r_leave_to_open_web))
                        .setNegativeButton(R.string.lb_cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton(R.string.lb_ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The cast assumes the hosting activity is an AppCompatActivity,
                                // which Display's constructor requires.
                                Display display = new Display((AppCompatActivity) getActivity());
                                // The account token is placed into the query through the single %s
                                // placeholder, so the web page receives the current session token.
                                String url = String.format("https://store.example/index.php?route=partner/home&token=%s", AppHelper.getAccountToken());
                                display.showWebActivityWithTitle(url, "");
                            }
                        })
                        .show();
                break;
        }
    }

    /**
     * Simply delegates to the base fragment's dialog.
     */
    @Override
    public void showAlertDialog(String title, String message) {
        super.showAlertDialog(title, message);
    }


}
