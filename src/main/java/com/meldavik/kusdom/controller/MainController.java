/*
 * Coordinates the app's main screen. It holds fifteen feature controllers plus the REST client and
 * three repository managers, and it forwards its lifecycle and its Display to every one of those
 * controllers. When a MainHomeUi is populated, it fetches shared data (discounts, currencies,
 * shipping costs, filters and categories) and caches it in Hawk and in the managers. Callbacks
 * handed to each UI mostly open screens through the current Display, showing login first where an
 * account is needed. Network calls run on the io scheduler and deliver results on the Android main
 * thread, where they are routed back to the calling UI by its id.
 */
package com.meldavik.kusdom.controller;

import android.os.Handler;
import android.util.Log;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseController;
import com.meldavik.kusdom.base.Ui;
import com.meldavik.kusdom.config.AppHelper;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.model.bean.AppVersion;
import com.meldavik.kusdom.model.bean.CommonDatasBean;
import com.meldavik.kusdom.model.bean.KusdomCategory;
import com.meldavik.kusdom.model.bean.KusdomCurrency;
import com.meldavik.kusdom.model.bean.KusdomLanguage;
import com.meldavik.kusdom.model.bean.KusdomUser;
import com.meldavik.kusdom.model.bean.ResponseError;
import com.meldavik.kusdom.model.bean.ResponseKusdom;
import com.meldavik.kusdom.model.bean.checkout.CartQuantity;
import com.meldavik.kusdom.model.event.AccountChangedEvent;
import com.meldavik.kusdom.model.event.ShoppingCartChangeEvent;
import com.meldavik.kusdom.network.RequestCallback;
import com.meldavik.kusdom.network.RestApiClient;
import com.meldavik.kusdom.repository.KusdomCurrencyManger;
import com.meldavik.kusdom.repository.MultidiscountManger;
import com.meldavik.kusdom.repository.SettingManager;
import com.meldavik.kusdom.ui.Display;
import com.meldavik.kusdom.util.EventUtil;
import com.meldavik.kusdom.util.MainTab;
import com.google.common.base.Preconditions;
import com.orhanobut.hawk.Hawk;
import com.squareup.otto.Subscribe;

