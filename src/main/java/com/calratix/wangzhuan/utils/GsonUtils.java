/*
 * Static helpers that turn JSON strings into objects, lists and string maps with Gson. Each call
 * builds a new Gson instance, so no state is shared between calls. Malformed JSON raises Gson's
 * parse exceptions up to the caller.
 */
package com.calratix.wangzhuan.utils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class GsonUtils {

    private GsonUtils() {
    }

    /**
     * Direct fromJson into a plain class. Gson returns null when json is null or empty.
     */
    public static <T> T parseJSON(String json, Class<T> tClass) {
        return new Gson().fromJson(json, tClass);
    }

    /**
     * Takes a full Type, such as one from a TypeToken, so generic targets like List<Foo> keep
     * their element type.
     */
    public static <T> T parseJSONArray(String json, Type type) {

        return new Gson().fromJson(json, type);

    }
    public static Map<String, String> gsonToMaps(String gsonString) {
        Map<String, String> map = null;
        Gson gson = new Gson();
        if (gson != null) {
            // The anonymous TypeToken subclass captures Map<String, String>, so the values are
            // read as strings.
            Type type = new TypeToken<Map<String, String>>() {
            }.getType();
            map = gson.fromJson(gsonString, type);
        }
        return map;
    }

    public static <T> List<T> jsonToList(String objectString, Class<T> cls) {

        Gson gson = new Gson();
        List<T> list = new ArrayList<T>();
        // The top-level value must be a JSON array, or getAsJsonArray throws
        // IllegalStateException. Each element is then mapped to cls on its own, in array order, so
        // "[]" gives an empty list.
        JsonArray array = new JsonParser().parse(objectString)
                .getAsJsonArray();

        for (final JsonElement elem : array) {
            list.add(gson.fromJson(elem, cls));
        }

        return list;
    }
    /**
     * 通过gson解析器解析jsonString
     *
     * @param json  json字符串
     * @param cls   解析为的实体
     * @param <T>   类型参数
     * @return
     */
    public static <T> T gsonToBean(String json, Class<T> cls) {
        // Gives the same result as parseJSON for the same arguments.
        T bean = null;
        Gson gson = new Gson();
        if (gson != null) {
            bean = gson.fromJson(json, cls);
        }
        return bean;
    }
}
