/*
 * Declares an empty class with no fields or methods.
 */
package com.meldavik.kusdom.repository;

public class UserManager {
}
