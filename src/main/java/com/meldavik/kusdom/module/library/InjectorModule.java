package com.meldavik.kusdom.module.library;

import dagger.Module;

/**
 * 注入入口的模块，控制器都由各自的 $$InjectAdapter 提供，这里不额外绑定
 */
@Module(
        complete = false,
        library = true
)
public class InjectorModule {
}
