/*
 * Wraps OkGo for the app's API. getParams builds common parameters: device model, source, and uid
 * and token when a user is saved. post sends them as a GET query, parses the JSON reply and
 * reports the result to a NetWorkListener. Both parameter helpers share one static map, so the
 * next getMap or getParams call empties any map handed out earlier.
 */
package com.fenvanex.rainbowcity.net;

import com.fenvanex.rainbowcity.base.BaseApplition;
import com.fenvanex.rainbowcity.bean.CommonalityModel;
import com.fenvanex.rainbowcity.bean.UserBean;
import com.fenvanex.rainbowcity.listener.NetWorkListener;
import com.fenvanex.rainbowcity.utils.LogUtil;
import com.fenvanex.rainbowcity.utils.NetWorkUtils;
import com.fenvanex.rainbowcity.utils.OSUtils;
import com.fenvanex.rainbowcity.utils.SaveUtils;
import com.fenvanex.rainbowcity.utils.ToastUtil;
import com.fenvanex.rainbowcity.utils.Utility;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class OkHttpHelp {
    public static Map<String, String> map;

    public static Map<String, String> getMap() {
        if (map == null) {
            map = new HashMap<>();
        }
        // Cleared on every call, so each caller starts from an empty map, and any earlier holder
        // of this same object loses its entries.
        map.clear();
        return map;
    }

    public static Map<String, String> getParams() {
        UserBean user = SaveUtils.getUserBean();
        Map<String, String> map = getMap();
        map.put("model", OSUtils.getSystemModel());//手机型号
        map.put("source", "1");
        if (user != null) {
            map.put("uid", user.id);
            map.put("token", user.token);
        }
        return map;
    }

    public static void post(String url, Map<String, String> params, final int requestCode, final NetWorkListener listener) {
        // With no network, a toast is shown and the method returns, so the listener gets no
        // callback.
        if (!NetWorkUtils.isNetWorkAvailable()) {
            ToastUtil.showToast("无网络连接");
            return;
        }
        LogUtil.e(url + "?" + params);
        // Sent as GET despite the method name, with params added as query parameters. Tagging with
        // the application instance groups all these requests under one tag.
        GetRequest<String> get = OkGo.<String>get(url).tag(BaseApplition.getInstance());
        get.params(params);
        get.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (listener == null || response == null) {
                    return;
                }
                if (response != null && !Utility.isEmpty(response.body())) {
                    try {
                        // Re-decodes the body bytes as UTF-8 before parsing. Non-JSON text throws
                        // here and is reported through onError.
                        JSONObject js = new JSONObject(new String(response.body().getBytes(), "utf-8"));
                        LogUtil.e("response=" + js);
                        // A reply without data, or with data set to JSON null, goes to onFail. ret
                        // is read from the top level, while code and msg are read from inside
                        // data.
                        if (!js.isNull("data")) {
                            JSONObject data = js.optJSONObject("data");
                            String ret = js.optString("ret");
                            String code = data.optString("code");
                            String msg = data.optString("msg");
                            CommonalityModel model = new CommonalityModel();
                            model.code = code;
                            model.msg = msg;
                            model.ret = ret;
                            //700-->退出登录,并传入接口返回的提示信息
                            if ("700".equals(code)) {
                                BaseApplition.getInstance().exit(msg);
                            }
                            listener.onSucceed(data, requestCode, model);
                        } else {
                            listener.onFail();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        listener.onError(e);
                    }
                } else {
                    listener.onFail();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Errors without an exception are ignored. Otherwise the listener is told first,
                // and a toast follows only for a non-empty message, with a generic text for
                // response code -1.
                if (listener == null || response == null || response.getException() == null) {
                    return;
                }
                listener.onError((Exception) response.getException());
                if (!Utility.isEmpty(response.getException().getMessage())) {
                    LogUtil.e(response.getException().getMessage() + "response.code=" + response.code());
                    if(response.code()==-1){
                        ToastUtil.showToast("服务器开小差了,请稍后再试~");
                    }else {
                        ToastUtil.showToast(response.getException().getMessage());
                    }
                }
            }
        });
    }
}
