/*
 * A generic reply wrapper where T is the payload type. isSuccess compares code with
 * AppConstants.ResponseCode.SUCCESS, so callers should check it before relying on getData.
 */
package com.meldavik.kusdom.model.bean;

import com.meldavik.kusdom.config.AppConstants;

/**
 * 接口返回的统一格式 {"code": 1, "info": "", "data": T}；code 1 为成功，0 为失败
 */
public class ResponseKusdom<T> {

    private int code;
    private String info;
    private T data;

    public int getCode() {
        return code;
    }

    public String getInfo() {
        return info;
    }

    public T getData() {
        return data;
    }

    /**
     * Any other code, not just 0, makes this return false.
     */
    public boolean isSuccess() {
        return code == AppConstants.ResponseCode.SUCCESS;
    }

    @Override
    public String toString() {
        return "ResponseKusdom{" +
                "code=" + code +
                ", info='" + info + '\'' +
                ", data=" + data +
                '}';
    }
}
