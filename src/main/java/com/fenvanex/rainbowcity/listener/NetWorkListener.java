/*
 * Receives the outcome of OkHttpHelp.post: parsed data with its request code and model, an
 * exception, or a failure.
 */
package com.fenvanex.rainbowcity.listener;

import com.fenvanex.rainbowcity.bean.CommonalityModel;

import org.json.JSONObject;

public interface NetWorkListener {

    void onSucceed(JSONObject response, int requestCode, CommonalityModel model);

    void onError(Exception e);

    void onFail();
}
