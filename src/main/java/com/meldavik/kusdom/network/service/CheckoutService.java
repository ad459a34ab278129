/*
 * Declares Retrofit endpoints for the cart and checkout flow: cart edits and totals, shipping
 * choices with 7-11 and SF city, zone and address lookups, payment, coupon, confirmation, order
 * submission and the Stripe callback. A Retrofit instance builds the implementation, and with an
 * RxJava call adapter each POST goes out when its Observable is subscribed. Every form-encoded
 * method sends language_id and token as its first two fields, and counts such as quantity travel
 * as strings. The confirm and coupon routes are each declared twice with different response types,
 * and the four-argument sevenElevenZones overload posts to sevenElevenAddress, so the method
 * chosen decides both the route and the parsed type.
 */
package com.meldavik.kusdom.network.service;

import com.meldavik.kusdom.model.bean.CheckoutConfirmData;
import com.meldavik.kusdom.model.bean.CheckoutCouponData;
import com.meldavik.kusdom.model.bean.CheckoutPaymentData;
import com.meldavik.kusdom.model.bean.KusdomShippingMethod;
import com.meldavik.kusdom.model.bean.ResponseKusdom;
import com.meldavik.kusdom.model.bean.checkout.Cart;
import com.meldavik.kusdom.model.bean.checkout.CartQuantity;
import com.meldavik.kusdom.model.bean.checkout.CheckOutConfirm;
import com.meldavik.kusdom.model.bean.checkout.CheckOutPricePay;
import com.meldavik.kusdom.model.bean.checkout.CheckOutResult;
import com.meldavik.kusdom.model.bean.checkout.SF;
import com.meldavik.kusdom.model.bean.checkout.SevenElevenAddress;
import com.meldavik.kusdom.model.bean.checkout.SevenElevenZone;
import com.meldavik.kusdom.model.bean.checkout.ShunfengData;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

import rx.Observable;

/*********************************************************
 * CheckOut API 相关接口
 ***********************************************************/
public interface CheckoutService {
    /**
     * 添加购物车
     *   参数->language_id,token,sku[库存],
     *         color[颜色ID,只传ID没属性],
     *         size[尺寸ID,权重属性],quantity[数量]
     */
    @FormUrlEncoded
    @POST("api.php?route=checkout/cart/addcart")
    Observable<ResponseKusdom> addKusdomCart(@Field("language_id") String language_id,
                                      @Field("token") String token,
                                      @Field("sku") String sku,
                                      @Field("color") String color,
                                      @Field("size") String size,
                                      @Field("quantity") String quantity);

    /**
     * 改变设计文字的选项
     *   参数->language_id,token,no[设计图的编号],
     *        option_value_id[属性ID],option_id[型号ID]
     */
    @FormUrlEncoded
    @POST("api.php?route=checkout/cart/changeOption")
    Observable<ResponseKusdom> changeOption(@Field("language_id") String language_id,
                                     @Field("token") String token,
                                     @Field("no") String no,
                                     @Field("option_value_id") String option_value_id,
                                     @Field("option_id") String option_id);

    /**
     * 删除购物车ID
     *   参数->language_id,token,kshop_product_id:[删除的购物车ID]
     */
    @FormUrlEncoded
    @POST("api.php?route=checkout/cart/remove")
    Observable<ResponseKusdom> removeKusdomCart(@Field("language_id") String language_id,
                                         @Field("token") String token,
                                         @Field("kshop_product_id") String kshop_product_id);

    /**
     * 购物车详情
     *   参数->language_id,token
     */
    @FormUrlEncoded
    @POST("api.php?route=checkout/cart")
    Observable<ResponseKusdom<Cart>> kusdomCart(@Field("language_id") String language_id,
                                        @Field("token") String token);

    /**
     * 配送方式
     *   参数->language_id,token,type,name,phone,weight,city,zone,[address if courier]
     *   返回数据：ResponseKusdom<List<KusdomShippingMethod>>
     */
    @Multipart
    @POST("api.php?route=checkout/shipping")
    Observable<ResponseKusdom<List<KusdomShippingMethod>>> shippingKusdomCart(@PartMap Map<String,RequestBody> params4Kusdom);


