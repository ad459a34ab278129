/*
 * Simpler signed-out screen with one sign-in button and one sign-up text view, each opening its
 * screen through Display. Taps are observed with RxBinding and throttled, so a burst of taps opens
 * the screen only once.
 */
package com.meldavik.kusdom.ui.fragment.main.me.v2.offline.v2;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseController;
import com.meldavik.kusdom.base.BaseFragment;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.controller.UserController;
import com.meldavik.kusdom.ui.Display;
import com.meldavik.kusdom.util.ContentView;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

@ContentView(R.layout.fragment_main_me_offline_v2)
public class MeOfflineFragment extends BaseFragment<UserController.UserUiCallbacks> implements UserController.MainMeFragmentUI {

    /**
     * MeOfflineFragment_ViewBinding assigns both views, so both ids must exist in the layout with
     * matching types.
     */
    @BindView(R.id.btn_sign_in)
    Button btnSignIn;
    @BindView(R.id.tv_sign_up)
    TextView tvSignUp;

    public static MeOfflineFragment newInstance() {
        Bundle bundle = new Bundle();
        MeOfflineFragment messagesFragment = new MeOfflineFragment();
        messagesFragment.setArguments(bundle);
        return messagesFragment;
    }


    @Override
    protected BaseController getController() {
        return AppApplication.getContext().getMainController().getUserController();
    }


    @Override
    protected void initializeViews(Bundle savedInstanceState) {
        super.initializeViews(savedInstanceState);

        // Declared final so the anonymous consumers can capture it. The cast requires an
        // AppCompatActivity host.
        final Display display = new Display((AppCompatActivity) getActivity());

        // throttleFirst passes the first tap and drops any others for the next three seconds. For
        // example, taps at 0s, 1s and 3.5s open the login screen at 0s and at 3.5s.
        RxView.clicks(btnSignIn)
                .throttleFirst(3, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        display.showLogin();
                    }
                });

        // Same three-second throttling, applied to the sign-up text.
        RxView.clicks(tvSignUp)
                .throttleFirst(3, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        display.showRegister();
                    }
                });
    }

    @Override
    public void onAccountChange() {

    }
}
