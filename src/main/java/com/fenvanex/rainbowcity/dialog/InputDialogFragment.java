/*
 * Bottom text box shown as a DialogFragment. onCreate drops the title and onCreateView wires the
 * send button. onStart sizes the dialog window full width at the bottom and asks for the keyboard
 * to be shown.
 */
package com.fenvanex.rainbowcity.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import com.fenvanex.rainbowcity.databinding.DialogInputFragmentBinding;

/**
 * 底部输入框：点“发送”把输入的文字交给所在 Activity（须实现 OnTextSendListener），然后关闭
 */
public class InputDialogFragment extends DialogFragment {

    public interface OnTextSendListener {
        void onTextSend(String msg);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final DialogInputFragmentBinding binding = DialogInputFragmentBinding.inflate(inflater, container, false);
        binding.btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes input of only spaces count as empty; then the click does nothing
                // and the dialog stays open.
                String text = binding.inputEt.getText().toString().trim();
                if (text.isEmpty()) {
                    return;
                }
                ((OnTextSendListener) requireActivity()).onTextSend(text);
                // Reached only after the host Activity, cast to OnTextSendListener, has taken the
                // text. A host that does not implement it throws ClassCastException first, and the
                // dialog stays open.
                dismiss();
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Done in onStart, after the dialog has been created, so getDialog() returns it here.
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }
}