import java.util.Comparator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MainController extends BaseController<MainController.MainUi, MainController.MainUiCallbacks> {

	/**
	 * Child controllers share this controller's lifecycle and Display; each is set once in the
	 * constructor and is non-null from then on.
	 */
	private final UserController mUserController;
	private final AddressController mAddressController;
	private final BusinessController mBusinessController;
	private final OrderController mOrderController;
	private final CheckoutController mCheckoutController;
	private final CreateController mCreateController;
	private final MarketController mMarketController;
	private final KusdomProductController mKusdomProductController;
	/**
	 * Single REST client used for every request here; each call picks a service from it, such as
	 * createService, commonService, accountService or checkoutService.
	 */
	private final RestApiClient mRestApiClient;


	private final MyshopController mMyshopController;

	private final SettingManager mSettingManager;
	private final KusdomCurrencyManger mKusdomCurrencyManger;
	private final MultidiscountManger mMultidiscountManger;

	private final KusdomIndexController mKusdomIndexController;
	private final KshopController mKshopController;
	private final DesignController mDesignController;
	private final CommonController mCommonController;
	private final InformationController mInformationController;
	private final KShopMangerController mKShopMangerController;

	@Inject
	public MainController(UserController userController,
						  AddressController addressController,
						  BusinessController businessController,
						  OrderController orderController,
						  CheckoutController checkoutController,
						  CreateController createController,
						  MarketController marketController,
						  KusdomIndexController kusdomIndexController,
						  KusdomProductController kusdomProductController,
						  MyshopController myshopController,
						  KshopController kshopController,
						  DesignController designController,
						  CommonController commonController,
						  InformationController informationController,
						  KShopMangerController kShopMangerController,
						  RestApiClient restApiClient,
						  SettingManager settingManager,
						  KusdomCurrencyManger kusdomCurrencyManger,
						  MultidiscountManger multidiscountManger) {
		// Guava's checkNotNull throws NullPointerException when an argument is null, so a
		// MainController can never be built with a missing dependency.
		mUserController = Preconditions.checkNotNull(userController, "userController cannot be null");
		mAddressController = Preconditions.checkNotNull(addressController, "addressController cannot be null");
		mBusinessController = Preconditions.checkNotNull(businessController, "businessController cannot be null");
		mOrderController = Preconditions.checkNotNull(orderController, "orderController cannot be null");
		mCheckoutController = Preconditions.checkNotNull(checkoutController, "checkoutController cannot be null");
		mCreateController = Preconditions.checkNotNull(createController, "createController cannot be null");
		mMarketController = Preconditions.checkNotNull(marketController, "createController cannot be null");
		mKusdomProductController = Preconditions.checkNotNull(kusdomProductController, "createController cannot be null");
		mMyshopController = Preconditions.checkNotNull(myshopController, "createController cannot be null");
		mRestApiClient = Preconditions.checkNotNull(restApiClient, "restApiClient cannot be null");
		mSettingManager = Preconditions.checkNotNull(settingManager, "settingManager cannot be null");
		mKusdomCurrencyManger = Preconditions.checkNotNull(kusdomCurrencyManger, "kusdomCurrencyManger cannot be null");
		mMultidiscountManger = Preconditions.checkNotNull(multidiscountManger, "multidiscountManger cannot be null");
		mKusdomIndexController = Preconditions.checkNotNull(kusdomIndexController, "kusdomIndexController cannot be null");
		mKshopController = Preconditions.checkNotNull(kshopController, "kshopController cannot be null");
		mDesignController = Preconditions.checkNotNull(designController, "designController cannot be null");
		mCommonController = Preconditions.checkNotNull(commonController, "commonController cannot be null");
		mInformationController = Preconditions.checkNotNull(informationController, "informationController cannot be null");
		mKShopMangerController = Preconditions.checkNotNull(kShopMangerController, "kShopMangerController cannot be null");
	}

	@Override
	protected void onInited() {
		// super runs first so the base state is ready before the children start.
		super.onInited();
		// Registering on the event bus before the children initialise means events posted while
		// they start are already delivered to this controller's subscriber methods.
		EventUtil.register(this);
		mUserController.init();
		mAddressController.init();
		mBusinessController.init();
		mOrderController.init();
		mCheckoutController.init();
		mCreateController.init();
		mMarketController.init();
		mKusdomProductController.init();
		mMyshopController.init();
		mKusdomIndexController.init();
		mKshopController.init();
		mDesignController.init();
		mCommonController.init();
		mInformationController.init();
		mKShopMangerController.init();

		String fb_format = AppApplication.getContext().getResources().getString(R.string.facebook_app_id);
		String app_id_value = String.format("FACEBOOK_APP_ID");
        System.out.println(AppApplication.getContext().getResources().getString(R.string.facebook_app_id));
	}

	@Override
	protected void onSuspended() {
		// Unregisters first so no bus event reaches this controller while its children are being
		// suspended; super.onSuspended runs last, the reverse of onInited, where super runs first.
		EventUtil.unregister(this);
		mUserController.suspend();
		mAddressController.suspend();
		mBusinessController.suspend();
		mOrderController.suspend();
		mCheckoutController.suspend();
		mCreateController.suspend();
		mMarketController.suspend();
		mKusdomProductController.suspend();
		mMyshopController.suspend();
		mKusdomIndexController.suspend();
		mKshopController.suspend();
		mDesignController.suspend();
		mCommonController.suspend();
		mInformationController.suspend();
		mKShopMangerController.suspend();
		super.onSuspended();
	}

	/**
	 * Precondition: no display is currently attached. Attaching a second one throws
	 * IllegalStateException, so the previous display must be detached first.
	 */
	public void attachDisplay(Display display) {
		Preconditions.checkNotNull(display, "display is null");
		Preconditions.checkState(getDisplay() == null, "we currently have a display");
		setDisplay(display);
	}

	/**
	 * Only the display that is currently attached can be detached, checked by identity; passing a
	 * different instance throws IllegalStateException.
	 */
	public void detachDisplay(Display display) {
		Preconditions.checkNotNull(display, "display is null");
		Preconditions.checkState(getDisplay() == display, "display is not attached");
		setDisplay(null);
	}

	@Override
	public void setDisplay(Display display) {
		// Propagates the same Display, or null on detach, to every child controller so they all
		// navigate through one screen host.
		super.setDisplay(display);
		mUserController.setDisplay(display);
		mAddressController.setDisplay(display);
		mBusinessController.setDisplay(display);
		mOrderController.setDisplay(display);
		mCheckoutController.setDisplay(display);
		mCreateController.setDisplay(display);
		mMarketController.setDisplay(display);
		mKusdomProductController.setDisplay(display);
		mMyshopController.setDisplay(display);
		mKusdomIndexController.setDisplay(display);
		mKshopController.setDisplay(display);
		mDesignController.setDisplay(display);
		mCommonController.setDisplay(display);
		mInformationController.setDisplay(display);
		mKShopMangerController.setDisplay(display);
	}

	@Override
	protected void populateUi(MainUi ui) {
		// Only MainHomeUi instances trigger data loading; other MainUi types, such as feedback or
		// privacy-policy screens, get nothing here.
		if (ui instanceof MainHomeUi) {
			populateMainHomeUi((MainHomeUi) ui);
		}
	}


	private void populateMainHomeUi(MainHomeUi ui) {
		System.out.println("test");

        // Both fetches start at once and finish independently; neither waits for the other, and
        // both receive the same UI id.
        doFetchCurrencyAndDiscount(getId(ui));
        doFetchkusdomCategory(getId(ui));
	}

    private void doFetchkusdomCategory(final int callingId){
        // Categories are requested for the current app language; the second argument is always the
        // fixed string "1".
        String locale = AppHelper.getAppLanguage();
        mRestApiClient.createService().kusdomCategory(locale, "1")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResponseKusdom<List<KusdomCategory>>>() {
                    @Override
                    public void onResponse(ResponseKusdom<List<KusdomCategory>> response) {
                        super.onResponse(response);
                        // Stores the category list in Hawk under the key category, replacing any
                        // list stored earlier.
                        Hawk.put("category", response.getData());
                        // Notify account listeners shortly after the categories are cached
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                KusdomUser kusdomUser = AppHelper.getAccount();
                                EventUtil.sendEvent(new AccountChangedEvent(kusdomUser));
                            }
                        }, 50);
                    }

                    @Override
                    public void onFailure(ResponseError error) {
                        super.onFailure(error);
                    }
                });
    }

	private void doFetchCurrencyAndDiscount(final int callingId) {
//		 Multi Discount
        mRestApiClient.commonService().datas().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResponseKusdom<CommonDatasBean>>() {
                    @Override
                    public void onResponse(ResponseKusdom<CommonDatasBean> response) {
                        super.onResponse(response);
                        // Code 1 counts as success; any other code leaves every cached value and
                        // both managers unchanged.
                        if (response.getCode() == 1) {
                            // Discounts and currencies are written both to their managers and to
                            // Hawk below, so after a successful response both stores hold the same
                            // lists.
                            mMultidiscountManger.saveOrUpdate(response.getData().getDiscounts());
                            // Currency
                            mKusdomCurrencyManger.saveOrUpdate(response.getData().getCurrencies());
                            // COMMON SHIPPING COST
                            AppHelper.setCommonShipping711(response.getData().getShipping_711());
                            AppHelper.setCommonShippingSF(response.getData().getShipping_sf());

							Hawk.put("discounts",response.getData().getDiscounts());
							Hawk.put("currencies",response.getData().getCurrencies());
							// The two filter lists are cached only in Hawk, not in any manager.
							Hawk.put("create_filiter",response.getData().getCreate_filiter());
							Hawk.put("filiter",response.getData().getFiliter());
                        }

                    }

                    @Override
                    public void onFailure(ResponseError error) {
                        super.onFailure(error);

                        Log.i("sams","doFetchCurrencyAndDiscount-error"+error.toString());
                    }
                });
	}

	private void doFetchMultidiscount(final int callingId) {

		mRestApiClient.commonService().multidiscount().subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new RequestCallback<ResponseKusdom<Map<String, String>>>() {
					@Override
					public void onResponse(ResponseKusdom<Map<String, String>> response) {
						super.onResponse(response);
						if (response.getCode() == 1) {
							// The returned map replaces the stored discounts only when the
							// response code is 1.
							mMultidiscountManger.saveOrUpdate(response.getData());
						}
					}

					@Override
					public void onFailure(ResponseError error) {
						super.onFailure(error);
						Log.i("sams", String.format("加載折扣失敗，原因： %s", error.toString()));
					}
				});
	}

	private void doFetchCurrency(final int callingId) {
		String locale = AppHelper.getAppLanguage();
		// Currencies are requested in the current app language and stored in the currency manager
		// only when the response code is 1.
		mRestApiClient.commonService().currency(locale).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new RequestCallback<ResponseKusdom<List<KusdomCurrency>>>() {
					@Override
					public void onResponse(ResponseKusdom<List<KusdomCurrency>> response) {
						super.onResponse(response);
						if (response.getCode() == 1) {
							mKusdomCurrencyManger.saveOrUpdate(response.getData());
						}
					}

					@Override
					public void onFailure(ResponseError error) {
						super.onFailure(error);
					}
				});
	}

	private void doFeedback(final int callingId, String email) {
		String locale = AppHelper.getAppLanguage();
		String accessToken = AppHelper.getAccountToken();
		// The feedback call sends only the app language and the given email.
		mRestApiClient.commonService().feedback(locale, email)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new RequestCallback<ResponseKusdom>() {
					@Override
					public void onResponse(ResponseKusdom response) {
						super.onResponse(response);
						// The UI is looked up again by id when the result arrives; if findUi then
						// returns anything other than a MainFeedbackUi, including null, the result
						// is dropped.
						MainUi ui = findUi(callingId);
						if (ui instanceof MainFeedbackUi) {
							((MainFeedbackUi) ui).onFeedbackFinish(response.getInfo());
						}
					}

					@Override
					public void onFailure(ResponseError error) {
						super.onFailure(error);
						MainUi ui = findUi(callingId);
						if (ui instanceof MainFeedbackUi) {
							((MainFeedbackUi) ui).onResponseError(error);
						}
					}
				});
	}

	/**
	 * Pops the top fragment back-stack entry if there is one; it navigates up only when nothing
	 * was popped. With no display attached it does nothing.
	 */
	public void onBackButtonPressed() {
		Display display = getDisplay();
		if (display != null) {
			if (!display.popTopFragmentBackStack()) {
				display.navigateUp();
			}
		}
	}

	/**
	 * Each callbacks object is bound to one UI and passes that UI's id to the do-methods, so
	 * asynchronous results can be routed back to that UI.
	 */
	@Override
	protected MainUiCallbacks createUiCallbacks(final MainUi ui) {
		return new MainUiCallbacks() {

			@Override
			public void feedback(String email) {
				doFeedback(getId(ui), email);
			}

			@Override
			public void checkAppUpdate() {
				doCheckAppUpdate(getId(ui));
			}

			@Override
			public void loadCart() {
				doLoadCartQuantity(getId(ui));
			}

			@Override
			public void showWebActivityWithTitle(String url, String title) {
				Display display = getDisplay();
				if (display != null) {
					display.showWebActivityWithTitle(url, title);
				}
			}

			@Override
			public void showAccountProfileLanguageActivity() {
				Display display = getDisplay();
				if (display != null) {
					// The account screens follow one pattern: open the screen when logged in,
					// otherwise show login instead; with no display attached the request is
					// ignored.
					if (AppHelper.isLoggin())
						display.showAccountProfileLanguageActivity();
					else
						display.showLogin();
				}
			}

			@Override
			public void showKContactUsActivity() {
				Display display = getDisplay();
				if (display != null) {
					display.showKContactUsActivity();
				}
			}

			@Override
			public void showHelpCenterActivity() {
				Display display = getDisplay();
				if (display != null) {
					display.showKContactUsActivity();
				}
			}

			@Override
			public void showLeftMenuWebActivity(String url) {
				Display display = getDisplay();
				if (display != null) {
					display.showKLeftMenuWebViewActivity(url);
				}
			}

			@Override
			public void showUserOrders() {
				Display display = getDisplay();
				if (display != null) {
					if (AppHelper.isLoggin())
						display.showUserOrdersActivity();
					else
						display.showLogin();
				}
			}

			@Override
			public void showKusdomCartFragment() {
				Display display = getDisplay();
				if (display != null) {
					// The cart change event is posted before switching tabs, so
					// onShoppingCartChangeEvent reloads or zeroes the cart count for every home UI
					// before the cart tab is shown.
					EventUtil.sendEvent(new ShoppingCartChangeEvent());
					display.showMain(MainTab.CART);
				}
			}

			@Override
			public void showAccountProfileActivity() {
				Display display = getDisplay();
				if (display != null) {
					if (AppHelper.isLoggin())
						display.AccountProfileActivity();
					else
						display.showLogin();
				}
			}

			@Override
			public void logout() {
				doLogout(getId(ui));
			}

			@Override
			public void login(String username, String password) {
				doLogin(getId(ui), username, password);
			}

			@Override
			public void showUserWallet() {
				Display display = getDisplay();
				if (display != null) {
					if (AppHelper.isLoggin())
						display.showUserWalletActivity();
					else
						display.showLogin();
				}
			}

			@Override
			public void showUserImages() {
				Display display = getDisplay();
				if (display != null) {
					if (AppHelper.isLoggin())
						display.showUserImagesActivity();
					else
						display.showLogin();
				}
			}

			@Override
			public void showUserDesigns() {
				Display display = getDisplay();
				if (display != null) {
					if (AppHelper.isLoggin())
						display.showUserDesignsActivity();
					else
						display.showLogin();
				}
			}

			@Override
			public void showUserWishList() {
				Display display = getDisplay();
				if (display != null) {
					if (AppHelper.isLoggin())
						display.showUserWishListActivity();
					else
						display.showLogin();
				}
			}

			@Override
			public void showUserFollowStrore() {
				Display display = getDisplay();
				if (display != null) {
					if (AppHelper.isLoggin())
						display.showUserFollowStoreActivity();
					else
						display.showLogin();
				}
			}

			@Override
			public void showDeliveryMethod(String title) {
				String locale = AppHelper.getAppLanguage();
				String accessToken = AppHelper.getAccountToken();

				// The language code is inserted into the shipping information route, and the page
				// opens through showWebActivityWithTitle above, which does nothing when no display
				// is attached.
				String universal_url = String.format("https://shop.example/api.php?route=information/shipping&language_id=%s",locale);
				showWebActivityWithTitle(universal_url, title);
			}

			@Override
			public void showReturnPolicy(String title) {
				String locale = AppHelper.getAppLanguage();
				String accessToken = AppHelper.getAccountToken();

				// Uses the same information route as about-us and conditions, differing only in
				// the information_id value passed with the language.
				String information_id = "9";
				String universal_url = String.format("https://shop.example/api.php?route=information/information&information_id=%s&language_id=%s", information_id, locale);
				showWebActivityWithTitle(universal_url, title);
			}

			@Override
			public void showUserFootmark() {
				Display display = getDisplay();
				if (display != null) {
					if (AppHelper.isLoggin())
						display.AccountCenterFootMarkActivity();
					else
						display.showLogin();
				}
			}

			@Override
			public void showKShopMangerIndex() {
				Display display = getDisplay();
				if (display != null) {
					if (AppHelper.isLoggin())
						display.KShopMangerIndexActivity();
					else
						display.showLogin();
				}
			}

			@Override
			public void showContactUs() {
				Display display = getDisplay();
				if (display != null) {
					display.showKContactUsActivity();
				}
			}

			@Override
			public void showAboutUs(String title) {
				String locale = AppHelper.getAppLanguage();
				String accessToken = AppHelper.getAccountToken();

				String information_id = "4";
				String universal_url = String.format("https://shop.example/api.php?route=information/information&information_id=%s&language_id=%s", information_id, locale);
				showWebActivityWithTitle(universal_url, title);
			}

			@Override
			public void showPrivacyPolicy() {
				Display display = getDisplay();
				if (display != null) {
					display.showPrivacyPolicy();
				}
			}

			@Override
			public void showConditions(String title) {
				String locale = AppHelper.getAppLanguage();
				String accessToken = AppHelper.getAccountToken();

				String information_id = "5";
				String universal_url = String.format("https://shop.example/api.php?route=information/information&information_id=%s&language_id=%s", information_id, locale);
				showWebActivityWithTitle(universal_url, title);
			}

			@Override
			public void showOtherInformation() {
				Display display = getDisplay();
				if (display != null) {
					if (AppHelper.isLoggin())
						display.showOtherImformationActivity();
					else
						display.showLogin();
				}
			}

			@Override
			public void loadServiceLanguages() {
				doLoadServiceLanguages(getId(ui));
			}


		};
	}

	/**
	 * password is final so the callback can store it on the returned account.
	 */
	private void doLogin(final int callingId, String username, final String password) {
		String locale = AppHelper.getAppLanguage();
		String accessToken = AppHelper.getAccountToken();
		mRestApiClient.accountService().login(locale, username, password)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new RequestCallback<ResponseKusdom<KusdomUser>>() {
					@Override
					public void onResponse(ResponseKusdom<KusdomUser> response) {
						super.onResponse(response);
						// Code 1 publishes the account through AccountChangedEvent with the
						// password attached; code 0 logs the user out; any other code changes
						// nothing.
						switch (response.getCode()) {
							case 1:
								KusdomUser account = response.getData();
								account.setLastPassword(password);
								EventUtil.sendEvent(new AccountChangedEvent(account));
								break;
							case 0:
								AppHelper.logOut();
								break;
						}
					}

					@Override
					public void onFailure(ResponseError error) {
						super.onFailure(error);
					}

				});
	}

	/**
	 * Otto calls this for every AccountChangedEvent posted while this controller is registered,
	 * that is, between onInited and onSuspended.
	 */
	@Subscribe
	public void onAccountChanged(AccountChangedEvent event) {
		// Every attached MainHomeUi is told about the change; the UI is fetched again by its id
		// before the cast.
		for (MainUi ui : getUis()) {
			if (ui instanceof MainHomeUi) {
				((MainHomeUi) findUi(getId(ui))).onAccountChange();
			}
		}
	}

	/**
	 * Logs out only when the caller is a MainHomeUi; calls from other MainUi types do nothing.
	 */
	private void doLogout(final int callingId) {
		MainUi ui = findUi(callingId);
		if (ui instanceof MainHomeUi) {
			AppHelper.logOut();
		}
	}

	private void doLoadServiceLanguages(final int callingId) {
		String locale = AppHelper.getAppLanguage();
		String accessToken = AppHelper.getAccountToken();
		// The language list does not depend on the user; it is saved through AppHelper only when
		// the response code is 1.
		mRestApiClient.commonService().language()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new RequestCallback<ResponseKusdom<List<KusdomLanguage>>>() {
					@Override
					public void onResponse(ResponseKusdom<List<KusdomLanguage>> response) {
						super.onResponse(response);
						if (response.getCode() == 1) {
							AppHelper.saveServiceLanguages(response.getData());
						}
					}

					@Override
					public void onFailure(ResponseError error) {
						super.onFailure(error);
					}
				});
	}

	private void doLoadCartQuantity(final int callingId) {
		String locale = AppHelper.getAppLanguage();
		String accessToken = AppHelper.getAccountToken();
		// The cast happens before the request, so a caller that is not a MainHomeUi throws
		// ClassCastException here, while a null result casts without error and makes both
		// callbacks skip their work.
		final MainHomeUi mainHomeUi = (MainHomeUi) findUi(callingId);
		mRestApiClient.checkoutService().total(locale, accessToken)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new RequestCallback<ResponseKusdom<CartQuantity>>() {
					@Override
					public void onResponse(ResponseKusdom<CartQuantity> response) {
						super.onResponse(response);
						if (mainHomeUi instanceof MainHomeUi) {
							// Shows the total, then treats a customer id below 1, for example 0,
							// as a signed-out session and logs out locally.
							mainHomeUi.onCartQuantityLoaded(response.getData().getTotal());

							if (response.getData().getCustomer_id() < 1) {
								AppHelper.logOut();
							}
						}
					}

					@Override
					public void onFailure(ResponseError error) {
						super.onFailure(error);
						if (mainHomeUi instanceof MainHomeUi) {
							mainHomeUi.onResponseError(error);
						}
					}
				});
	}

	private void doCheckAppUpdate(final int callingId) {
		MainHomeUi mainUi = (MainHomeUi) findUi(callingId);
		mRestApiClient.commonService().version()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new RequestCallback<ResponseKusdom<AppVersion>>() {
					@Override
					public void onResponse(ResponseKusdom<AppVersion> response) {
						super.onResponse(response);
						response.getCode();
					}

					@Override
					public void onFailure(ResponseError error) {
						super.onFailure(error);
					}
				});
	}

	/**
	 * Runs synchronously on whichever thread posted the ShoppingCartChangeEvent, for example from
	 * showKusdomCartFragment.
	 */
	@Subscribe
	public void onShoppingCartChangeEvent(ShoppingCartChangeEvent event) {
		// When logged in, it reloads the quantity with one request per home UI; when logged out,
		// it shows 0 with no request at all.
		Boolean isLogin = AppHelper.isLoggin();
		if (isLogin) {
			for (MainUi ui : getUis()) {
				if (ui instanceof MainHomeUi) {
					doLoadCartQuantity(getId(ui));
				}
			}
		} else {
			for (MainUi ui : getUis()) {
				if (ui instanceof MainHomeUi) {
					((MainHomeUi) ui).onCartQuantityLoaded(0);
				}
			}
		}
	}


	/**
	 * Base type for every UI this controller serves; it adds nothing beyond binding the callbacks
	 * type.
	 */
	public interface MainUi extends Ui<MainUiCallbacks> {

	}

	/**
	 * Implemented by home screens; only these receive populateUi data loading, account-change
	 * notices and cart counts.
	 */
	public interface MainHomeUi extends MainUi {
		void onAccountChange();

		void onCartQuantityLoaded(int quantity);

	}

	/**
	 * Marker type; populateUi loads nothing for it and no callback targets it specifically.
	 */
	public interface PrivacyPolicyUi extends MainUi {

	}

	/**
	 * onFeedbackFinish receives the info text from the feedback response.
	 */
	public interface MainFeedbackUi extends MainUi {
		void onFeedbackFinish(String response);
	}

	/**
	 * Each method is implemented once in createUiCallbacks; the screen-opening methods do nothing
	 * when no display is attached.
	 */
	public interface MainUiCallbacks {
		void showKusdomCartFragment();

		void showAccountProfileActivity();

		void logout();

		void login(String username, String password);

		void showUserWallet();

		void showUserImages();

		void showUserDesigns();

		void showUserWishList();

		void showUserFollowStrore();

		void showUserOrders();

		void showDeliveryMethod(String title);

		void showReturnPolicy(String title);

		void showUserFootmark();

		void showKShopMangerIndex();

		void showContactUs();

		void showKContactUsActivity();

		void showHelpCenterActivity();

		void showLeftMenuWebActivity(String url);

		void showAboutUs(String title);

		void showPrivacyPolicy();

		void showConditions(String title);

		void showOtherInformation();

		void feedback(String email);

		void checkAppUpdate();

		void loadCart();

		void loadServiceLanguages();

		/* 加載Webview  */
		void showWebActivityWithTitle(String _url, String _title);

		void showAccountProfileLanguageActivity();
	}

	/**
	 * These accessors let other code reach the child controllers through this controller; each
	 * returns a final field that is never null.
	 */
	public final UserController getUserController() {
		return mUserController;
	}

	public final BusinessController getBusinessController() {
		return mBusinessController;
	}

	public final AddressController getAddressController() {
		return mAddressController;
	}

	public final OrderController getOrderController() {
		return mOrderController;
	}

	public final CheckoutController getCheckoutController() {
		return mCheckoutController;
	}

	public final CreateController getCreateController() {
		return mCreateController;
	}

	public final MarketController getMarketController() {
		return mMarketController;
	}

	public final KusdomProductController getKusdomProductController() {
		return mKusdomProductController;
	}

	public final MyshopController getMyshopController() {
		return mMyshopController;
	}

	public final KusdomIndexController getKusdomIndexController() {
		return mKusdomIndexController;
	}

	public final KshopController getKshopController() {
		return mKshopController;
	}

	public final DesignController getDesignController() {
		return mDesignController;
	}

	public final CommonController getCommonController() {
		return mCommonController;
	}

	public final InformationController getInformationController(){
		return mInformationController;
	}

	public final KShopMangerController getKShopMangerController() {
		return mKShopMangerController;
	}

	/**
	 * Orders strings by their integer value. For "9" versus "10" it parses 9 and 10 and returns
	 * -1, whereas plain String order would put "10" first. Any string that is not an integer
	 * throws NumberFormatException, and equal values such as "07" and "7" compare as 0.
	 */
	class MapKeyComparator implements Comparator<String> {
		@Override
		public int compare(String str1, String str2) {
			int a = Integer.parseInt(str1);
			int b = Integer.parseInt(str2);
			if (a > b) return 1;
			if (a < b) return -1;
			return 0;
		}
	}
}
