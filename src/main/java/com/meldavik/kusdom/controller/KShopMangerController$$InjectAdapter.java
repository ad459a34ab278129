/*
 * Dagger binding that creates KShopMangerController objects. attach asks the linker for two
 * bindings: the RestApiClient binding and the members binding of BaseController. getDependencies
 * reports the two bindings so the graph can check them. get builds a controller from the resolved
 * client and then runs the superclass member injection. attach must run before get or
 * injectMembers, because both read the fields that attach fills.
 */
package com.meldavik.kusdom.controller;

import com.meldavik.kusdom.base.BaseController;
import com.meldavik.kusdom.network.RestApiClient;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@link dagger.internal.Binding Dagger Binding} for {@link KShopMangerController}.
 */
public final class KShopMangerController$$InjectAdapter extends Binding<KShopMangerController> implements Provider<KShopMangerController>, MembersInjector<KShopMangerController> {
  private Binding<RestApiClient> restApiClient;
  private Binding<BaseController> supertype;

  public KShopMangerController$$InjectAdapter() {
    // The false argument marks this binding as not a singleton, so each get call builds a new
    // controller.
    super("com.meldavik.kusdom.controller.KShopMangerController", "members/com.meldavik.kusdom.controller.KShopMangerController", false, KShopMangerController.class);
  }

  @Override
  public void attach(Linker linker) {
    restApiClient = (Binding<RestApiClient>) linker.requestBinding("com.meldavik.kusdom.network.RestApiClient", KShopMangerController.class, getClass().getClassLoader());
    // Only BaseController's injectable members are requested here; the controller class declares
    // none of its own beyond the constructor.
    supertype = (Binding<BaseController>) linker.requestBinding("members/com.meldavik.kusdom.base.BaseController", KShopMangerController.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(restApiClient);
    injectMembersBindings.add(supertype);
  }

  @Override
  public KShopMangerController get() {
    KShopMangerController result = new KShopMangerController(restApiClient.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(KShopMangerController object) {
    supertype.injectMembers(object);
  }

}
