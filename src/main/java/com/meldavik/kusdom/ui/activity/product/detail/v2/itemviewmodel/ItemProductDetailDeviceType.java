/*
 * Groups a device type value and display name with a list of clothes options for one product
 * detail row. Each setter returns this, so a row can be built in one chained expression.
 */
package com.meldavik.kusdom.ui.activity.product.detail.v2.itemviewmodel;

import com.meldavik.kusdom.model.bean.KusdomProductDetail.KusdomClothesOption;

import java.util.ArrayList;
import java.util.List;

public class ItemProductDetailDeviceType {
	private  String deviceTypeValue;
	private  String deviceTypeName;
	/**
	 * Starts as an empty list, so the getter returns non-null until a setter replaces it with
	 * another reference, possibly null.
	 */
	private List<KusdomClothesOption> mKusdomClothesOptions=new ArrayList<>();

	public String getDeviceTypeName() {
		return deviceTypeName;
	}

	public ItemProductDetailDeviceType setDeviceTypeName(String deviceTypeName) {
		this.deviceTypeName = deviceTypeName;
		return this;
	}

	public String getDeviceTypeValue() {
		return deviceTypeValue;
	}

	public ItemProductDetailDeviceType setDeviceTypeValue(String deviceTypeValue) {
		this.deviceTypeValue = deviceTypeValue;
		return this;
	}

	public List<KusdomClothesOption> getmKusdomClothesOptions() {
		return mKusdomClothesOptions;
	}

	public ItemProductDetailDeviceType setmKusdomClothesOptions(List<KusdomClothesOption> mKusdomClothesOptions) {
		this.mKusdomClothesOptions = mKusdomClothesOptions;
		return this;
	}
}
