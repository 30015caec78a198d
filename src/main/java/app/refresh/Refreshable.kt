/*
 * Declares a single refresh hook that implementing classes provide.
 */
package app.refresh

interface Refreshable {

    /**
     * 刷新接口
     */
    fun refresh()

}
