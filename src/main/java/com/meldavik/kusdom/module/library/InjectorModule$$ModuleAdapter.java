package com.meldavik.kusdom.module.library;

import dagger.internal.ModuleAdapter;

/**
 * Module adapter for {@link InjectorModule}, loaded by name at run time. The module binds nothing.
 */
public final class InjectorModule$$ModuleAdapter extends ModuleAdapter<InjectorModule> {
  private static final String[] INJECTS = {};
  private static final Class<?>[] STATIC_INJECTIONS = {};
  private static final Class<?>[] INCLUDES = {};

  public InjectorModule$$ModuleAdapter() {
    super(InjectorModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override public InjectorModule newModule() {
    return new InjectorModule();
  }
}
