/*
 * Declares Retrofit endpoints for shared reference data and small utilities: currencies,
 * countries, the combined datas call, feedback, avatar upload, a single-file upload to the
 * relative files path, multi-select discounts, app version, locations by country, languages and
 * bank info. Methods with neither @FormUrlEncoded nor parameters, such as datas(), version() and
 * language(), post an empty body. avatarFileUpload pairs a PartMap of text parts with one
 * MultipartBody.Part, and that file part takes @Part with no name because the part carries its own
 * name and filename. bankInfo maps each string key to a list of Bank entries.
 */
package com.meldavik.kusdom.network.service;

import com.meldavik.kusdom.model.bean.AppVersion;
import com.meldavik.kusdom.model.bean.Avatar;
import com.meldavik.kusdom.model.bean.CommonDatasBean;
import com.meldavik.kusdom.model.bean.KusdomCountry;
import com.meldavik.kusdom.model.bean.KusdomCurrency;
import com.meldavik.kusdom.model.bean.KusdomLanguage;
import com.meldavik.kusdom.model.bean.KusdomLocation;
import com.meldavik.kusdom.model.bean.ResponseKusdom;
import com.meldavik.kusdom.model.bean.bank.Bank;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

import rx.Observable;

/********************
 * 6 通用数据（国家、币种、Token刷新 等数据API）
 **********************/
public interface CommonService {
    /**
     *
     * 获取货币信息
     *   api.php?route=common/currency
     */
    @FormUrlEncoded
    @POST("api.php?route=common/currency")
    Observable<ResponseKusdom<List<KusdomCurrency>>> currency(@Field("language_id") String language_id);

    /**
     * 国家
     */
    @POST("api.php?route=common/country")
    Observable<ResponseKusdom<List<KusdomCountry>>> country();

    /**
     * Overload of country() on the same route that also sends language_id and token as form
     * fields, while the no-argument version posts an empty body. Java picks the overload by
     * argument count, so country() and country(lang, token) reach one endpoint but differ in what
     * the server receives. A null argument is dropped from the form rather than sent as an empty
     * value.
     */
    @FormUrlEncoded
    @POST("api.php?route=common/country")
    Observable<ResponseKusdom<List<KusdomCountry>>> country(@Field("language_id")String language_id,@Field("token")String token);


    /**
     * 通用数据（国家、币种、Token刷新 等数据API）
     */
    @POST("api.php?route=common/datas")
    Observable<ResponseKusdom<CommonDatasBean>> datas();
    //#####################################################

    /**
     * 反馈意见   api.php?route=information/feedback
     * 参数：language_id,message
     */
    @FormUrlEncoded
    @POST("api.php?route=information/feedback")
    Observable<ResponseKusdom> feedback(@Field("language_id") String language_id,
                             @Field("message") String message
    );

    //############################FILE UPLOAD ##############################################
    //TODO FILE UPLOAD
    /*********************************************************************************
     *  Kusdom API Server -> Upload File
     *  上传头像
     *
     * *************************************************************************/

    @Multipart
    @POST("api.php?route=account/avatar")
    Observable<ResponseKusdom<Avatar>> avatarFileUpload(@PartMap() Map<String,RequestBody> params4Kusdom,
                                                 @Part MultipartBody.Part file);



    //TODO FILE UPLOAD
    /*********************************************************************************
     *  测试用Server -> Upload File
     *  单文件上传
     *
     * *************************************************************************/
    @Multipart
    @POST("files")
    Observable<String> singleFileUpload(@Part MultipartBody.Part file);

    //TODO MULTIDISCOUNT
    /**
     * 多选 产品折扣
     */
    @POST("api.php?route=common/multidiscount")
    Observable<ResponseKusdom<Map<String,String>>> multidiscount();

    //TODO App Version 版本升级
    /**地址：api.php?route=common/version*/
    @POST("api.php?route=common/version")
    Observable<ResponseKusdom<AppVersion>> version();

    //TODO Location
    /**地址：api.php?route=common/country/location*/
    @FormUrlEncoded
    @POST("api.php?route=common/country/location")
    Observable<ResponseKusdom<List<KusdomLocation>>> location(@Field("country_id") String country_id);

    //TODO Language
    /**地址：api.php?route=common/language*/
    @POST("api.php?route=common/language")
    Observable<ResponseKusdom<List<KusdomLanguage>>> language();


    //TODO Bank Info
    /*
    * 地址：api.php?route=common/currency/bank_info
    * 参数：language_id
    * */
    @FormUrlEncoded
    @POST("api.php?route=common/currency/bank_info")
    Observable<ResponseKusdom<HashMap<String, List<Bank>>>> bankInfo(@Field("language_id") String language_id);

}
