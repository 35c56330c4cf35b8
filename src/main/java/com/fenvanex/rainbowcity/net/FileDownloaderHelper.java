/*
 * Prepares the FileDownloader library. setup only binds it to the application.
 * initInDownloadProcess builds an OkHttp client with a 30 s connect timeout and 300 s read and
 * write timeouts, and passes it to SSLTrustManager.addVerify. It then installs that client as the
 * downloader's connection creator.
 */
package com.fenvanex.rainbowcity.net;

import android.app.Application;

import com.liulishuo.filedownloader.FileDownloader;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Get file downloader running ready.
 */
public class FileDownloaderHelper {

    public static void setup(Application application) {
        FileDownloader.setup(application);
    }

    public static void initInDownloadProcess(Application application) {
        OkHttpClient.Builder build = new OkHttpClient.Builder()
                .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)
                .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS);
        // Runs before the builder is handed to the Creator, so the downloader's connections
        // include whatever this adds.
        SSLTrustManager.addVerify(build);
        FileDownloader.setupOnApplicationOnCreate(application)
                .connectionCreator(new OkHttp3Connection.Creator(build))
                .commit();
    }

    private static final int WRITE_TIMEOUT = 300;
    private static final int CONNECT_TIMEOUT = 30;
    private static final int READ_TIMEOUT = 300;
}
