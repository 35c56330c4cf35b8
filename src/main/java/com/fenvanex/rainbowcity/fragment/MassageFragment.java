/*
 * Hosts the TUIKit conversation list inside this fragment's layout. initView creates a
 * MassageViewModel scoped to this fragment and hands it the fragment. It then places a new
 * TUIConversationFragment into the R.id.empty_view container. lazyLoad and onClick do nothing.
 */
package com.fenvanex.rainbowcity.fragment;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.fenvanex.rainbowcity.R;
import com.fenvanex.rainbowcity.base.BaseFragment;
import com.fenvanex.rainbowcity.databinding.FragmentMassageBinding;
import com.fenvanex.rainbowcity.viewmodel.MassageViewModel;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.page.TUIConversationFragment;

/**
 * 消息入口
 */

public class MassageFragment extends BaseFragment<FragmentMassageBinding> {

    public MassageViewModel viewModel;
    public TUIConversationFragment mTUIFoldedConversationFragment;
    @Override
    protected void initView() {
        viewModel = new ViewModelProvider(this).get(MassageViewModel.class);
        viewModel.initCreate(this);
        mTUIFoldedConversationFragment = new TUIConversationFragment();
        // The transaction runs on the activity's fragment manager, not this fragment's child
        // manager. commitAllowingStateLoss lets it commit even after state has been saved.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.empty_view, mTUIFoldedConversationFragment).commitAllowingStateLoss();
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onClick(View v) {

    }
}
