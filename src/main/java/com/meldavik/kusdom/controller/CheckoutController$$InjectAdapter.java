/*
 * Supplies CheckoutController objects through Dagger's runtime bindings. attach resolves a binding
 * for RestApiClient and a members binding for BaseController. get builds the controller with the
 * resolved client and then runs member injection, which only delegates to the BaseController
 * binding. attach must run before get or injectMembers, because both binding fields stay null
 * until then.
 */
package com.meldavik.kusdom.controller;

import com.meldavik.kusdom.base.BaseController;
import com.meldavik.kusdom.network.RestApiClient;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class CheckoutController$$InjectAdapter extends Binding<CheckoutController> implements Provider<CheckoutController>, MembersInjector<CheckoutController> {
  private Binding<RestApiClient> restApiClient;
  private Binding<BaseController> supertype;

  public CheckoutController$$InjectAdapter() {
    super("com.meldavik.kusdom.controller.CheckoutController", "members/com.meldavik.kusdom.controller.CheckoutController", false, CheckoutController.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    restApiClient = (Binding<RestApiClient>) linker.requestBinding("com.meldavik.kusdom.network.RestApiClient", CheckoutController.class, getClass().getClassLoader());
    supertype = (Binding<BaseController>) linker.requestBinding("members/com.meldavik.kusdom.base.BaseController", CheckoutController.class, getClass().getClassLoader(), false, true);
  }

  /**
   * The client is reported as a get dependency and the BaseController binding as a members
   * dependency, because only get() is called on the one and injectMembers on the other.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(restApiClient);
    injectMembersBindings.add(supertype);
  }

  @Override
  public CheckoutController get() {
    CheckoutController result = new CheckoutController(restApiClient.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(CheckoutController object) {
    supertype.injectMembers(object);
  }
}
