package com.meldavik.kusdom.model.event;

/**
 * 某样商品的购物车数量或者选择状态变化
 */
public class ShoppingCartChangeEvent {
}
