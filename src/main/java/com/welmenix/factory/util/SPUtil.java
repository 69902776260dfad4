/*
 * Writes and reads single values in one private SharedPreferences file. put picks the typed setter
 * from the runtime type of the value, and get picks the typed getter from the runtime type of the
 * default. So a key must be read with a default of the same type it was written with, or
 * SharedPreferences throws ClassCastException.
 */
package com.welmenix.factory.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * desc:SharedPreferences 的存取，类型由默认值决定
 */
public class SPUtil {
    private static final String FILE_NAME = "yiyiyishu";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Boolean, Integer, Long and Float use their own setters. Anything else, including Double or
     * null, falls to the string branch.
     */
    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // String.valueOf turns a null value into the text "null" and a Double into its decimal
            // text.
            editor.putString(key, String.valueOf(value));
        }
        // apply updates the in-memory copy at once and writes to disk in the background, so a get
        // right after a put already sees the new value.
        editor.apply();
    }

    /**
     * The default must be one of the four boxed types, a String or null, because any other type
     * reaches the String cast below.
     */
    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = sp(context);
        if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        // With a null default, a missing key returns null.
        return sp.getString(key, (String) defaultValue);
    }

    public static void remove(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }
}
