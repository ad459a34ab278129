/*
 * Shows the app language settings screen by inflating its layout when the activity is created; no
 * other logic or state is attached here.
 */
package com.meldavik.kusdom.ui.activity.custom;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.meldavik.kusdom.R;

/**
 *
 * @apiNote  设置APP语言
 */
public class SetAppLanguageActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_app_language);
    }
}
