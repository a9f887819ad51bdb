/*
 * Gson target for the uploaded ID photos. It holds the three strings pic_face, pic_opposite and
 * pic_hold as the server returns them. Any field absent from the JSON stays null, because Gson
 * leaves missing fields at their default.
 */
package com.example.hlappyb.main.registered.bean;

import com.example.hlappyb.BaseData2;

/**
 * 已上传的身份证照片
 */
public class UserIDImageBean extends BaseData2 {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String pic_face;
        private String pic_opposite;
        private String pic_hold;

        public String getPic_face() {
            return pic_face;
        }

        public String getPic_opposite() {
            return pic_opposite;
        }

        public String getPic_hold() {
            return pic_hold;
        }
    }
}
