/*
 * Immutable UI event whose sender id is fixed once at construction.
 */
package com.meldavik.kusdom.model.event;

/**
 * 由UI引起的事件
 */
public class UiCausedEvent {

    /**
     * 标识这个事件的发送者
     */
    public final int callingId;

    public UiCausedEvent(int callingId) {
        this.callingId = callingId;
    }
}
