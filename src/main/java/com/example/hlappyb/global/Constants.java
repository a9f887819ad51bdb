package com.example.hlappyb.global;

/**
 * Shared constants for the whole app: the log tag name and the log print level.
 */
public class Constants {
    //app业务用的
    /**
     * Log 的tag name
     */
    public static final String LOG_TAG_NAME = "AndroidNAdaption";
    /**
     * Log 的打印级别
     */
    public static final int DEBUGLEVEL = 7;
}
