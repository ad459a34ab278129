/*
 * Builds UserController instances for Dagger: attach resolves the RestApiClient binding and the
 * BaseController members binding, getDependencies reports them, and get constructs the controller
 * with the client and then injects its inherited members.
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
 * A Dagger adapter for the
 * {@link com.meldavik.kusdom.controller.UserController} type.
 *
 * 提供依赖注入
 */
public final class UserController$$InjectAdapter extends Binding<UserController> implements Provider<UserController>, MembersInjector<UserController> {
    private Binding<RestApiClient> restApiClient;
    /**
     * Members-injection binding for the superclass fields, used only by injectMembers.
     */
    private Binding<BaseController> supertype;

    public UserController$$InjectAdapter() {
        // The true flag marks this binding as a singleton, so the graph reuses the first built
        // UserController, unlike the MarketController binding.
        super("com.meldavik.kusdom.controller.UserController", "members/com.meldavik.kusdom.controller.UserController", true, UserController.class);
    }

    @Override
    public void attach(Linker linker) {
        restApiClient = (Binding<RestApiClient>) linker.requestBinding("com.meldavik.kusdom.network.RestApiClient", UserController.class, getClass().getClassLoader());
        // Requests a members-only binding for BaseController rather than a provision binding.
        supertype = (Binding<BaseController>) linker.requestBinding("members/com.meldavik.kusdom.base.BaseController", UserController.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        getBindings.add(restApiClient);
        injectMembersBindings.add(supertype);
    }

    @Override
    public UserController get() {
        // The constructor takes only the client; superclass fields are filled afterwards by
        // injectMembers.
        UserController result = new UserController(restApiClient.get());
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(UserController object) {
        supertype.injectMembers(object);
    }
}
