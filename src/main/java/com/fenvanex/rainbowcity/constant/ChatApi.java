/*
 * Builds every server endpoint as a constant string. BASE_URL comes from the system property with
 * a local fallback, API adds the /appapi/ prefix, and each endpoint adds its own path segment. All
 * values are fixed when the class initializes, so setting the property after that changes none of
 * them.
 */
package com.fenvanex.rainbowcity.constant;

/**
 * Addresses of the app's server. The base address is read once from the system property
 * "rainbowcity.server" (scheme, host and port, no trailing slash); each call is a path under it.
 */
public class ChatApi {

    /**
     * With the property unset, the fallback is localhost on port 8080, which on a device refers to
     * the device itself.
     */
    public static final String BASE_URL = System.getProperty("rainbowcity.server", "http://localhost:8080");

    /**
     * Ends in a slash, so each endpoint is plain concatenation: API + "phone_login" gives BASE_URL
     * + "/appapi/phone_login".
     */
    public static final String API = BASE_URL + "/appapi/";

    /**
     * Each path here equals its constant's name in lower case (LoginByThird gives loginbythird,
     * APP_Couponuser_API gives app_couponuser_api); the string is what is sent, not the name.
     */
    public static final String APP_ASKAND_ADD = API + "app_askand_add";
    public static final String APP_ASKAND_RELEASE = API + "app_askand_release";
    public static final String APP_ASKAND_SIGN = API + "app_askand_sign";
    public static final String APP_CHECK_APPLY = API + "app_check_apply";
    public static final String APP_COLLECT_ABLER = API + "app_collect_abler";
    public static final String APP_COLLECT_API = API + "app_collect_api";
    public static final String APP_COLLECT_APPLY = API + "app_collect_apply";
    public static final String APP_COLLECT_ATTENT = API + "app_collect_attent";
    public static final String APP_COLLECT_HOME = API + "app_collect_home";
    public static final String APP_COLLECT_SET = API + "app_collect_set";
    public static final String APP_COMMENT_ADD = API + "app_comment_add";
    public static final String APP_COMMENT_LESSON = API + "app_comment_lesson";
    public static final String APP_CONFIG_APP = API + "app_config_app";
    public static final String APP_COUPON_ADD = API + "app_coupon_add";
    public static final String APP_Couponuser_API = API + "app_couponuser_api";
    public static final String APP_FOLLOW_API = API + "app_follow_api";
    public static final String APP_GET_COURSE = API + "app_get_course";
    public static final String APP_GET_LESSON = API + "app_get_lesson";
    public static final String APP_Integral_API = API + "app_integral_api";
    public static final String APP_LIVE_APP = API + "app_live_app";
    public static final String APP_MASSAGE_APP = API + "app_massage_app";
    public static final String APP_MSG_API = API + "app_msg_api";
    public static final String APP_ORDER_API = API + "app_order_api";
    public static final String APP_ORDER_APP = API + "app_order_app";
    public static final String APP_ORDER_PAY = API + "app_order_pay";
    public static final String APP_RECEIVE_ADD = API + "app_receive_add";
    public static final String APP_RECEIVE_SET = API + "app_receive_set";
    public static final String APP_SAVE_GET = API + "app_save_get";
    public static final String APP_SAVE_INDEX = API + "app_save_index";
    public static final String APP_SAVE_SIGN = API + "app_save_sign";
    public static final String APP_SET_APPLY = API + "app_set_apply";
    public static final String APP_USER_APP = API + "app_user_app";
    public static final String HOME_APP_GET = API + "home_app_get";
    public static final String HOME_ASKAND_ADD = API + "home_askand_add";
    public static final String HOME_ASKAND_ADOPT = API + "home_askand_adopt";
    public static final String HOME_ASKAND_DETIL = API + "home_askand_detil";
    /**
     * HOME_ASKAND_DETIL and HOME_ASKAND_DETIL1 are two separate paths that differ only by the
     * trailing 1, so swapping them sends the request to the other endpoint.
     */
    public static final String HOME_ASKAND_DETIL1 = API + "home_askand_detil1";
    public static final String HOME_ASKAND_LIST = API + "home_askand_list";
    public static final String HOME_ASK_LIST = API + "home_ask_list";
    public static final String HOME_CHAGE_GET = API + "home_chage_get";
    public static final String HOME_DEL_ASK = API + "home_del_ask";
    public static final String HOME_LIST_ASK = API + "home_list_ask";
    public static final String HOME_PHONE_BING = API + "home_phone_bing";
    public static final String HOME_PHONE_WECHAT = API + "home_phone_wechat";
    public static final String HOME_USER_BASE = API + "home_user_base";
    public static final String HOME_USER_BING = API + "home_user_bing";
    public static final String LoginByThird = API + "loginbythird";
    public static final String PHONE_LOGIN = API + "phone_login";
    public static final String VERIFY_PHONE = API + "verify_phone";
    /**
     * It sits outside the alphabetical run above, but each constant stands alone, so their order
     * has no effect.
     */
    public static final String APP_STUDY_LIST = API + "app_study_list";
}
