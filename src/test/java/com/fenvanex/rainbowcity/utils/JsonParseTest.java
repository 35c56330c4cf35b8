package com.fenvanex.rainbowcity.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;


import com.fenvanex.rainbowcity.bean.UserBean;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonParseTest {

    @Test
    public void userFromFirstInfoElement() throws Exception {
        JSONObject data = new JSONObject("{\"code\":\"0\",\"info\":[{\"id\":\"7\",\"token\":\"t1\",\"user_nickname\":\"阿明\",\"settled_status\":2}]}");
        UserBean user = JsonParse.getUserBeanJSon(data);
        assertEquals("7", user.id);
        assertEquals("t1", user.token);
        assertEquals("阿明", user.user_nickname);
        assertEquals(2, user.settled_status);
        assertNull(JsonParse.getUserBeanJSon(new JSONObject("{\"code\":\"0\"}")));
    }
}
