/*
 * Debounces repeated taps: each isFastClick call stores the current time under the given key and
 * reports whether the previous time for that key was under 2000 ms earlier. One static map is
 * shared by all callers, and clear drops every stored time.
 */
package com.fenvanex.rainbowcity.im.utils;

import java.util.HashMap;

/**
 * 快速点击工具类
 */
public class ClickUtils {

    // 两次点击按钮之间的点击间隔不能少于2000毫秒
    private static final int MIN_CLICK_DELAY_TIME = 2000;
    private static HashMap<Integer,Long> sLastClickTimeMap = new HashMap<>();

    public static boolean isFastClick(int hashCode) {
        long currentTime = System.currentTimeMillis();
        boolean flag;
        if (currentTime - getLastClickTime(hashCode) < MIN_CLICK_DELAY_TIME) {
            flag = true;
        } else {
            flag = false;
        }
        // Stored even on a fast click, so a burst of taps keeps being rejected until a 2000 ms gap
        // occurs.
        sLastClickTimeMap.put(hashCode, currentTime);
        return flag;
    }

    public static void clear(){
        sLastClickTimeMap.clear();
    }

    private static Long getLastClickTime(int hashCode){
        Long lastTime = sLastClickTimeMap.get(hashCode);
        if (lastTime == null ){
            lastTime = 0L;
        }
        return lastTime;
    }
}
