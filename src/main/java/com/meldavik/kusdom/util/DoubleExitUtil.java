/*
 * Handles the press-back-twice-to-exit pattern for an activity: a first back press shows a toast
 * and opens a two-second window. A second press inside that window is reported as consumed. A
 * main-looper Handler and the isOnKeyBacking flag hold the state, and the posted runnable closes
 * the window.
 */
package com.meldavik.kusdom.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.Toast;

import com.meldavik.kusdom.R;

/**
 * 双击退出
 */
public class DoubleExitUtil {
    private final Activity mActivity;
    private Handler mHandler;
    private boolean isOnKeyBacking;
    private Toast mBackToast;
    public DoubleExitUtil(Activity activity) {
        mActivity = activity;
        mHandler=new Handler(Looper.getMainLooper());
    }

    public boolean onKeyDown(int keycode, KeyEvent event) {
        if(keycode == KeyEvent.KEYCODE_BACK ){
            if(isOnKeyBacking){
                mHandler.removeCallbacks(onBackTimeRunnable);
                if(mBackToast != null)
                    mBackToast.cancel();
                // On a second press within the window, the pending reset is removed and
                // isOnKeyBacking stays true.
                return true;
            }else{
                isOnKeyBacking = true;
                if(mBackToast==null){
                    mBackToast=Toast.makeText(mActivity,R.string.toast_hint_double_click_exit,Toast.LENGTH_LONG);
                }
                mBackToast.show();
                // The 2000 ms delay sets how long a second press counts.
                mHandler.postDelayed(onBackTimeRunnable,2000);
            }
        }
        // False is returned for other keys and for the first back press.
        return false;
    }

    private Runnable onBackTimeRunnable=new Runnable() {
        @Override
        public void run() {
            isOnKeyBacking = false;
            if(mBackToast != null)
                mBackToast.cancel();
        }
    };
}
