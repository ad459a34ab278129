/*
 * Routes checkout and cart actions from the controller's UIs to the REST services and hands the
 * results back. Each UI gets its own callbacks object from createUiCallbacks, and most of its
 * methods pass getId(ui) to a do* method. That method sends a request on the io scheduler and
 * observes it on the Android main thread. It then uses findUi with that id to pick the UI to
 * answer, narrowed by instanceof to a cart list, cart fragment or checkout UI. Most handlers treat
 * server code 1 as success and 0 as failure. The controller listens to the event bus from onInited
 * to onSuspended, and mPageIndex is shared by all of its UIs.
 */
package com.meldavik.kusdom.controller;

import android.text.TextUtils;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseController;
import com.meldavik.kusdom.base.Ui;
import com.meldavik.kusdom.config.AppHelper;
import com.meldavik.kusdom.model.bean.CheckoutCheckoutData;
import com.meldavik.kusdom.model.bean.CheckoutConfirmData;
import com.meldavik.kusdom.model.bean.CheckoutCouponData;
import com.meldavik.kusdom.model.bean.CheckoutPaymentData;
import com.meldavik.kusdom.model.bean.KusdomAddress;
import com.meldavik.kusdom.model.bean.KusdomAddressPage;
import com.meldavik.kusdom.model.bean.KusdomCartProduct;
import com.meldavik.kusdom.model.bean.KusdomCountry;
import com.meldavik.kusdom.model.bean.KusdomCurrency;
import com.meldavik.kusdom.model.bean.KusdomShippingMethod;
import com.meldavik.kusdom.model.bean.ResponseError;
import com.meldavik.kusdom.model.bean.ResponseKusdom;
import com.meldavik.kusdom.model.bean.bank.Bank;
import com.meldavik.kusdom.model.bean.checkout.Cart;
import com.meldavik.kusdom.model.bean.checkout.CheckOutConfirm;
import com.meldavik.kusdom.model.bean.checkout.CheckOutPricePay;
import com.meldavik.kusdom.model.bean.checkout.CheckOutResult;
import com.meldavik.kusdom.model.bean.checkout.SF;
import com.meldavik.kusdom.model.bean.checkout.SevenElevenAddress;
import com.meldavik.kusdom.model.bean.checkout.SevenElevenZone;
import com.meldavik.kusdom.model.bean.checkout.ShunfenAddress;
import com.meldavik.kusdom.model.bean.checkout.ShunfengData;
import com.meldavik.kusdom.model.event.AccountChangedEvent;
import com.meldavik.kusdom.model.event.AddressEvent;
import com.meldavik.kusdom.model.event.ShoppingCartChangeEvent;
import com.meldavik.kusdom.network.RequestCallback;
import com.meldavik.kusdom.network.RestApiClient;
import com.meldavik.kusdom.ui.Display;
import com.meldavik.kusdom.ui.fragment.main.cart.v2.Cart2Fragment;
import com.meldavik.kusdom.util.EventUtil;
import com.meldavik.kusdom.util.MainTab;
import com.meldavik.kusdom.util.StringFetcher;
import com.google.common.base.Preconditions;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CheckoutController extends BaseController<CheckoutController.CheckoutUi, CheckoutController.CheckoutUiCallbacks> {
	/**
	 * Page size sent with every cart fetch, next to the shared mPageIndex.
	 */
	private static final int PAGE_SIZE = 20;
	private final RestApiClient mRestApiClient;
	/**
	 * One counter for the whole controller, not one per UI: populateCheckoutListUi, refresh and
	 * account changes set it to 1, and nextPage from a list UI adds one, so two list UIs move the
	 * same value.
	 */
	private int mPageIndex;
	@Inject
	public CheckoutController(final RestApiClient restApiClient) {
		mRestApiClient = Preconditions.checkNotNull(restApiClient, "restApiClient cannot be null");


	}

	@Override
	protected void onInited() {
		super.onInited();
		EventUtil.register(this);
	}

	@Override
	protected void onSuspended() {
		EventUtil.unregister(this);
		super.onSuspended();
	}

	/**
	 * Nothing is fetched when a UI is populated; cart data is requested through
	 * lazyKusdomCartList, refresh or an account change.
	 */
	@Override
	protected void populateUi(final CheckoutUi ui) {
	}

	/**
	 * Both overloads restart at page 1 and fetch. They differ only in the UI type they accept, so
	 * callers choose one after an instanceof cast.
	 */
	private void populateCheckoutListUi(KusdomCartListUi ui) {
		mPageIndex = 1;
		doFetchCheckoutList(getId(ui), mPageIndex, PAGE_SIZE);
	}

	private void populateCheckoutListUi(KusdomCartFragmentUi ui) {
		mPageIndex = 1;
		doFetchCheckoutList(getId(ui), mPageIndex, PAGE_SIZE);
	}

	/**
	 * Fetches the cart for the UI with callingId. When the user is logged out, no request is sent:
	 * a list UI gets a 401 error with the not-logged-in text, a fragment UI gets onOffline, and
	 * any other UI gets nothing.
	 */
	private void doFetchCheckoutList(final int callingId, final int page, int pageSize) {
		if (!AppHelper.isLoggin()) {
			CheckoutUi ui = findUi(callingId);
			if (ui instanceof KusdomCartListUi) {
				ui.onResponseError(new ResponseError(401, StringFetcher.getString(R.string.toast_error_not_login)));
			} else if (ui instanceof KusdomCartFragmentUi) {
				((KusdomCartFragmentUi) ui).onOffline();
			}
			return;
		}
		String language_id = AppHelper.getAppLanguage();
		String token = AppHelper.getAccountToken();


		// The request runs on the io scheduler and its callbacks on the main thread, so every UI
		// method called from them runs on the main thread; the other request methods below use the
		// same pair.
		mRestApiClient.checkoutService().kusdomCart(language_id,token)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new RequestCallback<ResponseKusdom<Cart>>() {
					@Override
					public void onResponse(ResponseKusdom<Cart> response) {
						super.onResponse(response);
						//更新购物车数量
						CheckoutUi ui = findUi(callingId);

						// A response without a Cart is shown to a cart UI as an error with the
						// server's code and info, and the saved cart count stays as it was.
						if (response.getData() == null) {
							if (ui instanceof KusdomCartListUi || ui instanceof KusdomCartFragmentUi) {
								ui.onResponseError(new ResponseError(response.getCode(), response.getInfo()));
							}
							return;
						}
						// The total quantity is saved as text, so a quantity of 3 is stored as
						// "3". This happens before any UI check, so the count updates even when no
						// cart UI matches.
						AppHelper.saveCartCount(String.valueOf(response.getData().getQuantity()));

						final List<KusdomCartProduct> kusdomCartProduct = response.getData().getArrCartProduct();
						if (null != kusdomCartProduct)
						{
                            // Only a fragment UI receives the product list; a list UI gets nothing
                            // on success. The fragment UI is also cast to Cart2Fragment to select
                            // all products, so any KusdomCartFragmentUi that reaches this line
                            // must be a Cart2Fragment.
                            if (ui instanceof KusdomCartFragmentUi) {
                                ((KusdomCartFragmentUi) ui).onCartListLoaded(kusdomCartProduct);
								((Cart2Fragment)ui).selectKusdomCartProduct(true);
                            }
						}
					}

					@Override
					public void onFailure(ResponseError error) {
						super.onFailure(error);
						// Transport failures are sent to whichever cart UI still has callingId,
						// and other UI types ignore them.
						CheckoutUi ui = findUi(callingId);
						if (ui instanceof KusdomCartListUi) {
							((KusdomCartListUi) ui).onResponseError(error);
						} else if (ui instanceof KusdomCartFragmentUi) {
							((KusdomCartFragmentUi) ui).onResponseError(error);
						}
					}
				});
	}

	@Override
	protected CheckoutUiCallbacks createUiCallbacks(final CheckoutUi ui) {
		// Each object captures its own ui, and getId(ui) is evaluated on every call, so a request
		// is routed by the id the UI has at that moment.
		return new CheckoutUiCallbacks() {
			@Override
			public void requestSfExpressAddress(String name,String code) {
				doRequestSfExpressAddress(getId(ui), name, code);
			}

			@Override
			public void requestSfExpressZones(String name) {
				doRequestSfExpressZones(getId(ui), name);
			}

			@Override
			public void requestSfExpressCitis() {
				doRequestSfExpressCitis(getId(ui));
			}

			@Override
			public void kusdomConfirm(String code) {
			}

			@Override
			public void changeOption(String no, String option_value_id, String option_id) {
				dochangeOption(getId(ui), no, option_value_id, option_id);
			}

			@Override
			public void productLike(KusdomCartProduct kusdomCartProduct) {
				// Without a Display nothing happens. When the user is logged out, a fragment UI's
				// loading is cancelled before the login screen opens, so only a logged-in user
				// reaches the like request.
				Display display = getDisplay();
				if (display != null) {
					if (AppHelper.isLoggin()) {
						doProductLike(getId(ui), kusdomCartProduct);
					} else {
						if (ui instanceof KusdomCartFragmentUi) {
							((KusdomCartFragmentUi) ui).onCancelLoading();
						}
						display.showLogin();
					}
				}
			}

			@Override
			public void kusdomCoupon(String coupon) {
			}

			@Override
			public void refresh() {

				// Both cart UI types go back to page 1 and reload; any other UI type ignores
				// refresh.
				if (ui instanceof KusdomCartListUi) {
					mPageIndex = 1;
					doFetchCheckoutList(getId(ui), mPageIndex, PAGE_SIZE);
				} else if (ui instanceof KusdomCartFragmentUi) {
					mPageIndex = 1;
					doFetchCheckoutList(getId(ui), mPageIndex, PAGE_SIZE);
				}
			}

			@Override
			public void nextPage() {
				// Only a list UI pages forward. The shared counter is raised before the fetch, so
				// calls after a refresh ask for pages 2, 3 and so on.
				if (ui instanceof KusdomCartListUi) {
					mPageIndex++;
					doFetchCheckoutList(getId(ui), mPageIndex, PAGE_SIZE);
				}
			}

			@Override
			public void showLogin() {
				Display display = getDisplay();
				if (display != null) {
					display.showLogin();
				}
			}

			@Override
			public void showKusdomCatepageProductActivty(String sku, String sku_type) {
				Display display = getDisplay();
				if (display != null) {
					display.showProductDetailActivity(sku, sku_type);
				}
			}

			@Override
			public void removeKusdomCart(List<KusdomCartProduct> kusdomCartProducts) {
				// Either cart UI type needs a Display and a login before removal; a logged-out
				// user gets the login screen, and any other UI type does nothing.
				if (ui instanceof KusdomCartListUi) {
					final Display display = getDisplay();
					if (display != null) {
						if (AppHelper.isLoggin()) {
							doRemoveKusdomCart(getId(ui), kusdomCartProducts);
						} else {
							display.showLogin();
						}
					}
				} else if (ui instanceof KusdomCartFragmentUi) {
					final Display display = getDisplay();
					if (display != null) {
						if (AppHelper.isLoggin()) {
							doRemoveKusdomCart(getId(ui), kusdomCartProducts);
						} else {
							display.showLogin();
						}
					}
				}
			}

			@Override
			public void lazyKusdomCartList() {
				if (ui instanceof KusdomCartListUi) {
					populateCheckoutListUi((KusdomCartListUi) ui);
				} else if (ui instanceof KusdomCartFragmentUi) {
					populateCheckoutListUi((KusdomCartFragmentUi) ui);
				}
			}

			@Override
			public void showKusdomCreateFragment() {
				Display display = getDisplay();
				if (display != null) {
					// Opens the main screen on its SHOP tab.
					display.showMain(MainTab.SHOP);
				}
			}

			@Override
			public void chooseAddress() {
				Display display = getDisplay();
				if (display != null) {
					display.showChooseAddress();
				}
			}

			@Override
			public void kusdomCheckout(String payment_method, String comment, String coupon_code) {
				doKusdomCheckout(getId(ui), payment_method, comment, coupon_code);
			}

			@Override
			public void kusdomPayment(String paypal_accept_no) {
				dokusdomPayment(getId(ui), paypal_accept_no);
			}

			@Override
			public void checkoutStripeCallback(String stripeToken, String orderId) {
				doCheckoutStripeCallback(getId(ui), stripeToken, orderId);
			}

			@Override
			public void loadKusdomShipping(String countryName, String countryId, String addressId, List<KusdomCartProduct> kusdomCartProducts) {
				doKusdomShipping(getId(ui), countryName, countryId, addressId, kusdomCartProducts);
			}

			@Override
			public void showKusdomCheckOutActivity(List<KusdomCartProduct> kusdomCartProducts) {
				// Every non-null ui passes this check, so the checkout screen opens for any
				// logged-in user with a Display, and a logged-out user gets the login screen.
				if (ui instanceof CheckoutUi) {
					Display display = getDisplay();
					if (display != null) {
						if (AppHelper.isLoggin()) {
							display.showKusdomCheckoutActivity(kusdomCartProducts);
						} else {
							display.showLogin();
						}
					}
				}
			}

			@Override
			public void showAddressesPicker(int id) {
				if (ui instanceof CheckoutUi) {
					Display display = getDisplay();
					if (display != null) {
						if (AppHelper.isLoggin()) {
							display.showAddressesPicker(id);
						} else {
							display.showLogin();
						}
					}
				}
			}

			@Override
			public void showKusdomOrderDetail(String order_id) {
				final Display display = getDisplay();
				if (display != null) {
					// A logged-out user is sent to login before any order detail opens; without a
					// Display nothing happens.
					if (!AppHelper.isLoggin()) {
						display.showLogin();
					} else {
						display.showKusdomOrderDetail(order_id);
					}
				}
			}

			@Override
			public void loadShunfeng() {
				doLoadShunfeng(getId(ui));
			}

			@Override
			public void loadSevenElevenCitis() {
				doLoadSevenElevenCitis(getId(ui));
			}

			@Override
			public void loadSevenElevenZones(String city) {
				doLoadSevenElevenZones(getId(ui), city);
			}

			@Override
			public void loadSevenElevenZones(String city, String zone) {
				doLoadSevenElevenZones(getId(ui), city, zone);
			}

			@Override
			public void postSelf(String type, String address, String name, String phone) {
				doPostSelf(getId(ui), type, address, name, phone);
			}

			@Override
			public void changeQuantity(String kshop_product_id, String quantity) {
				dochangeQuantity(getId(ui), kshop_product_id, quantity);
			}

			@Override
			public void loadBankInfo() {
				doloadBankInfo(getId(ui));
			}

			@Override
			public void loadCurrency() {
				doLoadCurrency(getId(ui));
			}

			@Override
			public void loadCountry() {
				doQueryCountry(getId(ui));
			}

			@Override
			public void loadDelivery() {
				doLoadDelivery(getId(ui));
			}

			@Override
			public void loadCheckOutConfirm(String code) {
				doLoadCheckOutConfirm(getId(ui), code);
			}

			@Override
			public void loadCheckOutCoupon(String couponCode) {
				doLoadCheckOutCoupon(getId(ui), couponCode);
			}
		};
	}

	/**
	 * The three SF express lookups cast the UI to KusdomCheckOutUi when the request starts. They
	 * deliver data only when isSuccess() holds, and their failures go only to the base
	 * RequestCallback handler.
	 */
	private void doRequestSfExpressAddress(int callingId, String name,String code) {
		final KusdomCheckOutUi ui = (KusdomCheckOutUi) findUi(callingId);
		mRestApiClient.checkoutService().sfExpressAddress(AppHelper.getAppLanguage(), AppHelper.getAccountToken(), name, code).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new RequestCallback<ResponseKusdom<List<SF>>>() {
					@Override
					public void onResponse(ResponseKusdom<List<SF>> response) {
						super.onResponse(response);
						if (response.isSuccess()) {
							ui.onLoadSfExpressAddress(response.getData());
						}
					}
				});
	}

	private void doRequestSfExpressZones(int callingId,String city) {
		final KusdomCheckOutUi ui = (KusdomCheckOutUi) findUi(callingId);
		mRestApiClient.checkoutService().sfExpressZones(AppHelper.getAppLanguage(), AppHelper.getAccountToken(), city).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new RequestCallback<ResponseKusdom<List<SF>>>() {
					@Override
					public void onResponse(ResponseKusdom<List<SF>> response) {
						super.onResponse(response);
						if (response.isSuccess()) {
							ui.onLoadSfExpressZones(response.getData());
						}
					}
				});
	}

	private void doRequestSfExpressCitis(int callingId) {
		final KusdomCheckOutUi ui = (KusdomCheckOutUi) findUi(callingId);
		mRestApiClient.checkoutService().sfExpressCitis(AppHelper.getAppLanguage(), AppHelper.getAccountToken()).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new RequestCallback<ResponseKusdom<List<String>>>() {
					@Override
					public void onResponse(ResponseKusdom<List<String>> response) {
						super.onResponse(response);
						if (response.isSuccess()) {
							ui.onLoadSfExpressCitis(response.getData());
						}
					}
				});
	}

	/**
	 * A successful option change updates no UI here; only a failure reaches the fragment UI, as an
	 * error.
	 */
	private void dochangeOption(int callingId, String no, String option_value_id, String option_id) {
		final KusdomCartFragmentUi ui = (KusdomCartFragmentUi) findUi(callingId);
		String language_id = AppHelper.getAppLanguage();
		String token = AppHelper.getAccountToken();
		mRestApiClient.checkoutService().changeOption(language_id, token, no, option_value_id, option_id)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new RequestCallback<ResponseKusdom>() {
					@Override
					public void onResponse(ResponseKusdom response) {
						super.onResponse(response);
					}

					@Override
					public void onFailure(ResponseError error) {
						super.onFailure(error);
						if (ui instanceof KusdomCartFragmentUi) {
							ui.onResponseError(error);
						}
					}
				});
	}

	/**
	 * Likes the product by its long id. On code 1 the product object passed in is updated in place
	 * with the returned status as text, so data 1 stores "1", and the fragment UI gets the server
	 * info and status.
	 */
	private void doProductLike(final int callingId, final KusdomCartProduct kusdomCartProduct) {
		final KusdomCartFragmentUi ui = (KusdomCartFragmentUi) findUi(callingId);
		mRestApiClient.productService().like(AppHelper.getAppLanguage(), AppHelper.getAccountToken(), kusdomCartProduct.getLong_id(), "")
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new RequestCallback<ResponseKusdom<Integer>>() {
					@Override
					public void onResponse(ResponseKusdom<Integer> response) {
						super.onResponse(response);
						if (response.getCode() == 1) {
							if (ui instanceof KusdomCartFragmentUi) {
								kusdomCartProduct.setIs_like(String.valueOf(response.getData()));
								ui.onLikeFinish(response.getInfo(), response.getData());
							}
						}
					}

					@Override
					public void onFailure(ResponseError error) {
						super.onFailure(error);
						if (ui instanceof KusdomCartFragmentUi) {
							ui.onResponseError(error);
						}
					}
				});
	}

	/**
	 * Only codes 0 and 1 reach the UI, as an error or as the confirm data; any other code leaves
	 * the UI untouched.
	 */
	private void doLoadCheckOutConfirm(final int callingId, String code) {
		String language_id = AppHelper.getAppLanguage();
		String token = AppHelper.getAccountToken();
		final CheckoutUi ui = findUi(callingId);
		mRestApiClient.checkoutService().confirm(language_id, token, code)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new RequestCallback<ResponseKusdom<CheckOutConfirm>>() {
					@Override
					public void onStart() {
						super.onStart();
						// onStart shows the order-update text. onCompleted sends an empty message
						// after the stream ends and checks for null, because no UI may have
						// callingId by then.
						KusdomCheckOutUi nui = (KusdomCheckOutUi) findUi(callingId);
						nui.onLoading(StringFetcher.getString(R.string.lb_updating_order_information));
					}

					@Override
					public void onCompleted() {
						super.onCompleted();
						KusdomCheckOutUi nui = (KusdomCheckOutUi) findUi(callingId);
						if (nui != null) {
							nui.onLoading("");
						}
					}

					@Override
					public void onResponse(ResponseKusdom<CheckOutConfirm> response) {
						super.onResponse(response);
						if (ui instanceof KusdomCheckOutUi) {
							switch (response.getCode()) {
								case 0:

									((KusdomCheckOutUi) ui).onResponseError(new ResponseError(response.getCode(), response.getInfo()));
									break;
								case 1:

									((KusdomCheckOutUi) ui).onLoadConfirm(response.getData());
									break;
							}

						}
					}

					@Override
					public void onFailure(ResponseError error) {
						super.onFailure(error);
						if (ui instanceof KusdomCheckOutUi) {
							ui.onResponseError(error);
						}
					}
				});
	}

	//获取配送地址
	private void doLoadDelivery(final int callingId) {
		String language_id = AppHelper.getAppLanguage();
		String token = AppHelper.getAccountToken();
		final CheckoutUi ui = findUi(callingId);
		mRestApiClient.addressService().addresses(language_id, token)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new RequestCallback<ResponseKusdom<KusdomAddressPage>>() {
					@Override
					public void onStart() {
						super.onStart();
						KusdomCheckOutUi nui = (KusdomCheckOutUi) findUi(callingId);
						nui.onLoading(StringFetcher.getString(R.string.lb_loading_shipping_address));
					}

					@Override
					public void onCompleted() {
						super.onCompleted();
						KusdomCheckOutUi nui = (KusdomCheckOutUi) findUi(callingId);
						if (nui != null) {
							nui.onLoading("");
						}

					}

					@Override
					public void onResponse(ResponseKusdom<KusdomAddressPage> response) {
						super.onResponse(response);
						// Looked up again when the response arrives; if no UI has callingId, the
						// address result is dropped.
						KusdomCheckOutUi nui = (KusdomCheckOutUi) findUi(callingId);
						if (nui == null) {
							return;
						}
						// There is no result-code check. A response without an address page is
						// reported as an error.
						if (response.getData() == null) {
							nui.onResponseError(new ResponseError(response.getCode(), response.getInfo()));
							return;
						}
						nui.onLoadDelivery(response.getData().getAddresses());
					}

					@Override
					public void onFailure(ResponseError error) {
						super.onFailure(error);
						if (ui instanceof KusdomCheckOutUi) {
							ui.onResponseError(error);
						}
					}
				});
	}

	//获取国家
	private void doQueryCountry(final int callingId) {
		String language_id = AppHelper.getAppLanguage();
		String token = AppHelper.getAccountToken();
		final CheckoutUi ui = findUi(callingId);
		// The checkout UI first gets an empty loading message, and onStart then sends the
		// country-loading text.
		if (ui instanceof KusdomCheckOutUi)
		{
			KusdomCheckOutUi nui = (KusdomCheckOutUi) findUi(callingId);
			nui.onLoading("");
		}
		mRestApiClient.commonService().country(language_id, token)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new RequestCallback<ResponseKusdom<List<KusdomCountry>>>() {
					@Override
					public void onStart() {
						super.onStart();
						KusdomCheckOutUi nui = (KusdomCheckOutUi) findUi(callingId);
						nui.onLoading(StringFetcher.getString(R.string.lb_loading_countrys));
					}

					@Override
					public void onCompleted() {
						super.onCompleted();
						KusdomCheckOutUi nui = (KusdomCheckOutUi) findUi(callingId);
						if (nui != null) {
							nui.onLoading("");
						}
					}

					@Override
					public void onResponse(ResponseKusdom<List<KusdomCountry>> response) {
						super.onResponse(response);
						// Countries are delivered only on code 1; any other code produces no UI
						// call.
						if (response.getCode() == 1) {
							KusdomCheckOutUi nui = (KusdomCheckOutUi) findUi(callingId);
							nui.onLoadCountry(response.getData());
						}
					}

					@Override
					public void onFailure(ResponseError error) {
						super.onFailure(error);
						if (ui instanceof KusdomCheckOutUi) {
							ui.onResponseError(error);
						}
					}
				});
	}

	//获取货币
	private void doLoadCurrency(final int callingId) {
		final CheckoutUi ui = findUi(callingId);
		String language_id = AppHelper.getAppLanguage();
		mRestApiClient.commonService().currency(language_id)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new RequestCallback<ResponseKusdom<List<KusdomCurrency>>>() {
					@Override
					public void onResponse(ResponseKusdom<List<KusdomCurrency>> response) {
						super.onResponse(response);
						if (ui instanceof KusdomCheckOutUi) {
							List<KusdomCurrency> kusdomCurrencies = response.getData();
							((KusdomCheckOutUi) ui).onCurrencyLoaded(kusdomCurrencies);
						}
					}

					@Override
					public void onFailure(ResponseError error) {
						super.onFailure(error);
						if (ui instanceof KusdomCheckOutUi) {
							ui.onResponseError(error);
						}
					}
				});
	}

	//获取银行信息
	private void doloadBankInfo(final int callingId) {
		final CheckoutUi ui = findUi(callingId);
		mRestApiClient.commonService().bankInfo(AppHelper.getAppLanguage()).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new RequestCallback<ResponseKusdom<HashMap<String, List<Bank>>>>() {
					@Override
					public void onResponse(ResponseKusdom<HashMap<String, List<Bank>>> response) {
						super.onResponse(response);
						// Code 0 reports failure with a null list. Code 1 reports success with the
						// "banks" entry, which is null when the key is absent. Network failures
						// are reported like code 0.
						switch (response.getCode()) {
							case 0:
								if (ui instanceof KusdomCheckOutUi) {
									((KusdomCheckOutUi) ui).onBankInfoSuccess(false, null);
								}
								break;
							case 1:
								List<Bank> banks = response.getData().get("banks");
								if (ui instanceof KusdomCheckOutUi) {
									((KusdomCheckOutUi) ui).onBankInfoSuccess(true, banks);
								}

								break;
						}
					}

					@Override
					public void onFailure(ResponseError error) {
						super.onFailure(error);
						if (ui instanceof KusdomCheckOutUi) {
							((KusdomCheckOutUi) ui).onBankInfoSuccess(false, null);
						}
					}
				});
	}

	//修改商品数量
	private void dochangeQuantity(final int callingId, final String kshop_product_id, String quantity) {
		final CheckoutUi ui = findUi(callingId);
		final String language_id = AppHelper.getAppLanguage();
		String token = AppHelper.getAccountToken();
		mRestApiClient.checkoutService().changeQuantity(language_id, token, kshop_product_id, quantity)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new RequestCallback<ResponseKusdom<CheckOutPricePay>>() {
					@Override
					public void onResponse(ResponseKusdom<CheckOutPricePay> response) {
						super.onResponse(response);
						switch (response.getCode()) {
							case 0:
								if (ui instanceof KusdomCartListUi) {
									((KusdomCartListUi) ui).onChangeQuantity(false);
								}
								break;
							case 1:
								if (ui instanceof KusdomCartFragmentUi) {
									((KusdomCartFragmentUi) ui).onChangeQuantity(true, kshop_product_id, response.getData().getPrice_pay(), response.getData().getPrice());
								}
								break;
						}
						EventUtil.sendEvent(new ShoppingCartChangeEvent());
					}

					// A transport failure posts no cart event and tells no UI.
					@Override
					public void onFailure(ResponseError error) {
						super.onFailure(error);
					}
				});
	}

	//到店自提
	private void doPostSelf(final int callingId, String type, String address, String name, String phone) {
		String language_id = AppHelper.getAppLanguage();
		String token = AppHelper.getAccountToken();
		final CheckoutUi ui = findUi(callingId);
		mRestApiClient.checkoutService().postSelf(language_id, token, type, address, name, phone)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new RequestCallback<ResponseKusdom<String>>() {
					@Override
					public void onStart() {
						super.onStart();
						KusdomCheckOutUi nui = (KusdomCheckOutUi) findUi(callingId);
						nui.onLoading(StringFetcher.getString(R.string.lb_loading_shipping_method));
					}

					@Override
					public void onCompleted() {
						super.onCompleted();
						KusdomCheckOutUi nui = (KusdomCheckOutUi) findUi(callingId);
						if (nui != null) {
							nui.onLoading("");
						}
					}

					@Override
					public void onResponse(ResponseKusdom<String> response) {
						super.onResponse(response);
						switch (response.getCode()) {
							case 0:
								if (ui instanceof KusdomCheckOutUi) {
									((KusdomCheckOutUi) ui).onPostSelf(false, response.getInfo());
								}
								break;
							case 1:
								if (ui instanceof KusdomCheckOutUi) {
									((KusdomCheckOutUi) ui).onPostSelf(true, response.getInfo());
								}
								break;
						}

					}

					@Override
					public void onFailure(ResponseError error) {
						super.onFailure(error);
						if (ui instanceof KusdomCheckOutUi) {
							ui.onResponseError(error);
						}
					}
				});
	}

	/**
	 * Lists the zones of a city; the overload below lists addresses for a city and zone. These and
	 * the city list pass data on with no code check, and their failures tell no UI.
	 */
	private void doLoadSevenElevenZones(final int callingId, String city) {
		final String language_id = AppHelper.getAppLanguage();
		final String token = AppHelper.getAccountToken();
		final CheckoutUi ui = findUi(callingId);
		mRestApiClient.checkoutService().sevenElevenZones(language_id, token, city)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new RequestCallback<ResponseKusdom<List<SevenElevenZone>>>() {
					@Override
					public void onResponse(ResponseKusdom<List<SevenElevenZone>> response) {
						super.onResponse(response);
						if (ui instanceof KusdomCheckOutUi) {
							((KusdomCheckOutUi) ui).onSevenElevenZoneListLoaded(response.getData());
						}

					}

					@Override
					public void onFailure(ResponseError error) {
						super.onFailure(error);
					}
				});
	}

	private void doLoadSevenElevenZones(final int callingId, String city, String zone) {
		final String language_id = AppHelper.getAppLanguage();
		final String token = AppHelper.getAccountToken();
		final CheckoutUi ui = findUi(callingId);
		mRestApiClient.checkoutService().sevenElevenZones(language_id, token, city, zone)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new RequestCallback<ResponseKusdom<List<SevenElevenAddress>>>() {
					@Override
					public void onResponse(ResponseKusdom<List<SevenElevenAddress>> response) {
						super.onResponse(response);
						if (ui instanceof KusdomCheckOutUi) {
							((KusdomCheckOutUi) ui).onSevenElevenZoneListLoadedWithZone(response.getData());
						}

					}

					@Override
					public void onFailure(ResponseError error) {
						super.onFailure(error);
					}
				});
	}

	/**
	 * Loads the city list that the zone lookups above take as input.
	 */
	private void doLoadSevenElevenCitis(final int callingId) {
		final String language_id = AppHelper.getAppLanguage();
		final String token = AppHelper.getAccountToken();
		final CheckoutUi ui = findUi(callingId);
		mRestApiClient.checkoutService().sevenElevenCitis(language_id, token)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new RequestCallback<ResponseKusdom<List<String>>>() {
					@Override
					public void onResponse(ResponseKusdom<List<String>> response) {
						super.onResponse(response);
						if (ui instanceof KusdomCheckOutUi) {
							((KusdomCheckOutUi) ui).onSevenElevenCitisListLoaded(response.getData());
						}

					}

					@Override
					public void onFailure(ResponseError error) {
						super.onFailure(error);
					}
				});
	}

	//获取顺风物流
	private void doLoadShunfeng(final int callingId) {
		final String language_id = AppHelper.getAppLanguage();
		final String token = AppHelper.getAccountToken();
		final CheckoutUi ui = findUi(callingId);
		mRestApiClient.checkoutService().shunfeng(language_id, token)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new RequestCallback<ShunfengData>() {
					// Copies the map's values into a list in keySet order, which depends on the
					// Map implementation returned; the keys are dropped. The list reaches the UI
					// only on code 1.
					@Override
					public void onResponse(ShunfengData response) {
						super.onResponse(response);
						List<ShunfenAddress> list = new ArrayList<>();
						list.clear();
						Map<String, ShunfenAddress> data = response.getData();
						for (String key : data.keySet()) {
							list.add(data.get(key));
						}

						switch (response.getCode()) {
							case 1:
								if (ui instanceof KusdomCheckOutUi) {
									((KusdomCheckOutUi) ui).onLoadSF(list);
								}
								break;
						}

					}

					@Override
					public void onFailure(ResponseError error) {
						super.onFailure(error);
						if (ui instanceof KusdomCheckOutUi) {
							ui.onResponseError(error);
						}
					}
				});
	}

	/**
	 * Confirms payment with the accept number. The cart-change event follows every server response
	 * but not a transport failure, where the error's message is reported as a failed payment.
	 */
	private void dokusdomPayment(final int callingId, String paypal_accept_no) {
		String language_id = AppHelper.getAppLanguage();
		String token = AppHelper.getAccountToken();
		mRestApiClient.checkoutService().paymentKusdomCart(language_id, token, paypal_accept_no)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new RequestCallback<CheckoutPaymentData>() {
					@Override
					public void onResponse(CheckoutPaymentData response) {
						super.onResponse(response);
						CheckoutUi ui = findUi(callingId);
						// Success data is delivered only on code 1; any other code reports the
						// server's info as a failed payment.
						if (response.getCode() == 1) {
							if (ui instanceof KusdomCheckOutUi) {
								((KusdomCheckOutUi) ui).onKPaymentSuccess(response.getData());
							}
						} else if (ui instanceof KusdomCheckOutUi) {
							((KusdomCheckOutUi) ui).onKPaymentFailed(response.getInfo());
						}
						EventUtil.sendEvent(new ShoppingCartChangeEvent());
					}

					@Override
					public void onFailure(ResponseError error) {
						super.onFailure(error);
						CheckoutUi ui = findUi(callingId);
						if (ui instanceof KusdomCheckOutUi) {
							((KusdomCheckOutUi) ui).onKPaymentFailed(error.getMessage());
						}
					}
				});
	}

	/**
	 * Sends a Stripe token for an order. Codes 0 and 1 reach onCheckoutStripeCallback with the
	 * server info and a success flag, and any other code is ignored.
	 */
	private void doCheckoutStripeCallback(final int callingId, String stripeToken, String orderId) {
		String language_id = AppHelper.getAppLanguage();
		String token = AppHelper.getAccountToken();
		mRestApiClient.checkoutService().checkoutStripeCallback(language_id, token, stripeToken, orderId)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new RequestCallback<ResponseKusdom>() {
					@Override
					public void onResponse(ResponseKusdom response) {
						super.onResponse(response);
						CheckoutUi ui = findUi(callingId);
						switch (response.getCode()) {
							case 0:
								if (ui instanceof KusdomCheckOutUi) {
									((KusdomCheckOutUi) ui).onCheckoutStripeCallback(false, response.getInfo());
								}
								break;
							case 1:
								if (ui instanceof KusdomCheckOutUi) {
									((KusdomCheckOutUi) ui).onCheckoutStripeCallback(true, response.getInfo());
								}
								break;
						}

					}

					@Override
					public void onFailure(ResponseError error) {
						super.onFailure(error);
						CheckoutUi ui = findUi(callingId);
						if (ui instanceof KusdomCheckOutUi) {
							ui.onResponseError(error);
						}
					}
				});
	}

	/**
	 * Submits the order with the payment method, comment, coupon code and a fixed "3" argument.
	 * onStart shows a fixed Chinese "submitting order..." text, not a string resource.
	 */
	private void doKusdomCheckout(final int callingId, String payment_method, String comment, String coupon_code) {
		String language_id = AppHelper.getAppLanguage();
		String token = AppHelper.getAccountToken();
		mRestApiClient.checkoutService().checkoutKusdomCart(language_id, token, payment_method, comment, coupon_code, "3")
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new RequestCallback<ResponseKusdom<CheckOutResult>>() {
					@Override
					public void onStart() {
						super.onStart();
						KusdomCheckOutUi nui = (KusdomCheckOutUi) findUi(callingId);
						nui.onLoading(String.format("正在提交订单..."));
					}

					@Override
					public void onCompleted() {
						super.onCompleted();
						KusdomCheckOutUi nui = (KusdomCheckOutUi) findUi(callingId);
						if (nui != null) {
							nui.onLoading("");
						}
					}

					@Override
					public void onResponse(ResponseKusdom<CheckOutResult> response) {
						super.onResponse(response);
						CheckoutUi ui = findUi(callingId);
						switch (response.getCode()) {
							// Code 0 becomes an error carrying the server code and info, code 1
							// delivers the checkout result, and other codes reach no UI.
							case 0:
								if (ui instanceof KusdomCheckOutUi) {
									((KusdomCheckOutUi) ui).onResponseError(new ResponseError(response.getCode(), response.getInfo()));
								}
								break;
							case 1:
								if (ui instanceof KusdomCheckOutUi) {
									((KusdomCheckOutUi) ui).onKCheckoutSuccess(response.getData());
								}
								break;
						}
						// Sent for every checkout response, whatever its code.
						EventUtil.sendEvent(new ShoppingCartChangeEvent());
					}

					@Override
					public void onFailure(ResponseError error) {
						super.onFailure(error);
						CheckoutUi ui = findUi(callingId);
						if (ui instanceof KusdomCheckOutUi) {
							((KusdomCheckOutUi) ui).onResponseError(error);
						}
					}
				});
	}

	/**
	 * Checks a coupon code the same way as the order confirmation: code 0 becomes an error, code 1
	 * goes to onLoadCoupon, and onStart shows a fixed Chinese "loading..." text.
	 */
	private void doLoadCheckOutCoupon(final int callingId, String couponCode) {
		String language_id = AppHelper.getAppLanguage();
		String token = AppHelper.getAccountToken();
		final CheckoutUi ui = findUi(callingId);
		mRestApiClient.checkoutService().coupon(language_id, token, couponCode)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new RequestCallback<ResponseKusdom<CheckOutConfirm>>() {
					@Override
					public void onStart() {
						super.onStart();
						KusdomCheckOutUi nui = (KusdomCheckOutUi) findUi(callingId);
						nui.onLoading(String.format("正在加载..."));
					}

					@Override
					public void onCompleted() {
						super.onCompleted();
						KusdomCheckOutUi nui = (KusdomCheckOutUi) findUi(callingId);
						if (nui != null) {
							nui.onLoading("");
						}
					}

					@Override
					public void onResponse(ResponseKusdom<CheckOutConfirm> response) {
						super.onResponse(response);
						switch (response.getCode()) {
							case 0:
								if (ui instanceof KusdomCheckOutUi) {
									((KusdomCheckOutUi) ui).onResponseError(new ResponseError(response.getCode(), response.getInfo()));
								}
								break;
							case 1:
								if (ui instanceof KusdomCheckOutUi) {
									((KusdomCheckOutUi) ui).onLoadCoupon(response.getData());
								}
								break;
						}


					}

					@Override
					public void onFailure(ResponseError error) {
						super.onFailure(error);
						if (ui instanceof KusdomCheckOutUi) {
							ui.onResponseError(error);
						}
					}
				});
	}

	/**
	 * Builds a multipart form by hand: language and token are always sent, then one location field
	 * and one entry per selected product. countryName is not sent.
	 */
	private void doKusdomShipping(final int callingId, String countryName, String countryId, String address_id, List<KusdomCartProduct> kusdomCartProducts) {
		Map<String, RequestBody> map = new HashMap<String, RequestBody>();
		map.put("language_id", RequestBody.create(MediaType.parse("multipart/form-data"), AppHelper.getAppLanguage()));
		map.put("token", RequestBody.create(MediaType.parse("multipart/form-data"), AppHelper.getAccountToken()));
		// address_id is sent when countryId is empty, and country_id when address_id is empty.
		// With countryId "" and address_id "12", only address_id=12 is sent. If both are non-empty
		// neither is sent, and if both are empty strings both are sent empty.
		if (TextUtils.isEmpty(countryId)) {
			map.put("address_id", RequestBody.create(MediaType.parse("multipart/form-data"), address_id));
		}
		if (TextUtils.isEmpty(address_id)) {
			map.put("country_id", RequestBody.create(MediaType.parse("multipart/form-data"), countryId));
		}
		// Each product id is sent under select_products[i], so two products give
		// select_products[0] and select_products[1]. indexOf returns the first equal element's
		// index, so a product equal to an earlier one reuses that key and overwrites its entry.
		for (KusdomCartProduct kusdomProduct : kusdomCartProducts) {
			map.put(String.format("select_products[%s]", kusdomCartProducts.indexOf(kusdomProduct)), RequestBody.create(MediaType.parse("multipart/form-data"), kusdomProduct.getKshop_product_id()));
		}
		mRestApiClient.checkoutService().shippingKusdomCart(map)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new RequestCallback<ResponseKusdom<List<KusdomShippingMethod>>>() {
					@Override
					public void onStart() {
						super.onStart();
						KusdomCheckOutUi nui = (KusdomCheckOutUi) findUi(callingId);
						nui.onLoading(StringFetcher.getString(R.string.lb_loading_shipping_method));
					}

					@Override
					public void onCompleted() {
						super.onCompleted();
						KusdomCheckOutUi nui = (KusdomCheckOutUi) findUi(callingId);
						if (nui != null) {
							nui.onLoading("");
						}
					}

					@Override
					public void onResponse(ResponseKusdom<List<KusdomShippingMethod>> response) {
						super.onResponse(response);
						CheckoutUi ui = findUi(callingId);
						// Shipping methods reach the UI only on code 1; any other code is silent.
						if (response.getCode() == 1) {
							if (ui instanceof KusdomCheckOutUi) {
								((KusdomCheckOutUi) ui).onLoadShipping(response.getData());
							}
						}
					}

					@Override
					public void onFailure(ResponseError error) {
						super.onFailure(error);
						CheckoutUi ui = findUi(callingId);
						if (ui instanceof KusdomCheckOutUi) {
							ui.onResponseError(error);
						}
					}
				});
	}

	/**
	 * Joins the product ids into one field. With more than one product a comma follows every id,
	 * the last one included, so ["7","9"] gives "7,9,", one product gives "7" and an empty list
	 * gives "". Code 0 and code 1 go to either cart UI type; code 1 hands back the same list that
	 * was passed in.
	 */
	public void doRemoveKusdomCart(final int callingId, final List<KusdomCartProduct> kusdomCartProducts) {
		String product_option_ids = "";
		for (KusdomCartProduct kusdomCartProduct : kusdomCartProducts) {
			product_option_ids += kusdomCartProduct.getKshop_product_id();
			if (kusdomCartProducts.size() > 1) {
				product_option_ids += ",";
			}
		}
		String lang = AppHelper.getAppLanguage();
		String token = AppHelper.getAccountToken();
		mRestApiClient.checkoutService().removeKusdomCart(lang, token, product_option_ids)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new RequestCallback<ResponseKusdom>() {
					@Override
					public void onResponse(ResponseKusdom response) {
						super.onResponse(response);
						CheckoutUi ui = findUi(callingId);
						switch (response.getCode()) {
							case 0:
								if (ui instanceof KusdomCartListUi) {
									((KusdomCartListUi) ui).onRemoveKusdomCartFailed(response.getInfo());
								} else if (ui instanceof KusdomCartFragmentUi) {
									((KusdomCartFragmentUi) ui).onRemoveKusdomCartFailed(response.getInfo());
								}
								break;
							case 1:
								if (ui instanceof KusdomCartListUi) {
									((KusdomCartListUi) ui).onRemoveKusdomCartFinish(kusdomCartProducts);
								} else if (ui instanceof KusdomCartFragmentUi) {
									((KusdomCartFragmentUi) ui).onRemoveKusdomCartFinish(kusdomCartProducts);
								}
								break;
						}
						// Posted after every response, whatever its code, so onShoppingCartChanged
						// tells a cart UI even when the removal failed.
						EventUtil.sendEvent(new ShoppingCartChangeEvent());
					}

					@Override
					public void onFailure(ResponseError error) {
						super.onFailure(error);
						CheckoutUi ui = findUi(callingId);
						// A transport failure is shown only by a list UI; a fragment UI gets
						// nothing.
						if (ui instanceof KusdomCartListUi) {
							ui.onResponseError(error);
						}
					}
				});
	}

	/**
	 * Returns true as soon as any address has is_default equal to "1", and false for a null or
	 * empty list. equals is called on each address's is_default, so that value must not be null.
	 */
	private boolean isContainDefault(List<KusdomAddress> listaddress) {
		if (listaddress != null) {
			for (KusdomAddress kusdomAddress : listaddress) {
				if (kusdomAddress.getIs_default().equals("1")) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * After a login change every cart UI restarts at page 1 and fetches again, so a logged-out
	 * state reaches each one through doFetchCheckoutList's local branch.
	 */
	@Subscribe
	public void onAccountChanged(AccountChangedEvent event) {
		for (CheckoutUi ui : getUis()) {
			if (ui instanceof KusdomCartListUi) {
				populateCheckoutListUi((KusdomCartListUi) ui);
			} else if (ui instanceof KusdomCartFragmentUi) {
				populateCheckoutListUi((KusdomCartFragmentUi) ui);
			}
		}
	}

	/**
	 * Only the first cart UI found in getUis() is notified; the break stops the loop after one
	 * list or fragment UI.
	 */
	@Subscribe
	public void onShoppingCartChanged(ShoppingCartChangeEvent event) {
		for (CheckoutUi ui : getUis()) {
			if (ui instanceof KusdomCartListUi) {
				((KusdomCartListUi) ui).onShoppingCartChange();
				break;
			} else if (ui instanceof KusdomCartFragmentUi) {
				((KusdomCartFragmentUi) ui).onShoppingCartChange();
				break;
			}
		}
	}

	/**
	 * Every checkout UI is told that the delivery address changed; cart UIs ignore this event.
	 */
	@Subscribe
	public void onAddressEvent(AddressEvent event) {
		for (CheckoutUi ui : getUis()) {
			if (ui instanceof KusdomCheckOutUi) {
				KusdomCheckOutUi nui = (KusdomCheckOutUi) ui;
				nui.onDeliveryAddressChange();
			}

		}

	}

	/**
	 * Base type of every UI this controller serves. Routing narrows it by instanceof to one of the
	 * interfaces below, and an object implementing several of them is handled by the first branch
	 * that matches.
	 */
	public interface CheckoutUi extends Ui<CheckoutUiCallbacks> {
		String getRequestParameter();
	}

	/**
	 * Actions a UI can ask for. The controller forwards most of them to a request method with the
	 * UI's id, and the screen-opening ones go through getDisplay and do nothing when it returns
	 * null.
	 */
	public interface CheckoutUiCallbacks {

		void kusdomConfirm(String coupon);

		void changeOption(String no, String option_value_id, String option_id);

		void productLike(KusdomCartProduct kusdomCartProduct);

		void kusdomCoupon(String coupon);

		void refresh();

		void lazyKusdomCartList();

		void nextPage();

		void removeKusdomCart(List<KusdomCartProduct> kusdomCartProducts);

		void kusdomCheckout(String payment_method, String comment, String coupon_code);

		void showLogin();

		void showKusdomCatepageProductActivty(String sku, String sku_type);

		void showKusdomCreateFragment();

		void chooseAddress();

		void showKusdomCheckOutActivity(List<KusdomCartProduct> kusdomCartProducts);

		void showAddressesPicker(int id);

		void showKusdomOrderDetail(String order_id);

		void loadKusdomShipping(final String countryName, String countryId, String address_id, List<KusdomCartProduct> kusdomCartProducts);

		void kusdomPayment(String paypal_accept_no);

		void checkoutStripeCallback(String stripeToken, String orderId);

		void loadShunfeng();

		void loadSevenElevenCitis();

		void loadSevenElevenZones(String city);

		void loadSevenElevenZones(String city, String zone);

		void postSelf(String type, String address, String name, String phone);


		void changeQuantity(String kshop_product_id, String quantity);

		void loadBankInfo();

		void loadCurrency();

		void loadCountry();

		void loadDelivery();

		void loadCheckOutConfirm(String code);

		void loadCheckOutCoupon(String couponCode);

		void requestSfExpressCitis();
		void requestSfExpressZones(String name);
		void requestSfExpressAddress(String name, String code);


	}

	/**
	 * Paged cart list UI. From this controller it receives errors, removal results, failed
	 * quantity changes and cart-change notices.
	 */
	public interface KusdomCartListUi extends CheckoutUi, BaseController.ListUi<KusdomCartProduct, CheckoutUiCallbacks> {
		void onCartListLoadedFailed(String message);

		void onRemoveKusdomCartFinish(List<KusdomCartProduct> kusdomCartProducts);

		void onRemoveKusdomCartFailed(String failed_info);

		void onShoppingCartChange();

		void onChangeQuantity(boolean state);

		void onCartBarFinish(String all_price,String recuded_price,String price_pay);
	}

	/**
	 * Cart screen UI. From this controller it receives the product list, offline and
	 * cancel-loading signals, like results, removal results and successful quantity changes with
	 * the new prices.
	 */
	public interface KusdomCartFragmentUi extends CheckoutUi {
		void onCartListLoadedFailed(String message, List<KusdomCartProduct> kusdomCartProducts, String info);

		void onCartListLoaded(List<KusdomCartProduct> kusdomCartProducts);

		void onOffline();

		void onCancelLoading();

		void onShoppingCartChange();

		void onLikeFinish(String info, int status);

		void onRemoveKusdomCartFinish(List<KusdomCartProduct> kusdomCartProducts);

		void onRemoveKusdomCartFailed(String message);

		void onChangeQuantity(boolean status, String kshop_product_id, String price_pay, String total);
	}

	public interface CheckoutStepAFramgmentUi extends CheckoutUi {
		void onLoadKusdomAddress(KusdomAddress default_address);
	}

	public interface CheckoutStepBFramgmentUi extends CheckoutUi, BaseController.ListUi<KusdomShippingMethod, CheckoutUiCallbacks> {
		void onLoadKusdomShippingFailed(String message);
	}

	public interface CheckoutStepCFramgmentUi extends CheckoutUi {
		void onCheckoutSuccess(CheckoutCheckoutData.DataBean data);

		void onCheckoutFailed(String message);

		void onLoadCheckoutConfirmFinish(CheckoutConfirmData.DataBean data);

		void onLoadCheckoutConfirmFailed(String message);

		void onkusdomCouponSuccess(CheckoutCouponData.DataBean data);

		void onkusdomCouponFailed(String message);
	}

	/**
	 * Checkout screen UI. It receives results for each checkout step, from the address, country,
	 * currency and shipping lists to confirm, coupon, checkout and payment outcomes.
	 */
	public interface KusdomCheckOutUi extends CheckoutUi {
		void onKCheckoutSuccess(CheckOutResult data);

		void onKPaymentSuccess(CheckoutPaymentData.DataBean data);

		void onKPaymentFailed(String msg);

		void onCheckoutStripeCallback(boolean status, String info);

		void onLoadShipping(List<KusdomShippingMethod> kusdomShippingMethods);

		void onBankInfoSuccess(boolean state, List<Bank> banks_info);

		void onLoadSF(List<ShunfenAddress> shunfenAddresses);

		void onSevenElevenCitisListLoaded(List<String> citisList);

		void onSevenElevenZoneListLoaded(List<SevenElevenZone> zoneList);

		void onSevenElevenZoneListLoadedWithZone(List<SevenElevenAddress> zoneList);

		/**
		 * Receives the text from the onStart hooks, and an empty message from the onCompleted
		 * hooks and from doQueryCountry before it sends its request.
		 */
		void onLoading(String message);

		void onCurrencyLoaded(List<KusdomCurrency> kusdomCurrencies);

		void onLoadCountry(List<KusdomCountry> kusdomCountries);

		void onLoadDelivery(List<KusdomAddress> kusdomAddressList);

		void onLoadConfirm(CheckOutConfirm checkOutConfirm);

		void onLoadCoupon(CheckOutConfirm data);

		void onPostSelf(boolean state, String message);

		void onDeliveryAddressChange();

		void onLoadSfExpressCitis(List<String> cities);

		void onLoadSfExpressZones(List<SF> zones);

		void onLoadSfExpressAddress(List<SF> address);


	}
}
