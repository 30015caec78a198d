/*
 * Unchecked exception that adds no fields, messages or constructors of its own.
 */
package app.exception;

public class EmptyRuntimeException extends RuntimeException {

    private static final long serialVersionUID = -785314021592982715L;

}
