package com.fenvanex.rainbowcity.utils;

import com.fenvanex.rainbowcity.base.BaseApplition;

public class FileUtil {

    /**
     * The app's own files directory, where downloads such as the update apk are saved. No
     * trailing slash; callers append "/name". It is shared through the FileProvider
     * (res/xml/file_paths.xml) for installing.
     */
    public static String getSavePath() {
        return BaseApplition.getInstance().getFilesDir().getPath();
    }
}
