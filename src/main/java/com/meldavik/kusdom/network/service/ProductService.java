package com.meldavik.kusdom.network.service;

import com.meldavik.kusdom.model.bean.KusdomProductDetail.KusdomProductDetailData;
import com.meldavik.kusdom.model.bean.ResponseKusdom;
import com.meldavik.kusdom.model.bean.kusdomProduct.CategoryProdcut;
import com.meldavik.kusdom.ui.activity.main.drawerleftmenu.brandseries.bean.ProductBrand;
import com.meldavik.kusdom.ui.activity.main.drawerleftmenu.byrecipients.bean.ByRecipients;
import com.meldavik.kusdom.ui.activity.main.drawerleftmenu.newin.ProductNew;
import com.meldavik.kusdom.ui.activity.main.drawerleftmenu.productgiftfilter.ProductData;
import com.meldavik.kusdom.ui.activity.product.thematic.bean.ProductThematic;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 商品 API
 */

public interface ProductService {

    /**
     * POST    设计师产品列表界面内 设计师点赞产品
     *
     * @param longId     是   Number   用户注册ID      5
     * @param productId  是   Number   商品ID         20
     * @param token      是   String   注册用户的唯一 XBHGJHGKHGHHGZZFD
     */
    @POST("api.php?route=product/like")
    @FormUrlEncoded
    Observable<ResponseKusdom<Integer>> like(@Field("language_id") String language_id,
                                             @Field("token") String token,
                                             @Field("long_id") String longId,
                                             @Field("product_id") String productId);

    /**
     * POST 首页新品上架里面的产品列表信息
     *
     * @param language_id 否 Number 语言编码ID    2
     * @param token       是 String 注册用户的唯一 XBHGJHGKHGHHGZZFD
     */
    @POST("api.php?route=product/new")
    @FormUrlEncoded
    Observable<ResponseKusdom<List<ProductNew>>> productNew(
            @Field("language_id") String language_id,
            @Field("token") String token);

    /**
     * POST  首页节日礼赠接口
     *
     * @param language_id 否 Number 语言编码ID 2
     * @param token       是 String 注册用户的唯一 XBHGJHGKHGHHGZZFD
     */
    @POST("api.php?route=product/gift")
    @FormUrlEncoded
    Observable<ResponseKusdom<ByRecipients>> productGift(@Field("language_id") String language_id,
                                                         @Field("token") String token);

    /**
     * POST   首页节日礼赠接口点击进入时商品列表接口
     *
     * @param language_id 否 Number 语言编码ID          2
     * @param token       是 String 注册用户的唯一       XBHGJHGKHGHHGZZFD
     * @param filter_id   是 Number 接口节日礼赠带过来的节日ID  8
     * @param page
     * @param pageSize
     */
    @POST("api.php?route=product/gift/filter")
    @FormUrlEncoded
    Observable<ResponseKusdom<ProductData>> productGiftFilter(@Field("language_id") String language_id,
                                                              @Field("token") String token,
                                                              @Field("filter_id") String filter_id,
                                                              @Field("page") String page,
                                                              @Field("pageSize") String pageSize);

    /**
     * POST Gift finder 接口 ExploreGalleryListModel 分类和 ProductGalleryListModel 产品列表共同使用
     *
     * @param language_id   否 Number 语言编码ID          2
     * @param token         是 String 注册用户的唯一       XBHGJHGKHGHHGZZFD
     * @param sku           是 String 可以是分类ID、可以是产品ID,如果该参数是分类ID则返回该分类下的所有产品列表,
     *                      如果该参数是产品ID则返回该产品  28,98
     */
    @POST("api.php?route=product/product")
    @FormUrlEncoded
    Observable<KusdomProductDetailData> products(@Field("language_id") String language_id,
                                                 @Field("token") String token,
                                                 @Field("sku") String sku);
    /**
     * POST   Brand Series列表
     */
    @POST("api.php?route=product/brand")
    @FormUrlEncoded
    Observable<ResponseKusdom<ProductBrand>> productBrand(@Field("language_id") String language_id,
                                                          @Field("token") String token);

    /**
     *  POST  Thematic专题
     * language_id  否  Number 语言编码ID 2
     * thematic_id     Number 专题ID
     * page         否  Number 页面代号为几
     * pageSize     否  Number 每页多少条商品
     */
    @POST("api.php?route=product/thematic")
    @FormUrlEncoded
    Observable<ResponseKusdom<ProductThematic>> thematic(@Field("language_id") String language_id,
                                                         @Field("thematic_id") String thematic_id,
                                                         @Field("page") String page,
                                                         @Field("pageSize") String pageSize);


    /**
     * POST   PbO：商品搜索列表界面数据
     * language_id   否    Number    语言编码ID         2
     * token         是    String    注册用户的唯一      XBHGJHGKHGHHGZZ
     * path          否    String    多级分类ID拼接 上级_下级 19_u
     * catepage      否    String    传 1-11 其中的某一个值 0-11 的数字分别对应接口 5.1 返回值中的主键
     * page          否    Number    页面代号为几
     * pageSize      否    Number    每页多少条商品
     * product_id    否    Number    产品 ID 60
     * keyword       否    String    产品名字或是 SKU  HEL-BLU15R
     * sort          否    String    排序字段,传空默认新品上架,price:价格排序,watch:热度排序,design:设计产品排序,new：新品排序
     * price_min     否    Number    产品价格区间最小值 11
     * price_max     否    Number    产品价格区间最大值11
     * stock_status  否    Number    产品是否有库存  0/1
     * gift_container 否   Number    产品是否节日礼赠容器   0/1
     * gift_anniversary 否 Number    产品是否节日礼赠周年纪念   0/1
     * gift_seasonal 否    Number    产品是否节日礼赠季节性礼品   0/1
     * colors_palette 否   String    颜色板,1是红色,2是绿色,3是橙黄,4是蓝色,5是黄色,6是米白,7是紫色,8是黑色,9是灰色,10是白色,11是其它
     * currency 否   String     货币代码  CNY/HKD/KRW/THB/US
     */
    @POST("api.php?route=product/category")
    @FormUrlEncoded
    Observable<ResponseKusdom<CategoryProdcut>> categoryCatepage(@Field("language_id") String language_id,
                                                                 @Field("token") String token,
                                                                 @Field("path") String path,
                                                                 @Field("catepage") String catepage,
                                                                 @Field("page") String page,
                                                                 @Field("pageSize") String pageSize,
                                                                 @Field("product_id") String product_id,
                                                                 @Field("keyword") String keyword,
                                                                 @Field("sort") String sort,
                                                                 @Field("price_min") String price_min,
                                                                 @Field("price_max") String price_max,
                                                                 @Field("stock_status") String stock_status,
                                                                 @Field("gift_container") String gift_container,
                                                                 @Field("gift_anniversary") String gift_anniversary,
                                                                 @Field("gift_seasonal") String gift_seasonal,
                                                                 @Field("colors_palette") String colors_palette,
                                                                 @Field("currency") String currency);


    /**
     *  OPC：首页商品列表界面数据
     * design         否  String   official_site,online零售线上,online_retail零售店/true/false
     */
    @POST("api.php?route=product/category")
    @FormUrlEncoded
    Observable<ResponseKusdom<CategoryProdcut>> categoryDesign(@Field("language_id") String language_id,
                                                               @Field("token") String token,
                                                               @Field("path") String path,
                                                               @Field("design") String design,
                                                               @Field("page") String page,
                                                               @Field("pageSize") String pageSize,
                                                               @Field("product_id") String product_id,
                                                               @Field("sort") String sort);

}
