package com.meldavik.kusdom.controller;

import com.meldavik.kusdom.base.BaseController;
import com.meldavik.kusdom.base.Ui;

import javax.inject.Inject;

/**
 * Controller of the business page. The page only shows the business it was opened with, so there
 * is nothing to load and no callback to offer.
 */
public class BusinessController extends BaseController<BusinessController.BusinessUi, BusinessController.BusinessUiCallbacks> {

	@Inject
	public BusinessController() {
	}

	@Override
	protected BusinessUiCallbacks createUiCallbacks(BusinessUi ui) {
		return new BusinessUiCallbacks() {
		};
	}

	public interface BusinessUi extends Ui<BusinessUiCallbacks> {
	}

	public interface BusinessUiCallbacks {
	}
}
