/*
 * Dagger binding adapter that creates KusdomProductController and fills its inherited fields.
 * attach must run first: it resolves the RestApiClient and SettingManager bindings used as
 * constructor arguments, plus the BaseController members binding. getDependencies reports these to
 * the graph. get builds the controller from the two provided values and then calls injectMembers,
 * which hands field injection to the BaseController binding.
 */
package com.meldavik.kusdom.controller;

import com.meldavik.kusdom.base.BaseController;
import com.meldavik.kusdom.network.RestApiClient;
import com.meldavik.kusdom.repository.SettingManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class KusdomProductController$$InjectAdapter extends Binding<KusdomProductController> implements Provider<KusdomProductController>, MembersInjector<KusdomProductController> {
  private Binding<RestApiClient> restApiClient;
  private Binding<SettingManager> settingManager;
  private Binding<BaseController> supertype;

  public KusdomProductController$$InjectAdapter() {
    // The provide key and the members key register the adapter both as a provider and as a members
    // injector; false marks it non-singleton, so each get call builds a new controller.
    super("com.meldavik.kusdom.controller.KusdomProductController", "members/com.meldavik.kusdom.controller.KusdomProductController", false, KusdomProductController.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    restApiClient = (Binding<RestApiClient>) linker.requestBinding("com.meldavik.kusdom.network.RestApiClient", KusdomProductController.class, getClass().getClassLoader());
    settingManager = (Binding<SettingManager>) linker.requestBinding("com.meldavik.kusdom.repository.SettingManager", KusdomProductController.class, getClass().getClassLoader());
    // The members/ key asks for BaseController's field injector rather than for a provider of a
    // BaseController.
    supertype = (Binding<BaseController>) linker.requestBinding("members/com.meldavik.kusdom.base.BaseController", KusdomProductController.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(restApiClient);
    getBindings.add(settingManager);
    injectMembersBindings.add(supertype);
  }

  @Override
  public KusdomProductController get() {
    KusdomProductController result = new KusdomProductController(restApiClient.get(), settingManager.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(KusdomProductController object) {
    supertype.injectMembers(object);
  }

}
