// Stand-in for the Tencent IM SDK's V2TIMManager (com.tencent.imsdk.v2): an in-memory messaging service
// inside this process. One user logs in; groups are created, joined, quit and dismissed; text messages go
// to a user or a group, are kept per user and conversation, and reach the listeners when they are meant
// for the logged-in user. Every answer comes on the main thread, after the change has been made.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class V2TIMManager {
    static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    static final int ERR_INVALID_PARAMETERS = 6017;
    static final int ERR_NO_PERMISSION = 10007;
    static final int ERR_OWNER_CANNOT_QUIT = 10009;
    static final int ERR_GROUP_NOT_FOUND = 10010;
    static final int ERR_ALREADY_MEMBER = 10013;
    static final int ERR_GROUP_ID_IN_USE = 10021;

    private static final V2TIMManager instance = new V2TIMManager();
    private static final V2TIMGroupManager groupManager = new V2TIMGroupManager();
    private static final V2TIMMessageManager messageManager = new V2TIMMessageManager();
    private static final V2TIMConversationManager conversationManager = new V2TIMConversationManager();

    static class Group {
        final String name;
        final String owner;
        final Set<String> members = new LinkedHashSet<>();

        Group(String name, String owner) {
            this.name = name;
            this.owner = owner;
            members.add(owner);
        }
    }

    private String loginUser;
    private String actingUser;
    final Map<String, Group> groups = new HashMap<>();
    /** user ID -> conversation ID -> conversation, the most recently active last */
    private final Map<String, LinkedHashMap<String, V2TIMConversation>> conversations = new HashMap<>();
    private final List<V2TIMSimpleMsgListener> listeners = new ArrayList<>();
    int lastID;

    public static V2TIMManager getInstance() {
        return instance;
    }

    public static V2TIMGroupManager getGroupManager() {
        return groupManager;
    }

    public static V2TIMMessageManager getMessageManager() {
        return messageManager;
    }

    public static V2TIMConversationManager getConversationManager() {
        return conversationManager;
    }

    /** Logs the user in (a user already logged in is replaced); any non-empty signature is accepted. */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        boolean valid = !isEmpty(userID) && !isEmpty(userSig);
        if (valid) {
            loginUser = userID;
        }
        answer(callback, valid ? 0 : ERR_INVALID_PARAMETERS);
    }

    /** The logged-in user's ID, or null. */
    public String getLoginUser() {
        return loginUser;
    }

    /**
     * Stand-in only: runs {@code calls} as the user {@code userID}, as if that user acted from another
     * device. It lets a test or a demo join groups and send messages on behalf of another user, so that
     * their messages reach the logged-in user here.
     */
    public void runAs(String userID, Runnable calls) {
        String previous = actingUser;
        actingUser = userID;
        try {
            calls.run();
        } finally {
            actingUser = previous;
        }
    }

    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        String user = self();
        Group group = groups.get(groupID);
        int code = user == null ? ERR_SDK_NOT_LOGGED_IN
                : group == null ? ERR_GROUP_NOT_FOUND
                : group.members.contains(user) ? ERR_ALREADY_MEMBER : 0;
        if (code == 0) {
            group.members.add(user);
        }
        answer(callback, code);
    }

    /** Leaves a group; its owner may not (the owner dismisses it instead). */
    public void quitGroup(String groupID, V2TIMCallback callback) {
        String user = self();
        Group group = groups.get(groupID);
        int code = user == null ? ERR_SDK_NOT_LOGGED_IN
                : group == null ? ERR_GROUP_NOT_FOUND
                : !group.members.contains(user) ? ERR_NO_PERMISSION
                : group.owner.equals(user) ? ERR_OWNER_CANNOT_QUIT : 0;
        if (code == 0) {
            group.members.remove(user);
        }
        answer(callback, code);
    }

    /** Ends a group for all its members; only its owner may. */
    public void dismissGroup(String groupID, V2TIMCallback callback) {
        String user = self();
        Group group = groups.get(groupID);
        int code = user == null ? ERR_SDK_NOT_LOGGED_IN
                : group == null ? ERR_GROUP_NOT_FOUND
                : !group.owner.equals(user) ? ERR_NO_PERMISSION : 0;
        if (code == 0) {
            groups.remove(groupID);
        }
        answer(callback, code);
    }

    public void addSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        listeners.remove(listener);
    }

    /** The user the calls act for: the logged-in one, or the one of {@link #runAs}. */
    String self() {
        return actingUser != null ? actingUser : loginUser;
    }

    /** The user's conversations, the most recently active last; created on first use. */
    LinkedHashMap<String, V2TIMConversation> conversationsOf(String userID) {
        LinkedHashMap<String, V2TIMConversation> map = conversations.get(userID);
        if (map == null) {
            map = new LinkedHashMap<>();
            conversations.put(userID, map);
        }
        return map;
    }

    /** Adds a sent message to the conversations of everyone it reaches and tells the listeners. */
    void deliver(V2TIMMessage message, Set<String> recipients) {
        for (String userID : recipients) {
            boolean group = message.groupID != null;
            String peer = userID.equals(message.sender) ? message.receiver : message.sender;
            String id = group ? "group_" + message.groupID : "c2c_" + peer;
            LinkedHashMap<String, V2TIMConversation> map = conversationsOf(userID);
            V2TIMConversation conversation = map.remove(id);
            if (conversation == null) {
                conversation = group
                        ? new V2TIMConversation(V2TIMConversation.V2TIM_GROUP, null, groups.get(message.groupID).name)
                        : new V2TIMConversation(V2TIMConversation.V2TIM_C2C, peer, peer);
            }
            conversation.messages.add(message);
            map.put(id, conversation);
        }
        if (loginUser == null || loginUser.equals(message.sender) || !recipients.contains(loginUser)) {
            return;
        }
        post(() -> {
            String text = message.textElem.getText();
            for (V2TIMSimpleMsgListener listener : new ArrayList<>(listeners)) {
                if (message.groupID != null) {
                    listener.onRecvGroupTextMessage(message.msgID, message.groupID,
                            new V2TIMGroupMemberInfo(message.sender), text);
                } else {
                    listener.onRecvC2CTextMessage(message.msgID, new V2TIMUserInfo(message.sender), text);
                }
            }
        });
    }

    void answer(V2TIMCallback callback, int code) {
        if (callback != null) {
            post(() -> {
                if (code == 0) {
                    callback.onSuccess();
                } else {
                    callback.onError(code, describe(code));
                }
            });
        }
    }

    <T> void answer(V2TIMValueCallback<T> callback, int code, T value) {
        if (callback != null) {
            post(() -> {
                if (code == 0) {
                    callback.onSuccess(value);
                } else {
                    callback.onError(code, describe(code));
                }
            });
        }
    }

    private static String describe(int code) {
        switch (code) {
            case ERR_SDK_NOT_LOGGED_IN:
                return "not logged in";
            case ERR_INVALID_PARAMETERS:
                return "invalid parameters";
            case ERR_NO_PERMISSION:
                return "no permission: not a member or not the owner";
            case ERR_OWNER_CANNOT_QUIT:
                return "the owner cannot quit the group";
            case ERR_GROUP_NOT_FOUND:
                return "group not found or dismissed";
            case ERR_ALREADY_MEMBER:
                return "already a group member";
            default:
                return "group ID already in use";
        }
    }

    static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
