/*
 * Describes ApplicationModule to Dagger at runtime: it names the AppApplication members it
 * injects, the four included provider modules, and how to create a module instance.
 */
package com.meldavik.kusdom.module;

import com.meldavik.kusdom.module.library.InjectorModule;
import com.meldavik.kusdom.module.library.NetworkProvider;
import com.meldavik.kusdom.module.library.PersistenceProvider;
import com.meldavik.kusdom.module.library.UtilProvider;

import dagger.internal.ModuleAdapter;

/**
 * 注册模块
 *
 */
public final class ApplicationModule$$ModuleAdapter extends ModuleAdapter<ApplicationModule> {
  private static final String[] INJECTS = { "members/com.meldavik.kusdom.context.AppApplication"};
  private static final Class<?>[] STATIC_INJECTIONS = {};
  /**
   * Must match the includes list on ApplicationModule.
   */
  private static final Class<?>[] INCLUDES = { UtilProvider.class, NetworkProvider.class, PersistenceProvider.class, InjectorModule.class};

  public ApplicationModule$$ModuleAdapter() {
    // Flags in Dagger order: does not override bindings, is complete, and is not a library.
    super(ApplicationModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override public ApplicationModule newModule() {
    return new ApplicationModule();
  }
}
