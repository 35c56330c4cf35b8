// Stand-in for TUIKit's TUIC2CChatFragment (com.tencent.qcloud.tuikit.tuichat.classicui.page): a one-to-one
// chat page of plain views: the peer's name, the messages (one's own on the right), an input and a 发送
// button. Its argument "chatInfo" names the peer; the presenter given by setPresenter does the work.
package com.tencent.qcloud.tuikit.tuichat.classicui.page;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;

import java.util.List;

public class TUIC2CChatFragment extends Fragment {
    private C2CChatPresenter presenter;
    private ScrollView scrollView;
    private LinearLayout messageList;
    private EditText input;

    public void setPresenter(C2CChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ChatInfo chatInfo = (ChatInfo) requireArguments().getSerializable("chatInfo");
        if (presenter == null) {
            // re-created by the system, which does not give it a presenter
            presenter = new C2CChatPresenter();
            presenter.initListener();
        }
        presenter.setChatInfo(chatInfo);
        presenter.setOnNewMessage(this::showMessages);

        Context context = requireContext();
        int pad = dp(10);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        TextView title = new TextView(context);
        title.setText(chatInfo.getChatName() != null ? chatInfo.getChatName() : chatInfo.getId());
        title.setTextSize(18);
        title.setGravity(Gravity.CENTER);
        title.setPadding(pad, pad, pad, pad);
        root.addView(title);

        scrollView = new ScrollView(context);
        messageList = new LinearLayout(context);
        messageList.setOrientation(LinearLayout.VERTICAL);
        messageList.setPadding(pad, 0, pad, 0);
        scrollView.addView(messageList);
        root.addView(scrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout bar = new LinearLayout(context);
        input = new EditText(context);
        input.setHint("请输入消息");
        bar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(v -> send());
        bar.addView(send);
        root.addView(bar);

        showMessages();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.setOnNewMessage(null);
        messageList = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.removeListener();
    }

    /**
     * The whole list is rebuilt here from every message of the chat on each load, while the TUIKit
     * chat page shows its messages in a recycled list and loads the history a page at a time.
     */
    private void showMessages() {
        presenter.loadMessages(new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                if (messageList == null) {
                    return;
                }
                messageList.removeAllViews();
                for (int i = messages.size() - 1; i >= 0; i--) {
                    V2TIMMessage message = messages.get(i);
                    TextView row = new TextView(messageList.getContext());
                    row.setText(message.getTextElem().getText());
                    row.setGravity(message.isSelf() ? Gravity.END : Gravity.START);
                    row.setPadding(0, dp(6), 0, dp(6));
                    messageList.addView(row, new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                scrollView.post(() -> scrollView.fullScroll(View.FOCUS_DOWN));
            }

            @Override
            public void onError(int code, String desc) {
                toast("消息加载失败：" + desc);
            }
        });
    }

    /**
     * Only text can be sent here, while the TUIKit chat page can also send other kinds of message,
     * such as images and voice.
     */
    private void send() {
        String text = input.getText().toString();
        if (text.trim().isEmpty()) {
            return;
        }
        presenter.sendMessage(text, new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage message) {
                if (messageList != null) {
                    input.setText("");
                    showMessages();
                }
            }

            @Override
            public void onError(int code, String desc) {
                toast("发送失败：" + desc);
            }

            @Override
            public void onProgress(int progress) {
            }
        });
    }

    private void toast(String text) {
        if (getContext() != null) {
            Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
        }
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }
}
