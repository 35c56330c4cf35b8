/*
 * Callback contract for starting a share action from a given Activity.
 */
package com.fenvanex.rainbowcity.listener;

import android.app.Activity;

public interface IShare {
    void share(Activity activity);
}
