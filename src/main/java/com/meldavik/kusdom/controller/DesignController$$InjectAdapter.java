/*
 * Dagger binding that builds DesignController and injects its members. attach asks the Linker for
 * the RestApiClient and SettingManager bindings and for the members binding of BaseController. get
 * builds a new DesignController from the first two and then runs member injection on it.
 * getDependencies reports the two constructor bindings as provision dependencies and the
 * BaseController one as a members dependency. attach must run before get or injectMembers, because
 * the three binding fields start out null.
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

public final class DesignController$$InjectAdapter extends Binding<DesignController> implements Provider<DesignController>, MembersInjector<DesignController> {
  private Binding<RestApiClient> restApiClient;
  private Binding<SettingManager> settingManager;
  private Binding<BaseController> supertype;

  public DesignController$$InjectAdapter() {
    // The first key is the provision key and the second, with the "members/" prefix, is the
    // members-injection key; NOT_SINGLETON makes every get call build a new instance.
    super("com.meldavik.kusdom.controller.DesignController", "members/com.meldavik.kusdom.controller.DesignController", NOT_SINGLETON, DesignController.class);
  }

  @Override public void attach(Linker linker) {
    restApiClient = (Binding<RestApiClient>) linker.requestBinding("com.meldavik.kusdom.network.RestApiClient", DesignController.class, getClass().getClassLoader());
    settingManager = (Binding<SettingManager>) linker.requestBinding("com.meldavik.kusdom.repository.SettingManager", DesignController.class, getClass().getClassLoader());
    // This asks for the members-injection binding of BaseController rather than a provider, so
    // field injection declared on the superclass still runs on DesignController objects.
    supertype = (Binding<BaseController>) linker.requestBinding("members/com.meldavik.kusdom.base.BaseController", DesignController.class, getClass().getClassLoader(), false, true);
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(restApiClient);
    getBindings.add(settingManager);
    injectMembersBindings.add(supertype);
  }

  @Override public DesignController get() {
    DesignController result = new DesignController(restApiClient.get(), settingManager.get());
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(DesignController object) {
    // Only the superclass members are injected here, because DesignController receives its own
    // dependencies through the constructor in get.
    supertype.injectMembers(object);
  }

}
