/*
 * Two triggers feed one guard: onViewCreated, which runs once the binding exists, and
 * setUserVisibleHint, which a pager calls whenever visibility changes. loadIfShown runs lazyLoad
 * only the first time a binding and a visible hint are both present. Progress dialogs reuse
 * BaseActivity's shared helpers, and the page's dialog is dismissed in onDestroyView.
 */
package com.fenvanex.rainbowcity.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

/**
 * Makes the page's binding from the type argument, calls initView once the view exists, and
 * lazyLoad once, when the page is first shown to the user (pagers report it through
 * setUserVisibleHint).
 */
public abstract class BaseFragment<T extends ViewBinding> extends Fragment implements View.OnClickListener {

    protected T viewBinding;
    /**
     * Never reset, so lazyLoad runs at most once per fragment instance, even if its view is
     * rebuilt.
     */
    private boolean loaded;
    private Dialog progressDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        viewBinding = BaseActivity.inflateBinding(getClass(), inflater, container);
        return viewBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        loadIfShown();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        loadIfShown();
    }

    private void loadIfShown() {
        // The hint can arrive before onCreateView; the null check defers loading until
        // onViewCreated calls here again.
        if (!loaded && viewBinding != null && getUserVisibleHint()) {
            loaded = true;
            lazyLoad();
        }
    }

    protected abstract void initView();

    protected abstract void lazyLoad();

    public void showProgressDialog(Context context, boolean cancelable) {
        progressDialog = BaseActivity.showProgress(progressDialog, context, cancelable);
    }

    public void stopProgressDialog() {
        BaseActivity.dismissProgress(progressDialog);
    }

    @Override
    public void onDestroyView() {
        stopProgressDialog();
        super.onDestroyView();
    }
}
