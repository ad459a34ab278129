/*
 * Activity base outside the BaseActivity chain that keeps itself in ActivityStack for its
 * lifetime. It reduces every permission result to one success or one failure callback.
 */
package com.meldavik.kusdom.base;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.meldavik.kusdom.util.ActivityStack;

/**
 * 处理运行时权限的Activity：请求结果全部允许时回调 permissionSuccess，否则 permissionFail
 */
public abstract class BasePermissionActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.create().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        ActivityStack.create().removeActivity(this);
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result, which Android delivers when the request is interrupted, counts as
        // failure.
        if (grantResults.length == 0) {
            permissionFail();
            return;
        }
        // One denial fails the whole request: [granted, denied] calls only permissionFail, and
        // requestCode is not consulted.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                permissionFail();
                return;
            }
        }
        permissionSuccess();
    }

    protected abstract void permissionSuccess();

    protected abstract void permissionFail();
}
