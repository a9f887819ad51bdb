/*
 * Builds each endpoint URL by appending a dotted service name to BASE as the service query
 * parameter, so every request goes to one host and port. For example, LOGIN becomes HOST +
 * "?service=User.login". The activities repeat these names as literals in their signature strings,
 * so renaming one here means renaming it there too.
 */
package com.example.hlappyb.net;

/**
 * 接口地址。BASE 指向本机的后台替身（stubs/server），服务名放在 service 参数里
 */
public class CallUrls {
    public static final String HOST = "http://127.0.0.1:18089/";
    public static final String BASE = HOST + "?service=";

    public static final String NEWHOME = BASE + "Index.newHome";
    public static final String HOTLIST = BASE + "Prod.gethotList";
    public static final String PROD_DETAIL = BASE + "Prod.getDetail";
    public static final String UPGRADE = BASE + "Product.upgrade";
    public static final String BASIC_CONFIG2 = BASE + "Apply.getBasicConfig";
    public static final String SUB_INFO_FORM = BASE + "Apply.subinfo_form";
    public static final String PIC_FORM = BASE + "Apply.pic_form";
    public static final String SUB_INFO = BASE + "Apply.sub_info";
    public static final String CHECK_IF_APPLY = BASE + "Apply.checkifapply";
    public static final String SEND_CODE = BASE + "User.sendCode";
    public static final String LOGIN = BASE + "User.login";
    public static final String MSG_LIST = BASE + "Message.getList";
    public static final String MSG_NUM = BASE + "Message.unreadNum";
    public static final String FEEDBACK = BASE + "Feedback.add";
    public static final String UPLOAD_TOKEN = BASE + "Qiniu.getToken";

    /** 七牛存储替身：上传地址（host:port）与文件域名 */
    public static final String QINIU_UP_HOST = "127.0.0.1:18089";
    /**
     * QiNiuUpImageUtil.getUrl appends an uploaded key to this prefix to build the file's URL.
     */
    public static final String QINIU_DOMAIN = HOST + "file/";
}
