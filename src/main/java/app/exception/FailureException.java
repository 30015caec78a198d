/*
 * Checked CodedException whose four constructors all fix the code at 1002. They differ only in
 * which message and cause reach the base class.
 */
package app.exception;

public class FailureException extends CodedException {

    private static final long serialVersionUID = -1426533877490484964L;

    public FailureException() {
        super(1002);
    }

    public FailureException(String message, Throwable cause) {
        super(1002, message, cause);
    }

    public FailureException(String message) {
        super(1002, message);
    }

    public FailureException(Throwable cause) {
        super(1002, cause);
    }

}
