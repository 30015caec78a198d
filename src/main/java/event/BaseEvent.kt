/*
 * Open, empty base type that event classes can extend.
 */
package event

open class BaseEvent
