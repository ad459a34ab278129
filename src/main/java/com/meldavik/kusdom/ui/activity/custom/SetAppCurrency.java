/*
 * Shows the app currency settings screen by inflating its layout when the activity is created; no
 * other logic runs here.
 */
package com.meldavik.kusdom.ui.activity.custom;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.meldavik.kusdom.R;

/**
 *
 * @apiNote  设置APP货币
 */
public class SetAppCurrency extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_app_currency);
    }
}
