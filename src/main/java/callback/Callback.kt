/*
 * Plain callback with a single no-argument call method.
 */
package callback

interface Callback {
    fun call()
}
