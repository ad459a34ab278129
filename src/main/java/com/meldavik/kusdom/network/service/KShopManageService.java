/*
 * Declares Retrofit endpoints for managing one's own shop: the dashboard index, store info and
 * image edits, social links, product listing and editing, collections, followers, and the
 * transaction pages for records, sales history, the apply process and saving a PayPal account.
 * Every form method here sends token first and language_id second, the reverse of the checkout
 * interface, so positional calls must follow this order. transaction, transactionApplyProcess and
 * transactionEdit all parse into TransctionDataModel. productEdit returns the same
 * ProductDataModel as the product list. edit is the only multipart call and takes a caller-built
 * PartMap of RequestBody values.
 */
package com.meldavik.kusdom.network.service;

import com.meldavik.kusdom.model.bean.ResponseKusdom;
import com.meldavik.kusdom.ui.activity.kshopmanger.child.collection.model.CollectionDataModel;
import com.meldavik.kusdom.ui.activity.kshopmanger.child.product.model.ProductDataModel;
import com.meldavik.kusdom.ui.activity.kshopmanger.child.transaction.model.SalesRecordsDataModel;
import com.meldavik.kusdom.ui.activity.kshopmanger.child.transaction.model.TransctionDataModel;
import com.meldavik.kusdom.ui.activity.kshopmanger.model.FollowDataModel;
import com.meldavik.kusdom.ui.activity.kshopmanger.model.KShopMangerIndexModel;
import com.meldavik.kusdom.ui.activity.kshopmanger.model.StoreModel;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

import rx.Observable;

/**
 * productEdit takes fifteen String fields in a fixed order, with flags such as is_allow_design,
 * gift, anniversary and seasonal passed as "0" or "1" strings. Its optional status and
 * is_recommend_bydesigner can be passed as null, because Retrofit drops null fields from the form
 * rather than sending them empty. Paging order differs between calls. transaction,
 * transactionSaleshistory and follow take page then pageSize after token and language_id, while
 * product takes keyword and order before page and pageSize. For example, product(token, lang,
 * null, "price", "1", "20") asks for page 1 of 20 by price, with keyword left out of the form.
 */
public interface KShopManageService {

    /**
     * 1.收藏訂單
     *   地址：api.php?route=kshopmanage/index
     *   参数：1.language_id 必需
     *        2.token
     * */
    @FormUrlEncoded
    @POST("api.php?route=kshopmanage/index")
    Observable<ResponseKusdom<KShopMangerIndexModel>> index(@Field("token") String token, @Field("language_id") String language_id);

    /**
     * 2.编辑商品
     * 地址：api.php?route=kshopmanage/product/edit
     * 参数：1.language_id 必需
     *      2.token
     *      3.product_id
     *      4.name 商品名字
     *      5.is_allow_design 是否允许设计  0-不允许   1-允许
     *      6.keywords  商品关键字  英文逗号分隔
     *      7.collections 商品所属集合  英文逗号列表形式
     *      8.price_commission 商品佣金
     *      9.description 商品描述
     *      10.colors_palette 商品颜色名字
     *      11.gift 是否适合礼品 0or1
     *      12.anniversary 是否适合纪念日   0or1
     *      13.seasonal 是否适合季节 0or1
     *      14.status 商品状态   0-下架 1-上架  可选
     *      15.is_recommend_bydesigner   0or1 是否设计师推荐   可选
     * */
    @FormUrlEncoded
    @POST("api.php?route=kshopmanage/product/edit")
    Observable<ResponseKusdom<ProductDataModel>> productEdit(@Field("token") String token,
                                                              @Field("language_id") String language_id,
                                                              @Field("product_id") String product_id,
                                                              @Field("name") String name,
                                                              @Field("is_allow_design") String is_allow_design,
                                                              @Field("keywords") String keywords,
                                                              @Field("collections") String collections,
                                                              @Field("price_commission") String price_commission,
                                                              @Field("description") String description,
                                                              @Field("colors_palette") String colors_palette,
                                                              @Field("gift") String gift,
                                                              @Field("anniversary") String anniversary,
                                                              @Field("seasonal") String seasonal,
                                                              @Field("status") String status,
                                                              @Field("is_recommend_bydesigner") String is_recommend_bydesigner
    );
    /**
     * 3.图片编辑
     * 地址：api.php?route=kshopmanage/store/edit
     * 参数
     * */
    @Multipart
    @POST("api.php?route=kshopmanage/store/edit")
    Observable<ResponseKusdom> edit(@PartMap Map<String, RequestBody> params);

