/*
 * Describes the paged product list reply. DetailsActivity reads data.total as the page count, and
 * data.list holds the products of one page. ListBean also serves as the single product in
 * ItemDetailsActivity's detail reply.
 */
package com.example.hlappyb.main.loan.bean;

import com.example.hlappyb.BaseData2;

import java.util.List;

/**
 * 产品列表（分页），total 为总页数
 */
public class HotListBean extends BaseData2 {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Compared with the current page number in DetailsActivity; a value of 3 means load-more
         * stops after page 3.
         */
        private int total;
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Every field is a string, so money and time arrive as text and go into views as they are.
         */
        public static class ListBean {
            private String id;
            private String name;
            private String productImage;
            private String money;
            private String time;
            private String passing;
            private String subTitle;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getProductImage() {
                return productImage;
            }

            public String getMoney() {
                return money;
            }

            public String getTime() {
                return time;
            }

            public String getPassing() {
                return passing;
            }

            public String getSubTitle() {
                return subTitle;
            }
        }
    }
}
