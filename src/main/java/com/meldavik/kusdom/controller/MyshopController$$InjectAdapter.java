/*
 * Dagger adapter that builds MyshopController and fills in its inherited fields. attach must run
 * first, because it resolves the RestApiClient binding used as the constructor argument and the
 * BaseController members binding. get then constructs the controller with the client and passes
 * the new object to injectMembers, which only delegates to that supertype binding.
 */
package com.meldavik.kusdom.controller;

import com.meldavik.kusdom.base.BaseController;
import com.meldavik.kusdom.network.RestApiClient;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class MyshopController$$InjectAdapter extends Binding<MyshopController> implements Provider<MyshopController>, MembersInjector<MyshopController> {
    private Binding<RestApiClient> restApiClient;
    private Binding<BaseController> supertype;

    public MyshopController$$InjectAdapter() {
        // false marks the binding as not a singleton, so each get call builds a new controller.
        super("com.meldavik.kusdom.controller.MyshopController", "members/com.meldavik.kusdom.controller.MyshopController", false, MyshopController.class);
    }

    @Override
    public void attach(Linker linker) {
        restApiClient = (Binding<RestApiClient>) linker.requestBinding("com.meldavik.kusdom.network.RestApiClient", MyshopController.class, getClass().getClassLoader());
        supertype = (Binding<BaseController>) linker.requestBinding("members/com.meldavik.kusdom.base.BaseController", MyshopController.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // The client is needed by the constructor, while only the supertype's members are
        // injected, hence the two separate sets.
        getBindings.add(restApiClient);
        injectMembersBindings.add(supertype);
    }

    @Override
    public MyshopController get() {
        MyshopController result = new MyshopController(restApiClient.get());
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(MyshopController object) {
        supertype.injectMembers(object);
    }
}
