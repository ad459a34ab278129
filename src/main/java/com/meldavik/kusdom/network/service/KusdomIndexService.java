/*
 * Declares Retrofit endpoints that load home screen data: the full home payload, the newer index
 * layout, the top and middle sections, and a paged product list. indexHome and newIndex send token
 * before language_id, while the other three send language_id first and no token.
 */
package com.meldavik.kusdom.network.service;

import com.meldavik.kusdom.model.bean.IndexProductData;
import com.meldavik.kusdom.model.bean.KusdomHomeData;
import com.meldavik.kusdom.model.bean.ResponseKusdom;
import com.meldavik.kusdom.ui.fragment.main.home.home_v2.bean.NewIndexBean;
import com.meldavik.kusdom.ui.fragment.main.home.v2.bean.IndexBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * indexHomeTop and indexHomeMiddle share the KusdomHomeData type, and indexProduct returns
 * IndexProductData; each is parsed without the ResponseKusdom wrapper. indexHome and newIndex
 * unwrap IndexBean and NewIndexBean through that wrapper. indexProduct takes page before pageSize,
 * both as strings.
 */
public interface KusdomIndexService {
    //############################ INDEX ########################################//
    //TODO INDEX ALL Home Data
    /**api.php?route=index/home*/
    @FormUrlEncoded
    @POST("api.php?route=index/home")
    Observable<ResponseKusdom<IndexBean>> indexHome(@Field("token") String token,@Field("language_id")String language_id);

    /**api.php?route=index/home/new_index*/
    @FormUrlEncoded
    @POST("api.php?route=index/home/new_index")
    Observable<ResponseKusdom<NewIndexBean>> newIndex(@Field("token") String token, @Field("language_id")String language_id);

    //TODO INDEX TOP Home Data
    /**api.php?route=index/home/top*/
    @FormUrlEncoded
    @POST("api.php?route=index/home/top")
    Observable<KusdomHomeData> indexHomeTop(@Field("language_id")String language_id);

    //TODO INDEX MIDDLE Home Data
    /**api.php?route=index/home/middle*/
    @FormUrlEncoded
    @POST("api.php?route=index/home/middle")
    Observable<KusdomHomeData> indexHomeMiddle(@Field("language_id")String language_id);

    //TODO INDEX Product Data
    /**api.php?route=index/product*/
    @FormUrlEncoded
    @POST("api.php?route=index/product")
    Observable<IndexProductData> indexProduct(@Field("language_id")String language_id,
                                              @Field("page")String page,@Field("pageSize")String pageSize);

}
