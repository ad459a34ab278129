/*
 * Dagger binding that builds and injects OrderController. attach looks up the RestApiClient
 * binding for the constructor and BaseController's members binding for the inherited fields. get
 * constructs the controller and then runs injectMembers. getDependencies reports both lookups for
 * graph checking. attach must run before get or injectMembers, since both fields are null until
 * then.
 */
package com.meldavik.kusdom.controller;

import com.meldavik.kusdom.base.BaseController;
import com.meldavik.kusdom.network.RestApiClient;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class OrderController$$InjectAdapter extends Binding<OrderController> implements Provider<OrderController>, MembersInjector<OrderController> {
  private Binding<RestApiClient> restApiClient;
  private Binding<BaseController> supertype;

  public OrderController$$InjectAdapter() {
    // The false flag makes this a non-singleton binding, so each get builds a new OrderController.
    super("com.meldavik.kusdom.controller.OrderController", "members/com.meldavik.kusdom.controller.OrderController", false, OrderController.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    restApiClient = (Binding<RestApiClient>) linker.requestBinding("com.meldavik.kusdom.network.RestApiClient", OrderController.class, getClass().getClassLoader());
    supertype = (Binding<BaseController>) linker.requestBinding("members/com.meldavik.kusdom.base.BaseController", OrderController.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(restApiClient);
    injectMembersBindings.add(supertype);
  }

  @Override
  public OrderController get() {
    OrderController result = new OrderController(restApiClient.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(OrderController object) {
    supertype.injectMembers(object);
  }
}
