/*
 * Builds AddressController objects for a Dagger 1 object graph and fills in the members it
 * inherits from BaseController. The Linker calls attach first to resolve the RestApiClient binding
 * and the BaseController members binding, and getDependencies reports both so the graph can check
 * them. After that, get() constructs the controller with the client that binding supplies, then
 * runs member injection through the supertype binding.
 */
package com.meldavik.kusdom.controller;

import com.meldavik.kusdom.base.BaseController;
import com.meldavik.kusdom.network.RestApiClient;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class AddressController$$InjectAdapter extends Binding<AddressController> implements Provider<AddressController>, MembersInjector<AddressController> {
  private Binding<RestApiClient> restApiClient;
  private Binding<BaseController> supertype;

  public AddressController$$InjectAdapter() {
    // Dagger 1 takes the provide key, the "members/" key and a singleton flag here; false means
    // each get() call builds a new controller.
    super("com.meldavik.kusdom.controller.AddressController", "members/com.meldavik.kusdom.controller.AddressController", false, com.meldavik.kusdom.controller.AddressController.class);
  }

  @Override
  public void attach(Linker linker) {
    restApiClient = (Binding<RestApiClient>) linker.requestBinding("com.meldavik.kusdom.network.RestApiClient", com.meldavik.kusdom.controller.AddressController.class, getClass().getClassLoader());
    supertype = (Binding<BaseController>) linker.requestBinding("members/com.meldavik.kusdom.base.BaseController", com.meldavik.kusdom.controller.AddressController.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(restApiClient);
    injectMembersBindings.add(supertype);
  }

  @Override
  public AddressController get() {
    // restApiClient is null until attach has run, so calling get() earlier fails with a
    // NullPointerException.
    AddressController result = new AddressController(restApiClient.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(AddressController object) {
    supertype.injectMembers(object);
  }
}
