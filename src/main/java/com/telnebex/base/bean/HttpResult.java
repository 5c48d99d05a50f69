/*
 * Gson model of the server envelope: a status, a message and a typed data payload, unwrapped by
 * DefaultTransformer.
 */
package com.telnebex.base.bean;

import com.google.gson.annotations.SerializedName;

public class HttpResult<T> {
    //上传接口的返回用 code 作为状态
    @SerializedName(value = "status", alternate = {"code"})
    private int status;
    private String message;
    private T data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
