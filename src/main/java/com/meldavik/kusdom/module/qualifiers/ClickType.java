/*
 * Source-only marker annotation with no members, absent at runtime.
 */
package com.meldavik.kusdom.module.qualifiers;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ClickType {

}
