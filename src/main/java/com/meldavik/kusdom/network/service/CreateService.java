package com.meldavik.kusdom.network.service;

import com.meldavik.kusdom.model.bean.KusdomCategory;
import com.meldavik.kusdom.model.bean.ResponseKusdom;
import com.meldavik.kusdom.ui.activity.product.detail.v1.bean.BlankProductDetail;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/****************************
 * Create API CALL
 *******************************/
public interface CreateService {
    /**
     * 获取分类信息
     *   api.php?route=create/category
     *   参数->language_id,version
     */
    @FormUrlEncoded
    @POST("api.php?route=create/category")
    Observable<ResponseKusdom<List<KusdomCategory>>> kusdomCategory(@Field("language_id") String language_id,
                                                         @Field("version") String version);


    /**
     * 19.判断商品是否能设计
     *  地址：api.php?route=create/product
     *  参数：language_id,
     *        token:xxx,
     *        sku:XXX [查询信息 当前sku是否支持设计]
     */
    @FormUrlEncoded
    @POST("api.php?route=create/product")
    Observable<ResponseKusdom<BlankProductDetail>> createProduct(@Field("language_id") String language_id,
                                                    @Field("token") String token,
                                                    @Field("sku") String sku);


    /**
     * 19.判断商品是否能设计
     *  地址：api.php?route=create/product
     *  参数：language_id,
     *        token:xxx,
     *        sku:XXX [查询信息 当前sku是否支持设计]
     */
    @FormUrlEncoded
    @POST("api.php?route=create/product")
    Observable<ResponseKusdom<BlankProductDetail>> createProduct2(@Field("language_id") String language_id,
                                                    @Field("token") String token,
                                                    @Field("sku") String sku);
}
