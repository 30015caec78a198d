/*
 * Holds an X/Y pair, where equality compares only the two coordinates.
 */
package com.bean

data class CoordinateBean(var coordinateX: Int = 0, var coordinateY: Int = 1): Entity() {

    override fun equals(other: Any?): Boolean {
        // Null or any other type is never equal.
        if (other !is CoordinateBean) return false
        return coordinateX == other.coordinateX && coordinateY == other.coordinateY
    }

    override fun toString(): String {
        return "(coordinateX=${coordinateX}, coordinateY=${coordinateY})"
    }

}
