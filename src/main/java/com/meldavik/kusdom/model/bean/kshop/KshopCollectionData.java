package com.meldavik.kusdom.model.bean.kshop;

/**
 * KSHop collection
 */

public class KshopCollectionData {
}
