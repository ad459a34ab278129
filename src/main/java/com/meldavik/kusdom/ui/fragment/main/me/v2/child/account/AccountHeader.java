/*
 * Declares an empty class with no fields or methods.
 */
package com.meldavik.kusdom.ui.fragment.main.me.v2.child.account;

public class AccountHeader {
}
