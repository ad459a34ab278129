/*
 * Registers three provides bindings for PersistenceProvider, keyed by the class names of
 * SettingManager, KusdomCurrencyManger and MultidiscountManger. Each adapter keeps the module
 * instance and calls its matching provide method from get. None of them needs other bindings, so
 * none overrides attach or getDependencies. Only the SettingManager binding is a singleton.
 */
package com.meldavik.kusdom.module.library;

import com.meldavik.kusdom.repository.KusdomCurrencyManger;
import com.meldavik.kusdom.repository.MultidiscountManger;
import com.meldavik.kusdom.repository.SettingManager;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * Module adapter for {@link PersistenceProvider}, loaded by name at run time.
 */
public final class PersistenceProvider$$ModuleAdapter extends ModuleAdapter<PersistenceProvider> {
  private static final String[] INJECTS = {};
  private static final Class<?>[] STATIC_INJECTIONS = {};
  private static final Class<?>[] INCLUDES = {};

  public PersistenceProvider$$ModuleAdapter() {
    // The arguments mean no overrides, not complete and a library module, mirroring the @Module on
    // PersistenceProvider.
    super(PersistenceProvider.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override public PersistenceProvider newModule() {
    return new PersistenceProvider();
  }

  @Override
  public void getBindings(BindingsGroup bindings, PersistenceProvider module) {
    // These key strings must match exactly what injection sites request, or the linker cannot find
    // these bindings.
    bindings.contributeProvidesBinding("com.meldavik.kusdom.repository.SettingManager", new ProvideSettingManagerProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.meldavik.kusdom.repository.KusdomCurrencyManger", new ProvideKusdomCurrencyMangerProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.meldavik.kusdom.repository.MultidiscountManger", new ProvideMultidiscountMangerProvidesAdapter(module));
  }

  public static final class ProvideSettingManagerProvidesAdapter extends ProvidesBinding<SettingManager> implements Provider<SettingManager> {
    private final PersistenceProvider module;

    public ProvideSettingManagerProvidesAdapter(PersistenceProvider module) {
      // IS_SINGLETON mirrors @Singleton on provideSettingManager, so the graph builds one
      // SettingManager and reuses it.
      super("com.meldavik.kusdom.repository.SettingManager", IS_SINGLETON, "com.meldavik.kusdom.module.library.PersistenceProvider", "provideSettingManager");
      this.module = module;
      // setLibrary(true) keeps Dagger from reporting this binding as unused when nothing in the
      // graph requests it.
      setLibrary(true);
    }

    @Override
    public SettingManager get() {
      return module.provideSettingManager();
    }
  }

  public static final class ProvideKusdomCurrencyMangerProvidesAdapter extends ProvidesBinding<KusdomCurrencyManger> implements Provider<KusdomCurrencyManger> {
    private final PersistenceProvider module;

    public ProvideKusdomCurrencyMangerProvidesAdapter(PersistenceProvider module) {
      // NOT_SINGLETON means get runs on every request. provideKusdomCurrencyManger returns
      // getInstance(), so repeated requests go through that accessor each time rather than to an
      // instance held by the graph.
      super("com.meldavik.kusdom.repository.KusdomCurrencyManger", NOT_SINGLETON, "com.meldavik.kusdom.module.library.PersistenceProvider", "provideKusdomCurrencyManger");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public KusdomCurrencyManger get() {
      return module.provideKusdomCurrencyManger();
    }
  }

  public static final class ProvideMultidiscountMangerProvidesAdapter extends ProvidesBinding<MultidiscountManger> implements Provider<MultidiscountManger> {
    private final PersistenceProvider module;

    public ProvideMultidiscountMangerProvidesAdapter(PersistenceProvider module) {
      // Also NOT_SINGLETON, so every injection calls provideMultidiscountManger and
      // MultidiscountManger.getInstance() again.
      super("com.meldavik.kusdom.repository.MultidiscountManger", NOT_SINGLETON, "com.meldavik.kusdom.module.library.PersistenceProvider", "provideMultidiscountManger");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public MultidiscountManger get() {
      return module.provideMultidiscountManger();
    }
  }
}
