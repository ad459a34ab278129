/*
 * Dagger binding that builds and injects BusinessController. attach looks up two bindings:
 * RestApiClient for the constructor, and BaseController's members binding for the inherited
 * injected fields. get passes the client to the constructor and then runs injectMembers.
 * getDependencies reports both lookups so the graph can be checked. attach must run before get or
 * injectMembers, because both fields are null until it does.
 */
package com.meldavik.kusdom.controller;

import com.meldavik.kusdom.base.BaseController;
import com.meldavik.kusdom.network.RestApiClient;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class BusinessController$$InjectAdapter extends Binding<BusinessController> implements Provider<BusinessController>, MembersInjector<BusinessController> {
  private Binding<RestApiClient> restApiClient;
  private Binding<BaseController> supertype;

  public BusinessController$$InjectAdapter() {
    // The true flag marks this as a singleton binding, matching the @Singleton annotation on
    // BusinessController.
    super("com.meldavik.kusdom.controller.BusinessController", "members/com.meldavik.kusdom.controller.BusinessController", true, BusinessController.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    restApiClient = (Binding<RestApiClient>) linker.requestBinding("com.meldavik.kusdom.network.RestApiClient", BusinessController.class, getClass().getClassLoader());
    supertype = (Binding<BaseController>) linker.requestBinding("members/com.meldavik.kusdom.base.BaseController", BusinessController.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(restApiClient);
    injectMembersBindings.add(supertype);
  }

  @Override
  public BusinessController get() {
    BusinessController result = new BusinessController(restApiClient.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(BusinessController object) {
    // Only BaseController's injected members are filled here; the RestApiClient arrives through
    // the constructor.
    supertype.injectMembers(object);
  }
}
