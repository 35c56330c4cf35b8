package com.fenvanex.rainbowcity.utils;

import android.content.Context;
import android.content.res.AssetManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Json工具类
 */
@SuppressWarnings("unchecked")
public class JsonUtilComm {
    /**
     * One shared instance used by every conversion in this class but objectToJsonDateSerializer.
     */
    private static Gson gson = null;

    static {
        if (gson == null) {
            gson = new Gson();
        }
    }

    private JsonUtilComm() {
    }

    /**
     * 将list转换为json字符串
     */
    public static String ToJson(List<?> lstData) {
        if (gson != null) {
            return gson.toJson(lstData);
        }
        return null;
    }

    /**
     * @param obj 将对象转成json
     */
    public static String objectToJson(Object obj) {
        if (gson != null) {
            return gson.toJson(obj);
        }
        return null;
    }

    /**
     * @param obj        需要转换为json
     * @param dateformat 日期格式
     * @return json字符串
     */
    public static String objectToJsonDateSerializer(Object obj, final String dateformat) {
        // A gson of its own, so the shared one keeps its default date handling for every other
        // method here.
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(Date.class, new JsonSerializer<Date>() {

                    @Override
                    public JsonElement serialize(Date src, Type typeOfSrc,
                                                 JsonSerializationContext context) {
                        // Created on each call, so no SimpleDateFormat instance is shared between
                        // threads.
                        SimpleDateFormat format = new SimpleDateFormat(dateformat);
                        return new JsonPrimitive(format.format(src));
                    }
                }).setDateFormat(dateformat).create();
        if (gson != null) {
            return gson.toJson(obj);
        }
        return null;
    }

    /**
     * @param context  上下文
     * @param fileName json的assets名称
     * @return json字符串
     */
    public static String getJson(Context context, String fileName) {

        // Lines are joined without line breaks. On an IOException, whatever was read so far is
        // returned, possibly an empty string. Either way the reader, and the asset under it, is
        // closed.
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(assetManager.open(fileName)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    /**
     * 获取Asset资源内容
     */
    public static byte[] getByteAsset(Context context, String file) {
        // Returns null when the asset cannot be opened or read.
        AssetManager am = context.getAssets();
        byte[] buffer = null;
        InputStream is;
        try {
            is = am.open(file);
            buffer = toByteArray(is);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return buffer;
    }

    /**
     * 将InputStream转换为byte数组
     */
    public static byte[] toByteArray(InputStream input) throws IOException {
        // Reads in 4096-byte chunks until end of stream. The caller closes the stream.
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n = 0;
        while (-1 != (n = input.read(buffer))) {
            output.write(buffer, 0, n);
        }
        return output.toByteArray();
    }

    /**
     * 将json字符串转换为List
     *
     * @param jsonStr 字符串
     */
    public static List<?> jsonToList(String jsonStr) {
        if (gson != null) {
            // The element type is unknown, so Gson yields its defaults: objects become maps and
            // every number becomes a Double.
            Type type = new TypeToken<List<?>>() {
            }.getType();
            return gson.fromJson(jsonStr, type);
        }
        return null;
    }

    /**
     * 将json字符串转换为Map
     */
    public static Map<String, String> jsonToMap(String jsonStr) {
        if (gson != null) {
            // Number and boolean values come back as their text. A nested object or array as a
            // value makes Gson throw.
            Type type = new TypeToken<Map<String, String>>() {
            }.getType();
            return gson.fromJson(jsonStr, type);
        }
        return null;
    }

    /**
     * 将json字符串转换为Obj
     *
     * @param json  字符串
     * @param clazz 对象
     */
    public static Object jsonToBean(String json, Class<?> clazz) {
        if (gson != null) {
            return gson.fromJson(json, clazz);
        }
        return null;
    }

    /**
     * 其中就在map集合里根据你传过去的key值找到相对应的value
     * 给value值一个实例化，都实例化成String型
     */
    public static Object getJsonValue(String jsonString, String key) {
        // Returns null when the map is null or empty, or when the key is absent.
        Map<?, ?> jsonToMap = jsonToMap(jsonString);
        if (jsonToMap != null && jsonToMap.size() > 0) {
            return jsonToMap.get(key);
        }
        return null;
    }
}
