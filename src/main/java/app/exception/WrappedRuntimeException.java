/*
 * Unchecked exception that adds no state and offers only message, cause, and message-plus-cause
 * constructors, with no no-argument constructor.
 */
package app.exception;

public class WrappedRuntimeException extends RuntimeException {

    private static final long serialVersionUID = -6468967874576651628L;

    public WrappedRuntimeException(String message) {
        super(message);
    }

    public WrappedRuntimeException(Throwable cause) {
        super(cause);
    }

    public WrappedRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }

}
