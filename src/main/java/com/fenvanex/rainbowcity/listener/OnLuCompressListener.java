package com.fenvanex.rainbowcity.listener;

import java.io.File;

/**
 * Callback for one compression run: onStart first, then onSuccess with the output file, or
 * onError.
 */
public interface OnLuCompressListener {
    /**
     * Fired when a compression returns successfully, override to handle in your own code
     */
    void onSuccess(File file);

    /**
     * Fired when a compression fails to complete, override to handle in your own code
     */
    void onError(Throwable e);

    /**
     * Fired right before the compression is executed
     */
    void onStart();
}
