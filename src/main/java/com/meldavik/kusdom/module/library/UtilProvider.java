/*
 * Exposes the application Context to the Dagger graph under the ApplicationContext qualifier,
 * reading it from AppApplication.getAppContext() on every request.
 */
package com.meldavik.kusdom.module.library;

import android.content.Context;

import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.module.qualifiers.ApplicationContext;

import dagger.Module;
import dagger.Provides;

/**
 * 提供全局的Context
 */
@Module(
        complete = false,
        library = true
)
public class UtilProvider {

    @Provides
    @ApplicationContext
    public Context provideApplicationContext() {
        return AppApplication.getAppContext();
    }
}
