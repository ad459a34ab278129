/*
 * Builds MarketController instances for Dagger and injects their inherited members. attach
 * resolves bindings for the two constructor arguments and for BaseController's members,
 * getDependencies reports them to the graph, and get constructs the controller and then runs the
 * BaseController member injection on it.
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

/**
 * A Dagger adapter for the
 * {@link com.meldavik.kusdom.controller.MarketController} type.
 *
 * 提供依赖注入
 */
public final class MarketController$$InjectAdapter extends Binding<MarketController> implements Provider<MarketController>, MembersInjector<MarketController> {
    private Binding<RestApiClient> restApiClient;
    private Binding<SettingManager> settingManager;
    /**
     * Members-injection binding for BaseController, which fills the fields the superclass declares
     * for injection.
     */
    private Binding<BaseController> supertype;

    public MarketController$$InjectAdapter() {
        // The first key names the provision binding and the "members/" key names the
        // members-injection binding. The false flag makes this binding non-singleton, so each get
        // call builds a new controller.
        super("com.meldavik.kusdom.controller.MarketController", "members/com.meldavik.kusdom.controller.MarketController", false, MarketController.class);
    }

    @Override
    public void attach(Linker linker) {
        restApiClient = (Binding<RestApiClient>) linker.requestBinding("com.meldavik.kusdom.network.RestApiClient", MarketController.class, getClass().getClassLoader());
        settingManager = (Binding<SettingManager>) linker.requestBinding("com.meldavik.kusdom.repository.SettingManager", MarketController.class, getClass().getClassLoader());
        // The extra false, true arguments ask the linker for a members-only binding of the
        // superclass rather than a provision binding.
        supertype = (Binding<BaseController>) linker.requestBinding("members/com.meldavik.kusdom.base.BaseController", MarketController.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Bindings used by get go in the first set; the superclass binding goes in the second
        // because it is only used by injectMembers.
        getBindings.add(restApiClient);
        getBindings.add(settingManager);
        injectMembersBindings.add(supertype);
    }

    @Override
    public MarketController get() {
        // Constructor injection happens first and member injection second, so inherited fields are
        // set only after the constructor has run.
        MarketController result = new MarketController(restApiClient.get(), settingManager.get());
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(MarketController object) {
        supertype.injectMembers(object);
    }
}
