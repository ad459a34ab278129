/*
 * Dagger binding that creates KshopController objects. attach must run first to resolve the
 * RestApiClient, SettingManager and BaseController members bindings into the fields that get and
 * injectMembers use. get calls the two-argument constructor with the provided instances and then
 * injects the inherited BaseController members. getDependencies separates the two constructor
 * bindings from the supertype member binding.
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

public final class KshopController$$InjectAdapter extends Binding<KshopController>
		implements Provider<KshopController>, MembersInjector<KshopController> {
	private Binding<RestApiClient> restApiClient;
	private Binding<SettingManager> settingManager;
	private Binding<BaseController> supertype;

	public KshopController$$InjectAdapter() {
		// Registers both the provides key and the members key; the false flag means no singleton,
		// so every get call returns a new controller.
		super("com.meldavik.kusdom.controller.KshopController",
				"members/com.meldavik.kusdom.controller.KshopController", false,
				KshopController.class);
	}

	@Override
	public void attach(Linker linker) {
		restApiClient = (Binding<RestApiClient>) linker.requestBinding(
				"com.meldavik.kusdom.network.RestApiClient", KshopController.class,
				getClass().getClassLoader());
		settingManager = (Binding<SettingManager>) linker.requestBinding(
				"com.meldavik.kusdom.repository.SettingManager", KshopController.class,
				getClass().getClassLoader());
		supertype = (Binding<BaseController>) linker.requestBinding(
				"members/com.meldavik.kusdom.base.BaseController", KshopController.class,
				getClass().getClassLoader(), false, true);
	}

	@Override
	public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
		getBindings.add(restApiClient);
		getBindings.add(settingManager);
		injectMembersBindings.add(supertype);
	}

	@Override
	public KshopController get() {
		KshopController result = new KshopController(restApiClient.get(), settingManager.get());
		injectMembers(result);
		return result;
	}

	@Override
	public void injectMembers(KshopController object) {
		supertype.injectMembers(object);
	}

}
