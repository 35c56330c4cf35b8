package com.fenvanex.rainbowcity.constant;

import android.content.Context;

/**
 * Where uploaded files go: a POST of the raw bytes to uploadUrl + "?name=" + the URL-encoded file
 * name, answered with {"url": "..."}, the file's address.
 */
public class QServiceCfg {
    private static final QServiceCfg INSTANCE = new QServiceCfg();

    public final String uploadUrl = ChatApi.BASE_URL + "/upload";

    public static QServiceCfg instance(Context context) {
        return INSTANCE;
    }
}
