package com.meldavik.kusdom.model.bean;

/**
 * Reply of index/home/top and index/home/middle. No caller reads its fields.
 */
public class KusdomHomeData {
}
