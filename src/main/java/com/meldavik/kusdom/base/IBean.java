/*
 * Empty Serializable base class, so each subclass is Serializable and adds its own fields.
 */
package com.meldavik.kusdom.base;

import java.io.Serializable;

public class IBean implements Serializable {
}