    /**
     * Posts only language_id and token to the SF route and maps the body straight into
     * ShunfengData, not through the ResponseKusdom wrapper that several cart methods here use.
     * Retrofit leaves a field out of the form body when its argument is null, so shunfeng(lang,
     * null) sends language_id alone rather than an empty token. Unlike shippingKusdomCart above,
     * this call needs no RequestBody wrapping. That method takes a multipart PartMap built by the
     * caller, and each of its keys becomes a part name.
     */
    @FormUrlEncoded
    @POST("api.php?route=checkout/shipping/shunfeng")
    Observable<ShunfengData> shunfeng(@Field("language_id") String language_id,
                                      @Field("token") String token);

    /**
     * 改变数量
     *   参数->language_id,token,kshop_product_id:[购物车ID], quantity:[购物数量]
     */
    @FormUrlEncoded
    @POST("api.php?route=checkout/cart/changeQuantity")
    Observable<ResponseKusdom<CheckOutPricePay>> changeQuantity(@Field("language_id") String language_id,
                                               @Field("token") String token,
                                               @Field("kshop_product_id") String kshop_product_id,
                                               @Field("quantity") String quantity);

    /**
     * 购物车数量
     *   参数->language_id,token
     */
    @FormUrlEncoded
    @POST("api.php?route=checkout/cart/total")
    Observable<ResponseKusdom<CartQuantity>> total(@Field("language_id") String language_id,
                                               @Field("token") String token);

    /**
     * 支付方式
     *   参数->language_id,token,pay_id
     */
    @FormUrlEncoded
    @POST("api.php?route=checkout/payment")
    Observable<CheckoutPaymentData> paymentKusdomCart(@Field("language_id") String language_id,
                                          @Field("token") String token,
                                          @Field("pay_id") String pay_id);

    /**
     * 优惠券
     *   参数->language_id,token,coupon
     */
    @FormUrlEncoded
    @POST("api.php?route=checkout/coupon")
    Observable<CheckoutCouponData> couponKusdomCart(@Field("language_id") String language_id,
                                          @Field("token") String token,
                                          @Field("coupon") String coupon);

    /**
     * 订单确认
     *   参数->language_id,token,code[0|1]0,不确认，1确认
     */
    @FormUrlEncoded
    @POST("api.php?route=checkout/confirm")
    Observable<CheckoutConfirmData> confirmKusdomCart(@Field("language_id") String language_id,
                                                      @Field("token") String token,
                                                      @Field("code") String code);


    //###################### CheckOut v2 API  ###################################
    //TODO V2 SHIPPING
    /**
     *
     * 提交地址信息
     *   api.php?route=checkout/shipping/postSelf
     *   参数->language_id,token,type[自提方式：7-11/SF快递/自提],address:[地址],name,phone
     *
     */
    @FormUrlEncoded
    @POST("api.php?route=checkout/shipping/postSelf")
    Observable<ResponseKusdom<String>> postSelf(@Field("language_id") String language_id,
                                        @Field("token") String token,
                                        @Field("type") String type,
                                        @Field("address") String address,
                                        @Field("name") String name,
                                        @Field("phone") String phone);


    //TODO seven eleven
    /**
     *
     * 返回7-11的城市信息
     *   api.php?route=checkout/shipping/sevenElevenCitis
     *   language_id,token
     *
     */
    @FormUrlEncoded
    @POST("api.php?route=checkout/shipping/sevenElevenCitis")
    Observable<ResponseKusdom<List<String>>> sevenElevenCitis(@Field("language_id") String language_id,
                                                @Field("token") String token);

    /**
     *
     * 返回7-11的区域信息
     *   api.php?route=checkout/shipping/sevenElevenZones
     *   language_id,token,city
     *
     */
    @FormUrlEncoded
    @POST("api.php?route=checkout/shipping/sevenElevenZones")
    Observable<ResponseKusdom<List<SevenElevenZone>>> sevenElevenZones(@Field("language_id") String language_id,
                                                  @Field("token") String token,
                                                  @Field("city") String city);

