/*
 * Row holder contract: it is given its item, its position and the listener it reports view events
 * to.
 */
package com.meldavik.kusdom.base;

import com.meldavik.kusdom.util.ViewEventListener;

public interface IViewHolder<T> {

    void setItem(T item);

    void setPosition(int position);

    void setViewEventListener(ViewEventListener<T> listener);

}
