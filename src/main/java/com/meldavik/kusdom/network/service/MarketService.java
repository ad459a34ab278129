package com.meldavik.kusdom.network.service;

import com.meldavik.kusdom.model.bean.KusdomCategory;
import com.meldavik.kusdom.model.bean.ResponseKusdom;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**************************************************
 * Market API
 **************************************************/
public interface MarketService {

    /**
     * 获取分类信息
     *   api.php?route=market/category
     *   参数->language_id,token,version
     */
    @FormUrlEncoded
    @POST("api.php?route=market/category")
    Observable<ResponseKusdom<List<KusdomCategory>>> kusdomCategory(@Field("language_id") String language_id, @Field("token") String token, @Field("version") String version);

}
