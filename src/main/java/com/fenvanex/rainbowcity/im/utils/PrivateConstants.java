/*
 * Holds the app ID string used by the crash-reporting service.
 */
package com.fenvanex.rainbowcity.im.utils;

/**
 * 接入Bugly所用的App ID（Bugly是用来收集应用的崩溃信息）
 */
public class PrivateConstants {

    public static final String BUGLY_APPID = "";
}
