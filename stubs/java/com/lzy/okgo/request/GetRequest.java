// Stand-in for OkGo's GET request (com.lzy.okgo.request.GetRequest): the params go URL-encoded into the query
// string and the call is enqueued on OkHttp; the callback runs on the main thread.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.ResponseBody;

/**
 * Unlike OkGo, this request never calls onStart or onFinish, only onSuccess or onError, and it
 * adds no common params or headers and does no cache handling.
 */
public class GetRequest<T> {
    private final String url;
    private final Map<String, String> params = new LinkedHashMap<>();
    private Object tag;

    public GetRequest(String url) {
        this.url = url;
    }

    public GetRequest<T> tag(Object tag) {
        this.tag = tag;
        return this;
    }

    /** Copies the map: callers may reuse and clear theirs before the request goes out. */
    public GetRequest<T> params(Map<String, String> params) {
        if (params != null) {
            this.params.putAll(params);
        }
        return this;
    }

    public void execute(final StringCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
        if (parsed == null) {
            final Exception e = new IllegalArgumentException("无效的地址: " + url);
            main.post(() -> callback.onError(new Response<>(-1, null, e)));
            return;
        }
        HttpUrl.Builder builder = parsed.newBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            builder.addQueryParameter(e.getKey(), e.getValue());
        }
        Request request = new Request.Builder().url(builder.build()).tag(tag).build();
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> callback.onError(new Response<>(-1, null, e)));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response r) {
                int code = r.code();
                String body;
                try (ResponseBody b = r.body()) {
                    body = b == null ? null : b.string();
                } catch (IOException e) {
                    main.post(() -> callback.onError(new Response<>(code, null, e)));
                    return;
                }
                if (r.isSuccessful()) {
                    main.post(() -> callback.onSuccess(new Response<>(code, body, null)));
                } else {
                    Exception e = new IOException("服务器响应错误: " + code);
                    main.post(() -> callback.onError(new Response<>(code, body, e)));
                }
            }
        });
    }
}
