/*
 * Callback that receives the Throwable when an operation fails.
 */
package callback

interface ErrorCallback {
    fun onError(th: Throwable)
}
