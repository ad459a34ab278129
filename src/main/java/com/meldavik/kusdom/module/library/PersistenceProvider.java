/*
 * Supplies three storage managers to the Dagger graph. A new SettingManager is created once and
 * shared through @Singleton. The currency and multidiscount managers carry no scope, so they are
 * taken from their getInstance() accessors on every request.
 */
package com.meldavik.kusdom.module.library;

import com.meldavik.kusdom.repository.KusdomCurrencyManger;
import com.meldavik.kusdom.repository.MultidiscountManger;
import com.meldavik.kusdom.repository.SettingManager;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * 提供本地数据的管理类
 */
@Module(
        complete = false,
        library = true
)
public class PersistenceProvider {

    @Provides
    @Singleton
    public SettingManager provideSettingManager() {
        return new SettingManager();
    }

    @Provides
    public KusdomCurrencyManger provideKusdomCurrencyManger() {
        return KusdomCurrencyManger.getInstance();
    }

    @Provides
    public MultidiscountManger provideMultidiscountManger() {
        return MultidiscountManger.getInstance();
    }
}
