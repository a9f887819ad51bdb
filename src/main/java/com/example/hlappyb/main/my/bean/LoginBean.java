/*
 * Gson target for the login reply. data.member_id is what LoginActivity saves as the user id after
 * ret 200.
 */
package com.example.hlappyb.main.my.bean;

import com.example.hlappyb.BaseData2;

/**
 * 登录返回的会员id
 */
public class LoginBean extends BaseData2 {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String member_id;

        public String getMember_id() {
            return member_id;
        }
    }
}
