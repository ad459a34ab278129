/*
 * Declares Retrofit endpoints that list, add, edit and delete the account's addresses. Each one
 * posts form fields with language_id and token to an api.php account/address route and returns an
 * Observable that sends the request on subscribe.
 */
package com.meldavik.kusdom.network.service;

import com.meldavik.kusdom.model.bean.KusdomAddress;
import com.meldavik.kusdom.model.bean.KusdomAddressPage;
import com.meldavik.kusdom.model.bean.ResponseKusdom;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * The list call takes no paging fields; the whole address set comes back as one KusdomAddressPage.
 */
public interface AddressService {

    /**
     * address service.
     */
    @POST("api.php?route=account/address")
    @FormUrlEncoded
    Observable<ResponseKusdom<KusdomAddressPage>> addresses(
            @Field("language_id")String languageId,
            @Field("token") String token
    );
    /**
     * Thirteen string arguments are bound by position, so callers must match this order exactly;
     * country_id and zone_id are ids, and is_default is a flag sent as text.
     */
    @POST("api.php?route=account/address/add")
    @FormUrlEncoded
    Observable<ResponseKusdom<KusdomAddress>> create(
            @Field("language_id")String languageId,
            @Field("token") String token,
            @Field("firstname") String firstname,
            @Field("lastname") String lastname,
            @Field("phone") String phone,
            @Field("company") String company,
            @Field("city") String city,
            @Field("address_1") String address_1,
            @Field("address_2") String address_2,
            @Field("postcode") String postcode,
            @Field("country_id") String country_id,
            @Field("zone_id") String zone_id,
            @Field("is_default") String is_default
    );


    /**
     * The argument address_idd is sent under the key address_id.
     */
    @POST("api.php?route=account/address/delete")
    @FormUrlEncoded
    Observable<ResponseKusdom<KusdomAddress>> delete(
            @Field("language_id")String languageId,
            @Field("token") String token,
            @Field("address_id") String address_idd
    );
    /**
     * Takes the same fields as create with address_id inserted third, so a call site moved from
     * create must shift its arguments by one.
     */
    @POST("api.php?route=account/address/edit")
    @FormUrlEncoded
    Observable<ResponseKusdom<KusdomAddress>> edit(
            @Field("language_id")String languageId,
            @Field("token") String token,
            @Field("address_id") String address_id,
            @Field("firstname") String firstname,
            @Field("lastname") String lastname,
            @Field("phone") String phone,
            @Field("company") String company,
            @Field("city") String city,
            @Field("address_1") String address_1,
            @Field("address_2") String address_2,
            @Field("postcode") String postcode,
            @Field("country_id") String country_id,
            @Field("zone_id") String zone_id,
            @Field("is_default") String is_default
    );





}
