/*
 * Hosts a one-to-one chat screen. It reads a ChatInfo from the launching Intent and shows it in a
 * TUIC2CChatFragment backed by a new C2CChatPresenter. initView sets the keyboard mode and creates
 * the ChatViewModel before initData builds the fragment. If the Intent has no ChatInfo, no
 * fragment is added and the container stays empty.
 */
package com.fenvanex.rainbowcity.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.lifecycle.ViewModelProvider;

import com.fenvanex.rainbowcity.R;
import com.fenvanex.rainbowcity.base.BaseActivity;
import com.fenvanex.rainbowcity.databinding.ActivityChatBinding;
import com.fenvanex.rainbowcity.viewmodel.ChatViewModel;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatFragment;
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;

public class ChatActivity extends BaseActivity<ActivityChatBinding> {

    public ChatInfo chatInfo;
    public ChatViewModel chatViewModel;
    private C2CChatPresenter presenter;
    public TUIC2CChatFragment chatFragment;

    @Override
    public void initView() {
        // Pan mode moves the window up instead of resizing it when the keyboard opens.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        chatViewModel = new ViewModelProvider(this).get(ChatViewModel.class);
        chatViewModel.initCreate(this);
    }

    @Override
    public void initData() {
        // The same "chatInfo" key is used for the Intent extra and for the fragment's arguments.
        chatInfo = (ChatInfo) getIntent().getSerializableExtra("chatInfo");
        if (chatInfo == null) {
            return;
        }
        chatFragment = new TUIC2CChatFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("chatInfo", chatInfo);
        chatFragment.setArguments(bundle);
        presenter = new C2CChatPresenter();
        // The presenter's listener is set up before the presenter is handed to the fragment.
        presenter.initListener();
        chatFragment.setPresenter(presenter);
        // commitAllowingStateLoss lets the transaction run even after the activity state has been
        // saved, where commit would throw.
        getSupportFragmentManager().beginTransaction().replace(R.id.empty_view, chatFragment).commitAllowingStateLoss();
    }

    @Override
    public void onClick(View v) {

    }
}
