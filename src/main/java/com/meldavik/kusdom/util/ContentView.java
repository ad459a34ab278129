/*
 * An annotation kept at runtime for type declarations, carrying one int value that reflection can
 * read while the app runs.
 */
package com.meldavik.kusdom.util;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface ContentView {
    int value();
}
