/*
 * Fullscreen launch screen that waits for a one-step countdown and then routes the user. On the
 * first visit it opens the FullscreenActivity guide screen. Otherwise it opens the main screen on
 * the home tab, passing the launching intent's data URI as a string when one is present. The
 * permission result from BasePermissionActivity also routes (on success) or closes the screen (on
 * failure). The countdown subscription and the ButterKnife bindings are released in onDestroy.
 */
package com.meldavik.kusdom.ui.activity.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BasePermissionActivity;
import com.meldavik.kusdom.config.AppHelper;
import com.meldavik.kusdom.ui.Display;
import com.meldavik.kusdom.ui.activity.guide.FullscreenActivity;
import com.meldavik.kusdom.util.MainTab;
import com.meldavik.kusdom.util.RxCountDownUtil;
import com.gyf.barlibrary.ImmersionBar;

import java.net.MalformedURLException;
import java.net.URL;

import rx.Subscriber;
import rx.Subscription;

public class KusdomSplashActivity extends BasePermissionActivity  {

    Display display;

    private Unbinder unbinder;

    private Subscription countdownSubscription;

    @BindView(R.id.tv_countdown)
    TextView tvCountdown;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Created before anything else so that skipActivity has it whichever callback triggers
        // routing first.
        display = new Display(this);
        Window window = getWindow();
        // Android requires requestWindowFeature before content is set, so it comes before
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        ImmersionBar.with(this).init();
        // Binding must follow setContentView so that tv_countdown exists; the returned Unbinder is
        // released in onDestroy.
        unbinder = ButterKnife.bind(this);

        // isDisplaySkip returns false, so the countdown label stays hidden.
        tvCountdown.setVisibility(isDisplaySkip() ? View.VISIBLE : View.GONE);

        // Each tick from onNext updates the label, and completion routes onward.
        countdownSubscription = RxCountDownUtil
                .countdown(1)
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {
                        skipActivity();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Integer integer) {
                        tvCountdown.setText(getString(R.string.label_for_splash_with_skip) + integer);
                    }
                });
    }
    public static String getLastString(String url) {
        URL object = null;
        try {
            object = new URL(url);
        } catch (MalformedURLException e) {
            return null;
        }
        String[] arr = object.getFile().split("/");
        return arr[arr.length - 1];
    }

    public boolean isDisplaySkip() {
        return false;
    }

    @Override
    protected void permissionSuccess() {
        skipActivity();
    }
    @Override
    protected void permissionFail() {
        finish();
    }
    private void skipActivity() {

       // The first-visit flag is cleared before the guide starts, so the next launch takes the
       // main-screen branch.
       if (AppHelper.getAppIsFirstTimeVisit()) {
            AppHelper.setAppIsFirstTimeVisit(false);

            Intent intent = new Intent(KusdomSplashActivity.this, FullscreenActivity.class);

            startActivity(intent);

            finish();
        } else {

            Intent intent = getIntent();
            if (intent.getData() != null ) {
                Uri uri = intent.getData();
                // The data URI from the launching intent, such as a deep link, is passed to the
                // main screen as a string.
                display.showMain(MainTab.HOME, uri.toString());
            } else {
                display.showMain(MainTab.HOME);
            }

            // Finishing removes the splash screen so Back does not return to it.
            finish();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops a countdown still running from calling skipActivity or touching
        // tvCountdown after it has been unbound.
        if (countdownSubscription != null && !countdownSubscription.isUnsubscribed()) {
            countdownSubscription.unsubscribe();
        }
        unbinder.unbind();
    }

}
