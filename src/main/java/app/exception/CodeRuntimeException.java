/*
 * Unchecked exception holding an integer code that is fixed at construction; the no-argument
 * constructor sets the code to 0.
 */
package app.exception;

public class CodeRuntimeException extends RuntimeException {

    private static final long serialVersionUID = 7906596804233893092L;

    private final int code;

    public int getCode() {
        return this.code;
    }

    public CodeRuntimeException(int code) {
        this.code = code;
    }

    public CodeRuntimeException() {
        this.code = 0;
    }

}
