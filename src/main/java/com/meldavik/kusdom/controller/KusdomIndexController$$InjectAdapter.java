package com.meldavik.kusdom.controller;

import com.meldavik.kusdom.base.BaseController;
import com.meldavik.kusdom.network.RestApiClient;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class KusdomIndexController$$InjectAdapter
        extends Binding<KusdomIndexController>
        implements Provider<KusdomIndexController>, MembersInjector<KusdomIndexController> {
  private Binding<RestApiClient> restApiClient;
  private Binding<BaseController> supertype;

  public KusdomIndexController$$InjectAdapter() {
    // The false flag means the binding is not a singleton, so every get() builds a new controller.
    super("com.meldavik.kusdom.controller.KusdomIndexController", "members/com.meldavik.kusdom.controller.KusdomIndexController", false, KusdomIndexController.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    restApiClient = (Binding<RestApiClient>) linker.requestBinding("com.meldavik.kusdom.network.RestApiClient", KusdomIndexController.class, getClass().getClassLoader());
    // Uses the members-only key for BaseController, because only its injected fields are needed
    // here, not a provider.
    supertype = (Binding<BaseController>) linker.requestBinding("members/com.meldavik.kusdom.base.BaseController", KusdomIndexController.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to retrieve the dependencies of the method parameters of the injectable
   * constructor
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(restApiClient);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns a fully-injected instance of our {@code KusdomIndexController}.
   */
  @Override
  public KusdomIndexController get() {
    // The constructor runs first and the inherited fields are injected afterwards. The constructor
    // therefore cannot rely on BaseController's injected fields.
    KusdomIndexController result = new KusdomIndexController(restApiClient.get());
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@link javax.inject.Inject @Inject} annotated fields in the given instance,
   * including inherited fields.
   *
   * @param object the instance whose members should be injected.
   */
  @Override
  public void injectMembers(KusdomIndexController object) {
    supertype.injectMembers(object);
  }
}
