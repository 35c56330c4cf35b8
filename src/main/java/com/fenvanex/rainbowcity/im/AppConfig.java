/*
 * Mutable static settings for the IM module: demo and UI-style switches, flavor and version
 * labels, a test-environment flag and the SDK app id.
 */
package com.fenvanex.rainbowcity.im;

public class AppConfig {

    public static int IS_IM_DEMO = 0;
    public static int DEMO_UI_STYLE = 0;

    public static String DEMO_FLAVOR_VERSION = "local";

    public static String DEMO_VERSION_NAME = "7.2.4146";

    public static int DEMO_TEST_ENVIRONMENT = 0;

    // Tencent Cloud IM SDK app id
    public static int DEMO_SDK_APPID = 0;

}
