package com.meldavik.kusdom.network.service;

import com.meldavik.kusdom.model.bean.ResponseKusdom;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/*****************************************************
 * 19.Contact Us -- 联系我们 API
 **************************************************/
public interface InformationService {
    /**
     * 联系我们
     *   api.php?route=information/contact
     *   参数->language_id,name,email,subject,enquiry
     */
    @FormUrlEncoded
    @POST("api.php?route=information/contact")
    Observable<ResponseKusdom> contact(@Field("language_id") String language_id,
                            @Field("name") String name,
                            @Field("email") String email,
                            @Field("subject") String subject,
                            @Field("enquiry") String enquiry

    );
}
