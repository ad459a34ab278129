/*
 * Runs the order detail and return screens. populateUi and refresh on a detail screen start a
 * chain: currencies first, then bank info, then the order. Each step starts from the previous
 * step's reply. Every other action sends one request through RestApiClient, on the IO scheduler,
 * with the reply handled on the main thread. Each reply looks the UI up again by the id captured
 * at request time, and acts only if that UI is still there and has the expected sub-interface.
 * Language and account token are read from AppHelper when the request is made.
 */
package com.meldavik.kusdom.controller;

import com.meldavik.kusdom.base.BaseController;
import com.meldavik.kusdom.base.Ui;
import com.meldavik.kusdom.config.AppHelper;
import com.meldavik.kusdom.model.bean.CheckoutPaymentData;
import com.meldavik.kusdom.model.bean.KusdomCurrency;
import com.meldavik.kusdom.model.bean.KusdomOrderDetail;
import com.meldavik.kusdom.model.bean.ResponseError;
import com.meldavik.kusdom.model.bean.ResponseKusdom;
import com.meldavik.kusdom.model.bean.bank.Bank;
import com.meldavik.kusdom.network.RequestCallback;
import com.meldavik.kusdom.network.RestApiClient;
import com.meldavik.kusdom.ui.Display;
import com.google.common.base.Preconditions;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Mediates between the order screens (order detail, return request) and RestApiClient. Results go
 * to the UI found again by its id when they arrive.
 */
public class OrderController extends BaseController<OrderController.OrderUi, OrderController.OrderUiCallbacks> {

	private final RestApiClient mRestApiClient;

	@Inject
	public OrderController(RestApiClient restApiClient) {
		// A null client fails here with a NullPointerException carrying this message, so no
		// request path needs its own null check.
		mRestApiClient = Preconditions.checkNotNull(restApiClient, "restApiClient cannot be null");
	}

	/**
	 * The detail screens work out bank-transfer amounts from the currencies and banks, so those
	 * arrive first and the order after them.
	 */
	@Override
	protected void populateUi(OrderUi ui) {
		// Other OrderUi types, such as OrderHistoryUi, load nothing on populate.
		if (ui instanceof KusdomOrderDetailUi) {
			doLoadCurrency(getId(ui), true);
		}
	}

	@Override
	protected OrderUiCallbacks createUiCallbacks(final OrderUi ui) {
		return new OrderUiCallbacks() {
			@Override
			public void refresh() {
				// Re-runs the whole currency, bank and order chain; on other screen types refresh
				// does nothing.
				if (ui instanceof KusdomOrderDetailUi) {
					doLoadCurrency(getId(ui), true);
				}
			}

			@Override
			public void loadLoadCurrency() {
				// With thenOrder false the reply stops after the currencies and goes no further to
				// bank info.
				doLoadCurrency(getId(ui), false);
			}

			@Override
			public void loadBankInfo() {
				// With thenOrder false a failure reaches only onBankInfoFailed, not
				// onResponseError, and the order is not fetched afterwards.
				doLoadBankInfo(getId(ui), false);
			}

			@Override
			public void cancelOrder() {
				doCancelOrder(getId(ui), ui.getRequestParameter());
			}

			@Override
			public void setTransfer() {
				doSetTransfer(getId(ui), ui.getRequestParameter());
			}

			@Override
			public void uploadTransfer() {
				// The file and order id come from the detail screen, so on any other screen type
				// the call sends nothing.
				if (ui instanceof KusdomOrderDetailUi) {
					KusdomOrderDetailUi detailUi = (KusdomOrderDetailUi) ui;
					doUploadTransfer(getId(ui), detailUi.getOrderId(), detailUi.getBankTransferFile());
				}
			}

			@Override
			public void kusdomPayment(String paypal_accept_no) {
				doKusdomPayment(getId(ui), paypal_accept_no);
			}

			@Override
			public void coinpay(String order_id) {
				doCoinpay(getId(ui), order_id);
			}

			@Override
			public void showOrderHistory(String order_id, String kshop_product_id) {
				// This is navigation, not a request. With no Display nothing happens, and a
				// logged-out user is sent to login instead of the order history.
				Display display = getDisplay();
				if (display != null) {
					if (AppHelper.isLoggin()) {
						display.showOrderHistory(order_id, kshop_product_id);
					} else {
						display.showLogin();
					}
				}
			}

			@Override
			public void returnGoods(String order_id, String order_product_id, String firstname, String lastname,
									String email, String telephone, String reason_id, String remark, File file) {
				doReturnGoods(getId(ui), order_id, order_product_id, firstname, lastname, email, telephone, reason_id, remark, file);
			}
		};
	}

