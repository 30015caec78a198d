/*
 * Checked CodedException using code 1002 in all four constructors, the same code as
 * FailureException, so the two cannot be told apart by code alone.
 */
package app.exception;

public class ResultException extends CodedException {

    private static final long serialVersionUID = -9016496369828887591L;

    public ResultException() {
        super(1002);
    }

    public ResultException(String message) {
        super(1002, message);
    }

    public ResultException(Throwable cause) {
        super(1002, cause);
    }

    public ResultException(String message, Throwable cause) {
        super(1002, message, cause);
    }

}
