/*
 * Dagger binding that creates InformationController objects. attach resolves the RestApiClient
 * binding and the BaseController members binding, and it must run before get. get passes the
 * client to the constructor and then injects the inherited BaseController members. getDependencies
 * lists the client as a construction dependency and the supertype as a member-injection
 * dependency.
 */
package com.meldavik.kusdom.controller;

import com.meldavik.kusdom.base.BaseController;
import com.meldavik.kusdom.network.RestApiClient;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class InformationController$$InjectAdapter extends Binding<InformationController>
		implements Provider<InformationController>, MembersInjector<InformationController> {
	private Binding<RestApiClient> restApiClient;
	private Binding<BaseController> supertype;

	/**
	 * Registers the provides key and the members key; false marks the binding as not a singleton,
	 * so each get builds a fresh controller.
	 */
	public InformationController$$InjectAdapter() {
		super("com.meldavik.kusdom.controller.InformationController",
				"members/com.meldavik.kusdom.controller.InformationController", false,
				InformationController.class);
	}

	@Override
	public void attach(Linker linker) {
		restApiClient = (Binding<RestApiClient>) linker.requestBinding(
				"com.meldavik.kusdom.network.RestApiClient", InformationController.class,
				getClass().getClassLoader());
		supertype = (Binding<BaseController>) linker.requestBinding(
				"members/com.meldavik.kusdom.base.BaseController", InformationController.class,
				getClass().getClassLoader(), false, true);
	}

	@Override
	public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
		getBindings.add(restApiClient);
		injectMembersBindings.add(supertype);
	}

	@Override
	public InformationController get() {
		InformationController result = new InformationController(restApiClient.get());
		injectMembers(result);
		return result;
	}

	@Override
	public void injectMembers(InformationController object) {
		supertype.injectMembers(object);
	}

}
