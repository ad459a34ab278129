/*
 * Registers the single binding of UtilProvider: the Context qualified with ApplicationContext,
 * under a key that joins the qualifier and type names. get delegates to provideApplicationContext
 * and, being NOT_SINGLETON, does so on every request. The binding has no dependencies, so it needs
 * no attach step.
 */
package com.meldavik.kusdom.module.library;

import android.content.Context;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * Module adapter for {@link UtilProvider}, loaded by name at run time.
 */
public final class UtilProvider$$ModuleAdapter extends ModuleAdapter<UtilProvider> {
  private static final String[] INJECTS = {};
  private static final Class<?>[] STATIC_INJECTIONS = {};
  private static final Class<?>[] INCLUDES = {};

  public UtilProvider$$ModuleAdapter() {
    // No overrides, not complete and a library module: the same flags as the @Module on
    // UtilProvider.
    super(UtilProvider.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override public UtilProvider newModule() {
    return new UtilProvider();
  }

  @Override
  public void getBindings(BindingsGroup bindings, UtilProvider module) {
    // This is the key that NetworkProvider's adapter requests, so changing it breaks the creation
    // of RestApiClient.
    bindings.contributeProvidesBinding("@com.meldavik.kusdom.module.qualifiers.ApplicationContext()/android.content.Context", new ProvideApplicationContextProvidesAdapter(module));
  }

  public static final class ProvideApplicationContextProvidesAdapter extends ProvidesBinding<Context> implements Provider<Context> {
    private final UtilProvider module;

    public ProvideApplicationContextProvidesAdapter(UtilProvider module) {
      super("@com.meldavik.kusdom.module.qualifiers.ApplicationContext()/android.content.Context", NOT_SINGLETON, "com.meldavik.kusdom.module.library.UtilProvider", "provideApplicationContext");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public Context get() {
      return module.provideApplicationContext();
    }
  }
}
