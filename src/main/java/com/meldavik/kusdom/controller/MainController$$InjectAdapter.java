/*
 * Wires MainController into a Dagger 1 object graph at run time. The linker first calls attach,
 * which resolves one binding per constructor dependency by its key string, plus one members
 * binding for the BaseController supertype. getDependencies then reports those bindings so the
 * graph can be checked before anything is built. get constructs a new MainController from the
 * nineteen resolved dependencies and then runs injectMembers, which hands field injection to the
 * supertype binding. attach must run before get or injectMembers, because every binding field
 * stays null until then.
 */
package com.meldavik.kusdom.controller;

import com.meldavik.kusdom.base.BaseController;
import com.meldavik.kusdom.network.RestApiClient;
import com.meldavik.kusdom.repository.KusdomCurrencyManger;
import com.meldavik.kusdom.repository.MultidiscountManger;
import com.meldavik.kusdom.repository.SettingManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A per-type binding that looks up its members by fully qualified class name.
 */
public final class MainController$$InjectAdapter extends Binding<MainController> implements Provider<MainController>, MembersInjector<MainController> {
  /**
   * Each field holds the binding for one MainController constructor parameter and is filled only
   * by attach; its type argument matches the class named in the key string passed to
   * requestBinding there.
   */
  private Binding<UserController> userController;
  private Binding<AddressController> addressController;
  private Binding<BusinessController> businessController;
  private Binding<OrderController> orderController;
  private Binding<CheckoutController> checkoutController;
  private Binding<CreateController> createController;
  private Binding<MarketController> marketController;
  private Binding<KusdomIndexController> kusdomIndexController;
  private Binding<KusdomProductController> kusdomProductController;
  private Binding<MyshopController> myshopController;
  private Binding<KshopController> kshopController;
  private Binding<DesignController> designController;
  private Binding<CommonController> commonController;
  private Binding<InformationController> informationController;
  private Binding<KShopMangerController> kShopMangerController;
  private Binding<RestApiClient> restApiClient;
  private Binding<SettingManager> settingManager;
  private Binding<KusdomCurrencyManger> kusdomCurrencyManger;
  private Binding<MultidiscountManger> multidiscountManger;
  /**
   * Binding for BaseController's injectable fields only, requested under a members/ key, so it is
   * used for field injection and never to construct an object.
   */
  private Binding<BaseController> supertype;

