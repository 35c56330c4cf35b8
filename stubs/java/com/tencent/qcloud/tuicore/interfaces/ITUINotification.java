// Stand-in for TUIKit's ITUINotification (com.tencent.qcloud.tuicore.interfaces): a subscriber to TUICore
// events.
package com.tencent.qcloud.tuicore.interfaces;

import java.util.Map;

public interface ITUINotification {
    void onNotifyEvent(String key, String subKey, Map<String, Object> param);
}
