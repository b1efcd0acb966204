/*
 * Thin wrappers around one shared Gson instance for converting objects, single values and typed
 * lists.
 */
package com.pelvivel.lw.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Gson 工具；解析错误以 JsonSyntaxException 抛给调用方
 */
public class JsonUtils {

    /**
     * A single Gson instance is reused, since Gson is thread-safe once built.
     */
    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    @SuppressWarnings("unchecked")
    public static <T> ArrayList<T> fromJsonList(String json, Class<T> clazz) {
        // getParameterized builds the full ArrayList<T> type, so elements become instances of
        // clazz instead of generic maps. The cast is unchecked because the Type carries no
        // compile-time generic information.
        return (ArrayList<T>) GSON.fromJson(json, TypeToken.getParameterized(ArrayList.class, clazz).getType());
    }
}
