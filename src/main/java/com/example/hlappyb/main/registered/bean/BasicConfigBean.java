/*
 * Gson target for the basic-config reply. data.id carries the recommended product id as a string.
 */
package com.example.hlappyb.main.registered.bean;

import com.example.hlappyb.BaseData2;

/**
 * 基础配置：推荐的产品id
 */
public class BasicConfigBean extends BaseData2 {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String id;

        public String getId() {
            return id;
        }
    }
}
