/*
 * Gson target for the apply-check reply. create_time is typed Object so Gson accepts it whether
 * the JSON holds a string, a number or another value.
 */
package com.example.hlappyb.main.registered.bean;

import com.example.hlappyb.BaseData2;

/**
 * 申请时间，create_time 为秒数字符串
 */
public class CheckIfApplyBean extends BaseData2 {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private Object create_time;

        public Object getCreate_time() {
            return create_time;
        }
    }
}
