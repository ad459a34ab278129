package com.meldavik.kusdom.model.bean;

/**
 * Reply of oauth/access_token. No caller reads its fields.
 */
public class Token {
}
