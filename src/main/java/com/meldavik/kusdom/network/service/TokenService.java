/*
 * Declares two Retrofit calls that both POST to oauth/access_token; each sends every map entry as
 * a URL query parameter and emits the parsed Token.
 */
package com.meldavik.kusdom.network.service;

import com.meldavik.kusdom.model.bean.Token;

import java.util.Map;

import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Both methods hit the same path, so only the contents of the caller's map tell the server which
 * grant is wanted.
 */
public interface TokenService {

    /**
     * 获取access-token
     *
     * @param params
     * @return
     */
    @POST("oauth/access_token")
    Observable<Token> accessToken(@QueryMap Map<String, String> params);

    /**
     * 刷新token
     *
     * @param params
     * @return
     */
    @POST("oauth/access_token")
    Observable<Token> refreshToken(@QueryMap Map<String, String> params);
}
