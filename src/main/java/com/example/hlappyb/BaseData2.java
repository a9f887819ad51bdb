/*
 * Holds the ret status code and msg text that every response bean extends.
 */
package com.example.hlappyb;

/**
 * 接口返回的公共部分
 */
public class BaseData2 {
    private int ret;
    private String msg;

    public int getRet() {
        return ret;
    }

    public String getMsg() {
        return msg;
    }
}
