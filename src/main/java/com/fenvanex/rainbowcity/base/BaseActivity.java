package com.fenvanex.rainbowcity.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.fenvanex.rainbowcity.databinding.BaseProgressDialogBinding;

import java.lang.reflect.ParameterizedType;

/**
 * Makes the screen's binding from the type argument (the binding class's static inflate), shows it,
 * then calls initView and initData.
 */
public abstract class BaseActivity<T extends ViewBinding> extends AppCompatActivity implements View.OnClickListener {

    public T binding;
    protected Context mContext;
    private Dialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        binding = inflateBinding(getClass(), getLayoutInflater(), null);
        setContentView(binding.getRoot());
        initView();
        initData();
    }

    public abstract void initView();

    public abstract void initData();

    public void showProgressDialog(Context context, boolean cancelable) {
        progressDialog = showProgress(progressDialog, context, cancelable);
    }

    public void stopProgressDialog() {
        dismissProgress(progressDialog);
    }

    @Override
    protected void onDestroy() {
        stopProgressDialog();
        super.onDestroy();
    }

    /**
     * Calls the static inflate(LayoutInflater, ViewGroup, boolean) of the binding class that the
     * screen or page gives as its type argument, attaching nothing.
     */
    @SuppressWarnings("unchecked")
    static <B extends ViewBinding> B inflateBinding(Class<?> type, LayoutInflater inflater, ViewGroup parent) {
        while (!(type.getGenericSuperclass() instanceof ParameterizedType)) {
            type = type.getSuperclass();
        }
        Class<?> bindingClass = (Class<?>) ((ParameterizedType) type.getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            return (B) bindingClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, inflater, parent, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot inflate " + bindingClass, e);
        }
    }

    /**
     * One modal progress dialog per screen: a second call while it shows changes nothing.
     */
    static Dialog showProgress(Dialog dialog, Context context, boolean cancelable) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return dialog;
        }
        if (dialog == null) {
            dialog = new Dialog(context);
            dialog.setContentView(BaseProgressDialogBinding.inflate(LayoutInflater.from(context)).getRoot());
        }
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        if (!dialog.isShowing()) {
            dialog.show();
        }
        return dialog;
    }

    static void dismissProgress(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException e) {
                // the window is already gone with its screen
            }
        }
    }
}
