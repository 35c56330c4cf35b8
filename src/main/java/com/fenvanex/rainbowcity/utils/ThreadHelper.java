package com.fenvanex.rainbowcity.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs blocking work (payment SDK calls, uploads) off the main thread.
 */
public enum ThreadHelper {
    INST;

    private final ExecutorService executor = Executors.newFixedThreadPool(3);

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
