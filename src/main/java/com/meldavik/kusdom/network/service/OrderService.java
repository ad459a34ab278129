package com.meldavik.kusdom.network.service;

import com.meldavik.kusdom.model.bean.KusdomOrderDetail;
import com.meldavik.kusdom.model.bean.Order;
import com.meldavik.kusdom.model.bean.ResponseKusdom;
import com.meldavik.kusdom.model.bean.ResultsPage;
import com.meldavik.kusdom.model.bean.SettleResult;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Order endpoints on one Retrofit base URL. settle, submit, orders, detail and payment use
 * relative REST paths, and the rest go through api.php routes. The expand values are fixed in the
 * path strings, and page and size are appended after them as further query parameters, e.g.
 * orders?expand=business_info,cart_info&page=2&size=10. Numeric arguments such as bookedAt and
 * amount are written into the form as their Java string form, so a double amount of 1.5 is sent as
 * "1.5". returnGood is multipart: each map entry becomes a part named by its key, and the unnamed
 * part must be a MultipartBody.Part that carries its own name. set_transfer and coinpay return the
 * raw ResponseKusdom, so the payload type is unchecked.
 */
public interface OrderService {

    /**
     * 商品结算
     *
     * @param businessId
     * @param payMethod
     * @param productListJsonString
     */
    @POST("orders/check")
    @FormUrlEncoded
    Observable<SettleResult> settle(@Field("business_id") String businessId,
                                    @Field("pay_method") int payMethod,
                                    @Field("product_list") String productListJsonString);

    /**
     * 提交订单
     *
     * @param cartId
     * @param bookedAt
     * @param remark
     * @return
     */
    @POST("orders")
    @FormUrlEncoded
    Observable<Order> submit(@Field("cart_id") String cartId,
                             @Field("booked_at") long bookedAt,
                             @Field("remark") String remark);

    /**
     * 我的订单
     *
     * @param page
     * @param pageSize
     */
    @GET("orders?expand=business_info,cart_info")
    Observable<ResultsPage<Order>> orders(@Query("page") int page,
                                          @Query("size") int pageSize);

    /**
     * 获取订单详情
     *
     * @param orderId
     * @return
     */
    @GET("orders/{id}?expand=cart_info")
    Observable<Order> detail(@Path("id") String orderId);

    /**
     * 订单支付
     *
     * @param orderId
     * @param platformId
     * @param amount
     * @return
     */
    @POST("payments")
    @FormUrlEncoded
    Observable<Object> payment(@Field("order_id") String orderId,
                               @Field("platform_id") String platformId,
                               @Field("amount") double amount);


    /**
     * POST 用户的订单详情
     *
     * @param language_id 否 Number 语言编码 ID 2
     * @param token       是 String 用户 token XXXXXXX
     * @param order_id    是 Number 订单主键 ID 7,6
     */
    @POST("api.php?route=account/order/info")
    @FormUrlEncoded
    Observable<KusdomOrderDetail> info(@Field("language_id") String language_id,
                                       @Field("token") String token,
                                       @Field("order_id") String order_id);

    /**
     * POST   我的退货申请--退货申请订单详情信息界面  标识 需上传json2
     * 表单   content-type：multipart/form-data
     * @param
     * language_id    否   Number 语言编码 ID 2
     * token          是   String 用户 token XXXXXXX
     * order_id       是   Number 订单 ID 10
     * order_product_id是   Number 订单产品 ID 6
     * path           否   String 图片路径可以是多个
     * refund_type    否   Number 退货类型 1、**退款给钱；2、退货
     * quantity       否   Number 该订单产品的产品数量 1
     * total_price    否   Number 该订单产品的产品总价钱 1.21
     * refund_price   否   Number 退款给钱时的总价钱  0
     * reason_id      否   Number 退货原因类型 1
     * remark         否   String 退货说明理由备注“头像外观无法满足”
     */
    @Multipart
    @POST("api.php?route=account/order/return_good")
    Observable<KusdomOrderDetail> returnGood(@PartMap Map<String, RequestBody> params,
                                     @Part MultipartBody.Part part);


    /**
     * POST   选择结算方式   转烟币
     * language_id    否    Number   语言编码 ID  2
     * token          是    String   用户 token  XXXXXXX
     * order_id       是    Number   订单 ID  7,6
     */
    @POST("api.php?route=account/order/set_transfer")
    @FormUrlEncoded
    Observable<ResponseKusdom> set_transfer(@Field("language_id") String language_id,
                                            @Field("token") String token,
                                            @Field("order_id") String order_id);

    /**
     * POST   用户的订单支付  转烟币  航次币
     * language_id    否    Number   语言编码 ID  2
     * token          是    String   用户 token  XXXXXXX
     * order_id       是    Number   订单 ID  7,6
     */
    @POST("api.php?route=account/order/coinpay")
    @FormUrlEncoded
    Observable<ResponseKusdom> coinpay(@Field("language_id") String language_id,
                                       @Field("token") String token,
                                       @Field("order_id") String order_id);
}
