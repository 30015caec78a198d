/*
 * Result callback: onSuccess with optional data, or onError with module, code and message.
 */
package callback

interface ImCallback {
    fun onSuccess(data: Any?)

    fun onError(module: String?, errCode: Int, errMsg: String?)
}
