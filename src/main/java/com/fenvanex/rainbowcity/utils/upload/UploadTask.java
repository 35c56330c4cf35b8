package com.fenvanex.rainbowcity.utils.upload;

/**
 * One file for FileUploadManager: filePath is set by the caller, url once the upload succeeded.
 */
public class UploadTask {
    public String filePath;
    public String url;

    /**
     * video tells a video from a picture; both are uploaded the same way.
     */
    public UploadTask(boolean video) {
    }
}
