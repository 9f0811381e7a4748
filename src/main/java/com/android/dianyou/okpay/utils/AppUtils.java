/*
 * Holds the server base address and the relative endpoint paths that callers append to it.
 * LOGIN_HOST is a mutable static, so setHost changes the base for every request built afterwards,
 * including the init request in TestDyouInitUtils.
 */
package com.android.dianyou.okpay.utils;

public class AppUtils {
    public static String LOGIN_HOST = "https://oauth.service.paysdk.example";


    public static final String USER_LOGIN = "/user/login";
    public static final String USER_REGISTER = "/user/mobile/register";
    public static final String USER_DEF_REGISTER = "/user/register";
    /**
     * Paths ending in "=" expect the caller to append the query value directly, e.g. USER_SIGNOUT
     * followed by a token.
     */
    public static final String USER_SIGNOUT = "/user/signout?token=";
    public static final String USER_VERIFY = "/mobile/getVerifyCode?mobile=";
    public static final String USER_BIND_PHONE = "/user/mobile/bind";
    public static final String USER_AOUTLOGIN = "/user/autoLogin";
    public static final String USER_FORGET = "/user/forgetPassword";
    public static final String USER_UPDATEPASSOWRD = "/user/updatePassword";

    public static String AppID;
    public static final String CREATE_ORDER = "/pay/order/create";

    /**
     * Each path constant starts with "/", so the new host should carry no trailing slash or joined
     * URLs get a double slash.
     */
    public static void setHost(String host) {

        LOGIN_HOST = host;


    }


}
