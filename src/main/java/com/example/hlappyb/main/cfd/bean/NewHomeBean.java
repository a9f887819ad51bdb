/*
 * Describes the home page reply. On top of ret and msg, data holds five sections, each a wrapper
 * around a list. WealthAdapter reads prod_class, class_list, strategies, information and extend,
 * in that order, for its rows 0 to 4. class_list goes two levels deep: a list of categories that
 * each carry their own product list. Each extend entry carries an extra field block. Only getters
 * exist, and each returns the stored object or list itself rather than a copy.
 */
package com.example.hlappyb.main.cfd.bean;

import com.example.hlappyb.BaseData2;

import java.util.List;

/**
 * 首页数据
 */
public class NewHomeBean extends BaseData2 {
    /**
     * WealthAdapter reads this through getData without a null check, so a bean handed to that
     * adapter must carry it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Each of the five fields wraps one section, and their order here matches the row order in
     * WealthAdapter.
     */
    public static class DataBean {
        private ProdClassBean prod_class;
        private ClassListBean class_list;
        private StrategiesBean strategies;
        private InformationBean information;
        private ExtendBean extend;

        public ProdClassBean getProd_class() {
            return prod_class;
        }

        public ClassListBean getClass_list() {
            return class_list;
        }

        public StrategiesBean getStrategies() {
            return strategies;
        }

        public InformationBean getInformation() {
            return information;
        }

        public ExtendBean getExtend() {
            return extend;
        }

        /**
         * 产品类型
         */
        public static class ProdClassBean {
            private int is_start;
            private List<ListBean> list;

            public int getIs_start() {
                return is_start;
            }

            public List<ListBean> getList() {
                return list;
            }

            /**
             * Entry of the list given to TypeAdapter, which WealthAdapter lays out in a
             * four-column grid.
             */
            public static class ListBean {
                private String id;
                private String name;
                private String imagerUrl;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getImagerUrl() {
                    return imagerUrl;
                }
            }
        }

        /**
         * 热门分类
         */
        public static class ClassListBean {
            /**
             * List given to HotFirstAdapter for the second row.
             */
            private List<ListBeanXXX> list;

            public List<ListBeanXXX> getList() {
                return list;
            }

            /**
             * One category: its id, title and is_start, with the products under it in its own list
             * field.
             */
            public static class ListBeanXXX {
                private String id;
                private String title;
                private int is_start;
                private List<ListBeanXX> list;

                public String getId() {
                    return id;
                }

                public String getTitle() {
                    return title;
                }

                public int getIs_start() {
                    return is_start;
                }

                public List<ListBeanXX> getList() {
                    return list;
                }

                /**
                 * One product inside a category; every field is a String, money and time included,
                 * so nothing here is parsed as a number.
                 */
                public static class ListBeanXX {
                    private String id;
                    private String time;
                    private String passing;
                    private String money;
                    private String subTitle;
                    private String productImage;

                    public String getId() {
                        return id;
                    }

                    public String getTime() {
                        return time;
                    }

                    public String getPassing() {
                        return passing;
                    }

                    public String getMoney() {
                        return money;
                    }

                    public String getSubTitle() {
                        return subTitle;
                    }

                    public String getProductImage() {
                        return productImage;
                    }
                }
            }
        }

        /**
         * 攻略
         */
        public static class StrategiesBean {
            /**
             * List given to RaiderAdapter for the third row.
             */
            private List<ListBeanXXXX> list;

            public List<ListBeanXXXX> getList() {
                return list;
            }

            /**
             * Holds only imageUrl and linkUrl, with no title text.
             */
            public static class ListBeanXXXX {
                private String imageUrl;
                private String linkUrl;

                public String getImageUrl() {
                    return imageUrl;
                }

                public String getLinkUrl() {
                    return linkUrl;
                }
            }
        }

        /**
         * 资讯
         */
        public static class InformationBean {
            /**
             * List given to InfoAdapter for the fourth row.
             */
            private List<ListBeanXXXXX> list;

            public List<ListBeanXXXXX> getList() {
                return list;
            }

            /**
             * Shares image, title and subTitle with the credit card entry, but carries linkUrl
             * where that entry carries extend_field.
             */
            public static class ListBeanXXXXX {
                private String image;
                private String title;
                private String subTitle;
                private String linkUrl;

                public String getImage() {
                    return image;
                }

                public String getTitle() {
                    return title;
                }

                public String getSubTitle() {
                    return subTitle;
                }

                public String getLinkUrl() {
                    return linkUrl;
                }
            }
        }

        /**
         * 信用卡
         */
        public static class ExtendBean {
            /**
             * List given to CreditCardAdapter for the last row, which WealthAdapter reaches
             * through the default branch of its switch.
             */
            private List<ListBeanXXXXXX> list;

            public List<ListBeanXXXXXX> getList() {
                return list;
            }

            public static class ListBeanXXXXXX {
                private String image;
                private String title;
                private String subTitle;
                private ExtendFieldBean extend_field;

                public String getImage() {
                    return image;
                }

                public String getTitle() {
                    return title;
                }

                public String getSubTitle() {
                    return subTitle;
                }

                public ExtendFieldBean getExtend_field() {
                    return extend_field;
                }

                /**
                 * Extra block of one credit card entry: apply as a single string and type_class as
                 * a list of strings.
                 */
                public static class ExtendFieldBean {
                    private String apply;
                    private List<String> type_class;

                    public String getApply() {
                        return apply;
                    }

                    public List<String> getType_class() {
                        return type_class;
                    }
                }
            }
        }
    }
}
