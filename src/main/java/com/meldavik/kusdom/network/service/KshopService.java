/*
 * Declares Retrofit endpoints for browsing shops: a paged, filtered store list, the store types
 * used for filtering, and collections. store and collection send the page size under the lowercase
 * field pagesize, unlike the pageSize used by other services. store maps its hyphenated
 * filter-store-type and filter-order-type fields from underscore-named parameters.
 */
package com.meldavik.kusdom.network.service;

import com.meldavik.kusdom.model.bean.ResponseKusdom;
import com.meldavik.kusdom.model.bean.Storetype;
import com.meldavik.kusdom.model.bean.kshop.KshopStoreData;
import com.meldavik.kusdom.ui.activity.main.drawerleftmenu.themesandcollections.CollectionData;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * store returns KshopStoreData directly, while storetype and collection unwrap through
 * ResponseKusdom. collection sends no token, so it carries only language_id, pagesize and page,
 * and any null argument is left out of the form.
 */
public interface KshopService {

    /**
     * 1.KSHOP
     *   地址：api.php?route=kshop/store
     *   参数：language_id, token, pagesize, page
     *        filter-store-type: all || storetype.group_id,
     *        filter-order-type： index.desc | designs.desc ...
     */
    @FormUrlEncoded
    @POST("api.php?route=kshop/store")
    Observable<KshopStoreData> store(@Field("language_id") String language_id,
                             @Field("token") String token,
                             @Field("pagesize") String pagesize,
                             @Field("page") String page,
                             @Field("filter-store-type") String filter_store_type,
                             @Field("filter-order-type") String filter_order_type);


    /**
     * 返回商店类型
     *   api.php?route=kshop/store/storetype
     *   language_id,token
     *
     */
    @FormUrlEncoded
    @POST("api.php?route=kshop/store/storetype")
    Observable<ResponseKusdom<List<Storetype>>> storetype(@Field("language_id") String language_id,
                                           @Field("token") String token);

    /**
     * 令人愉快的收藏
     *   地址 api.php?route=kshop/collection
     */
    @FormUrlEncoded
    @POST("api.php?route=kshop/collection")
    Observable<ResponseKusdom<CollectionData>> collection(@Field("language_id") String language_id,
                                               @Field("pagesize") String pagesize,
                                               @Field("page") String page);

}
