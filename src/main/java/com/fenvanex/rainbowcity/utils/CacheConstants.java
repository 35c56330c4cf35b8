/*
 * Durations counted in seconds: MIN is 60, HOUR 3600 and DAY 86400, each built from the one below.
 */
package com.fenvanex.rainbowcity.utils;

public interface CacheConstants {
    /**
     * second
     */
    public static final int SEC = 1;

    /**
     * minute
     */
    public static final int MIN = 60;

    /**
     * hour
     */
    public static final int HOUR = 60 * MIN;

    /**
     * day
     */
    public static final int DAY = 24 * HOUR;
}
