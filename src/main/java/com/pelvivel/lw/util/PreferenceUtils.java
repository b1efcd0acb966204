/*
 * Stores key/value settings in a single private SharedPreferences file. The get overloads pick the
 * typed getter from the runtime type of the default value, and put picks the typed setter from the
 * value. The overloads without a Context use the application context from LwVideoApp. Writes use
 * apply, so they land in memory at once and reach disk in the background.
 */
package com.pelvivel.lw.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelvivel.lw.LwVideoApp;

/**
 * 应用唯一的 SharedPreferences 文件；读取时按默认值的类型取值，写入时按值的类型存储
 */
public class PreferenceUtils {

    private static final String FILE_NAME = "lw_video";

    /**
     * Going through the application context means every caller reaches the same preferences file,
     * whatever context it passes.
     */
    private static SharedPreferences preferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Behaves the same as getValue, and both delegate to the context-taking overload.
     */
    public static Object get(String key, Object defaultValue) {
        return get(LwVideoApp.getContext(), key, defaultValue);
    }

    public static Object getValue(String key, Object defaultValue) {
        return get(LwVideoApp.getContext(), key, defaultValue);
    }

    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = preferences(context);
        // The type of the default value decides the getter. For example, get("k", 5) returns an
        // Integer, while a String or null default falls through to getString. A default of any
        // other type, such as Double, fails the String cast. A stored value of a different type
        // than the default makes SharedPreferences throw ClassCastException.
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        return sp.getString(key, (String) defaultValue);
    }

    public static void put(String key, Object value) {
        put(LwVideoApp.getContext(), key, value);
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = preferences(context).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Values of other types are stored as their toString text. A null value is passed to
            // putString as null, which SharedPreferences treats as removing the key.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply updates the in-memory map at once and writes to disk asynchronously, so a
        // following get sees the new value.
        editor.apply();
    }

    /**
     * Writes a string directly, with no type dispatch.
     */
    public static void putString(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }

    public static void remove(String key) {
        preferences(LwVideoApp.getContext()).edit().remove(key).apply();
    }
}
