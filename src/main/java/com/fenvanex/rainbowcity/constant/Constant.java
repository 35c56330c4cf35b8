package com.fenvanex.rainbowcity.constant;

import com.fenvanex.rainbowcity.base.BaseApplition;

import java.io.File;

public class Constant {

    /**
     * Directory for compressed copies of picked images, in the app's cache; made when this class
     * loads.
     */
    public static final String AFTER_COMPRESS_DIR = BaseApplition.getInstance().getCacheDir().getPath() + "/compress";

    static {
        new File(AFTER_COMPRESS_DIR).mkdirs();
    }
}