    /**
     *
     * 返回7-11的详情信息
     *   api.php?route=checkout/shipping/sevenElevenAddress
     *   language_id,token,city,zone
     *
     */
    @FormUrlEncoded
    @POST("api.php?route=checkout/shipping/sevenElevenAddress")
    Observable<ResponseKusdom<List<SevenElevenAddress>>> sevenElevenZones(@Field("language_id") String language_id,
                                                     @Field("token") String token,
                                                     @Field("city") String city,
                                                     @Field("zone") String zone);


    //TODO sf express
    /**
     *
     * 返回SF的城市信息
     *   api.php?route=checkout/shipping/sfexpressCitis
     *   language_id,token
     *
     */
    @FormUrlEncoded
    @POST("api.php?route=checkout/shipping/sfexpressCitis")
    Observable<ResponseKusdom<List<String>>> sfExpressCitis(@Field("language_id") String language_id,
                                                @Field("token") String token);

    /**
     *
     * 返回SF的区域信息
     *   api.php?route=checkout/shipping/sfexpressZones
     *   language_id,token,city
     *
     */
    @FormUrlEncoded
    @POST("api.php?route=checkout/shipping/sfexpressZones")
    Observable<ResponseKusdom<List<SF>>> sfExpressZones(@Field("language_id") String language_id,
                                                  @Field("token") String token,
                                                  @Field("city") String city);

    /**
     *
     * 返回SF的详情信息
     *   api.php?route=checkout/shipping/sfexpressAddress
     *   language_id,token,city,zone
     *
     */
    @FormUrlEncoded
    @POST("api.php?route=checkout/shipping/sfexpressAddress")
    Observable<ResponseKusdom<List<SF>>> sfExpressAddress(@Field("language_id") String language_id,
                                                     @Field("token") String token,
                                                     @Field("city") String city,
                                                     @Field("zone") String zone);



    //############################## V2 CHECKOUT #################################
    //TODO TO_PAY

    /**
     *
     * 订单确认
     *   地址：api.php?route=checkout/confirm
     *   参数：language_id,token,code[0|1]0,不确认，1确认
     *
     */
    @FormUrlEncoded
    @POST("api.php?route=checkout/confirm")
    Observable<ResponseKusdom<CheckOutConfirm>> confirm(@Field("language_id") String language_id,
                                                    @Field("token") String token,
                                                    @Field("code") String code);

    /**
     *
     * 优惠券
     *   地址：api.php?route=checkout/coupon
     *   参数：language_id,token,coupon
     *
     */
    @FormUrlEncoded
    @POST("api.php?route=checkout/coupon")
    Observable<ResponseKusdom<CheckOutConfirm>> coupon(@Field("language_id") String language_id,
                                                   @Field("token") String token,
                                                   @Field("coupon") String coupon);


    //############################## V2 POST ORDER #################################
    //TODO POST ORDER

    /**
     * 提交订单
     *   地址：api.php?route=checkout/checkout
     *   参数：language_id,token,payment_method,comment,coupon_code,equ_type
     *
     */
    @FormUrlEncoded
    @POST("api.php?route=checkout/checkout")
    Observable<ResponseKusdom<CheckOutResult>> checkoutKusdomCart(@Field("language_id") String language_id,
                                                         @Field("token") String token,
                                                         @Field("payment_method") String payment_method,
                                                         @Field("comment") String comment,
                                                         @Field("coupon_code") String coupon_code,
                                                         @Field("equ_type") String equ_type);
    //TODO stripe_callback
    /**
     * Stripe 支付回调
     *   地址：api.php?route=checkout/checkout/stripe_callback
     *   参数：language_id,token,source,order_id
     *
     */
    @FormUrlEncoded
    @POST("api.php?route=checkout/checkout/stripe_callback")
    Observable<ResponseKusdom<String>> checkoutStripeCallback(@Field("language_id") String language_id,
                                                    @Field("token") String token,
                                                    @Field("source") String source,
                                                    @Field("order_id") String order_id);

}
