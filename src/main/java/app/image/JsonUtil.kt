/*
 * Wraps a single shared Gson instance for converting objects to and from JSON strings. The
 * overloads differ in failure handling: the Class overload turns a JsonParseException into null,
 * while the TypeToken overloads let parse errors propagate. parseList turns an org.json JSONArray
 * into a typed value by serializing it to text and parsing that text with Gson.
 */
package app.image

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import org.json.JSONArray

/**
 * JSON 转换 (Gson)
 */
object JsonUtil {

    private val gson = Gson()

    @JvmStatic
    fun toJson(obj: Any?): String = gson.toJson(obj)

    @JvmStatic
    fun <T> fromJson(json: String?, type: TypeToken<T>): T = gson.fromJson(json, type.type)

    @JvmStatic
    fun <T> fromJson(json: String?, clazz: Class<T>): T? = try {
        gson.fromJson(json, clazz)
    } catch (e: JsonParseException) {
        null
    }

    @JvmStatic
    fun <T> parseList(array: JSONArray, type: TypeToken<T>): T = gson.fromJson(array.toString(), type.type)
}
