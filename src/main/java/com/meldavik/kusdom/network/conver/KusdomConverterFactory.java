/*
 * Retrofit converter factory holding one Gson instance. For each response type Retrofit asks
 * about, it returns a KusdomResponseBodyConverter built on Gson's adapter for that type. It does
 * not override request-body conversion, so those requests fall through to other factories.
 */
package com.meldavik.kusdom.network.conver;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 用 Gson 解析回复；token 失效的回复抛出 TokenException
 */
public class KusdomConverterFactory extends Converter.Factory {

    private final Gson mGson;

    private KusdomConverterFactory(Gson gson) {
        mGson = gson;
    }

    public static KusdomConverterFactory create(Gson gson) {
        return new KusdomConverterFactory(gson);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return new KusdomResponseBodyConverter<>(mGson.getAdapter(TypeToken.get(type)));
    }
}
