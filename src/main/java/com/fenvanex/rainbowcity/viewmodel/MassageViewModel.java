/*
 * Keeps the message tab fragment passed to initCreate in a public field and holds no other state.
 */
package com.fenvanex.rainbowcity.viewmodel;

import androidx.lifecycle.ViewModel;

import com.fenvanex.rainbowcity.fragment.MassageFragment;

public class MassageViewModel extends ViewModel {
    public MassageFragment massageFragment;

    public void initCreate(MassageFragment massageFragment){
        this.massageFragment = massageFragment;
    }
}
