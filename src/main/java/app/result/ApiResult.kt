/*
 * Generic mutable response holder with nullable data, code and message, open for subclassing.
 */
package app.result

open class ApiResult<T> {
    var data: T? = null
    var code: String? = null
    var message: String? = null
}
