/*
 * Declares the Retrofit endpoints behind a shop's pages: home data, header info, category list,
 * paged products and collection, review forms, following or unfollowing the shop, and top
 * collections. Each method posts a form-encoded body to api.php, with a myshop route in the query
 * string, and returns an RxJava Observable. Retrofit sends that request only when the Observable
 * is subscribed. Every field is passed as a String, even where the server doc lists a Number, and
 * Retrofit leaves out any field whose value is null. The methods share no state, so they can be
 * called in any order.
 */
package com.meldavik.kusdom.network.service;

import com.meldavik.kusdom.model.bean.KusdomCategory;
import com.meldavik.kusdom.model.bean.KusdomStore;
import com.meldavik.kusdom.model.bean.ResponseKusdom;
import com.meldavik.kusdom.model.bean.kusdomStorehome.StoreHomeData;
import com.meldavik.kusdom.model.bean.myshop.MyShopCollectionData;
import com.meldavik.kusdom.model.bean.myshop.MyShopProductData;
import com.meldavik.kusdom.model.bean.myshop.ReviewFormData;
import com.meldavik.kusdom.ui.activity.main.drawerleftmenu.hotrecommendations.Topcollections;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Field names come from the Field annotations, not from argument position, so the order of
 * parameters differs between methods. storehometop takes token first, while category takes it
 * second. storeproducts takes page before pageSize, while collection and reviewForm take pageSize
 * before page. Callers must match each signature exactly, because two String arguments passed in
 * the wrong order still compile but send swapped values.
 */
public interface MyshopService {

    /**
     * Post请求：我的店铺首页页面
     *
     * language_id | 否 | Number |                     |  2,3     | 语言编码ID
     * kshop_id    | 是 | Number |                     |  4,5,6   | 店铺ID
     *
     * @return 我的店铺信息实体类
     */
    @POST("api.php?route=myshop/home")
    @FormUrlEncoded
    Observable<StoreHomeData> storehome(@Field("language_id") String language_id,
                                        @Field("kshop_id") String kshop_id);

    /**
     * POST请求：我的店铺商品信息接口
     * language_id | 否 | Number |                     |  2,3     | 语言编码ID
     * token       | 是 | String |                     |          | 用户token，如果没有则传访客token
     * kshop_id    | 是 | Number |                     |  1011    | 店铺ID
     * path        | 是 | String |                     | 20_210   | 一段路径,20_210表示20为一级分类id,  210为该分类id的二级分类之一
     * page        | 否 | Number |                     |  1       | 页面编码
     * pageSize    | 否 | Number |                     |  1       | 页码大小
     */
    @POST("api.php?route=myshop/products")
    @FormUrlEncoded
    Observable<MyShopProductData> storeproducts(@Field("language_id") String language_id,
                                                @Field("token") String token,
                                                @Field("kshop_id") String kshop_id,
                                                @Field("path") String path,
                                                @Field("page") String page,
                                                @Field("pageSize") String pagesize);

    /**
     * POST请求：我的店铺信息接口
     * language_id | 否 | Number |   | 2,3    | 语言编码ID
     * kshop_id    | 是 | Number |   | 4,5    | 网点ID
     */
    @POST("api.php?route=myshop/home/top")
    @FormUrlEncoded
    Observable<ResponseKusdom<KusdomStore>> storehometop(@Field("token") String token,
                                                   @Field("language_id") String language_id,
                                                   @Field("kshop_id") String kshop_id);


    /**
     * POST请求：获取MyShop产品分类列表
     * kshop_id    | 是 | Number |  | 1011   | 店铺ID
     */
    @POST("api.php?route=myshop/category")
    @FormUrlEncoded
    Observable<ResponseKusdom<List<KusdomCategory>>> category(@Field("language_id") String language_id,
                                                              @Field("token") String token,
                                                              @Field("kshop_id") String kshop_id);


    /**
     * POST请求：获取myshop下的店铺商品功能按钮
     * page        | 否 | Number |                     |  1       | 页面编码
     * pageSize    | 否 | Number |                     |  1       | 页码大小
     */
    @POST("api.php?route=myshop/collection")
    @FormUrlEncoded
    Observable<MyShopCollectionData> collection(@Field("language_id") String language_id,
                                               @Field("kshop_id") String kshop_id,
                                               @Field("pageSize") String pagesize,
                                               @Field("page") String page);

    /**
     * POST请求：点击评论查看评论表单信息
     * kshop_id | 否 | Number |  | 1011   | 店铺ID
     * pk_id    | 是 | Number |  | 1002   | 零售店产品ID
     * page        | 否 | Number |                     |  1       | 页面编码
     * pageSize    | 否 | Number |                     |  1       | 页码大小
     */
    @POST("api.php?route=myshop/collection/reviewForm")
    @FormUrlEncoded
    Observable<ReviewFormData> reviewForm(@Field("language_id") String language_id,
                                                @Field("kshop_id") String kshop_id,
                                                @Field("pk_id") String pk_id,
                                                @Field("pageSize") String pagesize,
                                                @Field("page") String page);
    /**
     * POST请求：关注/取消关注店铺
     * kshop_id | 是 | Number |  | 1011   | 店铺ID
     * status   | 是 | Number |  |  1     | 当status传1时表示关注，传0或其它值表示取消关注
     */
    @POST("api.php?route=myshop/home/followSet")
    @FormUrlEncoded
    Observable<ResponseKusdom<Integer>> followSet(@Field("language_id") String language_id,
                                                  @Field("token") String token,
                                                  @Field("kshop_id") String kshop_id,
                                                  @Field("status") String status);

    //热销单品<MyShop中 Top collections>
    @POST("api.php?route=myshop/topcollections")
    @FormUrlEncoded
    Observable<ResponseKusdom<List<Topcollections>>> myShopTopcollections(@Field("language_id") String language_id,
                                                                    @Field("token") String token);

}
