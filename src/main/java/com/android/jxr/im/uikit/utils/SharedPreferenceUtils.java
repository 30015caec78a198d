/*
 * Stores and reads SharedPreferences values, choosing the typed put or get from the runtime
 * class's simple name. Boolean, Long, Float, Integer and String use the native methods, and any
 * other class is stored as Gson JSON text. The list methods keep a whole LinkedList as one JSON
 * array string under the key, and the read side parses that array back element by element into a
 * class the caller gives. UriSerializer is registered with Gson in both list methods, so Uri
 * values travel as plain strings.
 */
package com.android.jxr.im.uikit.utils;

import android.content.SharedPreferences;
import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.LinkedList;

public class SharedPreferenceUtils {

    /**
     * 支持保存:Boolean,
     * Long,
     * Float,
     * Integer,
     * String类型,
     * 以及实体类
     **/
    public static boolean putPreferenceValue(SharedPreferences preferences, String key, Object object) {
        // Returns true once the value is staged without an exception. A null object makes getClass
        // throw inside the try, so false is returned and the editor is applied with nothing put.
        // Since apply writes asynchronously and reports no disk failure, true does not prove the
        // value persisted.
        SharedPreferences.Editor editor = preferences.edit();
        boolean result = false;
        try {
            // Dispatch is by simple name, and each case unboxes with the matching cast; for
            // example Integer 5 goes to putInt and reads back through getInt.
            switch (object.getClass().getSimpleName()) {
                case "Boolean":
                    editor.putBoolean(key, (boolean) object);
                    break;
                case "Long":
                    editor.putLong(key, (long) object);
                    break;
                case "Float":
                    editor.putFloat(key, (float) object);
                    break;
                case "Integer":
                    editor.putInt(key, (int) object);
                    break;
                case "String":
                    editor.putString(key, (String) object);
                    break;
                default:
                    // 当保存实体类时使用 GSON 进行序列化 ( Object 转 JSON )
                    Gson gson = new Gson();
                    // Entities become JSON text through a plain Gson, without the Uri adapter that
                    // the list methods register.
                    editor.putString(key, gson.toJson(object));
                    break;
            }
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        editor.apply();
        return result;
    }

    /**
     * 支持保存 Object 集合类型:Boolean,
     * Long,
     * Float,
     * Integer,
     * String类型,
     * 以及实体类
     **/
    public static <T> boolean putPreferenceList(SharedPreferences preferences, String key, LinkedList<T> list) {
        SharedPreferences.Editor editor = preferences.edit();
        JsonArray array = new JsonArray();
        boolean result = false;
        // An empty list still overwrites the key with "[]", yet the method returns false.
        if (list.size() <= 0) {
            editor.putString(key, array.toString());
            editor.apply();
            return result;
        }
        try {
            // The element type comes from the first element only, and every other element is cast
            // to it. A mixed list such as [1, "a"] therefore throws a ClassCastException, the
            // putString below is skipped, the key keeps its previous value and false is returned.
            switch (list.get(0).getClass().getSimpleName()) {
                case "Boolean":
                    for (int i = 0; i < list.size(); i++) {
                        array.add((Boolean) list.get(i));
                    }
                    break;
                case "Long":
                    for (int i = 0; i < list.size(); i++) {
                        array.add((Long) list.get(i));
                    }
                    break;
                case "Float":
                    for (int i = 0; i < list.size(); i++) {
                        array.add((Float) list.get(i));
                    }
                    break;
                case "Integer":
                    for (int i = 0; i < list.size(); i++) {
                        array.add((Integer) list.get(i));
                    }
                    break;
                case "String":
                    for (int i = 0; i < list.size(); i++) {
                        array.add((String) list.get(i));
                    }
                    break;
                default:
                    Gson gson = new GsonBuilder().registerTypeAdapter(Uri.class, new UriSerializer()).create();
                    for (int i = 0; i < list.size(); i++) {
                        JsonElement element = gson.toJsonTree(list.get(i));
                        array.add(element);
                    }
                    break;
            }
            editor.putString(key, array.toString());
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        editor.apply();
        return result;
    }

    /**
     * 支持获取:Boolean,
     * Long,
     * Float,
     * Integer,
     * String类型,
     * 以及实体类
     **/
    public static Object getPreferenceValue(SharedPreferences preferences, String key, Object object) {
        try {
            // The passed object is both the type selector and the fallback, so passing Integer 0
            // calls getInt(key, 0). If the key holds another type, the get throws and the catch
            // returns null instead of the default.
            switch (object.getClass().getSimpleName()) {
                case "Boolean":
                    object = preferences.getBoolean(key, (boolean) object);
                    break;
                case "Long":
                    object = preferences.getLong(key, (long) object);
                    break;
                case "Float":
                    object = preferences.getFloat(key, (float) object);
                    break;
                case "Integer":
                    object = preferences.getInt(key, (int) object);
                    break;
                case "String":
                    object = preferences.getString(key, (String) object);
                    break;
                default:
                    Gson gson = new Gson();
                    // For entities, a missing or empty stored value leaves the passed default as
                    // the result; otherwise Gson rebuilds an instance of the default's runtime
                    // class.
                    String string = preferences.getString(key, "");
                    Object transferObject = object;
                    if (!string.equals("") && string.length() > 0) {
                        // 使用逆序列化 将 String 对象转 实体类
                        transferObject = gson.fromJson(string, object.getClass());
                    }
                    object = transferObject;
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including a null default, yields null, so callers must check before
            // casting.
            object = null;
        }
        return object;
    }

    /**
     * 支持获取 Object 集合类型:Boolean,
     * Long,
     * Float,
     * Integer,
     * String类型,
     * 以及实体类
     **/
    public static <T> LinkedList<T> getPreferenceList(SharedPreferences preferences, String key, Class<T> clazz) {
        LinkedList<T> list = new LinkedList<>();
        String s = preferences.getString(key, "");
        if (!s.equals("") && s.length() > 0) {
            // 依然用 Gson 解析
            Gson gson = new GsonBuilder().registerTypeAdapter(Uri.class, new UriSerializer()).create();
            // Parsing sits outside any try, so text that is not a JSON array throws to the caller.
            // Each element is then decoded on its own with clazz; for example "[1,2]" with
            // Integer.class gives [1, 2].
            JsonArray array = new JsonParser().parse(s).getAsJsonArray();
            for (JsonElement element : array) {
                list.add(gson.fromJson(element, clazz));
            }
        }
        return list;
    }

    /**
     * Gson adapter that writes a Uri as one JSON string and parses it back with Uri.parse, so
     * entities with Uri fields round-trip through the list methods.
     */
    public static class UriSerializer implements JsonDeserializer<Uri>,
            JsonSerializer<Uri> {
        @Override
        public Uri deserialize(final JsonElement src, final Type srcType,
                               final JsonDeserializationContext context) throws JsonParseException {
            return Uri.parse(src.getAsString());
        }

        @Override
        public JsonElement serialize(Uri src, Type typeOfSrc,
                                     JsonSerializationContext context) {
            return new JsonPrimitive(src.toString());
        }
    }
}
