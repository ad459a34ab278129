/*
 * Contract for objects described as text, loaded from and written to bytes.
 */
package com.meldavik.kusdom.model.bean.multitype;

public interface Savable {
    String describe();

    void init(byte[] src);

    byte[] toBytes();
}
