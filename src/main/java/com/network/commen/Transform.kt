/*
 * Produces a value of type T, taking no arguments.
 */
package com.network.commen

/**
 * 转换器
 */
interface Transform<T>  {
    fun transform(): T
}
