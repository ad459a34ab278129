/*
 * Dagger binding that creates CreateController objects and fills in their inherited members.
 * attach looks up the bindings for RestApiClient, SettingManager and the BaseController members
 * binding, and it must run before get or injectMembers, because those fields stay null until then.
 * get builds the controller from the two provided dependencies and then injects the BaseController
 * members into it. getDependencies reports the two constructor bindings separately from the member
 * binding.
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

public final class CreateController$$InjectAdapter extends Binding<CreateController>
		implements Provider<CreateController>, MembersInjector<CreateController> {
	private Binding<RestApiClient> restApiClient;
	private Binding<SettingManager> settingManager;
	private Binding<BaseController> supertype;

	public CreateController$$InjectAdapter() {
		// Registers both the provides key and the members key for CreateController; the false flag
		// marks the binding as not a singleton, so each get call builds a new instance.
		super("com.meldavik.kusdom.controller.CreateController",
				"members/com.meldavik.kusdom.controller.CreateController", false,
				CreateController.class);
	}

	@Override
	public void attach(Linker linker) {
		restApiClient = (Binding<RestApiClient>) linker.requestBinding(
				"com.meldavik.kusdom.network.RestApiClient", CreateController.class,
				getClass().getClassLoader());
		settingManager = (Binding<SettingManager>) linker.requestBinding(
				"com.meldavik.kusdom.repository.SettingManager", CreateController.class,
				getClass().getClassLoader());
		supertype = (Binding<BaseController>) linker.requestBinding(
				"members/com.meldavik.kusdom.base.BaseController", CreateController.class,
				getClass().getClassLoader(), false, true);
	}

	@Override
	public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
		getBindings.add(restApiClient);
		getBindings.add(settingManager);
		injectMembersBindings.add(supertype);
	}

	@Override
	public CreateController get() {
		CreateController result = new CreateController(restApiClient.get(),settingManager.get());
		injectMembers(result);
		return result;
	}

	@Override
	public void injectMembers(CreateController object) {
		supertype.injectMembers(object);
	}

}