	/**
	 * With thenOrder true this is the first step of the chain described above.
	 */
	private void doLoadCurrency(final int callingId, final boolean thenOrder) {
		mRestApiClient.commonService().currency(AppHelper.getAppLanguage())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new RequestCallback<ResponseKusdom<List<KusdomCurrency>>>() {
					@Override
					public void onResponse(ResponseKusdom<List<KusdomCurrency>> response) {
						// Every callback in this class runs the base RequestCallback handling
						// before its own.
						super.onResponse(response);
						OrderUi ui = findUi(callingId);
						// This step passes getData() on without looking at the response code,
						// unlike the bank and order steps.
						if (ui instanceof KusdomOrderDetailUi) {
							((KusdomOrderDetailUi) ui).onCurrencyLoaded(response.getData());
						}
						// The chain continues even if the UI has gone; the bank step checks ui
						// before it asks for the order.
						if (thenOrder) {
							doLoadBankInfo(callingId, true);
						}
					}

					@Override
					public void onFailure(ResponseError error) {
						super.onFailure(error);
						// A failure here ends the chain: neither bank info nor the order is
						// requested.
						OrderUi ui = findUi(callingId);
						if (ui instanceof KusdomOrderDetailUi) {
							ui.onResponseError(error);
						}
					}
				});
	}

	private void doLoadBankInfo(final int callingId, final boolean thenOrder) {
		mRestApiClient.commonService().bankInfo(AppHelper.getAppLanguage())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new RequestCallback<ResponseKusdom<HashMap<String, List<Bank>>>>() {
					@Override
					public void onResponse(ResponseKusdom<HashMap<String, List<Bank>>> response) {
						super.onResponse(response);
						OrderUi ui = findUi(callingId);
						if (ui instanceof KusdomOrderDetailUi) {
							// Code 1 means success, and the list is read from the "banks" key of
							// the data map. Any other code reports a failed bank load but still
							// lets the chain go on to the order.
							if (response.getCode() == 1) {
								((KusdomOrderDetailUi) ui).onBankInfoSuccess(response.getData().get("banks"));
							} else {
								((KusdomOrderDetailUi) ui).onBankInfoFailed();
							}
						}
						// The order id comes from the UI itself, so the chain stops here once the
						// screen is gone.
						if (thenOrder && ui != null) {
							doFetchOrderInfo(callingId, ui.getRequestParameter());
						}
					}

					@Override
					public void onFailure(ResponseError error) {
						super.onFailure(error);
						OrderUi ui = findUi(callingId);
						if (ui instanceof KusdomOrderDetailUi) {
							((KusdomOrderDetailUi) ui).onBankInfoFailed();
							// Inside the chain the failure is also reported as an error; a
							// standalone bank load reports only onBankInfoFailed.
							if (thenOrder) {
								ui.onResponseError(error);
							}
						}
					}
				});
	}

	private void doFetchOrderInfo(final int callingId, String order_id) {
		mRestApiClient.orderService().info(AppHelper.getAppLanguage(), AppHelper.getAccountToken(), order_id)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new RequestCallback<KusdomOrderDetail>() {
					@Override
					public void onResponse(KusdomOrderDetail response) {
						super.onResponse(response);
						OrderUi ui = findUi(callingId);
						if (ui instanceof KusdomOrderDetailUi) {
							// A non-1 code becomes a ResponseError built from the reply's code and
							// info, so the screen handles it like a transport failure.
							if (response.getCode() == 1) {
								((KusdomOrderDetailUi) ui).showOrderInfo(response);
							} else {
								ui.onResponseError(new ResponseError(response.getCode(), response.getInfo()));
							}
						}
					}

					@Override
					public void onFailure(ResponseError error) {
						super.onFailure(error);
						OrderUi ui = findUi(callingId);
						if (ui instanceof KusdomOrderDetailUi) {
							ui.onResponseError(error);
						}
					}
				});
	}

	private void doCancelOrder(final int callingId, String order_id) {
		mRestApiClient.accountService().accountOrderCancel(AppHelper.getAppLanguage(), AppHelper.getAccountToken(), order_id)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new RequestCallback<ResponseKusdom>() {
					@Override
					public void onResponse(ResponseKusdom response) {
						super.onResponse(response);
						OrderUi ui = findUi(callingId);
						// Both outcomes go to the same method: the boolean is true only for code
						// 1, and the server's info is the message.
						if (ui instanceof KusdomOrderDetailUi) {
							((KusdomOrderDetailUi) ui).onCancelOrderSuccess(response.getCode() == 1, response.getInfo());
						}
					}

					@Override
					public void onFailure(ResponseError error) {
						super.onFailure(error);
						OrderUi ui = findUi(callingId);
						if (ui instanceof KusdomOrderDetailUi) {
							ui.onResponseError(error);
						}
					}
				});
	}

	private void doSetTransfer(final int callingId, String order_id) {
		mRestApiClient.orderService().set_transfer(AppHelper.getAppLanguage(), AppHelper.getAccountToken(), order_id)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new RequestCallback<ResponseKusdom>() {
					@Override
					public void onResponse(ResponseKusdom response) {
						super.onResponse(response);
						OrderUi ui = findUi(callingId);
						if (ui instanceof KusdomOrderDetailUi) {
							// Here neither a non-1 code nor a transport failure reaches
							// onResponseError; both become onSetTransfeFailed.
							if (response.getCode() == 1) {
								((KusdomOrderDetailUi) ui).onSetTransferSuccess();
							} else {
								((KusdomOrderDetailUi) ui).onSetTransfeFailed();
							}
						}
					}

					@Override
					public void onFailure(ResponseError error) {
						super.onFailure(error);
						OrderUi ui = findUi(callingId);
						if (ui instanceof KusdomOrderDetailUi) {
							((KusdomOrderDetailUi) ui).onSetTransfeFailed();
						}
					}
				});
	}

	/**
	 * The receipt goes up as the file part "file" beside language_id, token and order_id. The
	 * reply's "image_url" is the stored receipt.
	 */
	private void doUploadTransfer(final int callingId, String order_id, File file) {
		// file must be non-null, because file.getName() is called on it next. The part is declared
		// image/jpeg whatever the file holds.
		RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), file);
		MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
		Map<String, RequestBody> map = new HashMap<>();
		// textPart turns a null language, token or order id into an empty part, so the field is
		// still sent.
		map.put("language_id", textPart(AppHelper.getAppLanguage()));
		map.put("token", textPart(AppHelper.getAccountToken()));
		map.put("order_id", textPart(order_id));

		mRestApiClient.accountService().upload_transfer(map, body)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new RequestCallback<ResponseKusdom<HashMap<String, String>>>() {
					@Override
					public void onResponse(ResponseKusdom<HashMap<String, String>> response) {
						super.onResponse(response);
						OrderUi ui = findUi(callingId);
						if (ui instanceof KusdomOrderDetailUi) {
							// Only code 1 reads "image_url" from the data map; other codes become
							// a ResponseError from the reply's code and info.
							if (response.getCode() == 1) {
								((KusdomOrderDetailUi) ui).onUploadTransferSuccess(response.getData().get("image_url"), response.getInfo());
							} else {
								ui.onResponseError(new ResponseError(response.getCode(), response.getInfo()));
							}
						}
					}

					@Override
					public void onFailure(ResponseError error) {
						super.onFailure(error);
						OrderUi ui = findUi(callingId);
						if (ui instanceof KusdomOrderDetailUi) {
							ui.onResponseError(error);
						}
					}
				});
	}

	private void doKusdomPayment(final int callingId, String paypal_accept_no) {
		// The accept number is sent as the third argument; this request carries no order id.
		mRestApiClient.checkoutService().paymentKusdomCart(AppHelper.getAppLanguage(), AppHelper.getAccountToken(), paypal_accept_no)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new RequestCallback<CheckoutPaymentData>() {
					@Override
					public void onResponse(CheckoutPaymentData response) {
						super.onResponse(response);
						OrderUi ui = findUi(callingId);
						if (ui instanceof KusdomOrderDetailUi) {
							// Code 1 hands the payment data to the screen. Any other code, and any
							// transport failure below, reaches onKPaymentFailed with a message
							// string: the server's info or the error's message.
							if (response.getCode() == 1) {
								((KusdomOrderDetailUi) ui).onKPaymentSuccess(response.getData());
							} else {
								((KusdomOrderDetailUi) ui).onKPaymentFailed(response.getInfo());
							}
						}
					}

					@Override
					public void onFailure(ResponseError error) {
						super.onFailure(error);
						OrderUi ui = findUi(callingId);
						if (ui instanceof KusdomOrderDetailUi) {
							((KusdomOrderDetailUi) ui).onKPaymentFailed(error.getMessage());
						}
					}
				});
	}

	private void doCoinpay(final int callingId, String order_id) {
		mRestApiClient.orderService().coinpay(AppHelper.getAppLanguage(), AppHelper.getAccountToken(), order_id)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new RequestCallback<ResponseKusdom>() {
					@Override
					public void onResponse(ResponseKusdom response) {
						super.onResponse(response);
						OrderUi ui = findUi(callingId);
						// The raw code and info go to onPayed, so the screen decides what each
						// code means; a non-1 code is not turned into an error here.
						if (ui instanceof KusdomOrderDetailUi) {
							((KusdomOrderDetailUi) ui).onPayed(response.getCode(), response.getInfo());
						}
					}

					@Override
					public void onFailure(ResponseError error) {
						super.onFailure(error);
						OrderUi ui = findUi(callingId);
						if (ui instanceof KusdomOrderDetailUi) {
							ui.onResponseError(error);
						}
					}
				});
	}

	/**
	 * Multipart as OrderService.returnGood documents it; the photo is the file part "file".
	 */
	private void doReturnGoods(final int callingId, String order_id, String order_product_id, String firstname,
							   String lastname, String email, String telephone, String reason_id, String remark, File file) {
		// Same preconditions as the transfer upload: a non-null file, sent as image/jpeg under the
		// part name "file".
		RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), file);
		MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
		Map<String, RequestBody> map = new HashMap<>();
		map.put("language_id", textPart(AppHelper.getAppLanguage()));
		map.put("token", textPart(AppHelper.getAccountToken()));
		map.put("order_id", textPart(order_id));
		map.put("order_product_id", textPart(order_product_id));
		map.put("firstname", textPart(firstname));
		map.put("lastname", textPart(lastname));
		map.put("email", textPart(email));
		map.put("telephone", textPart(telephone));
		map.put("reason_id", textPart(reason_id));
		// Every field is put in the map, even when null, because textPart sends null as an empty
		// part.
		map.put("remark", textPart(remark));

		mRestApiClient.orderService().returnGood(map, body)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new RequestCallback<KusdomOrderDetail>() {
					@Override
					public void onResponse(KusdomOrderDetail response) {
						super.onResponse(response);
						OrderUi ui = findUi(callingId);
						// Replies reach only an OrderHistoryUi; a detail screen that calls
						// returnGoods gets no answer.
						if (ui instanceof OrderHistoryUi) {
							if (response.getCode() == 1) {
								((OrderHistoryUi) ui).onSubmitFinish(response.getInfo());
							} else {
								((OrderHistoryUi) ui).onSubmitFailed(response.getInfo());
							}
						}
					}

					@Override
					public void onFailure(ResponseError error) {
						super.onFailure(error);
						OrderUi ui = findUi(callingId);
						if (ui instanceof OrderHistoryUi) {
							ui.onResponseError(error);
						}
					}
				});
	}

	private static RequestBody textPart(String value) {
		// Null becomes an empty body so the part is still present; for example, a null remark
		// still yields a "remark" part with no text.
		return RequestBody.create(MediaType.parse("multipart/form-data"), value == null ? "" : value);
	}

	/**
	 * Base type for the order screens; the request parameter is the order id.
	 */
	public interface OrderUi extends Ui<OrderUiCallbacks> {
		String getRequestParameter();
	}

	/**
	 * Actions a screen can call. Each implementation in createUiCallbacks reads the screen's id at
	 * call time and passes it to the request.
	 */
	public interface OrderUiCallbacks {
		void refresh();

		void loadLoadCurrency();

		void loadBankInfo();

		void cancelOrder();

		void setTransfer();

		void uploadTransfer();

		void kusdomPayment(String paypal_accept_no);

		void coinpay(String order_id);

		void showOrderHistory(String order_id, String kshop_product_id);

		void returnGoods(String order_id, String order_product_id, String firstname, String lastname,
						 String email, String telephone, String reason_id, String remark, File file);
	}

	/**
	 * The detail screen. It receives the currency, bank and order chain, and the replies to the
	 * transfer, cancel and payment actions.
	 */
	public interface KusdomOrderDetailUi extends OrderUi {
		void showOrderInfo(KusdomOrderDetail kusdomOrderDetail);

		void onCurrencyLoaded(List<KusdomCurrency> currencyList);

		void onBankInfoSuccess(List<Bank> banks);

		void onBankInfoFailed();

		/**
		 * Read by uploadTransfer; it must return a non-null file, which is sent as the receipt.
		 */
		File getBankTransferFile();

		String getOrderId();

		void onUploadTransferSuccess(String image_url, String msg);

		void onSetTransferSuccess();

		void onSetTransfeFailed();

		void onCancelOrderSuccess(boolean state, String msg);

		void onKPaymentSuccess(CheckoutPaymentData.DataBean data);

		void onKPaymentFailed(String msg);

		void onPayed(int state, String msg);
	}

	/**
	 * The return-request screen; only doReturnGoods replies are delivered to it.
	 */
	public interface OrderHistoryUi extends OrderUi {
		void onSubmitFinish(String msg);

		void onSubmitFailed(String msg);
	}
}
