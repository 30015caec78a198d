/*
 * Exception holding an optional code, message and cause beside the standard message and cause.
 */
package com.network.commen

/**
 * 自定义异常
 */
class ApiException : Exception {
    var code: String? = ""
    var msg: String? = null
    var errorCause: Throwable? = null

    constructor(message: String?, cause: Throwable?) : super(message, cause)

    fun code(code: String?){
        this.code = code
    }

    fun msg(msg: String?){
        this.msg = msg
    }

    constructor(code: String?, message: String?, cause: Throwable?) : this(message, cause) {
        this.code = code
        this.msg = message
        this.errorCause = cause
    }

    /**
     * Passes a new Throwable as cause, so errorCause is never null through this constructor.
     */
    constructor(code: String?, msg: String?) : this(code, msg, Throwable()) {
        this.code = code
        this.msg = msg
    }
}