  public MainController$$InjectAdapter() {
    // Passes the provide key, the members key, false so the binding is not a singleton and each
    // get call builds a new instance, and MainController.class as the type that requires it.
    super("com.meldavik.kusdom.controller.MainController", "members/com.meldavik.kusdom.controller.MainController", false, MainController.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    // Each request names the dependency by its fully qualified class name, gives
    // MainController.class as the type that needs it, and uses this adapter's class loader to load
    // the named type.
    userController = (Binding<UserController>) linker.requestBinding("com.meldavik.kusdom.controller.UserController", MainController.class, getClass().getClassLoader());
    addressController = (Binding<AddressController>) linker.requestBinding("com.meldavik.kusdom.controller.AddressController", MainController.class, getClass().getClassLoader());
    businessController = (Binding<BusinessController>) linker.requestBinding("com.meldavik.kusdom.controller.BusinessController", MainController.class, getClass().getClassLoader());
    orderController = (Binding<OrderController>) linker.requestBinding("com.meldavik.kusdom.controller.OrderController", MainController.class, getClass().getClassLoader());
    checkoutController = (Binding<CheckoutController>) linker.requestBinding("com.meldavik.kusdom.controller.CheckoutController", MainController.class, getClass().getClassLoader());
    createController = (Binding<CreateController>) linker.requestBinding("com.meldavik.kusdom.controller.CreateController", MainController.class, getClass().getClassLoader());
    marketController = (Binding<MarketController>) linker.requestBinding("com.meldavik.kusdom.controller.MarketController", MainController.class, getClass().getClassLoader());
    kusdomIndexController = (Binding<KusdomIndexController>) linker.requestBinding("com.meldavik.kusdom.controller.KusdomIndexController", MainController.class, getClass().getClassLoader());
    kusdomProductController = (Binding<KusdomProductController>) linker.requestBinding("com.meldavik.kusdom.controller.KusdomProductController", MainController.class, getClass().getClassLoader());
    myshopController = (Binding<MyshopController>) linker.requestBinding("com.meldavik.kusdom.controller.MyshopController", MainController.class, getClass().getClassLoader());
    kshopController = (Binding<KshopController>) linker.requestBinding("com.meldavik.kusdom.controller.KshopController", MainController.class, getClass().getClassLoader());
    designController = (Binding<DesignController>) linker.requestBinding("com.meldavik.kusdom.controller.DesignController", MainController.class, getClass().getClassLoader());
    commonController = (Binding<CommonController>) linker.requestBinding("com.meldavik.kusdom.controller.CommonController", MainController.class, getClass().getClassLoader());
    informationController = (Binding<InformationController>) linker.requestBinding("com.meldavik.kusdom.controller.InformationController", MainController.class, getClass().getClassLoader());
    kShopMangerController = (Binding<KShopMangerController>) linker.requestBinding("com.meldavik.kusdom.controller.KShopMangerController", MainController.class, getClass().getClassLoader());
    restApiClient = (Binding<RestApiClient>) linker.requestBinding("com.meldavik.kusdom.network.RestApiClient", MainController.class, getClass().getClassLoader());
    settingManager = (Binding<SettingManager>) linker.requestBinding("com.meldavik.kusdom.repository.SettingManager", MainController.class, getClass().getClassLoader());
    kusdomCurrencyManger = (Binding<KusdomCurrencyManger>) linker.requestBinding("com.meldavik.kusdom.repository.KusdomCurrencyManger", MainController.class, getClass().getClassLoader());
    multidiscountManger = (Binding<MultidiscountManger>) linker.requestBinding("com.meldavik.kusdom.repository.MultidiscountManger", MainController.class, getClass().getClassLoader());
    // The two extra flags say that BaseController is not required to have injectable members
    // (false) and that the binding is a library binding (true), so it does not have to be used
    // anywhere else in the graph.
    supertype = (Binding<BaseController>) linker.requestBinding("members/com.meldavik.kusdom.base.BaseController", MainController.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to collect dependencies for all injected members.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every binding that get reads is added to getBindings, so the graph can see and validate all
    // constructor dependencies before provisioning.
    getBindings.add(userController);
    getBindings.add(addressController);
    getBindings.add(businessController);
    getBindings.add(orderController);
    getBindings.add(checkoutController);
    getBindings.add(createController);
    getBindings.add(marketController);
    getBindings.add(kusdomIndexController);
    getBindings.add(kusdomProductController);
    getBindings.add(myshopController);
    getBindings.add(kshopController);
    getBindings.add(designController);
    getBindings.add(commonController);
    getBindings.add(informationController);
    getBindings.add(kShopMangerController);
    getBindings.add(restApiClient);
    getBindings.add(settingManager);
    getBindings.add(kusdomCurrencyManger);
    getBindings.add(multidiscountManger);
    // The supertype goes into injectMembersBindings instead of getBindings, because it is used
    // only to inject fields into an existing object, not to build one.
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns the fully provisioned instance satisfying the contract for
   * {@code Provider<MainController>}.
   */
  @Override
  public MainController get() {
    // Arguments follow MainController's constructor parameter order, not the field order in that
    // class: the index controller is eighth, and the REST client and three managers come last.
    // Each call to get fetches every dependency from its binding at that moment.
    MainController result = new MainController(userController.get(), addressController.get(), businessController.get(), orderController.get(), checkoutController.get(), createController.get(), marketController.get(), kusdomIndexController.get(), kusdomProductController.get(), myshopController.get(), kshopController.get(), designController.get(), commonController.get(), informationController.get(), kShopMangerController.get(), restApiClient.get(), settingManager.get(), kusdomCurrencyManger.get(), multidiscountManger.get());
    // Field injection runs after construction, so BaseController's injected fields are not yet set
    // while the MainController constructor runs.
    injectMembers(result);
    return result;
  }

  /**
   * Injects any member fields on the given instance satisfying the contract
   * for {@code MembersInjector<MainController>}.
   */
  @Override
  public void injectMembers(MainController object) {
    // Only the BaseController members binding is applied, because MainController receives all of
    // its own dependencies through the constructor and has no injected fields of its own.
    supertype.injectMembers(object);
  }

}
