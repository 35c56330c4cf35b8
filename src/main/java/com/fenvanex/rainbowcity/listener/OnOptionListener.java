/*
 * Callback that delivers the directory list item chosen by the user.
 */
package com.fenvanex.rainbowcity.listener;

import com.fenvanex.rainbowcity.bean.DirectoryBean;

public interface OnOptionListener {
    void onOptionSuccess(DirectoryBean.ListBean item);
}
