/*
 * Item store for list adapters: replace, append, add, remove or clear items, read one by position,
 * and hold the row event listener.
 */
package com.meldavik.kusdom.base;

import com.meldavik.kusdom.util.ViewEventListener;

import java.util.List;

public interface IAdapter<T> {

    void setItems(List<T> items);

    void addItems(List<T> items);

    void addItem(T item);

    void delItem(T item);

    void clearItems();

    T getItem(int position);

    void setViewEventListener(ViewEventListener<T> listener);

    ViewEventListener<T> getViewEventListener();

}
