/*
 * Settings screen activity whose layout is supplied through the ContentView annotation and which
 * registers with the user controller as a UserCenterUi. It hands the base activity its controller
 * and receives account-change, avatar-upload and logout notifications through that interface.
 */
package com.meldavik.kusdom.ui.fragment.main.me.v2.child.setting;

import android.view.View;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseActivity;
import com.meldavik.kusdom.base.BaseController;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.controller.UserController;
import com.meldavik.kusdom.model.bean.KusdomUser;
import com.meldavik.kusdom.util.ContentView;

@ContentView(R.layout.activity_main_me_setting)
public class MainMeSettingActivity extends BaseActivity<UserController.UserUiCallbacks>
        implements UserController.UserCenterUi, View.OnClickListener {

    @Override
    public void onClick(View view) {

    }

    @Override
    protected BaseController getController() {
        // Resolved through the application's main controller on each call rather than held in a
        // field, the same lookup the settings fragment uses.
        return AppApplication.getContext().getMainController().getUserController();
    }

    @Override
    public void showKusdomAccount(KusdomUser account) {

    }

    @Override
    public void onAccountChange() {

    }

    @Override
    public void onUploadAvatarFinish() {

    }

    @Override
    public void onUploadAvatarFailed(String msg) {

    }

    @Override
    public void logoutFinish() {

    }
}
