/*
 * Gson target whose data is a list of entries rather than one object. Each entry has a value
 * string and a value1 list of named options, which SinnerAdapter2 renders as spinner rows. A
 * missing value1 stays null, and the adapter treats that as no rows.
 */
package com.example.hlappyb.main.registered.bean;

import com.example.hlappyb.BaseData2;

import java.util.List;

/**
 * 采集的基本信息：依次为姓名、身份证号、贷款用途、职业类别
 */
public class UserInfoBean extends BaseData2 {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String value;
        private List<Value1Bean> value1;

        public String getValue() {
            return value;
        }

        public List<Value1Bean> getValue1() {
            return value1;
        }

        public static class Value1Bean {
            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
