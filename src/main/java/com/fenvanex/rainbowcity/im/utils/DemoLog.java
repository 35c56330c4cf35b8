/*
 * Forwards each log level to the matching IMLog method after prefixing the tag with a fixed
 * string, so these messages can be filtered together.
 */
package com.fenvanex.rainbowcity.im.utils;

import com.tencent.imsdk.common.IMLog;

/**
 *
 * 本类封装了各级别日志输出接口
 */
public class DemoLog extends IMLog {

    private final static String PRE = "TUIKitDemo-";

    private static String mixTag(String tag) {
        return PRE + tag;
    }

    public static void v(String tag, String logInfo) {
        IMLog.v(mixTag(tag), logInfo);
    }

    public static void d(String tag, String logInfo) {
        IMLog.d(mixTag(tag), logInfo);
    }

    public static void i(String tag, String logInfo) {
        IMLog.i(mixTag(tag), logInfo);
    }

    public static void w(String tag, String logInfo) {
        IMLog.w(mixTag(tag), logInfo);
    }

    public static void e(String tag, String logInfo) {
        IMLog.e(mixTag(tag), logInfo);
    }
}
