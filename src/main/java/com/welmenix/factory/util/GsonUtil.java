/*
 * Converts between JSON and objects through one lazily built, shared Gson instance. Both parseJson
 * overloads return null instead of throwing when parsing fails. toJsonStr uses the same
 * configuration for output.
 */
package com.welmenix.factory.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Modifier;

public class GsonUtil {
    static Gson mGson;

    /**
     * 创建一个Gson
     *
     * @return 一个标准配置的Gson
     */
    protected static Gson creat() {
        // The Gson is built on the first call and reused by every later call.
        if (mGson == null) {
            GsonBuilder builder = new GsonBuilder();
            // Final, transient and static fields are skipped in both directions, and
            // serializeNulls writes null fields as JSON null instead of leaving them out.
            mGson = builder.excludeFieldsWithModifiers(
                    Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC)
                    .serializeNulls().create();
        }
        return mGson;
    }

    /**
     * 解析字符串
     *
     * @param json 字符串
     */
    public static <T> T parseJson(String json, TypeToken<T> typeToken) {
        Gson mgson = new Gson();
        T list = null;
        // Any parsing exception is swallowed, so malformed input gives null, the same as an empty
        // result.
        try {
            list = creat().fromJson(json, typeToken.getType());
        } catch (Exception e) {

        }
        return list;
    }

    /**
     * json转化为对象
     *
     * @param json json字符串
     * @param t    要解析的类型
     */
    public static <T> T parseJson(String json, Class<T> t) {
        T obj = null;
        // A null string skips parsing and returns null.
        if (json != null) {
            try {
                obj = creat().fromJson(json, t);
            } catch (Exception e) {

            }

        }
        return obj;
    }

    /**
     * 把对象转换成StringJson
     */
    public static <T> String toJsonStr(T t) {
        String tStr = creat().toJson(t);
        return tStr;
    }
}
