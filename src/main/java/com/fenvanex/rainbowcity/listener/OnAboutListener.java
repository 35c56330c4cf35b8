/*
 * Callback that delivers the directory list item chosen by the user.
 */
package com.fenvanex.rainbowcity.listener;

import com.fenvanex.rainbowcity.bean.DirectoryBean;

public interface OnAboutListener {
    void onOptionSuccess(DirectoryBean.ListBean item);
}
