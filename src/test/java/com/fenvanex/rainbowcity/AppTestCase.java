package com.fenvanex.rainbowcity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvanex.rainbowcity.bean.UserBean;
import com.fenvanex.rainbowcity.constant.ChatApi;
import com.fenvanex.rainbowcity.utils.JsonParse;
import com.fenvanex.rainbowcity.utils.SaveUtils;

import java.util.function.BooleanSupplier;

import com.lzy.okgo.OkGo;

import okhttp3.Dispatcher;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * Screens under test talk to the server's stand-in, started once on a free loopback port before
 * the app's ChatApi reads its address, and reset before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected static final StubServer server = StubServer.shared();

    @Before
    public void resetServer() {
        server.reset();
    }

    /**
     * Lets every server call made so far be answered, so that no answer lands in the next test.
     */
    @After
    public void awaitReplies() {
        Dispatcher dispatcher = OkGo.getInstance().getOkHttpClient().dispatcher();
        waitFor(() -> dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Signs the phone in on the server (code, then log-in) and saves the user as the login screen
     * does.
     */
    protected UserBean login(String phone) throws Exception {
        call(ChatApi.VERIFY_PHONE, "type", "1", "account", phone);
        JSONObject data = call(ChatApi.PHONE_LOGIN, "type", "1", "username", phone, "code", server.codeFor(phone, "1"));
        UserBean user = JsonParse.getUserBeanJSon(data);
        SaveUtils.saveUserBean(user);
        return user;
    }

    /**
     * A GET to the server as the app sends it (with the saved user's uid and token); answers "data".
     */
    protected JSONObject call(String url, String... params) throws Exception {
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder().addQueryParameter("source", "1");
        UserBean user = SaveUtils.getUserBean();
        if (user != null) {
            builder.addQueryParameter("uid", user.id).addQueryParameter("token", user.token);
        }
        for (int i = 0; i < params.length; i += 2) {
            builder.addQueryParameter(params[i], params[i + 1]);
        }
        String body = new OkHttpClient().newCall(new Request.Builder().url(builder.build()).build()).execute().body().string();
        return new JSONObject(body).getJSONObject("data");
    }

    /**
     * The row of a list at the position, once the list holds it (its page may still be on its
     * way), scrolled to and laid out as a phone screen shows it.
     */
    public static View row(RecyclerView list, int position) {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The activity's fragment of the type (a tab or page it holds). */
    public static <T> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type);
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Runs the main looper until the condition holds (the server's answers arrive on it), for at
     * most ten seconds.
     */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
