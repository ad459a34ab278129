/*
 * An unchecked error carrying an int status and a message, so it can be thrown through callbacks
 * that declare no exceptions and then caught to read getStatus.
 */
package com.meldavik.kusdom.model.bean;

/**
 * 请求失败：HTTP 错误体 {"status": 401, "message": ""} 或本地的网络/解析错误
 */
public class ResponseError extends RuntimeException {

    private final int status;
    /**
     * Kept in its own field and returned by getMessage, so getMessage and toString show the same
     * text given at construction.
     */
    private final String message;

    public ResponseError(int status, String message) {
        super(message);
        this.status = status;
        this.message = message;
    }

    public int getStatus() {
        return status;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "ResponseError{" +
                "status=" + status +
                ", message='" + message + '\'' +
                '}';
    }
}
