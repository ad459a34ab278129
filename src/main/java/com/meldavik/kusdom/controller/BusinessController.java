/*
 * Singleton controller for the business page. When a UI is populated, it asks the business service
 * for that business's product categories, running the request on the IO scheduler and delivering
 * the reply on the main thread. The UI is captured only by its id. Each reply goes to whatever UI
 * findUi returns for that id when it arrives, and is dropped if there is none. The callbacks
 * interface is empty, so the page sends no actions back.
 */
package com.meldavik.kusdom.controller;

import com.meldavik.kusdom.base.BaseController;
import com.meldavik.kusdom.base.Ui;
import com.meldavik.kusdom.model.bean.ProductCategory;
import com.meldavik.kusdom.model.bean.ResponseError;
import com.meldavik.kusdom.network.RequestCallback;
import com.meldavik.kusdom.network.RestApiClient;
import com.google.common.base.Preconditions;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Controller of the business page: loads the business's products by category (businesses/{bid}/products).
 */
@Singleton
public class BusinessController extends BaseController<BusinessController.BusinessUi, BusinessController.BusinessUiCallbacks> {

	private final RestApiClient mRestApiClient;

	@Inject
	public BusinessController(RestApiClient restApiClient) {
		mRestApiClient = Preconditions.checkNotNull(restApiClient, "restApiClient cannot be null");
	}

	@Override
	protected void populateUi(BusinessUi ui) {
		// The id is read now and closed over, so the reply reaches the UI that made the request,
		// not a later one.
		doFetchProducts(getId(ui), ui.getBusinessId());
	}

	private void doFetchProducts(final int callingId, String businessId) {
		mRestApiClient.businessService().products(businessId)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new RequestCallback<List<ProductCategory>>() {
					@Override
					public void onResponse(List<ProductCategory> categories) {
						// Null once the UI has detached before the reply; the categories or the
						// error are then discarded.
						BusinessUi ui = findUi(callingId);
						if (ui != null) {
							ui.showProductCategories(categories);
						}
					}

					@Override
					public void onFailure(ResponseError error) {
						BusinessUi ui = findUi(callingId);
						if (ui != null) {
							ui.onResponseError(error);
						}
					}
				});
	}

	@Override
	protected BusinessUiCallbacks createUiCallbacks(BusinessUi ui) {
		return new BusinessUiCallbacks() {
		};
	}

	public interface BusinessUi extends Ui<BusinessUiCallbacks> {
		String getBusinessId();

		void showProductCategories(List<ProductCategory> categories);
	}

	public interface BusinessUiCallbacks {
	}
}
