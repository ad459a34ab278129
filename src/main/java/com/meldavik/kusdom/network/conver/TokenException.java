/*
 * Subclasses IOException so the body converter can throw it within Converter.convert's signature.
 */
package com.meldavik.kusdom.network.conver;

import java.io.IOException;

/**
 * 服务器回复 token 失效（{"status": 401, ...}）
 */
public class TokenException extends IOException {

    public TokenException(String message) {
        super(message);
    }
}
