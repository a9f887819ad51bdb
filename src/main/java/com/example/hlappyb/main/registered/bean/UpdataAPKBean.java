/*
 * Gson target for the upgrade check. is_update selects no, normal or forced upgrade; prompt is a
 * list of message strings; update_url is the download address.
 */
package com.example.hlappyb.main.registered.bean;

import com.example.hlappyb.BaseData2;

import java.util.List;

/**
 * 版本升级，is_update 0：不升级 1：普通升级 2：强制升级
 */
public class UpdataAPKBean extends BaseData2 {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int is_update;
        private List<String> prompt;
        private String update_url;

        public int getIs_update() {
            return is_update;
        }

        public List<String> getPrompt() {
            return prompt;
        }

        public String getUpdate_url() {
            return update_url;
        }
    }
}
