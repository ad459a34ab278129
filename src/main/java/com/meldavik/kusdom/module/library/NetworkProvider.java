/*
 * Declares one Dagger provider that builds a RestApiClient from the application Context.
 * @Singleton makes the graph reuse that one client.
 */
package com.meldavik.kusdom.module.library;

import android.content.Context;

import com.meldavik.kusdom.module.qualifiers.ApplicationContext;
import com.meldavik.kusdom.network.RestApiClient;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * 提供网络请求客户端
 */
@Module(
        complete = false,
        library = true
)
public class NetworkProvider {

    @Provides
    @Singleton
    public RestApiClient provideRestApiClient(@ApplicationContext Context context) {
        return new RestApiClient(context);
    }
}
