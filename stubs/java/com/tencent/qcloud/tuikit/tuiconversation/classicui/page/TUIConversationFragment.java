// Stand-in for TUIKit's TUIConversationFragment (com.tencent.qcloud.tuikit.tuiconversation.classicui.page):
// the logged-in user's one-to-one chats as a list of plain views (peer name and last message, the most
// recent first), refreshed as messages arrive; a tap opens the chat through the action ACTION_C2C_CHAT
// with the Serializable extra "chatInfo" (a ChatInfo).
package com.tencent.qcloud.tuikit.tuiconversation.classicui.page;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMUserInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;

import java.util.List;

public class TUIConversationFragment extends Fragment {
    public static final String ACTION_C2C_CHAT = "com.tencent.qcloud.tuikit.tuichat.C2C_CHAT";

    private LinearLayout list;

    private final V2TIMSimpleMsgListener listener = new V2TIMSimpleMsgListener() {
        @Override
        public void onRecvC2CTextMessage(String msgID, V2TIMUserInfo sender, String text) {
            showConversations();
        }
    };

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scrollView = new ScrollView(requireContext());
        list = new LinearLayout(requireContext());
        list.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(list);
        V2TIMManager.getInstance().addSimpleMsgListener(listener);
        return scrollView;
    }

    @Override
    public void onResume() {
        super.onResume();
        showConversations();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        V2TIMManager.getInstance().removeSimpleMsgListener(listener);
        list = null;
    }

    private void showConversations() {
        V2TIMManager.getConversationManager().getConversationList(new V2TIMValueCallback<List<V2TIMConversation>>() {
            @Override
            public void onSuccess(List<V2TIMConversation> conversations) {
                show(conversations);
            }

            @Override
            public void onError(int code, String desc) {
                show(null);
            }
        });
    }

    private void show(List<V2TIMConversation> conversations) {
        if (list == null) {
            return;
        }
        list.removeAllViews();
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        if (conversations != null) {
            for (V2TIMConversation conversation : conversations) {
                // Group conversations are skipped here, while the TUIKit conversation list shows
                // them along with the one-to-one chats.
                if (conversation.getType() != V2TIMConversation.V2TIM_C2C) {
                    continue;
                }
                String userID = conversation.getUserID();
                String name = C2CChatPresenter.getChatName(userID) != null
                        ? C2CChatPresenter.getChatName(userID) : conversation.getShowName();
                LinearLayout row = new LinearLayout(requireContext());
                row.setOrientation(LinearLayout.VERTICAL);
                row.setPadding(pad, pad, pad, pad);
                TextView nameView = new TextView(requireContext());
                nameView.setText(name);
                nameView.setTextSize(16);
                nameView.setTextColor(Color.BLACK);
                row.addView(nameView);
                TextView lastView = new TextView(requireContext());
                lastView.setText(conversation.getLastMessage().getTextElem().getText());
                lastView.setSingleLine(true);
                row.addView(lastView);
                row.setOnClickListener(v -> open(userID, name));
                list.addView(row);
            }
        }
        if (list.getChildCount() == 0) {
            TextView empty = new TextView(requireContext());
            empty.setText("暂无会话");
            empty.setPadding(pad, pad, pad, pad);
            list.addView(empty);
        }
    }

    private void open(String userID, String name) {
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setId(userID);
        chatInfo.setChatName(name);
        chatInfo.setType(ChatInfo.TYPE_C2C);
        Intent intent = new Intent(ACTION_C2C_CHAT);
        intent.setPackage(requireContext().getPackageName());
        intent.putExtra("chatInfo", chatInfo);
        startActivity(intent);
    }
}