    /**
     * 4.社交应用
     * 地址：api.php?route=kshopmanage/social
     * 参数：language_id 必需
     *      token
     * */
    @FormUrlEncoded
    @POST("api.php?route=kshopmanage/social")
    Observable<ResponseKusdom<HashMap<String, String>>> social(@Field("token") String token, @Field("language_id") String language_id);

    /**
     * 5.商城基本信息
     * 地址：api.php?route=kshopmanage/store
     * 参数：language_id 必需
     *      token
     * */
    @FormUrlEncoded
    @POST("api.php?route=kshopmanage/store")
    Observable<ResponseKusdom<StoreModel>> store(@Field("token") String token, @Field("language_id") String language_id);

    /**
     * 6.交易记录
     * 地址：api.php?route=kshopmanage/transaction
     * 参数：1.language_id 必需
     *      2.token
     *      3.page pageSize
     * */
    @FormUrlEncoded
    @POST("api.php?route=kshopmanage/transaction")
    Observable<ResponseKusdom<TransctionDataModel>> transaction(@Field("token") String token,
                                                                @Field("language_id") String language_id,
                                                                @Field("page") String page,
                                                                @Field("pageSize") String pageSize);

    /**
     * 7.审核流程
     * 地址：api.php?route=kshopmanage/transaction/applyProcess
     * 参数：1.language_id 必需
     *      2.type
     *      3.token
     * */
    @FormUrlEncoded
    @POST("api.php?route=kshopmanage/transaction/applyProcess")
    Observable<ResponseKusdom<TransctionDataModel>> transactionApplyProcess(@Field("token") String token,
                                                                            @Field("language_id") String language_id,
                                                                            @Field("type") String type);

    /**
     * 8.保存PayPal
     * 地址：api.php?route=kshopmanage/transaction/edit
     * 参数：1.language_id 必需
     *      2.paypal
     *      3.token
     */
    @FormUrlEncoded
    @POST("api.php?route=kshopmanage/transaction/edit")
    Observable<ResponseKusdom<TransctionDataModel>> transactionEdit(@Field("token") String token,
                                                                            @Field("language_id") String language_id,
                                                                            @Field("paypal") String paypal);

    /**
     * 9.銷售記錄
     *   地址：api.php?route=kshopmanage/transaction/saleshistory
     *   参数：1.language_id 必需
     *        2.token
     *        3.page pageSize
     * */
    @FormUrlEncoded
    @POST("api.php?route=kshopmanage/transaction/saleshistory")
    Observable<ResponseKusdom<SalesRecordsDataModel>> transactionSaleshistory(@Field("token") String token,
                                                                @Field("language_id") String language_id,
                                                                @Field("page") String page,
                                                                @Field("pageSize") String pageSize);

    /**
     * 10.我的收藏
     *   地址：api.php?route=kshopmanage/collection
     *   参数：1.language_id 必需
     *        2.token
     *        3.keyword
     * */
    @FormUrlEncoded
    @POST("api.php?route=kshopmanage/collection")
    Observable<ResponseKusdom<CollectionDataModel>> collection(@Field("token") String token,
                                                                @Field("language_id") String language_id,
                                                                @Field("keyword") String keyword);

    /**
     * 11.粉絲
     *   地址：api.php?route=kshopmanage/follow
     *   参数：1.language_id 必需
     *        2.token
     *        3.pageSize
     *        4.page
     * */
    @FormUrlEncoded
    @POST("api.php?route=kshopmanage/follow")
    Observable<ResponseKusdom<FollowDataModel>> follow(@Field("token") String token,
                                                               @Field("language_id") String language_id,
                                                               @Field("page") String page,
                                                               @Field("pageSize") String pageSize);

    /**
     * 12.產品
     *   地址：api.php?route=kshopmanage/product
     *   参数：1.language_id 必需
     *        2.token
     *        3.order:sort_order=排序|price=价格|newest=最新|oldest=最旧|date=发布日期，默认值：sort_order
     *        4.page pageSize
     *        5.keyword
     * */
    @FormUrlEncoded
    @POST("api.php?route=kshopmanage/product")
    Observable<ResponseKusdom<ProductDataModel>> product(@Field("token") String token,
                                                                       @Field("language_id") String language_id,
                                                                       @Field("keyword") String keyword,
                                                                       @Field("order") String order,
                                                                       @Field("page") String page,
                                                                       @Field("pageSize") String pageSize);

}
