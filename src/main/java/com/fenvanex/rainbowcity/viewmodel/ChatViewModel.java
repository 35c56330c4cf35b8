/*
 * Holds the chat page in a public field: initCreate stores the activity and then calls initChat,
 * which has no body.
 */
package com.fenvanex.rainbowcity.viewmodel;

import androidx.lifecycle.ViewModel;

import com.fenvanex.rainbowcity.activity.ChatActivity;

public class ChatViewModel extends ViewModel {
    public ChatActivity activity;

    public void initCreate(ChatActivity activity){
        this.activity = activity;
        initChat();
    }

    private void initChat(){
    }
}
