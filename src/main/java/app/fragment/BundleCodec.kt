package app.fragment

import android.text.TextUtils
import app.image.Logger
import java.util.concurrent.ConcurrentHashMap

/**
 * save, get params
 *
 */
object BundleCodec {
    var mode = 0
    private val params: ConcurrentHashMap<String, Any> = ConcurrentHashMap<String, Any>()

    /**
     * 获取参数
     * @param key 参数Key
     * @param remove 是否移除
     * @return 参数
     */
    fun takeParam(key: String?, remove: Boolean = true): Any? {
        var ret: Any? = null
        if (!TextUtils.isEmpty(key)) {
            ret = if (remove) {
                params.remove(key)
            } else {
                params[key]
            }
        }
        return ret
    }

    /**
     * 保存参数
     * @param key 参数Key
     * @param value 参数值
     */
    fun putParam(key: String, value: Any?) {
        if (!TextUtils.isEmpty(key) && null != value) {
            params[key] = value
        } else {
            Logger.error("params is invalid !!!")
        }
    }
}
