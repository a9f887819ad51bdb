/*
 * Gson target for the message endpoint. data carries an unread count, num, and a list of messages
 * whose title, content and time are all strings. MessageActivity reads the list and shows all
 * three fields of each message.
 */
package com.example.hlappyb.main.my.bean;

import com.example.hlappyb.BaseData2;

import java.util.List;

/**
 * 消息列表与未读数
 */
public class MessageBean extends BaseData2 {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int num;
        private List<ListBean> list;

        public int getNum() {
            return num;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One message. Fields missing from the JSON stay null, and null text is then shown as
         * "null" when the row is built.
         */
        public static class ListBean {
            private String title;
            private String content;
            private String time;

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
