package com.meldavik.kusdom.model.bean;

/**
 * User of the REST users routes, stored as a whole by AppCookie.
 */
public class User {
}
