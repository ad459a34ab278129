/*
 * Declares the Retrofit endpoints for account features, each returning an RxJava Observable that
 * sends its request on subscribe. Most calls post form-encoded fields to api.php, with a route
 * query that names the action, and carry language_id plus, once logged in, a session token. The
 * users endpoints use REST paths with path or query parameters instead. Two upload calls send
 * multipart bodies. Most results are wrapped in ResponseKusdom, with the payload type given by its
 * generic parameter.
 */
package com.meldavik.kusdom.network.service;

import com.meldavik.kusdom.model.bean.Favorite;
import com.meldavik.kusdom.model.bean.FootMarkData;
import com.meldavik.kusdom.model.bean.KusdomAlbumPage;
import com.meldavik.kusdom.model.bean.KusdomDesignPage;
import com.meldavik.kusdom.model.bean.KusdomMyWallet;
import com.meldavik.kusdom.model.bean.KusdomOrderPage;
import com.meldavik.kusdom.model.bean.KusdomProductPage;
import com.meldavik.kusdom.model.bean.KusdomStorePage;
import com.meldavik.kusdom.model.bean.KusdomUser;
import com.meldavik.kusdom.model.bean.ResponseKusdom;
import com.meldavik.kusdom.model.bean.ResultsPage;
import com.meldavik.kusdom.model.bean.User;
import com.meldavik.kusdom.model.bean.order.OrderStatus;
import com.meldavik.kusdom.model.bean.upload.KusdomUploadAlbum;
import com.meldavik.kusdom.model.bean.voucher.Voucher;
import com.meldavik.kusdom.model.bean.voucher.VoucherToPay;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface AccountService {


    /**
     * account service.
     */
    @POST("api.php?route=account/forgotten")
    @FormUrlEncoded
    Observable<ResponseKusdom> forgotten(
            @Field("language_id")String languageId,
            @Field("email")String email
    );

    /**
     * Sends no token; the new account's email, password and names go directly as form fields, and
     * equ_type is passed through exactly as the caller gives it.
     */
    @POST("api.php?route=account/register")
    @FormUrlEncoded
    Observable<ResponseKusdom> register(
            @Field("language_id")String languageId,
            @Field("email") String email,
            @Field("password") String password,
            @Field("firstname") String firstname,
            @Field("lastname") String lastname,
            @Field("equ_type") String equ_type
    );

    /**
     * 登录
     *
     * @param usernameOrMobile 账号/手机号码
     * @param password         密码
     * @return
     */

    @POST("api.php?route=account/login")
    @FormUrlEncoded
    Observable<ResponseKusdom<KusdomUser>> login(
            @Field("language_id")String languageId,
            @Field("email") String usernameOrMobile,
            @Field("password") String password
    );

    /**
     * Returns the same ResponseKusdom<KusdomUser> type as login, so a caller can handle the user
     * payload from either route in the same way. The parameter Id is sent under the key id.
     */
    @POST("api.php?route=account/login/facebook")
    @FormUrlEncoded
    Observable<ResponseKusdom<KusdomUser>> loginFacebook(
            @Field("language_id")String languageId,
            @Field("email") String usernameOrMobile,
            @Field("id") String Id,
            @Field("first_name") String firstName,
            @Field("last_name") String lastName,
            @Field("platform") String platform
    );
    /**
     * Needs the session token along with the phone number, its zone and the code to bind; the
     * payload is a bare String.
     */
    @POST("api.php?route=account/bindphone")
    @FormUrlEncoded
    Observable<ResponseKusdom<String>> bindphone(
            @Field("language_id")String languageId,
            @Field("token") String token,
            @Field("phone") String phone,
            @Field("zone") String zone,
            @Field("code") String code
    );

    /**
     * Paging values are strings, sent under the keys pagesize and page; the payload is one page of
     * designs.
     */
    @POST("api.php?route=account/mydesign")
    @FormUrlEncoded
    Observable<ResponseKusdom<KusdomDesignPage>> mydesign(
            @Field("language_id")String languageId,
            @Field("token") String token,
            @Field("pagesize") String pageSize,
            @Field("page") String page
    );
    /**
     * Identifies the design by long_id and declares a KusdomDesignPage payload, the same type that
     * mydesign returns.
     */
    @POST("api.php?route=account/mydesign/delete")
    @FormUrlEncoded
    Observable<ResponseKusdom<KusdomDesignPage>> accountDesignDelete(
            @Field("language_id")String languageId,
            @Field("token") String token,
            @Field("long_id") String long_id
    );
    /**
     * 发送验证码短信
     *
     * @param mobile 手机号码
     * @return result
     */
    @POST("users?action=send_code")
    @FormUrlEncoded
    Observable<Boolean> sendCode(
            @Field("mobile") String mobile
    );

    /**
     * 验证验证码是否正确
     *
     * @param mobile 手机号码
     * @param code   验证码
     * @return result
     */
    @POST("users?action=verify_code")
    @FormUrlEncoded
    Observable<Boolean> verifyCode(
            @Field("mobile") String mobile,
            @Field("code") String code
    );

    /**
     * * 获取指定ID的用户信息
     *
     * @param userId 用户id
     * @return 用户对应的对象
     */
    @GET("users/{id}")
    Observable<User> profile(
            @Path("id") String userId
    );

    /**
     * * 获取收藏夹中的商家
     *
     * @param page 第几页
     * @param size 每页多少条
     * @return
     */
    @GET("users/favorites")
    Observable<ResultsPage<Favorite>> favorites(
            @Query("page") int page,
            @Query("size") int size
    );

    /**
     * 设定用户头像
     *
     * @param userId    用户id
     * @param avatarUrl 头像的地址
     * @return 更新之后的用户信息
     */
    @FormUrlEncoded
    @PUT("users/{id}")
    Observable<User> updateAvatar(
            @Path("id") String userId,
            @Field("avatar_url") String avatarUrl
    );


    /**
     * 设定用户Nick name
     *
     * @param userId 用户id
     * @param name   昵称
     * @return 更新之后的用户信息
     */
    @FormUrlEncoded
    @PUT("users/{id}")
    Observable<User> setNickname(
            @Path("id") String userId,
            @Field("nickname") String name
    );

    /**
     * 设定用户地址
     *
     * @param userId        用户id
     * @param lastAddressId 地址id
     * @return 更新之后的用户信息
     */
    @FormUrlEncoded
    @PUT("users/{id}")
    Observable<User> setLastAddress(
            @Path("id") String userId,
            @Field("last_address_id") String lastAddressId
    );

    /**
     * 设定用户名称
     *
     * @param userId   用户id
     * @param username 用户名称
     * @return 更新之后的用户信息
     */
    @FormUrlEncoded
    @PUT("users/{id}")
    Observable<User> setUsername(
            @Path("id") String userId,
            @Field("username") String username
    );

    /**
     * Paged wallet history; it sends pagesize and page as strings, like mydesign.
     */
    @POST("api.php?route=account/transactions")
    @FormUrlEncoded
    Observable<ResponseKusdom<KusdomMyWallet>> transactions(
            @Field("language_id")String languageId,
            @Field("token") String token,
            @Field("pagesize") String pageSize,
            @Field("page") String page
    );

    /**
     * Adds a status filter to the usual paging fields; page_size is sent under the key pagesize.
     */
    @POST("api.php?route=account/order")
    @FormUrlEncoded
    Observable<ResponseKusdom<KusdomOrderPage>> order(
            @Field("language_id")String languageId,
            @Field("token") String token,
            @Field("status") String status,
            @Field("pagesize") String page_size,
            @Field("page") String page
    );
    /**
     * Pages through the stores the account follows; a row from this list is removed through
     * kusdomStoreDelete.
     */
    @POST("api.php?route=account/follow")
    @FormUrlEncoded
    Observable<ResponseKusdom<KusdomStorePage>> follow(
            @Field("language_id")String languageId,
            @Field("token") String token,
            @Field("pagesize") String page_size,
            @Field("page") String page
    );


    /**
     * Returns FootMarkData directly rather than inside ResponseKusdom. It sends the key pageSize,
     * while most paged calls here send pagesize.
     */
    @POST("api.php?route=account/footmark")
    @FormUrlEncoded
    Observable<FootMarkData> footmark(
            @Field("language_id")String languageId,
            @Field("token") String token,
            @Field("page") String page,
            @Field("pageSize") String pageSize
    );

    /**
     * Paged wishlist of products; an entry is removed through kusdomProductDelete by its wish_id.
     */
    @POST("api.php?route=account/wishlist")
    @FormUrlEncoded
    Observable<ResponseKusdom<KusdomProductPage>> wishlist(
            @Field("language_id")String languageId,
            @Field("token") String token,
            @Field("pagesize") String page_size,
            @Field("page") String page
    );

    /**
     * Sends the key pageSize, unlike albumWithKeyWord, which posts to the same account/album route
     * with pagesize.
     */
    @POST("api.php?route=account/album")
    @FormUrlEncoded
    Observable<ResponseKusdom<KusdomAlbumPage>> album(
            @Field("language_id")String languageId,
            @Field("token") String token,
            @Field("pageSize") String pageSize,
            @Field("page") String page
    );
    /**
     * Same route as album, with an extra filter-identity-topic field that narrows the result by
     * topic.
     */
    @POST("api.php?route=account/album")
    @FormUrlEncoded
    Observable<ResponseKusdom<KusdomAlbumPage>> albumWithKeyWord(
            @Field("language_id")String languageId,
            @Field("token") String token,
            @Field("pagesize") String pageSize,
            @Field("page") String page,
            @Field("filter-identity-topic") String filter_identity_topic
    );
    /**
     * Updates one album, chosen by album_id, with a new topic and status, both given as strings.
     */
    @POST("api.php?route=account/album/edit")
    @FormUrlEncoded
    Observable<ResponseKusdom<KusdomAlbumPage>> editAlbum(
            @Field("language_id")String languageId,
            @Field("token") String token,
            @Field("album_id") String albumId,
            @Field("topic") String topic,
            @Field("status") String status
    );
    /**
     * Deletes an album by album_id; the untyped ResponseKusdom carries no payload type for the
     * caller.
     */
    @POST("api.php?route=account/album/delete")
    @FormUrlEncoded
    Observable<ResponseKusdom> delete(
            @Field("language_id")String languageId,
            @Field("token") String token,
            @Field("album_id") String albumId
    );

    /**
     * The argument named albumId is sent under the key wish_id, so it must hold the wishlist entry
     * id.
     */
    @POST("api.php?route=account/wishlist/delete")
    @FormUrlEncoded
    Observable<ResponseKusdom> kusdomProductDelete(
            @Field("language_id")String languageId,
            @Field("token") String token,
            @Field("wish_id") String albumId
    );
    /**
     * The only api.php call here that sends no language_id; only the token and follow_id are
     * posted.
     */
    @POST("api.php?route=account/follow/delete")
    @FormUrlEncoded
    Observable<ResponseKusdom> kusdomStoreDelete(
            @Field("token") String token,
            @Field("follow_id") String followId
    );
    /**
     * Each PartMap entry becomes a text part named by its map key, and the file is added as its
     * own part; there is no FormUrlEncoded, because multipart and form encoding cannot be
     * combined.
     */
    @Multipart
    @POST("api.php?route=account/album/upload")
    Observable<ResponseKusdom<KusdomUploadAlbum>> albumUpload(
            @PartMap Map<String, RequestBody> params,
            @Part MultipartBody.Part file);
    /**
     * Uses the same multipart layout as albumUpload, but the payload is a flat map of strings.
     */
    @Multipart
    @POST("api.php?route=account/order/upload_transfer")
    Observable<ResponseKusdom<HashMap<String,String>>> upload_transfer(
            @PartMap Map<String, RequestBody> params,
            @Part MultipartBody.Part file);
    /**
     * Posts a voucher code to credit the account; the result is an untyped ResponseKusdom.
     */
    @POST("api.php?route=account/vouchers_credit")
    @FormUrlEncoded
    Observable<ResponseKusdom> vouchers_credit(
            @Field("language_id")String languageId,
            @Field("token") String token,
            @Field("code") String code
    );
    /**
     * The argument named code is sent under the key order_id, so it must hold the order's id.
     */
    @POST("api.php?route=account/order/cancel")
    @FormUrlEncoded
    Observable<ResponseKusdom> accountOrderCancel(
            @Field("language_id")String languageId,
            @Field("token") String token,
            @Field("order_id") String code
    );
    /**
     * Needs only language_id and token; the payload maps each string key to a list of OrderStatus.
     */
    @POST("api.php?route=account/order/status_list")
    @FormUrlEncoded
    Observable<ResponseKusdom<HashMap<String,List<OrderStatus>>>> accountOrderStatusList(
            @Field("language_id")String languageId,
            @Field("token") String token
    );

    /**
     * All five edit methods post to account/edit, each with one changed field, so the route reads
     * the field key to decide what to update.
     */
    @POST("api.php?route=account/edit")
    @FormUrlEncoded
    Observable<ResponseKusdom> editFirstName(
            @Field("language_id")String languageId,
            @Field("token") String token,
            @Field("firstname") String firstname
    );
    /**
     * Changes the last name only; the request has the same shape as editFirstName.
     */
    @POST("api.php?route=account/edit")
    @FormUrlEncoded
    Observable<ResponseKusdom> editLastName(
            @Field("language_id")String languageId,
            @Field("token") String token,
            @Field("lastname") String lastname
    );
    /**
     * Sends the telephone number as entered, with no zone field, unlike bindphone.
     */
    @POST("api.php?route=account/edit")
    @FormUrlEncoded
    Observable<ResponseKusdom> editTelephone(
            @Field("language_id")String languageId,
            @Field("token") String token,
            @Field("telephone") String telephone
    );
    /**
     * The currency value goes under the key default_currency.
     */
    @POST("api.php?route=account/edit")
    @FormUrlEncoded
    Observable<ResponseKusdom> editDefaultCurrency(
            @Field("language_id")String languageId,
            @Field("token") String token,
            @Field("default_currency") String default_currency
    );
    /**
     * default_language is a separate field from language_id, which still sets the language of the
     * response.
     */
    @POST("api.php?route=account/edit")
    @FormUrlEncoded
    Observable<ResponseKusdom> editDefaultLanguage(
            @Field("language_id")String languageId,
            @Field("token") String token,
            @Field("default_language") String default_language
    );

    /**
     * The current password goes under passwordbefore and the new one under password.
     */
    @POST("api.php?route=account/password")
    @FormUrlEncoded
    Observable<ResponseKusdom> password(
            @Field("language_id")String languageId,
            @Field("token") String token,
            @Field("passwordbefore") String passwordbefore,
            @Field("password") String password
    );

    /**
     * The payload is a plain list of Voucher objects, not a page wrapper.
     */
    @POST("api.php?route=account/voucher")
    @FormUrlEncoded
    Observable<ResponseKusdom<List<Voucher>>> accountVoucher(
            @Field("language_id")String languageId,
            @Field("token") String token

    );
    /**
     * Every value, including amount, is posted as a string, and the arguments are matched by
     * position, so callers must keep the to and from name and email pairs in order.
     */
    @POST("api.php?route=account/voucher/topay")
    @FormUrlEncoded
    Observable<ResponseKusdom<VoucherToPay>> accountVoucherToPay(
            @Field("language_id")String languageId,
            @Field("token") String token,
            @Field("type") String type,
            @Field("amount") String amount,
            @Field("to_name") String to_name,
            @Field("to_email") String to_email,
            @Field("from_name") String from_name,
            @Field("from_email") String from_email,
            @Field("message") String message

    );


}
