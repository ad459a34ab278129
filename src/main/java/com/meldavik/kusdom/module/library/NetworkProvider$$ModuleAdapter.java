/*
 * Registers NetworkProvider with Dagger's runtime graph. getBindings contributes one provides
 * binding, keyed by the class name of RestApiClient. At link time attach asks the linker for the
 * Context qualified with ApplicationContext, and getDependencies reports that dependency. get then
 * calls provideRestApiClient with that context. The binding is marked singleton, so the graph
 * keeps the first client it builds.
 */
package com.meldavik.kusdom.module.library;

import android.content.Context;

import com.meldavik.kusdom.network.RestApiClient;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * Module adapter for {@link NetworkProvider}, loaded by name at run time.
 */
public final class NetworkProvider$$ModuleAdapter extends ModuleAdapter<NetworkProvider> {
  private static final String[] INJECTS = {};
  private static final Class<?>[] STATIC_INJECTIONS = {};
  private static final Class<?>[] INCLUDES = {};

  public NetworkProvider$$ModuleAdapter() {
    // The arguments mean no overrides, not complete and a library module, matching the @Module
    // attributes on NetworkProvider.
    super(NetworkProvider.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override public NetworkProvider newModule() {
    return new NetworkProvider();
  }

  @Override
  public void getBindings(BindingsGroup bindings, NetworkProvider module) {
    bindings.contributeProvidesBinding("com.meldavik.kusdom.network.RestApiClient", new ProvideRestApiClientProvidesAdapter(module));
  }

  /**
   * One client for the whole graph (IS_SINGLETON).
   */
  public static final class ProvideRestApiClientProvidesAdapter extends ProvidesBinding<RestApiClient> implements Provider<RestApiClient> {
    private final NetworkProvider module;
    private Binding<Context> context;

    public ProvideRestApiClientProvidesAdapter(NetworkProvider module) {
      super("com.meldavik.kusdom.network.RestApiClient", IS_SINGLETON, "com.meldavik.kusdom.module.library.NetworkProvider", "provideRestApiClient");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void attach(Linker linker) {
      // This key string must equal the one that UtilProvider's adapter contributes for the
      // ApplicationContext Context; if they differ, the dependency cannot be resolved at link
      // time.
      context = (Binding<Context>) linker.requestBinding("@com.meldavik.kusdom.module.qualifiers.ApplicationContext()/android.content.Context", NetworkProvider.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
    }

    @Override
    public RestApiClient get() {
      // context is only set once attach has run, so get must not be called before linking.
      return module.provideRestApiClient(context.get());
    }
  }
}
