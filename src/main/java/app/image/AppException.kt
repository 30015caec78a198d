/*
 * Defines an unchecked exception type that carries only a message.
 */
package app.image

class AppException(message: String) : RuntimeException(message)
