package com.meldavik.kusdom.module;

import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.module.library.InjectorModule;
import com.meldavik.kusdom.module.library.NetworkProvider;
import com.meldavik.kusdom.module.library.PersistenceProvider;
import com.meldavik.kusdom.module.library.UtilProvider;

import dagger.Module;

/**
 * 定义应用级别的依赖注入
 *
 */

@Module(includes = {
        UtilProvider.class,
        NetworkProvider.class,
        PersistenceProvider.class,
        InjectorModule.class,
},
        injects = {AppApplication.class}
)
public class ApplicationModule {}
