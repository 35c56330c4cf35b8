package com.fenvanex.rainbowcity.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * The server sends media URLs (CourseBean.url, lesson url) as standard Base64 of the UTF-8 URL.
 */
public class BASE64Encoder {

    /**
     * Decodes an encoded media URL into the playable URL. An empty or undecodable value gives "",
     * which callers read as "nothing to play".
     */
    public static String decypt(String encoded) {
        if (Utility.isEmpty(encoded)) {
            return "";
        }
        try {
            return new String(Base64.decode(encoded, Base64.DEFAULT), StandardCharsets.UTF_8).trim();
        } catch (IllegalArgumentException e) {
            return "";
        }
    }
}
