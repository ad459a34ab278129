/*
 * Builds CommonController objects for a Dagger 1 object graph. attach resolves the RestApiClient
 * binding used by the constructor and the BaseController members binding, and getDependencies
 * reports both. get() then constructs the controller and delegates injection of the inherited
 * members to the supertype binding.
 */
package com.meldavik.kusdom.controller;

import com.meldavik.kusdom.base.BaseController;
import com.meldavik.kusdom.network.RestApiClient;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class CommonController$$InjectAdapter extends Binding<CommonController> implements Provider<CommonController>, MembersInjector<CommonController> {
  private Binding<RestApiClient> restApiClient;
  private Binding<BaseController> supertype;

  public CommonController$$InjectAdapter() {
    // The singleton flag is false, so each get() call returns a new controller.
    super("com.meldavik.kusdom.controller.CommonController", "members/com.meldavik.kusdom.controller.CommonController", false, com.meldavik.kusdom.controller.CommonController.class);
  }

  @Override
  public void attach(Linker linker) {
    restApiClient = (Binding<RestApiClient>) linker.requestBinding("com.meldavik.kusdom.network.RestApiClient", com.meldavik.kusdom.controller.CommonController.class, getClass().getClassLoader());
    supertype = (Binding<BaseController>) linker.requestBinding("members/com.meldavik.kusdom.base.BaseController", com.meldavik.kusdom.controller.CommonController.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(restApiClient);
    injectMembersBindings.add(supertype);
  }

  @Override
  public CommonController get() {
    // The client comes from the binding resolved in attach, which must have run first or
    // restApiClient is still null.
    CommonController result = new CommonController(restApiClient.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(CommonController object) {
    supertype.injectMembers(object);
  }
}
