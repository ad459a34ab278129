/*
 * Each ID is a String constant, so callers use it as text.
 */
package com.meldavik.kusdom.util;

/**
 * 服务端语言ID
 */
public class Language {
    public static final String ENGLISH = "1";
    public static final String CHINESE = "5";
}
