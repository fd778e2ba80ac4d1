/*
 * Read-only holder of a response's status code, message and typed payload T; it declares no
 * setters.
 */
package com.h24.common.bean;

/**
 * 接口返回的外层结构：{"code": 0, "msg": "...", "data": {...}}；code 0 为成功
 */
public class ReturnBean<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
