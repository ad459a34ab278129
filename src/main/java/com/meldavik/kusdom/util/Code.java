/*
 * Integer result flags held as compile-time constants: SUCCESS is 1 and FAILURE is 0.
 */
package com.meldavik.kusdom.util;

public class Code {
    public static final int SUCCESS = 1 ;
    public static final int FAILURE = 0 ;
}
