/*
 * Mutable holder for one integer height, defaulting to zero.
 */
package app.result

class HeightInfo(
        var height: Int = 0
)
