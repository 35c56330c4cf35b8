// Stand-in for TUIKit's TUICore (com.tencent.qcloud.tuicore): an event bus between components in this
// process; an event reaches the subscribers of its key and sub-key, at once and in order of registration.
package com.tencent.qcloud.tuicore;

import com.tencent.qcloud.tuicore.interfaces.ITUINotification;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TUICore {
    private static final Map<String, List<ITUINotification>> subscribers = new HashMap<>();

    public static void registerEvent(String key, String subKey, ITUINotification notification) {
        String event = key + "/" + subKey;
        if (!subscribers.containsKey(event)) {
            subscribers.put(event, new ArrayList<>());
        }
        subscribers.get(event).add(notification);
    }

    public static void notifyEvent(String key, String subKey, Map<String, Object> param) {
        List<ITUINotification> list = subscribers.get(key + "/" + subKey);
        if (list != null) {
            for (ITUINotification notification : new ArrayList<>(list)) {
                notification.onNotifyEvent(key, subKey, param);
            }
        }
    }
}
