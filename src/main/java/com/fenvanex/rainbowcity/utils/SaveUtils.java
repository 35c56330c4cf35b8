package com.fenvanex.rainbowcity.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenvanex.rainbowcity.base.BaseApplition;
import com.fenvanex.rainbowcity.bean.HomeBean;
import com.fenvanex.rainbowcity.bean.UserBean;
import com.fenvanex.rainbowcity.bean.UserListBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * What the app keeps between runs, each value as JSON in SharedPreferences. Saving null clears a
 * value; a cleared or never saved bean reads as null, a list as a new empty list.
 */
public class SaveUtils {
    private static final String USER = "user";
    private static final String KEY_LIST = "key_list";
    private static final String HOME = "home";
    private static final String NEW = "new";
    private static final String USER_LIST = "user_list";

    /** The signed-in user; null when signed out. */
    public static UserBean getUserBean() {
        return (UserBean) read(USER, UserBean.class);
    }

    public static void saveUserBean(UserBean bean) {
        save(USER, bean);
    }

    /** Search history, oldest first. */
    public static List<String> getKeyList() {
        String[] keys = (String[]) read(KEY_LIST, String[].class);
        return keys == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(keys));
    }

    public static void saveKeyList(List<String> keys) {
        save(KEY_LIST, keys);
    }

    /** The home page last shown. */
    public static HomeBean getHomeBean() {
        return (HomeBean) read(HOME, HomeBean.class);
    }

    public static void saveHomeBean(HomeBean bean) {
        save(HOME, bean);
    }

    /** The home page's new-course list last shown. */
    public static List<HomeBean.NewBean> getNewBean() {
        HomeBean.NewBean[] beans = (HomeBean.NewBean[]) read(NEW, HomeBean.NewBean[].class);
        return beans == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(beans));
    }

    public static void saveNewBean(List<HomeBean.NewBean> beans) {
        save(NEW, beans);
    }

    /** The signed-in user's profile as the mine page last showed it. */
    public static UserListBean getUserListBean() {
        return (UserListBean) read(USER_LIST, UserListBean.class);
    }

    public static void saveUserListBean(UserListBean bean) {
        save(USER_LIST, bean);
    }

    private static SharedPreferences prefs() {
        return BaseApplition.getInstance().getSharedPreferences("save", Context.MODE_PRIVATE);
    }

    private static Object read(String key, Class<?> type) {
        String json = prefs().getString(key, null);
        return json == null ? null : JsonUtilComm.jsonToBean(json, type);
    }

    private static void save(String key, Object value) {
        if (value == null) {
            prefs().edit().remove(key).apply();
        } else {
            prefs().edit().putString(key, JsonUtilComm.objectToJson(value)).apply();
        }
    }
}
